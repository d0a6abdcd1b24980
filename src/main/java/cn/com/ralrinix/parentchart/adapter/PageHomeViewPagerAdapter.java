/*
 * Drives a banner carousel over a list of BannersInfo. The constructor inflates one view per
 * banner; with two or more banners getCount reports Integer.MAX_VALUE and instantiateItem maps
 * each pager position back with index modulo the list size, so the same few views serve every
 * position and the pages loop. Clicks go to an optional OnBannerClickListener. setEmpty detaches
 * and drops the views, and getItemPosition returning POSITION_NONE makes notifyDataSetChanged
 * rebuild every page.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.BannersInfo;

import com.bumptech.glide.Glide;
import com.obravex.common.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class PageHomeViewPagerAdapter extends PagerAdapter {
    private List<View> vps = new ArrayList<>();
    private View view;
    private Context context;
    private List<BannersInfo> urllist;
    private OnBannerClickListener onBannerClickListener;
/**
 * Removes each view from its parent and swaps in an empty list; afterwards instantiateItem returns
 * null for any index because vps is empty.
 */
public void setEmpty(){
    for(View v:vps){
        if(v.getParent()!=null){
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }
    vps = new ArrayList<>();
    notifyDataSetChanged();
}
/**
 * 初始化
 * @param context
 */
    public PageHomeViewPagerAdapter(Context context,List<BannersInfo> urllist) {
        this.urllist = urllist;
        this.context = context;
        // One view per banner, so vps and urllist have equal lengths and the same remainder picks
        // a matching pair.
        for(int i=0;i<urllist.size();i++){
            view = LayoutInflater.from(context).inflate(R.layout.item_viewpagerto, null);
            vps.add(view);
        }
    }
    @Override
    public int getCount() {
        // Null or empty gives 0, a single banner gives 1 with no looping, and three banners give
        // Integer.MAX_VALUE.
        if(urllist!=null&&urllist.size()!=0){
            if(urllist.size()==1){
                return 1;
            }
            // more than one banner: pages loop endlessly
            return Integer.MAX_VALUE;
        }else{
            return 0;
        }
    }
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view==o;
    }
    @Override
    public Object instantiateItem(View container, int index) {
        if(vps==null||vps.size()==0||vps.size()<=index%vps.size()||vps.get(index%vps.size())==null){
            return null;
        }
     final   View view = vps.get(index % vps.size());
   // With three banners, position 7 gives 7 % 3 = 1 for both the view and the banner.
   final   BannersInfo info = urllist.get(index % urllist.size());
        ImageView imageView = (ImageView) view.findViewById(R.id.imgver);
        // The query asks for the screen width and 112dp converted to pixels as the image size;
        // asBitmap loads it as a still bitmap.
        Glide.with(context).load(info.getPicUrl()+"?imageView2/1/w/"+ScreenUtil.getScreenWidth()+"/h/"+ScreenUtil.dip2px(112)).asBitmap().into(imageView);

        // Because one view serves many positions, it may already be attached; the catch ignores
        // the exception addView throws then.
        try {
        ((ViewGroup) container).addView(vps.get(index % vps.size()));
        } catch (Exception e) {
        }
          // The listener is reset on each call so a click reports the banner most recently bound
          // to this view.
          view.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                if(onBannerClickListener !=null){
                    onBannerClickListener.onBannerClick(info);
                }
            }
        });
        return vps.get(index % vps.size());
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone forces the pager to instantiate all pages again after
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    public interface OnBannerClickListener{
        void onBannerClick(BannersInfo bannersInfo);
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }
}
