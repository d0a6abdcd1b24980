/*
 * Auto-scrolling banner carousel with a row of indicator dots. The pager and dot row are looked up
 * when inflation finishes; initViewPager then builds the dots and the adapter and starts autoplay.
 * The view is itself the Runnable, posted every 3000 ms to advance one page. A user drag pauses
 * autoplay until the pager is idle again, and attach and detach restart and stop it. The adapter
 * hands taps back to bannerClickResult, which opens a screen chosen by the banner's refType.
 */
package cn.com.ralrinix.parentchart.view.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ActivitiesDetailActivity;
import cn.com.ralrinix.parentchart.activity.ArticleDetailActivity;
import cn.com.ralrinix.parentchart.activity.CoursepackageActivity;
import cn.com.ralrinix.parentchart.activity.InternationalSchoolActivity;
import cn.com.ralrinix.parentchart.activity.LiveDetailActivity;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.activity.ProductActivity;
import cn.com.ralrinix.parentchart.activity.Renxiaomiactivity;
import cn.com.ralrinix.parentchart.activity.SchoolDetailActivity;
import cn.com.ralrinix.parentchart.activity.TobinDetailActivity;
import cn.com.ralrinix.parentchart.activity.TopicActivity;
import cn.com.ralrinix.parentchart.activity.WebViewActivity;
import cn.com.ralrinix.parentchart.activity.YouShengxiaoWebViewActivity;
import cn.com.ralrinix.parentchart.adapter.PageHomeViewPagerAdapter;
import cn.com.ralrinix.parentchart.bean.BannersInfo;
import cn.com.ralrinix.parentchart.bean.ServiceWrapConfig;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.BTPreferencesServiceWrapinfo;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.view.ViewPagerScroller;

import com.edison.share_sdk.MiniProgramUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Because the view is its own Runnable, removeCallbacks(this) before each postDelayed(this, 3000)
 * keeps at most one advance pending.
 */
public class BannerView extends RelativeLayout implements Runnable {

