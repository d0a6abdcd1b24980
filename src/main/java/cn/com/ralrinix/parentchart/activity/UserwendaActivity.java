/*
 * Shows the user's question-and-answer screen as a tab strip over a view pager whose pages come
 * from QuestionTabViewPagerAdapter. onCreate first reads the stored user to decide whether the
 * save label is shown and to keep the portal link and self price. It then reads the position
 * extra, and only after both does it call initView, which depends on isSpecilist and position.
 * Tapping the save row passes the kept link and price to QRCodeActivity, while the back image
 * finishes the activity.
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
import cn.com.ralrinix.parentchart.adapter.QuestionTabViewPagerAdapter;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.view.SlidingTabLayout;

//用户问答页面
public class UserwendaActivity extends BaseActivity {
    //保存
    @Bind(R.id.text_savename)
    TextView textSavename;
    //标题页
    @Bind(R.id.text_title)
    TextView textTitle;
    //返回
    @Bind(R.id.img_back)
    ImageView imgBack;
    //保存
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    //标题
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Starting tab index from the intent's position extra; it stays 0 when the intent carries no
     * extras or no such key.
     */
    private int position;
    /**
     * True only for a specialist or think-tank member for whom isSignedQtContract also returns
     * true; it controls whether the save label is shown.
     */
    private boolean isSpecilist;
    //专家门户链接
    private String url;
    //自己的定价
    private double price;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userwenda);
        ButterKnife.bind(this);
        // When no user is stored, isSpecilist stays false and url and price keep their defaults of
        // null and 0.0.
        User mUser = BTPreferences.getInstance(UserwendaActivity.this).getmUser();
        if (mUser != null) {
            if (mUser.isSpecialist() || mUser.isThinkTankMember()) {
                if (mUser.isSignedQtContract()) {
                    isSpecilist = true;
                } else {
                    isSpecilist = false;
                }
            } else {
                isSpecilist = false;
            }
            // The link and price are kept in fields because they are only used later, when the
            // save row is tapped.
            url = mUser.getPortalUrl();
            price = mUser.getSelfPrice();
        }
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                Bundle bundle = getIntent().getExtras();
                position = bundle.getInt("position", 0);
            }
        }
        textTitle.setText("我的问答");
        initView();
    }

    private void initView() {

        if (isSpecilist) {
            textSavename.setVisibility(View.VISIBLE);
        } else {
            textSavename.setVisibility(View.GONE);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter receives position; this activity never calls setCurrentItem itself.
        QuestionTabViewPagerAdapter sectionsPagerAdapter = new QuestionTabViewPagerAdapter(getSupportFragmentManager(), this, position);
        viewPager.setAdapter(sectionsPagerAdapter);
        SlidingTabLayout tableTop = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        // Every tab's indicator uses the same theme color, whatever index is passed in.
        tableTop.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.themecolortext);
            }
        });
        tableTop.setTitleWidthIndicator(true);
        tableTop.setDistributeEvenly(true);
        tableTop.setCustomTabView(R.layout.activity_coupontab, R.id.tabText);
        // The tab strip is linked to the pager last, once the pager has its adapter and the strip
        // has its styling.
        tableTop.setViewPager(viewPager);
    }

    @OnClick({R.id.img_back, R.id.rl_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_save:
                // Opens QRCodeActivity with the values read in onCreate, for example null and 0.0
                // when no user was stored.
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putDouble("price", price);
                ActivityJump.jumpActivity(this, QRCodeActivity.class, bundle);
                break;
        }
    }
}
