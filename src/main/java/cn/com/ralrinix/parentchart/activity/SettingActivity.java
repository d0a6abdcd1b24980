/*
 * Settings screen for the signed-in user. It shows the app version, shows the exit button only
 * when a stored user id exists, and shows the WeChat binding state. Each tap is routed from
 * onClick to a web page, the app market, WeChat binding, phone change, or logout. initVivew
 * redraws from the info field and sets isBindWx. It runs in onCreate and again whenever info is
 * replaced, either by the phone-change result or by a successful bind. Logout clears the stored
 * user, push, IM and cached search lists, then starts LoginActivity as a fresh task.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.Config;
import cn.com.ralrinix.parentchart.bean.PointInfo;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.bean.getUserInfo;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.BTPreferencesJpush;
import cn.com.ralrinix.parentchart.util.BTPreferencesMessage;
import cn.com.ralrinix.parentchart.util.BTPreferencescaoGao;
import cn.com.ralrinix.parentchart.util.BTSearchFourArticallList;
import cn.com.ralrinix.parentchart.util.BTSearchFourSchoolList;
import cn.com.ralrinix.parentchart.util.BTSearchFourquestionlList;
import cn.com.ralrinix.parentchart.util.BTSearchFourtiezilList;
import cn.com.ralrinix.parentchart.util.BTSearchPeopleList;
import cn.com.ralrinix.parentchart.util.BTSearchlianjielList;
import cn.com.ralrinix.parentchart.web.service.BindService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.jpush.android.api.JPushInterface;

import com.obravex.common.dialog.LoadingUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Map;

public class SettingActivity extends BaseActivity {
    @Bind(R.id.rl_about)
    RelativeLayout rlAbout;
    @Bind(R.id.rl_changwx)
    RelativeLayout rlChangwx;
    @Bind(R.id.rl_reducephone)
    RelativeLayout rlReducephone;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.rl_service)
    RelativeLayout rlService;
    @Bind(R.id.rl_evaluate)
    RelativeLayout rlEvaluate;
    @Bind(R.id.rl_report)
    RelativeLayout rlReport;
    @Bind(R.id.img_user03)
    ImageView imgUser03;
    @Bind(R.id.img_user04)
    ImageView imgUser04;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.text_bangding)
    TextView textBangding;
    @Bind(R.id.btn_exit)
    Button btnExit;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_version)
    TextView textVersion;
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * Current profile that drives initVivew. It starts as the user inside getinfo and is later
     * replaced by the UserInfo returned from phone change or WeChat binding.
     */
    private UserInfo info;
    /**
     * Written only by initVivew. BindingWx reads it to skip the authorization when the account is
     * already bound.
     */
    private boolean isBindWx;
    /**
     * Wrapper passed in by the launching screen; only its user is read.
     */
    private getUserInfo getinfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // Precondition: the launching intent must carry a getUserInfo under "info". The next line
        // dereferences it directly.
        getinfo = (getUserInfo) getIntent().getSerializableExtra("info");
        info = getinfo.getUser();
        // Must follow ButterKnife.bind, because initVivew writes to the bound views.
        initVivew();
    }

    private void initVivew() {
        textTitle.setText("设置");
        textVersion.setText("V " + App.getLocalversionName());
        // The exit button depends on stored login state, not on info. Logout saves a user whose id
        // is null, so a redraw after logout hides the button.
        if (BTPreferences.getInstance(this).getmUser() != null && BTPreferences.getInstance(this).getmUser().getUserId() != null) {
            btnExit.setVisibility(View.VISIBLE);
        } else {
            btnExit.setVisibility(View.GONE);
        }
        // A non-empty WeChat union id counts as bound. Both branches set isBindWx, text, text
        // colour, background and icon, so redrawing after a bind fully replaces the unbound look.
        if (info.getWeChartUNID() != null && !TextUtils.isEmpty(info.getWeChartUNID())) {
            isBindWx = true;
            textBangding.setText("已绑定");
            textBangding.setTextColor(getResources().getColor(R.color.color6B));
            textBangding.setBackground(getResources().getDrawable(R.drawable.bgf5));
            imgUser04.setBackground(getResources().getDrawable(R.mipmap.newwx02));
        } else {
            isBindWx = false;
            textBangding.setText("绑定");
            textBangding.setTextColor(getResources().getColor(R.color.white));
            textBangding.setBackground(getResources().getDrawable(R.drawable.shape_e96c53));
            imgUser04.setBackground(getResources().getDrawable(R.mipmap.newwx01));
        }

    }

    /**
     * Does nothing when already bound. Otherwise it asks the Umeng share SDK for the WeChat
     * profile, with isNeedAuthOnGetUserInfo(true) so the user is taken through authorization
     * first. The outcome arrives in authListener.
     */
    private void BindingWx() {
        if (!isBindWx) {
            UMShareConfig config = new UMShareConfig();
            config.isNeedAuthOnGetUserInfo(true);
            UMShareAPI.get(this).setShareConfig(config);
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
            // Shown after the request is issued. authListener.onStart hides it again.
            LoadingUtil.showLoading(this);
        }

    }

    /**
     * One handler for every id that the view binder registers. intent is only assigned in the exit
     * case.
     */
    @OnClick({R.id.img_back, R.id.rl_about, R.id.rl_service, R.id.rl_evaluate, R.id.rl_report, R.id.btn_exit
            , R.id.text_bangding, R.id.rl_reducephone, R.id.rl_privacy})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_about:
                // Web pages are opened by putting url, an optional title and isShare into a Bundle
                // for WebViewActivity. The service and privacy entries pass no title.
                Bundle bundle = new Bundle();
                bundle.putString("url", Config.aboutUrl);
                bundle.putString("title", "关于我们");
                bundle.putBoolean("isShare", true);
                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                break;
            case R.id.rl_service:
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", Config.serviceUrl);
                bundle1.putBoolean("isShare", true);
                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle1);
                break;
            case R.id.rl_privacy:
                Bundle bundle1a = new Bundle();
                bundle1a.putString("url", Config.privacyUrl);
                bundle1a.putBoolean("isShare", true);
                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle1a);
                break;
            case R.id.rl_evaluate:
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this,
                            "Couldn't launch the market !", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_report:
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", Config.ReportUrl);
                bundle2.putString("title", "意见反馈");
                bundle2.putBoolean("isShare", true);
                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle2);
                break;
            case R.id.text_bangding:
                BindingWx();
                break;
            case R.id.btn_exit:
                // Stops audio first. The hide-view broadcast is sent only while the floating view
                // is flagged as shown, and then both App flags are reset.
                ConnectionAudioController.instance().resetMp3();
                if (App.instance.isShowFloatingView) {
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);
                }
                App.instance.isPausePlay = false;
                App.instance.isShowFloatingView = false;
                MobclickAgent.onProfileSignOff();
                JPushInterface.setAlias(this, "s", null);
                BTPreferencesJpush.getInstance(this).setJpush("");
                BTPreferencescaoGao.getInstance(this).setcaoGao("");
                BTSearchlianjielList searchLianjieList = new BTSearchlianjielList(this);
                searchLianjieList.setDataList(new ArrayList<>());
                // IM logout is asynchronous. A failure is only logged, and the remaining logout
                // steps run without waiting for it.
                TIMManager.getInstance().logout(new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.d("Tencent", "logout failed. code: " + code + " errmsg: " + desc);
                    }

                    @Override
                    public void onSuccess() {

                    }
                });
                // The stored User object is kept, but its identity fields are nulled and saved
                // back. getmUser then still returns an object whose getUserId() is null, which is
                // exactly what initVivew tests. This step relies on getmUser being non-null, and
                // the exit button is only visible when it is.
                User user = BTPreferences.getInstance(this).getmUser();
                user.setUserId(null);
                user.setToken(null);
                user.setPhoneNumber(null);
                user.setNickName(null);
                user.setUrlicon(null);
                BTPreferences.getInstance(this).setmUser(user);
                // Turns off the stored show flag of the PointInfo so that it is not shown for the
                // logged-out account.
                PointInfo info = BTPreferencesMessage.getInstance(this).getmPointInfo();
                info.setShow(false);
                BTPreferencesMessage.getInstance(this).setmPointInfo(info);
                // Each search-history store is overwritten with an empty list, so nothing from the
                // previous account remains.
                BTSearchPeopleList searchPeopleList = new BTSearchPeopleList(this);
                searchPeopleList.setDataList(new ArrayList<>());
                BTSearchFourSchoolList searchSchoolList = new BTSearchFourSchoolList(this);
                searchSchoolList.setDataList(new ArrayList<>());
                BTSearchFourquestionlList searchQuestionList = new BTSearchFourquestionlList(this);
                searchQuestionList.setDataList(new ArrayList<>());
                BTSearchFourArticallList searchFourArticallList = new BTSearchFourArticallList(this);
                searchFourArticallList.setDataList(new ArrayList<>());
                BTSearchFourtiezilList searchFourtiezilList = new BTSearchFourtiezilList(this);
                searchFourtiezilList.setDataList(new ArrayList<>());

                intent = new Intent(this, LoginActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putBoolean("isJump", true);
                intent.putExtras(bundle3);
                // NEW_TASK together with CLEAR_TASK removes this activity and everything beneath
                // it. Pressing back from the login screen therefore cannot return to settings.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.rl_reducephone:
                Bundle bundle4 = new Bundle();
                // The current phone is passed only when known, and ChangePhoneActivity receives no
                // "phone" key otherwise.
                if (this.info.getPhoneNumber() != null) {
                    bundle4.putString("phone", this.info.getPhoneNumber());
                }
                bundle4.putString("title", "更换手机号码");
                // Request code 20 is the one that onActivityResult matches.
                ActivityJump.jumpforResultActivity(this, ChangePhoneActivity.class, bundle4, 20);

                break;
        }
    }

    /**
     * Handles only request 20. info is replaced and the screen redrawn only when the result
     * carries a non-null "info" extra. resultCode is not checked, so the presence of that extra
     * alone decides. A result with no data or no extra leaves the screen as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20) {
            if (data != null) {
                if (data.getExtras() != null) {
                    if (data.getExtras().getSerializable("info") != null) {
                        info = (UserInfo) data.getExtras().getSerializable("info");
                        initVivew();
                    }
                }
            }
        }
    }


    /**
     * Receives the WeChat profile request made in BindingWx.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LoadingUtil.hidding();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            String temp = "";
            for (String key : data.keySet()) {
                temp = temp + key + " : " + data.get(key) + "\n";
            }
            // Sends openid, unionid, iconurl, gender and screen_name from the returned profile map
            // to BindService. A key that is absent from the map is passed as null.
            new BindService().bindService(data.get("openid"), data.get("unionid"), data.get("iconurl"),
                    data.get("gender"), data.get("screen_name"), new OnResultlistener() {
                        @Override
                        public void onResult(boolean success, int code, Object obj) {
                            // On success obj is taken as the updated UserInfo and the screen is
                            // redrawn from it. The label switches to bound only if that user has a
                            // non-empty WeChat union id.
                            if (success) {
                                Toast.makeText(SettingActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                                info = (UserInfo) obj;
                                initVivew();
                            } else {
                                Toast.makeText(SettingActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }
    };
}
