/*
 * Shows a balance summary passed in the launching intent, with a tabbed pager below it. onCreate
 * inflates the layout and binds the fields, then getData reads the serialized "info" extra.
 * initView copies the income, cash-out and outcome totals into text views and wires an
 * IncomeTabViewPagerAdapter to the pager, with a SlidingTabLayout as its tab strip. When no info
 * arrives, the screen keeps its layout defaults and no adapter is set.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.IncomeTabViewPagerAdapter;
import cn.com.ralrinix.parentchart.bean.MyBlanceInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseAppCompatActivity;
import cn.com.ralrinix.parentchart.view.SlidingTabLayout;

public class AssetDetailActivity extends BaseAppCompatActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.img_line)
    ImageView imgLine;
    @Bind(R.id.text_income)
    TextView textIncome;
    @Bind(R.id.text_outcome)
    TextView textOutcome;
    @Bind(R.id.text_cashout)
    TextView textCashout;
    @Bind(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Balance data from the intent; null when the extra is absent.
     */
    private MyBlanceInfo info;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_myincom);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        getData();
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        this.finish();
    }

    public void getData() {
        // getExtras() must be non-null here, so callers have to start this activity with at least
        // one extra.
        info = (MyBlanceInfo) getIntent().getExtras().getSerializable("info");
        initView();
    }

    private void initView() {
        if (info != null) {
            textIncome.setText(info.getIncomeTotal() + "");
            textCashout.setText(info.getCashoutTotal() +"");
            textOutcome.setText(info.getOutcomeTotal()+"");
            // Looked up by the same id as the bound viewpager field, so this is the same view.
            ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
            IncomeTabViewPagerAdapter incometabviewpageradapter = new IncomeTabViewPagerAdapter(
                    getSupportFragmentManager(), this);
            viewPager.setAdapter(incometabviewpageradapter);
            SlidingTabLayout slidingtablayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
            slidingtablayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
                @Override
                public int getIndicatorColor(int position) {

                    // Every tab position gets the same indicator colour.
                    return getResources().getColor(R.color.themecolortext);
                }
            });
            slidingtablayout.setTitleWidthIndicator(true);
            slidingtablayout.setDistributeEvenly(true);
            slidingtablayout.setCustomTabView(R.layout.activity_coupontab, R.id.tabText);
            slidingtablayout.setViewPager(viewPager);
        }
    }


}
