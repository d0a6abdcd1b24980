package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.LianjiePagerAdapter;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.view.SlidingTabLayout;

/**
 * Picks a school, question or article to link in a post: one LianJieFragment tab per kind. The
 * picked item goes back to the caller as result code 1000 (the fragment sets it and finishes).
 */
public class SearchFourActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search_four);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new LianjiePagerAdapter(getSupportFragmentManager(), this));
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.themecolortext);
            }
        });
        slidingTabLayout.setCustomTabView(R.layout.activity_tab, R.id.tabText);
        slidingTabLayout.setViewPager(viewPager);
    }
}
