package cn.com.ralrinix.parentchart.live.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The pages of a live room's document, one image URL per page. A tap on a page goes to the given
 * listener. In the small slot (isSmall) a page fills its box; in the big one it is shown whole.
 */
public class PDFImageViewPagerAdapter extends PagerAdapter {

    private List<String> fileList;
    private View.OnClickListener clickListener;
    private boolean isSmall;

    public PDFImageViewPagerAdapter(List<String> fileList, View.OnClickListener clickListener) {
        this(fileList, clickListener, false);
    }

    public PDFImageViewPagerAdapter(List<String> fileList, View.OnClickListener clickListener, boolean isSmall) {
        this.fileList = fileList;
        this.clickListener = clickListener;
        this.isSmall = isSmall;
    }

    @Override
    public int getCount() {
        return fileList == null ? 0 : fileList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(isSmall ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(clickListener);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(container.getContext()).load(fileList.get(position)).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