    private ViewPager viewpager;
    private LinearLayout llPoint;
    //设置点
    private List<TextView> tvPointsList;
    private PageHomeViewPagerAdapter adapter;
    /**
     * This is the same list object the caller passed in; the two-item case appends to it.
     */
    private List<BannersInfo> bannerList;
    //自定义View
    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The views are looked up only here, so initViewPager requires the view to have been
        // inflated from XML containing viewpager and vll_point.
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        llPoint = (LinearLayout) findViewById(R.id.vll_point);
    }

    //自定义自动轮播方法
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A detach removes the pending advance, so autoplay is restarted on re-attach. Lists with
        // one item or none never autoplay.
        if (bannerList != null && bannerList.size() > 1) {
            removeCallbacks(this);
            postDelayed(this, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this);
    }


    //Viewpager的初始化滚动方法
    public void initViewPager(final List<BannersInfo> bannerList) {
        this.bannerList = bannerList;
        // Reset so that a previous two-item setup does not change the dot mapping for the new
        // list.
        vSize = 0;
        removeCallbacks(this);
        // For a null or empty list, the dots are cleared, any existing adapter is emptied, and no
        // autoplay is posted.
        if (bannerList == null || bannerList.size() == 0) {
            removeCallbacks(this);
            if (tvPointsList != null) {
                tvPointsList.clear();
            }
            llPoint.removeAllViews();
            if (adapter != null) {
                adapter.setEmpty();
            }
            return;
        } else if (bannerList.size() == 1) {
            initCircle(0);
        } else if (bannerList.size() == 2) {
            // Two items are doubled in place to A, B, A, B, so the pager has four pages but only
            // two dots are drawn. vSize=2 makes the dot mapping use position % 2 instead of the
            // list size.
            vSize = 2;
            bannerList.add(bannerList.get(0));
            bannerList.add(bannerList.get(1));
            initCircle(2);
        } else {
            initCircle(bannerList.size());
            if (bannerList.size() == 2) {
                vSize = 2;
                bannerList.add(bannerList.get(0));
                bannerList.add(bannerList.get(1));
            }
        }

        // The previous listener is dropped so that repeated calls do not leave older listeners
        // recolouring dots with stale sizes.
        if (pageChangeListener != null) {
            viewpager.removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = null;
        }
        if (bannerList.size() == 1) {
            viewpager.setAdapter(adapter = new PageHomeViewPagerAdapter(getContext(), bannerList));
        } else {
            ViewPagerScroller vps = new ViewPagerScroller(getContext());
            vps.initViewPagerScroll(viewpager);

            viewpager.setAdapter(adapter = new PageHomeViewPagerAdapter(getContext(), bannerList));
            // The start index is a multiple of the list size, so it lines up with item 0 and its
            // white dot. For example, 3 items start at 3000, and 3000 % 3 = 0. The listener is
            // added afterwards, so this jump does not fire onPageSelected.
            viewpager.setCurrentItem(bannerList.size() * 1000);
            viewpager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    // For the doubled list, page 4001 gives 4001 % 2 = 1, the second dot. This
                    // matches the page shown, since 4001 % 4 = 1 is B.
                    if (vSize == 2){
                        changePoints(position%2);
                    }else {
                        changePoints(position % bannerList.size());
                    }
                }

                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    switch (state) {
                        // A user drag cancels the pending advance and records that the drag
                        // happened.
                        case ViewPager.SCROLL_STATE_DRAGGING:
                            removeCallbacks(BannerView.this);
                            visStart = true;
                            break;
                        case ViewPager.SCROLL_STATE_IDLE:
                            // Only an idle state reached after a user drag restarts the 3000 ms
                            // delay. An idle state after an automatic advance leaves alone the
                            // callback that run() has already posted.
                            if (visStart) {
                                visStart = false;
                                if (bannerList != null && bannerList.size() > 1) {
                                    removeCallbacks(BannerView.this);
                                    postDelayed(BannerView.this, 3000);
                                }
                            }
                            break;
                    }

                }
            });
        }

        // Taps on pages built by the adapter are routed through bannerClickResult.
        adapter.setOnBannerClickListener(new PageHomeViewPagerAdapter.OnBannerClickListener() {
            @Override
            public void onBannerClick(BannersInfo banner) {
                bannerClickResult(banner);
            }
        });

        if (bannerList != null && bannerList.size() > 1) {
            removeCallbacks(this);
            postDelayed(this, 3000);
        }
    }

    /**
     * True from the start of a user drag until the next idle state.
     */
    private boolean visStart = false;

    private ViewPager.OnPageChangeListener pageChangeListener;

    //圆点初始化方法
    private void initCircle(int size) {
        // Replaces the dot list and clears the row, then adds size dots. Each dot is 6 dp square
        // with a 4 dp margin on every side; the first is white and the rest grey. A size of 0
        // leaves the row empty.
        tvPointsList = new ArrayList<>();

        int margin = DpToPxUTil.dip2px(getContext(), 4);
        if (llPoint != null) {
            llPoint.removeAllViews();
        }
        for (int i = 0; i < size; i++) {
            TextView tv = new TextView(getContext());
            if (i == 0) {
                tv.setBackgroundResource(R.drawable.point_white);
            } else {
                tv.setBackgroundResource(R.drawable.point_grey);
            }
            //尺寸定义
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DpToPxUTil.dip2px(getContext(), 6), DpToPxUTil.dip2px(getContext(), 6));

            //设置边距
            params.setMargins(margin, margin, margin, margin);

            tv.setLayoutParams(params);

            //加入集合
            tvPointsList.add(tv);


            //添加进来linearLayout
            llPoint.addView(tv);
        }
    }

    //填充圆点的颜色值
    //在ViewPager的监听方法中调用
    protected void changePoints(int index) {
        // Whitens the dot at index and greys the rest. An index at or past the dot count leaves
        // all dots grey.
        if (tvPointsList != null) {
            for (int i = 0; i < tvPointsList.size(); i++) {
                if (index == i) {
                    tvPointsList.get(i).setBackgroundResource(R.drawable.point_white);
                } else {
                    tvPointsList.get(i).setBackgroundResource(R.drawable.point_grey);
                }
            }
        }
    }

    //页面跳转逻辑
    private void bannerClickResult(BannersInfo banner) {
        //文章 作品 0
        if (banner.getRefType() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("articleID", banner.getRefId());
            ActivityJump.jumpActivity((Activity) getContext(), ArticleDetailActivity.class, bundle);

            //活动 1
        } else if (banner.getRefType() == 1) {
            TopicActivity.startMe(getContext(), banner.getRefId(),false);


            //专辑活动 2
        } else if (banner.getRefType() == 2) {
            // The H5 URL wins only when refId is non-null and the URL is non-empty; otherwise
            // ActivitiesDetailActivity gets refId as activityID. getContext() must be an Activity
            // for all of these casts.
            if (banner.getRefId() != null && banner.getRefH5Url() != null && !TextUtils.isEmpty(banner.getRefH5Url())) {
                Bundle bundleUrl = new Bundle();
                bundleUrl.putString("url", banner.getRefH5Url());
                ActivityJump.jumpActivity((Activity) getContext(), WebViewActivity.class, bundleUrl);
            } else {
                Bundle bundle1 = new Bundle();
                bundle1.putString("activityID", banner.getRefId());
                ActivityJump.jumpActivity((Activity) getContext(), ActivitiesDetailActivity.class, bundle1);
            }

            //发现 3
        } else if (banner.getRefType() == 3) {
        } else if (banner.getRefType() == 4) {
        // Needs a stored user with a non-null userId; otherwise the user is sent to login. Type 3
        // and any type not listed here do nothing.
        if (BTPreferences.getInstance(getContext()).getmUser() != null
                && BTPreferences.getInstance(getContext()).getmUser().getUserId() != null) {
            //发现
            Bundle bundle4 = new Bundle();
            bundle4.putString("topicID", banner.getRefId());
            ActivityJump.jumpActivity((Activity) getContext(), Renxiaomiactivity.class);
        } else {
            //登录
            ActivityJump.jumpActivity((Activity) getContext(), LoginActivity.class);
        }
        //h5
    } else if (banner.getRefType() == 5) {
        Bundle bundle5 = new Bundle();
        bundle5.putString("url", banner.getRefH5Url());
        ActivityJump.jumpActivity((Activity) getContext(), WebViewActivity.class, bundle5);
        //h5 6
    } else if (banner.getRefType() == 6) {
        // Type 6 does exactly what type 5 does.
        Bundle bundle5 = new Bundle();
        bundle5.putString("url", banner.getRefH5Url());
        ActivityJump.jumpActivity((Activity) getContext(), WebViewActivity.class, bundle5);
        //商品详情页 7
    } else if (banner.getRefType() == 7) {
        Bundle bundle6 = new Bundle();
        bundle6.putString("productId", banner.getRefId());
        ActivityJump.jumpActivity((Activity) getContext(), ProductActivity.class, bundle6);
        //课程包详情页 8
    } else if (banner.getRefType() == 8) {
        Bundle bundle7 = new Bundle();
        bundle7.putString("productId", banner.getRefId());
        ActivityJump.jumpActivity((Activity) getContext(), CoursepackageActivity.class, bundle7);
        //登录页 9
    } else if (banner.getRefType() == 9) {
        ActivityJump.jumpActivity((Activity) getContext(), LoginActivity.class);

        //10 院校详情
    } else if (banner.getRefType() == 10) {
        // Types 10, 11 and 12 all send refId under the key SchoolID, each to a different detail
        // screen.
        Bundle bundle8 = new Bundle();
        bundle8.putString("SchoolID", banner.getRefId());
        ActivityJump.jumpActivity((Activity) getContext(), SchoolDetailActivity.class, bundle8);
        //11 院校详情
    } else if (banner.getRefType() == 11) {
        Bundle bundle8 = new Bundle();
        bundle8.putString("SchoolID", banner.getRefId());
        ActivityJump.jumpActivity((Activity) getContext(), TobinDetailActivity.class, bundle8);
        //12 国际学校详情页
    } else if (banner.getRefType() == 12) {
        Bundle bundle8 = new Bundle();
        bundle8.putString("SchoolID", banner.getRefId());
        ActivityJump.jumpActivity((Activity) getContext(), InternationalSchoolActivity.class, bundle8);
        //13 服务包详情页
    } else if (banner.getRefType() == 13) {
        // The config is stored in BTPreferencesServiceWrapinfo before the jump, because the
        // activity is started without a bundle.
        ServiceWrapConfig oldServiceWrapConfig = new ServiceWrapConfig();
        oldServiceWrapConfig.setServiceWrapContentUrl(banner.getRefH5Url());
        oldServiceWrapConfig.setServiceWrapLandingUrl(banner.getLandingUrl());
        BTPreferencesServiceWrapinfo.getInstance(getContext())
                .setInfo(oldServiceWrapConfig);
        ActivityJump.jumpActivity((Activity) getContext(),
                YouShengxiaoWebViewActivity.class);
        //14 直播详情页
    } else if (banner.getRefType() == 14) {
        LiveDetailActivity.startMe(getContext(),banner.getRefId());
        //20 小程序
    } else if (banner.getRefType() == 20) {
            // Type 20 passes refId and refH5Url to MiniProgramUtil.openMiniProgram.
            MiniProgramUtil.openMiniProgram(getContext(), banner.getRefId(), banner.getRefH5Url());
    }

    }



    /**
     * Set to 2 only when a two-item list was doubled, and 0 otherwise; it selects how page
     * positions map to dots.
     */
    private int vSize;

    //需要实现的run方法
    @Override
    public void run() {
        // Moves one page forward and posts itself again. This continues until a drag, a detach or
        // a new initViewPager removes the callback.
        int currentItem = viewpager.getCurrentItem();
        viewpager.setCurrentItem(currentItem + 1);
        postDelayed(this, 3000);
    }
}
