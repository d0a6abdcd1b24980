/*
 * Coupon screen built around a ViewPager of tabs from CouponTabViewPagerAdapter and a field for
 * entering a redeem code. The header button appears only when the intent extra "url" is non-empty,
 * and it opens WebViewActivity on that url. Redeeming sends the trimmed code to
 * BindCouponNoteService behind a loading dialog. On success initView rebuilds the pager so the
 * tabs load again; on failure the service's message is shown as a toast.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.CouponTabViewPagerAdapter;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.view.SlidingTabLayout;
import cn.com.ralrinix.parentchart.web.service.BindCouponNoteService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.obravex.common.dialog.LoadingUtil;

/**
 * 我的优惠券
 */

public class MyCouponActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Page opened by the header button; its emptiness decides whether that button is shown.
     */
    private String getCouponNoteChanceUrl;
    @Bind(R.id.edit_couponnum)
    EditText editCouponnum;
    @Bind(R.id.text_duihuan)
    TextView textDuihuan;
    /**
     * Last redeem code entered, after trimming.
     */
    private String BindId;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mycoupon);
        ButterKnife.bind(this);
        // The intent must carry extras; "url" itself may be missing or empty, which only hides the
        // header button.
        getCouponNoteChanceUrl = this.getIntent().getExtras().getString("url");
        textTitle.setText("我的优惠券");
        initView();
        if (getCouponNoteChanceUrl!=null&& !TextUtils.isEmpty(getCouponNoteChanceUrl)) {
            rlSave.setVisibility(View.VISIBLE);
        } else {
            rlSave.setVisibility(View.GONE);
        }
    }

    /**
     * Looks the pager and tabs up again and attaches a new adapter each time, so calling it after
     * a redeem replaces the pages with fresh ones.
     */
    private void initView() {
        // 相关类和布局的初始化..
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        CouponTabViewPagerAdapter adapter = new CouponTabViewPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(adapter);
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {

            @Override
            public int getIndicatorColor(int position) {
                // Every tab uses the same indicator color, whatever its position.
                return MyCouponActivity.this.getResources().getColor(R.color.themecolortext);
            }
        });
        slidingTabLayout.setTitleWidthIndicator(true);
        slidingTabLayout.setDistributeEvenly(true);
        // Each tab is inflated from activity_coupontab, with its title written into the tabText
        // view.
        slidingTabLayout.setCustomTabView(R.layout.activity_coupontab, R.id.tabText);
        slidingTabLayout.setViewPager(viewPager);
    }

    @OnClick({R.id.img_back, R.id.rl_save,R.id.text_duihuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.rl_save:
                // WebViewActivity receives the url, a fixed title and isShare set to false.
                Bundle bundle = new Bundle();
                bundle.putString("url", getCouponNoteChanceUrl);
                bundle.putString("title", "优惠机会");
                bundle.putBoolean("isShare", false);
                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                break;
            case R.id.text_duihuan:
                BindCoupon();
                 break;
        }
    }

    private void BindCoupon() {
        // Trimming makes a code of only spaces count as empty, so no request is sent for it.
        BindId = editCouponnum.getText().toString().trim();
        if (TextUtils.isEmpty(BindId)) {
            Toast.makeText(this, "兑换码不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else {
            LoadingUtil.showLoading(this);
            new BindCouponNoteService().BindCouponNote(BindId, new OnResultlistener() {
                @Override
                public void onResult(boolean success, int statusCode, Object result) {
                    // The dialog is hidden before the branch, so it closes on both success and
                    // failure.
                    LoadingUtil.hidding();
                    if (success) {
                        initView();//重新加载页面
                    } else {
                        // On failure the result is expected to be a message String.
                        Toast.makeText(MyCouponActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
