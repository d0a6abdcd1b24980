/*
 * Shows the user's profile page: follow and fan counts, avatar, level badge, draft and task
 * markers, and entry rows that open other screens. onCreateView binds the views, registers for
 * scroll and EventBus events and requests user info; onResume and a return from the user-info
 * screen request it again. Each successful response replaces info, copies a few values into the
 * locally cached User and redraws through initView. onClick gates most entries on login and on
 * info having arrived, and onScroll fades the title in as the page scrolls.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.AttendActivitiesActivity;
import cn.com.ralrinix.parentchart.activity.FansActivity;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.activity.MyCouponActivity;
import cn.com.ralrinix.parentchart.activity.MyCourseActivity;
import cn.com.ralrinix.parentchart.activity.MyOrderActivity;
import cn.com.ralrinix.parentchart.activity.MywalletActivity;
import cn.com.ralrinix.parentchart.activity.PerfectSchoolInfoActivity;
import cn.com.ralrinix.parentchart.activity.Renxiaomiactivity;
import cn.com.ralrinix.parentchart.activity.SettingActivity;
import cn.com.ralrinix.parentchart.activity.ShareActivity;
import cn.com.ralrinix.parentchart.activity.UserInfoActivity;
import cn.com.ralrinix.parentchart.activity.UserwendaActivity;
import cn.com.ralrinix.parentchart.activity.WebViewActivity;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.Config;
import cn.com.ralrinix.parentchart.bean.RequectCode;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.bean.XiaomiEventBus;
import cn.com.ralrinix.parentchart.bean.getUserInfo;
import cn.com.ralrinix.parentchart.data.preference.CommonPreference;
import cn.com.ralrinix.parentchart.live.LiveListActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.BTPreferencesLastTime;
import cn.com.ralrinix.parentchart.util.BTPreferencescaoGao;
import cn.com.ralrinix.parentchart.util.DateUtil;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;
import cn.com.ralrinix.parentchart.web.service.GetUserInfoService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * Implementing the scroll listener lets the pull-refresh scroll view call onScroll directly to
 * drive the title fade.
 */
@SuppressLint("ValidFragment")
public class UserFragment extends Fragment implements PullableScrollView.OnScrollListener {


