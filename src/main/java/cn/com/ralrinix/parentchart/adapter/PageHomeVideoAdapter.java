/*
 * Pages a ViewPager through a list of VedioArtList, one page per item. The constructor inflates
 * every page view up front; instantiateItem loads the item's main picture with Glide, adds the
 * prepared view to the container and sets a click that opens ArticleDetailActivity with the item's
 * articleID. destroyItem does nothing, so an added page stays in the container.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ArticleDetailActivity;
import cn.com.ralrinix.parentchart.bean.VedioArtList;
import cn.com.ralrinix.parentchart.util.ActivityJump;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PageHomeVideoAdapter extends PagerAdapter  {
    private List<View> vps = new ArrayList<>();
    private View view;
    private Context context;
    private List<VedioArtList> videoTagList;
/**
 * 初始化
 * @param context
 */
    public PageHomeVideoAdapter(Context context, List<VedioArtList> videoTagList) {
        this.videoTagList = videoTagList;
        this.context = context;
        // vps and videoTagList must stay the same length, since getCount reads the list while
        // instantiateItem indexes vps with the same position.
        for(int i=0;i<videoTagList.size();i++){
            view = LayoutInflater.from(context).inflate(R.layout.item_viewpagerthree, null);
            vps.add(view);
        }
    }
    @Override
    public int getCount() {
        return videoTagList.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages are matched by identity because instantiateItem returns the view itself as the
        // key.
        return view==o;
    }
    @Override
    public Object instantiateItem(View container, final int position) {
        View view = vps.get(position);
        final VedioArtList info = videoTagList.get(position);
        ImageView imageView = (ImageView) view.findViewById(R.id.imgver);
        Glide.with(context).load(info.getMainPicUrl()).into(imageView);
        // addView throws IllegalStateException for a view that already has a parent; the catch
        // ignores it so a page shown again is reused as is.
        try {
        ((ViewGroup) container).addView(vps.get(position));
        } catch (Exception e) {
        }
        // The listener is replaced on each call and captures the item for this position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("articleID", info.getArticleID());
                // The context is cast to Activity, so the adapter must be built with an Activity.
                ActivityJump.jumpActivity((Activity) context, ArticleDetailActivity.class,bundle);
            }
        });
        return vps.get(position);
    }



    @Override
    public void destroyItem(View container, int position, Object object) {

    }
}
