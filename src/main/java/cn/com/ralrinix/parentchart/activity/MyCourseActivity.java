/*
 * Shows the course screen: a collapsing header with the assistant's name, WeChat id, service hours
 * and photo, above tabs whose pages are CourseFragments. initView binds the views and adds the
 * title and back button. initData then wires the pager to the tabs, restyles the title bar as the
 * app bar expands or collapses, and requests the assistant info. The request callback fills the
 * header and stores the number that the phone icon dials. onDestroy cancels any pending request
 * before unbinding the views.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.common.framework.AbsTitleActivity;
import cn.com.ralrinix.parentchart.fragment.CourseFragment;
import cn.com.ralrinix.parentchart.view.AppBarStateChangeListener;
import cn.com.ralrinix.parentchart.view.RoundImageView;
import cn.com.ralrinix.parentchart.web.service.CourseService;

import com.bumptech.glide.Glide;
import com.obravex.common.listener.OnResultListener;
import com.obravex.common.tablayout.normal.DachshundTabLayout;
import com.obravex.common.tablayout.normal.indicators.LineMoveIndicator;
import com.obravex.common.utils.ScreenUtil;

/**
 * 我的课程
 */
public class MyCourseActivity extends AbsTitleActivity implements View.OnClickListener {

    @Bind(R.id.tabLayout)
    DachshundTabLayout tabLayout;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.round_img_people)
    RoundImageView roundImageView;
    @Bind(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @Bind(R.id.tv_service_time)
    TextView tvServiceTime;
    @Bind(R.id.tv_weixin)
    TextView tvWeixin;
    @Bind(R.id.view_line)
    View viewLine;

    private TextView tvTitle;
    private ImageView imgBack;
    private String[] tabs;
    /**
     * Set only by a successful assistant request; while it is empty, tapping the phone icon shows
     * a toast instead of dialing.
     */
    private String phoneNumber;

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, MyCourseActivity.class));
    }

    @Override
    protected int setContentView() {
        return R.layout.act_my_course;
    }

    @Override
    protected int setTitleView() {
        return R.layout.gp_title;
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        tvTitle = addTitleName("我的课程");
        imgBack = addBackBtn(R.mipmap.newbackwhite, this);
    }

    @Override
    protected void initData() {
        // tabs must be read before the adapter is built, because PagerAdapter sizes its fragment
        // cache from getCount(), which reads tabs.length.
        tabs = getResources().getStringArray(R.array.course_tab_title);
        pager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(pager);
        LineMoveIndicator indicator = new LineMoveIndicator(tabLayout);
        indicator.setBottomMargin(ScreenUtil.dip2px(7.0F));
        tabLayout.setAnimatedIndicator(indicator);

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanded: white back icon and title on the purple bar, with the divider hidden.
                // Collapsed: black icon and title-colour text on a white bar, with the divider
                // shown.
                if (state == State.EXPANDED) {
                    imgBack.setImageResource(R.mipmap.newbackwhite);
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    gpTitle.setBackgroundColor(Color.parseColor("#695FE7"));
                    viewLine.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    imgBack.setImageResource(R.mipmap.newbackblack);
                    tvTitle.setTextColor(getResources().getColor(R.color.txt_in_title));
                    gpTitle.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    viewLine.setVisibility(View.VISIBLE);
                } else {
                    imgBack.setImageResource(R.mipmap.newbackwhite);
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    gpTitle.setBackgroundColor(Color.parseColor("#695FE7"));
                    viewLine.setVisibility(View.GONE);
                }

            }
        });

        loadAssistantInfo();
    }

    private CourseService service;

    /**
     * Any request still in flight is cancelled and dropped first, so only the newest request owns
     * the service field. On success the result is a String array read by position: 0 name, 1
     * WeChat id, 2 service time, 3 phone number, 4 photo URL. On failure the result object is
     * shown as a toast.
     */
    private void loadAssistantInfo() {
        if (service != null) {
            service.cancel();
            service = null;
        }
        service = new CourseService("PHPCommon/app-user-headmaster");
        service.getAssistantInfo(new OnResultListener() {
            @Override
            public void onResult(boolean b, int code, Object o) {
                if (b) {
                    String[] strings = (String[]) o;
                    tvTeacherName.setText("" + strings[0]);
                    tvWeixin.setText("微信号：" + strings[1]);
                    tvServiceTime.setText("服务时间：" + strings[2]);
                    // Glide shows the default avatar while the photo loads and keeps it if the
                    // load fails.
                    Glide.with(MyCourseActivity.this).load("" + strings[4]).placeholder(R.mipmap.defaultpeople02).error(R.mipmap.defaultpeople02).into(roundImageView);
                    phoneNumber = strings[3];
                } else {
                    Toast.makeText(MyCourseActivity.this, (String) o, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending request is cancelled before the views are unbound, because its callback
        // writes into those view fields.
        if (service != null) {
            service.cancel();
            service = null;
        }
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.img_phone)
    @Override
    public void onClick(View v) {
        // Branches on the view id: btn_topl_img goes back, and img_phone dials the stored number.
        int id = v.getId();
        if (id == R.id.btn_topl_img) {
            onBackPressed();
        } else if (id == R.id.img_phone) {
            if (TextUtils.isEmpty(phoneNumber)) {
                Toast.makeText(this, "电话号码不存在", Toast.LENGTH_SHORT).show();
            } else {
                // ACTION_DIAL only opens the dialer with the number filled in, so a stored "123"
                // becomes tel:123 and no call is placed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
            }
        }
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Holds one fragment per tab and is sized when the adapter is built; getItem fills a slot
         * on first request and returns that same instance afterwards.
         */
        private Fragment[] fragments = new Fragment[getCount()];

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }

        @Override
        public Fragment getItem(int position) {
            if (fragments[position] != null) {
                return fragments[position];
            } else {
                fragments[position] = new CourseFragment();
                Bundle args = new Bundle();
                // Each fragment learns its tab from the short "type" argument, which equals its
                // position, so the second tab gets type 1.
                args.putShort("type", (short) position);
                fragments[position].setArguments(args);
                return fragments[position];
            }
        }
    }
}
