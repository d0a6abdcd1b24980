/*
 * Shows video categories as tabs over a view pager filled by VideoTypeViewPagerAdapter. A search
 * icon opens NewSearchActivity and a back icon closes the screen. onCreate binds the views before
 * touching imgSearch, then builds the pager and tab strip once.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.VideoTypeViewPagerAdapter;
import cn.com.ralrinix.parentchart.common.framework.BaseAppCompatActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.view.SlidingTabLayout;

//视频列表页面
public class VideoListActivity extends BaseAppCompatActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.viewpager)
    ViewPager viewpager;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videolist);
        ButterKnife.bind(this);

        // The search icon is made visible here, overriding whatever visibility the layout gives
        // it.
        imgSearch.setVisibility(ImageView.VISIBLE);
        initViewPger();
    }

    //绘制viewPager的类型标签
    private void initViewPger() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        VideoTypeViewPagerAdapter sectionsPagerAdapter = new VideoTypeViewPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(sectionsPagerAdapter);
        SlidingTabLayout tableTop = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        tableTop.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.themecolortext);
            }
        });
        // Unlike the question screen, no even distribution or title-width indicator is set here,
        // so the tab strip keeps its own defaults for those.
        tableTop.setCustomTabView(R.layout.activity_tab, R.id.tabText);
        tableTop.setViewPager(viewPager);
    }

    /**
     * Both ids reach this one method through the bound listeners; any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.img_back, R.id.img_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                ActivityJump.jumpActivity(this, NewSearchActivity.class);
                break;
        }
    }
}
