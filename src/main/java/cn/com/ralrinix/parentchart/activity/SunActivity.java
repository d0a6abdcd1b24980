/*
 * Shows a balance plus income and spending totals, held in a Sun object, above a tabbed pager.
 * onCreate inflates the layout, binds the views and sets the title, then asks the score summary
 * service for data and sets up the tabs. The summary is applied only through the service callback,
 * so the three text views keep their layout text until a successful result arrives, and keep it if
 * the request fails.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.TabViewPagerAdapter;
import cn.com.ralrinix.parentchart.bean.Sun;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.view.SlidingTabLayout;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.getScoreSummaryService;

@SuppressWarnings("ALL")
public class SunActivity extends BaseActivity {


    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.text_shouru)
    TextView textShouru;
    @Bind(R.id.text_zhichu)
    TextView textZhichu;
    @Bind(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.text_all)
    TextView textAll;


    private int state;
    private Sun suninfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sun);
        ButterKnife.bind(this);

        textTitle.setText("我的阳光收支明细");

        // The tab setup does not wait for this request; the totals are filled in later, whenever
        // the callback calls loadView.
        getData();

        initView();


    }

    private void getData() {
        new getScoreSummaryService().getScoreSummaryService(new OnResultlistener() {
            @Override
            public void onResult(boolean result, int errnumber, Object object) {
                if (result) {
                    // Only a true result reaches this cast to Sun; a failed result leaves whatever
                    // is already on screen.
                    suninfo = (Sun) object;
                    loadView();
                }
            }
        });
    }


    /**
     * Each total is written only when it is non-null, so a missing value leaves that view
     * unchanged instead of showing the text null. Income and spending get an h suffix, so 12
     * becomes 12h, while the balance is shown bare.
     */
    private void loadView() {
        if (suninfo.getBalance() != null) {
            textAll.setText(suninfo.getBalance() + "");
        }
        if (suninfo.getIncomeTotal() != null) {
            textShouru.setText(suninfo.getIncomeTotal() + "h");
        }
        if (suninfo.getOutcomeTotal() != null) {
            textZhichu.setText(suninfo.getOutcomeTotal() + "h");
        }

    }


    private void initView() {

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), this));

        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);//滑动效果控件，textview小方框
        // The colorizer returns the same theme color for every tab position, so all indicators
        // look alike.
        slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {//小方框指示器

            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.themecolortext);//设置方框颜色
            }
        });
        slidingTabLayout.setCustomTabView(R.layout.activity_tab, R.id.tabText);//设置tab的布局文件和id
        // The pager is attached last, after the tab layout and the colorizer are configured.
        slidingTabLayout.setViewPager(viewPager);

    }


    /**
     * Only the back image is wired here; any other id falls through to the default case and is
     * ignored.
     */
    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                SunActivity.this.finish();
                break;

            default:
                break;
        }
    }

}
