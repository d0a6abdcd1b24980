/*
 * Shows a set of image URLs as swipeable full-size pages, with a row of dots marking the current
 * one. onCreate reads the "images" array and the start position from the intent and inflates one
 * page view per image. It then attaches viewpagerAdapter, builds one dot per image and syncs the
 * dots to the start page. The page-change listener keeps the dots in step as the user swipes, and
 * the back icon closes the screen.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.view.VZoomImageView.MyPhotoView;

import com.bumptech.glide.Glide;
import com.obravex.common.listener.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class BigViewPagerActivity extends BaseActivity {
    private ViewPager viewPager;
    /**
     * One inflated page per image, index-aligned with images; pages are kept and reused for the
     * whole life of the screen.
     */
    private List<View> vps = new ArrayList<>();
    private String[] images;
    private List<TextView> txtPoints;
    private String url1select;
    private LinearLayout llPoint;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigviewpager);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        images = (String[]) getIntent().getSerializableExtra("images");
        url1select = getIntent().getExtras().getString("url");
        // -1 means the caller gave no position, in which case one is looked up from the "url"
        // extra below.
        select = getIntent().getExtras().getInt("select", -1);
        if (images != null) {
        for (int ii = 0; ii < images.length; ii++) {
                View vp = LayoutInflater.from(BigViewPagerActivity.this).inflate(R.layout.item_viewpager, null);
                vps.add(vp);
            }
        }
        if (select == -1) {
            if (images != null){
                // Picks the last image whose URL appears inside url1select: with images {"a.jpg",
                // "b.jpg"} and a url ending in "/b.jpg", select becomes 1. This path needs
                // url1select to be non-null.
                for (int i = 0; i < images.length; i++) {
                    if (url1select.contains(images[i])) {
                        select = i;
                    }
                }
            }else {
                // With no images there is only position 0 to start from.
                select = 0;
            }
        }
        viewPager.setAdapter(new viewpagerAdapter());
        viewPager.setCurrentItem(select);
        initCircle(images != null ? images.length : 0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changePoints(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // initCircle marks dot 0 as current, so the dots are resynced to the start page here.
        changePoints(select);
        findViewById(R.id.iv_back).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    private int select = -1;

    class viewpagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return vps.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are their own keys, since instantiateItem returns the page view itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View vp = vps.get(position);
            String url = images[position];
            MyPhotoView imgver = (MyPhotoView) vp.findViewById(R.id.imgver);
            LinearLayout ll_bottom = (LinearLayout) vp.findViewById(R.id.ll_bottom);
            ll_bottom.setVisibility(View.GONE);
            // The image is loaded again each time the pager asks for the page.
            Glide.with(BigViewPagerActivity.this).load(url).crossFade().into(
                    imgver);
            // destroyItem never removes a page, so a page asked for again may still be in the
            // container, and adding a view that already has a parent would throw.
            if (vp.getParent() == null) {
                container.addView(vp);
            }
            return vps.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * 创建拖动圆点
     *
     * @param size 图片张数
     */

    private void initCircle(int size) {
        llPoint = (LinearLayout) findViewById(R.id.ll_point);

        txtPoints = new ArrayList<>();
        // Spacing of 4dp on each side of every dot, converted to pixels once.
        int a = DpToPxUTil.dip2px(this, 4);
        for (int i = 0; i < size; i++) {
            TextView textView = new TextView(this);
            if (i == 0) {
                textView.setBackgroundResource(R.mipmap.point_pink);// 设置圆点选中状态的背景图片
            } else {
                textView.setBackgroundResource(R.mipmap.point_grey);// 设置圆点未选中状态的背景图片
            }
            // Each dot is an 8dp square.
            LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(DpToPxUTil.dip2px(this, 8), DpToPxUTil.dip2px(this, 8));// 每个圆点的大小
            par.setMargins(a, a, a, a);// 设置圆点之间的距离
            textView.setLayoutParams(par);
            txtPoints.add(textView);
            llPoint.addView(textView);
        }
    }

    /**
     * 拖动圆点
     *
     * @param position 当前第几张图片
     */

    protected void changePoints(int position) {
        // Only the dot at position is shown as current; a position outside the dot range leaves
        // all of them grey.
        if (txtPoints != null) {
            for (int i = 0; i < txtPoints.size(); i++) {
                if (position == i) {
                    txtPoints.get(i).setBackgroundResource(R.mipmap.point_pink);// 选中时
                } else {
                    txtPoints.get(i).setBackgroundResource(R.mipmap.point_grey);// 不选中时
                }
            }
        }
    }

}
