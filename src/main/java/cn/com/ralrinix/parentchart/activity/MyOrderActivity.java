/*
 * Shows the orders as pages of an OrderPagerAdapter under a sliding tab strip, opening on the tab
 * given by the launching intent's "state" extra. onCreate inflates and binds the layout, reads the
 * extra, sets the title, and then sets up the pager and tabs. The back icon finishes the activity.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.OrderPagerAdapter;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.view.SlidingTabLayout;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Index of the first page shown; it stays 0 when the intent has no extras or no "state" entry,
     * and a state of 2 opens the third tab.
     */
    private int state;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_myorder);
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            state = getIntent().getExtras().getInt("state", 0);
        }
        textTitle.setText("我的订单");
        initView();
    }

    private void initView() {
        viewpager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        viewpager.setCurrentItem(state);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild them.
        viewpager.setOffscreenPageLimit(3);

        // Every tab position gets the same theme text colour for its indicator.
        slidingTabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.themecolortext);
            }
        });
        slidingTabs.setTitleWidthIndicator(true);
        slidingTabs.setHalfTitleWidthIndicator(true);
        slidingTabs.setDistributeEvenly(true);
        slidingTabs.setCustomTabView(R.layout.activity_coupontab, R.id.tabText);
        slidingTabs.setViewPager(viewpager);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }
}
