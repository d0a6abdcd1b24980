package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.ProductImage;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel. With more than one image the count is Integer.MAX_VALUE, so swiping appears
 * endless. Every position maps back to an image by modulo.
 */
public class CourseProductViewPagerAdapter extends PagerAdapter {
    private Context context;
    private List<View> vps = new ArrayList<>();
    private View view;
    private List<ProductImage> urllist;

    public CourseProductViewPagerAdapter(Context context, List<ProductImage> urllist) {
        this.urllist = urllist;
        this.context = context;

        // One view is inflated per image (two per image when there are exactly two, so both
        // neighbours of a page get their own view), and the same views are reused for every
        // position that maps to them.
        int viewCount = urllist.size() == 2 ? 4 : urllist.size();
        for (int i = 0; i < viewCount; i++) {
            view = LayoutInflater.from(context).inflate(R.layout.item_viewpagerto, null);
            vps.add(view);
        }
    }

    @Override
    public int getCount() {
        // A single image returns 1, so that page does not wrap; an empty list returns 0.
        if (urllist.size() <= 1) {
            return urllist.size();
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Views are never removed from the container, so the same view instances stay attached.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {

    }

    @Override
    public Object instantiateItem(View container, int position) {
        // With 3 images, position 5 uses view and image 2.
        View views = vps.get(position % vps.size());
        ProductImage tip = urllist.get(position % urllist.size());

        ImageView imgver = views.findViewById(R.id.imgver);
        Glide.with(context).load(tip.getImageUrl()).into(imgver);

        // Adding a view that is already attached throws IllegalStateException. The catch ignores
        // it, and the attached view is returned.
        try {
            ((ViewGroup) container).addView(vps.get(position % vps.size()));
        } catch (Exception e) {

        }
        return vps.get(position % vps.size());
    }
}