    /**
     * Bound fields stay package-private so the view binder in this package can assign and clear
     * them; they are non-null only between bind in onCreateView and unbind in onDestroyView.
     */
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.img_xiaomipoint)
    CircleImageView imgXiaomipoint;
    @Bind(R.id.text_draft)
    TextView textDraft;
    @Bind(R.id.img_head)
    CircleImageView imgHead;
    @Bind(R.id.img_line)
    ImageView imgLine;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.scroll)
    PullableScrollView scroll;
    @Bind(R.id.text_fansnumber)
    TextView textFansnumber;
    @Bind(R.id.text_follownumber)
    TextView textFollownumber;
    @Bind(R.id.text_userName)
    TextView textUserName;
    @Bind(R.id.img_level)
    ImageView imgLevel;
    @Bind(R.id.text_desc)
    TextView textDesc;
    @Bind(R.id.rl_apply)
    RelativeLayout rlApply;
    @Bind(R.id.rl_xiaomi)
    RelativeLayout rlXiaomi;
    @Bind(R.id.text_a)
    TextView textA;


    /**
     * Holds the most recent dialog built by ShowXieYIDialogP; its confirm button dismisses
     * whatever this field refers to at tap time.
     */
    private AlertDialog dialog;
    /**
     * Loaded from BTPreferencesLastTime before each info request and sent with it; the rl_task tap
     * is what stores a new value. Stays 0 until a value is read.
     */
    private long missionCenterLastRequestTime;

    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.img_task)
    CircleImageView imgTask;
    @Bind(R.id.text_task)
    TextView textTask;
    @Bind(R.id.img_member)
    ImageView imgMember;
    @Bind(R.id.img_live_new)
    ImageView imgLiveNew;
    @Bind(R.id.img_user01)
    ImageView imgUser01;
    @Bind(R.id.img_user02)
    ImageView imgUser02;
    @Bind(R.id.img_user03)
    ImageView imgUser03;
    @Bind(R.id.img_user04)
    ImageView imgUser04;
    @Bind(R.id.img_user05)
    ImageView imgUser05;
    @Bind(R.id.img_user06)
    ImageView imgUser06;
    @Bind(R.id.img_xiaomi)
    ImageView imgXiaomi;
    @Bind(R.id.ll_activities)
    LinearLayout llActivities;
    @Bind(R.id.ll_coupon)
    LinearLayout llCoupon;
    @Bind(R.id.ll_fans)
    LinearLayout llFans;
    @Bind(R.id.ll_guanzhu)
    LinearLayout llGuanzhu;
    @Bind(R.id.ll_order)
    LinearLayout llOrder;
    @Bind(R.id.ll_wallet)
    LinearLayout llWallet;
    @Bind(R.id.rl_live)
    RelativeLayout rlLive;
    @Bind(R.id.rl_message)
    RelativeLayout rlMessage;
    @Bind(R.id.rl_perfectinfo)
    RelativeLayout rlPerfectinfo;
    @Bind(R.id.rl_setting)
    RelativeLayout rlSetting;
    @Bind(R.id.rl_task)
    RelativeLayout rlTask;
    @Bind(R.id.rl_userinfo)
    RelativeLayout rlUserinfo;

    /**
     * A public no-argument constructor lets the framework recreate the fragment from saved state.
     */
    public UserFragment() {
    }

    /**
     * Latest successful response; null until the first one arrives, and most click paths return
     * early while it is null.
     */
    private getUserInfo info;
    /**
     * The member page link taken from info in initView and opened by img_member; null before the
     * first successful response.
     */
    private String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, null);
        // Binding has to happen before the next line, since scroll is null until ButterKnife fills
        // it.
        ButterKnife.bind(this, view);
        scroll.setOnScrollListener(this);
        // Paired with unregister in onDestroy; EventBus delivers to the onEventMainThread methods
        // on the main thread.
        EventBus.getDefault().register(this);
        // onResume follows soon after and requests again, so the page may be drawn twice from two
        // responses, the later one winning.
        getUserInfo();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from unregister is printed and ignored, so destruction always completes.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEventMainThread(AnyEventBus event) {
        String describe = event.getDiscribe();
    }

    public void onEventMainThread(XiaomiEventBus event) {
        if (LoginUtil.isLogin(getActivity())) {
            if (event.getDiscribe() != null) {
                String describe = event.getDiscribe();
                if (TextUtils.isEmpty(describe)) {

                } else {

                }
            }
        }
    }

    /**
     * 填充数据
     */
    private void initView() {
        // initView runs only from a successful response, so info is non-null here; it is the
        // single place the views are filled from info.
        url = info.getRightPageUrl();
        // Counts are turned into text by concatenation, so a count of 0 shows as "0".
        textFansnumber.setText(info.getUser().getFollowerNum() + "");
        textFollownumber.setText(info.getUser().getFolloweeNum() + "");
        if (LoginUtil.isLogin(getActivity())) {
            // Welfare members have the marker next to the Xiaomi row hidden; everyone else sees
            // it.
            if (info.getUser().isWelfareMember()) {
                imgXiaomipoint.setVisibility(View.GONE);
            } else {
                imgXiaomipoint.setVisibility(View.VISIBLE);
            }
            // A null or empty subject falls back to the placeholder prompt; both branches leave
            // textDesc visible.
            if (info.getUser().getSubject() != null && !TextUtils.isEmpty(info.getUser().getSubject())) {
                textDesc.setVisibility(View.VISIBLE);
                textDesc.setText(info.getUser().getSubject());
            } else {
                textDesc.setVisibility(View.VISIBLE);
                textDesc.setText("简单介绍下自己吧…");
            }
            if (info.getUser() != null) {
                // An icon URL beginning with "/0" skips the avatar, level badge and nickname,
                // leaving whatever those views showed before.
                if (!info.getUser().getUserIconUrl().startsWith("/0")) {
                    // If the avatar fails to load, Glide shows the default person image instead.
                    Glide.with(this).load(info.getUser().getUserIconUrl()).error(R.mipmap.defaultpeople02).into(imgHead);
                    Glide.with(this).load(info.getUser().getLevelIconUrl()).into(imgLevel);
                    textUserName.setText(info.getUser().getNickName());
                    imgLevel.setVisibility(View.VISIBLE);
                }
            }
            // The draft marker is shown whenever the stored draft string is non-empty.
            if (BTPreferencescaoGao.getInstance(getActivity()).getcaoGao() != null && !TextUtils.isEmpty(BTPreferencescaoGao.getInstance(getActivity()).getcaoGao())) {
                textDraft.setVisibility(View.VISIBLE);
            } else {
                textDraft.setVisibility(View.GONE);
            }
            // imgTask follows the response's new-mission flag, which the request computes against
            // missionCenterLastRequestTime.
            if (info.isHasNewMission()) {
                imgTask.setVisibility(View.VISIBLE);
            } else {
                imgTask.setVisibility(View.GONE);

            }
        } else {
            // Logged-out state shows defaults; the fan and follow counts above are still set from
            // info either way.
            imgHead.setImageResource(R.mipmap.defaultpeople02);
            imgXiaomipoint.setVisibility(View.VISIBLE);
            textDesc.setText("登录查看更多");
            imgLevel.setVisibility(View.GONE);
            textUserName.setText("请登录");
            textDraft.setVisibility(View.GONE);
        }

        // The specialist and anchor checks run for both login states.
        if (info.getUser().isSpecialist()) {
            rlApply.setVisibility(View.VISIBLE);
        } else {
            rlApply.setVisibility(View.GONE);
        }
        if (info.getUser().isAnchor()) {
            rlLive.setVisibility(View.VISIBLE);
            // This only ever turns the new-live marker on; the rl_live tap clears the stored flag
            // and hides it, so it stays hidden on later redraws.
            if (CommonPreference.isShowNewLive()) {
                imgLiveNew.setVisibility(View.VISIBLE);
            }
        } else {
            rlLive.setVisibility(View.GONE);
        }
    }

    /**
     * 获取用户信息
     */

    private void getUserInfo() {
        // When a preferences instance exists, the stored last task-page time is loaded; otherwise
        // the previous field value (0 at first) is sent.
        if (BTPreferencesLastTime.getInstance(App.instance) != null) {
            missionCenterLastRequestTime = BTPreferencesLastTime.getInstance(getActivity()).getMissttime();
        }
        new GetUserInfoService(getActivity()).GetUserInfo(missionCenterLastRequestTime, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int error, Object obj) {
                // The callback can arrive after the fragment detached or after unbind cleared its
                // views; a null activity or a null textFansnumber means stop, so nothing touches a
                // missing context or view.
                if (getActivity() == null || textFansnumber == null) {
                    return;
                }
                if (success) {
                    // Failed responses are ignored, leaving the previous info and views unchanged.
                    info = (getUserInfo) obj;
                    //缓存到了本地
                    User user = BTPreferences.getInstance(getActivity()).getmUser();
                    user.setThinkTankMember(info.getUser().isThinkTankMember());
                    user.setSpecialist(info.getUser().isSpecialist());
                    user.setSignedQtContract(info.getUser().isSignedQtContract());
                    user.setPortalUrl(info.getUser().getPortalUrl());
                    user.setSelfPrice(info.getUser().getSelfPrice());
                    BTPreferences.getInstance(getActivity()).setmUser(user);
                    initView();
                }
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null; the null check in the info callback relies on it.
        ButterKnife.unbind(this);
    }

    /**
     * This id list and the listeners the binder attaches cover the same views, so every one of
     * them ends in this method.
     */
    @OnClick({R.id.img_head, R.id.rl_userinfo, R.id.img_share, R.id.img_member, R.id.rl_message, R.id.rl_setting,
            R.id.ll_guanzhu, R.id.ll_fans, R.id.ll_order, R.id.ll_wallet, R.id.ll_coupon, R.id.rl_perfectinfo,
            R.id.ll_activities, R.id.rl_apply, R.id.rl_task, R.id.rl_xiaomi, R.id.rl_live, R.id.rl_my_course})
    public void onClick(View view) {
        // One shared bundle carries extras for the cases that need them; rl_userinfo and the
        // delayed reopen build their own.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            /*头像*/
            case R.id.img_head:
            // The avatar and the user-info row fall through to the same path: login first, then
            // info, then UserInfoActivity.
            case R.id.rl_userinfo:
                if (!LoginUtil.isLogin(getActivity())) {
                    ActivityJump.jumpActivity(getActivity(), LoginActivity.class);
                    return;
                }
                if (info == null) {
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("info", info);
                Intent intent1 = new Intent(getActivity(), UserInfoActivity.class);
                intent1.putExtras(bundle1);
                // Request code 5 makes onActivityResult fetch user info again when
                // UserInfoActivity returns.
                startActivityForResult(intent1, 5);
                break;
            /**分享页面**/
            case R.id.img_share:
                if (!LoginUtil.isLogin(getActivity())) {
                    ActivityJump.jumpActivity(getActivity(), LoginActivity.class);
                    return;
                }
                if (info == null) {
                    return;
                }
                // The business card link comes from info, which is why this path waits for info to
                // arrive.
                bundle.putString("url", info.getUser().getBusinessCardUrl());
                Intent intent = new Intent(getActivity(), ShareActivity.class);
                intent.putExtras(bundle);
                // A result code of 10 from ShareActivity reopens
                // UserInfoActivity.
                startActivityForResult(intent, RequectCode.SHARE);
                break;
            /**会员特权**/
            case R.id.img_member:
                // Passes url as stored, with no login or info check; before the first successful
                // response the page receives a null url.
                bundle.putString("url", url);
                bundle.putString("title", "会员特权");
                ActivityJump.jumpActivity(getActivity(), WebViewActivity.class, bundle);
                break;
            /**问答**/
            case R.id.rl_message:
                if (!LoginUtil.isLogin(getActivity())) {
                    ActivityJump.jumpActivity(getActivity(), LoginActivity.class);
                    return;
                } else {
                    ActivityJump.jumpActivity(getActivity(), UserwendaActivity.class);
                }
                break;
            /**任务**/
            case R.id.rl_task:
                if (!LoginUtil.isLogin(getActivity())) {
                    ActivityJump.jumpActivity(getActivity(), LoginActivity.class);
                    return;
                }
                if (info == null) {
                    return;
                }
                // Stores now as the last task-page time before opening it, so the next info
                // request carries it; the posted "refresh" event also reaches this fragment's own
                // AnyEventBus handler.
                BTPreferencesLastTime.getInstance(App.instance).setMissttime(DateUtil.getMills());
                EventBus.getDefault().post(new AnyEventBus("refresh"));
                bundle.putString("url", info.getUser().getMissionCenterUrl());
                ActivityJump.jumpActivity(getActivity(), WebViewActivity.class, bundle);
                break;
            /**设置**/
            case R.id.rl_setting:
                // Settings opens only once info has arrived, with no login check.
                if (info != null) {
                    bundle.putSerializable("info", info);
                    ActivityJump.jumpActivity(getActivity(), SettingActivity.class, bundle);
                }
                break;
            /**关注**/
            case R.id.ll_guanzhu:
                if (!LoginUtil.isLogin(getActivity())) {
                    ActivityJump.jumpActivity(getActivity(), LoginActivity.class);
                    return;
                }
                // Follow and fan lists open the same activity; they differ only in type, 5 here
                // and 4 for ll_fans.
                bundle.putInt("type", 5);
                bundle.putString("nickname", "我");
                ActivityJump.jumpActivity(getActivity(), FansActivity.class, bundle);
                break;
            /**粉丝**/
            case R.id.ll_fans:
                if (!LoginUtil.isLogin(getActivity())) {
                    ActivityJump.jumpActivity(getActivity(), LoginActivity.class);
                    return;
                }
                bundle.putInt("type", 4);
                bundle.putString("nickname", "我");
                ActivityJump.jumpActivity(getActivity(), FansActivity.class, bundle);
                break;

            /**我的订单**/
            case R.id.ll_order:
                if (!LoginUtil.isLogin(getActivity())) {
                    ActivityJump.jumpActivity(getActivity(), LoginActivity.class);
                    return;
                }
                ActivityJump.jumpActivity(getActivity(), MyOrderActivity.class);
                break;
            /**我的钱包**/
            case R.id.ll_wallet:
                if (!LoginUtil.isLogin(getActivity())) {
                    ActivityJump.jumpActivity(getActivity(), LoginActivity.class);
                    return;
                }
                ActivityJump.jumpActivity(getActivity(), MywalletActivity.class);
                break;
            /**我的优惠券**/
            case R.id.ll_coupon:
                // Coupons and the school-info row check info before login, so while info is null a
                // logged-out tap does nothing rather than opening login.
                if (info == null) {
                    return;
                }
                if (!LoginUtil.isLogin(getActivity())) {
                    ActivityJump.jumpActivity(getActivity(), LoginActivity.class);
                    return;
                }
                bundle.putString("url", info.getUser().getGetCouponNoteChanceUrl());
                ActivityJump.jumpActivity(getActivity(), MyCouponActivity.class, bundle);
                break;
            /**完善信息**/
            case R.id.rl_perfectinfo:
                if (info == null) {
                    return;
                }
                if (!LoginUtil.isLogin(getActivity())) {
                    ActivityJump.jumpActivity(getActivity(), LoginActivity.class);
                    return;
                }
                bundle.putSerializable("userInfo", info.getUser());
                ActivityJump.jumpActivity(getActivity(), PerfectSchoolInfoActivity.class, bundle);
                break;
            /** 我报名的活动**/
            case R.id.ll_activities:
                if (!LoginUtil.isLogin(getActivity())) {
                    ActivityJump.jumpActivity(getActivity(), LoginActivity.class);
                    return;
                }
                ActivityJump.jumpActivity(getActivity(), AttendActivitiesActivity.class);
                break;

            /**人小蜜**/
            case R.id.rl_xiaomi:
                if (!LoginUtil.isLogin(getActivity())) {
                    ActivityJump.jumpActivity(getActivity(), LoginActivity.class);
                    return;
                }
                if (info == null) {
                    return;
                }
                bundle.putSerializable("info", info);
                ActivityJump.jumpActivity(getActivity(), Renxiaomiactivity.class, bundle);
                break;

            case R.id.rl_my_course:
                //课程
                MyCourseActivity.startMe(getActivity());
                break;

            case R.id.rl_live:
                // The first tap while the flag is set clears it in preferences and hides the
                // marker at once.
                if (CommonPreference.isShowNewLive()) {
                    CommonPreference.saveNewLiveState(false);
                    imgLiveNew.setVisibility(View.GONE);
                }
                ActivityJump.jumpActivity(getActivity(), LiveListActivity.class);

                break;

            /**申请专家团**/
            case R.id.rl_apply:
                if (info == null) {
                    return;
                }
                if (!LoginUtil.isLogin(getActivity())) {
                    ActivityJump.jumpActivity(getActivity(), LoginActivity.class);
                    return;
                }
                // isShare is set for every rl_apply outcome that opens a web page.
                bundle.putBoolean("isShare", true);
                // Specialists who signed the contract see the contract page, specialists who have
                // not get the dialog, and everyone else gets the apply page with the stored city
                // appended as a city query parameter.
                if (info.getUser().isSpecialist()) {
                    if (info.getUser().isSignedQtContract()) {
                        bundle.putString("url", info.getUser().getSignedQtContractUrl());
                        ActivityJump.jumpActivity(getActivity(), WebViewActivity.class, bundle);
                    } else {
                        ShowXieYIDialogP();
                    }
                } else {
                    bundle.putString("url", Config.applySinUrl + "?city=" + CommonPreference.getCity());
                    ActivityJump.jumpActivity(getActivity(), WebViewActivity.class, bundle);
                }
                break;
        }
    }

    private void ShowXieYIDialogP() {
        // Built fresh on each call; the confirm view inside it is the only control wired here.
        View viewContent = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_xieyi, null);
        View textSure = viewContent.findViewById(R.id.text_sure);
        textSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the dialog field when tapped; it is assigned just below, before the dialog
                // is shown, so it is set by the time a tap can happen.
                dialog.dismiss();
            }
        });
        dialog = new AlertDialog.Builder(getActivity()).create();
        // Width and content are applied after show, since AlertDialog installs its own layout when
        // first shown and would replace content set earlier.
        dialog.show();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Stretches the dialog window to the full display width.
        params.width = display.getWidth();
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setContentView(viewContent);
    }

    /**
     * 跳转到登录
     */
    private void goToLogin() {
        ActivityJump.jumpActivity(getActivity(), LoginActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refreshes user info, so changes made on other screens show on return; the
        // analytics page start pairs with the end call in onPause.
        getUserInfo();
        MobclickAgent.onPageStart("UserFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UserFragment");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 5 comes from UserInfoActivity; its return triggers a new info request.
        if (requestCode == 5) {
            getUserInfo();
        }else if (requestCode == RequectCode.SHARE && resultCode == 10){
            // A share result of 10 reopens UserInfoActivity after 300 ms with the current info,
            // again using code 5, so returning from it also refreshes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (info == null) {
                        return;
                    }
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("info", info);
                    Intent intent1 = new Intent(getActivity(), UserInfoActivity.class);
                    intent1.putExtras(bundle1);
                    startActivityForResult(intent1, 5);
                }
            }, 300);
        }
        // The framework's own handling runs after this fragment's.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onScroll(int scrollY) {
        // The title fades in over the 65 dp after the first 20 dp of scroll. If dip2px gives 40
        // and 130 pixels, scrollY 105 targets alpha (105-40)/130 = 0.5 and scrollY 170 targets
        // 1.0, with larger scrolls going past 1.
        if (scrollY > DpToPxUTil.dip2px(getActivity(), 20)) {
            textTitle.setVisibility(View.VISIBLE);
            imgLine.setVisibility(View.VISIBLE);
            ObjectAnimator out = ObjectAnimator.ofFloat(textTitle, "alpha",
                    textTitle.getAlpha(), (float) (scrollY - DpToPxUTil.dip2px(getActivity(), 20)) / DpToPxUTil.dip2px(getActivity(), 65));
            // Duration 0 makes the animator apply its end value at once, so each scroll event sets
            // alpha directly.
            out.setDuration(0);
            out.start();
        } else {
            // Below 20 dp only the line is hidden; the title stays visible and its target alpha is
            // negative, for example (0-40)/130 ≈ -0.31 at the top.
            imgLine.setVisibility(View.GONE);
            ObjectAnimator out = ObjectAnimator.ofFloat(textTitle, "alpha", textTitle.getAlpha(), (float) (scrollY - DpToPxUTil.dip2px(getActivity(), 20))  / DpToPxUTil.dip2px(getActivity(), 65));
            out.setDuration(0);
            out.start();
        }
    }
}
