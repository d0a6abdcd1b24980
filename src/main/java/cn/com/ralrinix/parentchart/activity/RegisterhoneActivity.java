/*
 * Binds a phone number to a profile (icon URL, screen name, openId, unionId, gender) that arrives
 * in the intent extras. The user asks for a verification code, which starts a one-second countdown
 * on the code button; the run Runnable drives it through the shared time field. Phone, code and
 * the stored profile then go together to PhoneLoginService. On success the returned UserInfo is
 * copied into the preferences-backed User, push aliases and the Tencent IM login are set up, and
 * the screen hands off to UserRegisterActivity with isJump. onDestroy removes pending countdown
 * callbacks so that run stops touching the label.
 */
package cn.com.ralrinix.parentchart.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.chart.PushUtil;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.CheckMobile;
import cn.com.ralrinix.parentchart.util.StringUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.web.service.ChodeService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.PhoneLoginService;
import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.huawei.android.pushagent.PushManager;
import com.obravex.common.dialog.LoadingUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * 绑定手机号码界面
 */
public class RegisterhoneActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.img_head)
    CircleImageView imgHead;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.text_getchode)
    TextView textGetchode;
    @Bind(R.id.edit_code)
    EditText editCode;
    /**
     * Profile values copied from the extras in onCreate. Each defaults to "" when its key is
     * absent, but all stay null if the intent carries no extras. They are passed unchanged to
     * PhoneLoginService.login.
     */
    private String iconUrl;
    private String screenName;
    private String openId;
    private String gender;
    private String unionId;
    /**
     * Read with getBoolean, so a missing key gives false; it is only forwarded to
     * UserRegisterActivity after a successful login.
     */
    private boolean isJump;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bindphone);
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            iconUrl = getIntent().getExtras().getString("iconUrl", "");
            screenName = getIntent().getExtras().getString("screenName", "");
            openId = getIntent().getExtras().getString("openId", "");
            gender = getIntent().getExtras().getString("gender", "");
            unionId = getIntent().getExtras().getString("unionId", "");
            isJump = getIntent().getExtras().getBoolean("isJump");
        }
        imgBack.setVisibility(View.GONE);
        textTitle.setText("绑订手机号");
        textName.setText(screenName);
        // Icon URLs that are empty or begin with "/0" are not loaded, so the CircleImageView keeps
        // what the layout gives it; Glide is handed the application instance rather than this
        // activity.
        if (iconUrl != null && !TextUtils.isEmpty(iconUrl) && !iconUrl.startsWith("/0")) {
            Glide.with(App.instance).load(iconUrl).into(imgHead);
        }
    }

    @Override
    public void onDestroy() {
        // Removing the pending run keeps the countdown from updating the label after the activity
        // is destroyed.
        if (textGetchode != null) {
            textGetchode.removeCallbacks(run);
        }
        super.onDestroy();
    }

    @OnClick({R.id.img_back, R.id.text_getchode, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.text_getchode:
                // Both checks run before the countdown starts, so an empty or malformed number
                // leaves the button clickable and sends no request.
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!CheckMobile.isMobileNO(editPhone.getText().toString())) {
                    Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The countdown starts before the request is sent and stops early only if the
                // request fails. The label shows 60s, then 59s down to 1s, and at 60 seconds it
                // switches back to "获取验证码" and becomes clickable.
                time = 60;
                textGetchode.setText(time + "s后重新获取");
                textGetchode.setTextColor(getResources().getColor(R.color.colorAB));
                textGetchode.postDelayed(run, 1000);
                // Disabling clicks stops a second tap from starting another chain of run callbacks
                // and a second code request while the countdown is going.
                textGetchode.setClickable(false);
                getChode();
                break;
            case R.id.btn://登录
                login();
                break;
        }
    }

    /**
     * Seconds left on the code button. onClick sets it to 60 and run decrements it; getChode's
     * failure path does not reset it but removes the callbacks instead.
     */
    private int time;
    private Runnable run = new Runnable() {
        @SuppressLint("NewApi")
        public void run() {
            // Each call subtracts one before checking, so starting from 60 the callback runs 60
            // times. On the last run time is 0, and the "0s" label is replaced at once by the
            // original text.
            time -= 1;
            textGetchode.setText(time + "s后重新获取");
            if (time > 0) {
                textGetchode.postDelayed(this, 1000);
            } else {
                textGetchode.setText("获取验证码");
                textGetchode.setTextColor(getResources().getColor(R.color.colorF76548));
                textGetchode.setClickable(true);
            }
        }
    };

    private void login() {
        // Only emptiness is checked here; the phone format check happens only when a code is
        // requested.
        if (TextUtils.isEmpty(editPhone.getText().toString())) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(editCode.getText().toString())) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading dialog is hidden at the start of the callback, on success and failure alike.
        LoadingUtil.showLoading(this);
        new PhoneLoginService().login(editPhone.getText().toString(), editCode.getText().toString(),openId,unionId,iconUrl,gender,screenName,new OnResultlistener() {
            @Override
            public void onResult(boolean success, int state, Object pojo) {
                LoadingUtil.hidding();
                if (success) {
                    UserInfo userinfo = (UserInfo) pojo;
                    // The stored User is updated field by field and written back with setmUser, so
                    // values the response does not touch keep their earlier contents.
                    User muser = BTPreferences.getInstance(getApplicationContext()).getmUser();
                    muser.setToken(userinfo.getToken());
                    muser.setUserId(userinfo.getUserId());
                    muser.setNickName(userinfo.getNickName());
                    muser.setUrlicon(userinfo.getUserIconUrl());
                    muser.setPhoneNumber(userinfo.getPhoneNumber());
                    // A gpsx of exactly 0 counts as no location, and the stored address and
                    // coordinates are then left as they were.
                    if (userinfo.getAddress() != null && !TextUtils.isEmpty(userinfo.getAddress() ) && userinfo.getGpsx() != 0) {//如果后台保存过位置信息，那么本地也保存这次登录的位置信息
                        muser.setAddress(userinfo.getAddress());
                        muser.setGPSX(userinfo.getGpsx());
                        muser.setGPSY(userinfo.getGpsy());
                    }
                    muser.setIdentifier(userinfo.getTencentIdentifier());
                    muser.setSig(userinfo.getTencentSIG());
                    BTPreferences.getInstance(getApplicationContext()).setmUser(muser);
                    MobclickAgent.onProfileSignIn("phone", userinfo.getUserId());
                    JPushInterface.init(getApplicationContext());
                    // The alias comes from the just-saved user id with every "-" replaced by "_",
                    // so "ab-12-cd" becomes "ab_12_cd".
                    if (BTPreferences.getInstance(getApplicationContext()).getmUser() != null && BTPreferences.getInstance(getApplicationContext()).getmUser().getUserId() != null) {
                        String userid = BTPreferences.getInstance(getApplicationContext()).getmUser().getUserId().replace("-", "_");
                        JPushInterface.setAlias(getApplicationContext(), userid, null);
                    }
                    // The IM login is asynchronous and the code after this call runs straight
                    // away, so the jump to UserRegisterActivity and the loginsuccess event do not
                    // wait for its callbacks.
                    TIMManager.getInstance().login(
                        userinfo.getTencentIdentifier(), //用户帐号
                        userinfo.getTencentSIG(), //用户签名
                        new TIMCallBack() {
                            @Override
                            public void onSuccess() {//登录成功
                                Log.e("Tag", "loginsuccess");
                                PushUtil.getInstance();
                                //初始化消息监听
                                MessageEvent.getInstance();
                                // Vendor push registration depends on an exact match of
                                // Build.MANUFACTURER. "Xiaomi" also requires the main process
                                // (shouldMiInit), "HUAWEI" requests a token, and other makers
                                // register neither.
                                String manufacturer = android.os.Build.MANUFACTURER;
                                if (manufacturer.equals("Xiaomi") && shouldMiInit()) {
                                    MiPushClient.registerPush(getApplicationContext(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
                                } else if (manufacturer.equals("HUAWEI")) {
                                    PushManager.requestToken(RegisterhoneActivity.this);
                                }
                                TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
                                try {
                                    // The limit counts UTF-8 bytes, not characters. A 22-character
                                    // Chinese nickname is 66 bytes and goes through
                                    // StringUtil.cutString with 64, while a 60-letter ASCII name
                                    // is 60 bytes and is used as is. If the encoding lookup
                                    // throws, no nickname is set on param.
                                    if (userinfo.getNickName().getBytes("utf-8").length > 64) {
                                        param.setNickname(StringUtil.cutString(userinfo.getNickName(), 64));
                                    } else {
                                        param.setNickname(userinfo.getNickName());
                                    }
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                param.setFaceUrl(userinfo.getUserIconUrl());
                                // Both profile-update callbacks are empty, so a failed update has
                                // no visible effect.
                                TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
                                    @Override
                                    public void onError(int code, String desc) {
                                    }

                                    @Override
                                    public void onSuccess() {
                                    }
                                });
                            }

                            @Override
                            public void onError(int code, String desc) {//登录失败
                                Log.e("Tag", "onError" + code + "==" + desc);
                            }
                        });
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isJump",isJump);
                    ActivityJump.jumpActivity(RegisterhoneActivity.this, UserRegisterActivity.class,bundle);
                    finish();
                    // The event is posted after finish() is requested; finish does not end this
                    // method, so subscribers still receive it.
                    EventBus.getDefault().post(new AnyEventBus("loginsuccess"));
                } else {
                    // On failure the service's pojo is cast to String and shown as the message.
                    Toast.makeText(RegisterhoneActivity.this, (String) pojo, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Returns true only when some running process has this app's pid and a name equal to the
     * package name, meaning the code runs in the app's main process.
     */
    private boolean shouldMiInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
    /**
     * 获取验证码
     */

    private void getChode() {
        // onClick has already checked that the text is non-empty and passes CheckMobile.isMobileNO
        // before this call, and parseLong then reads it as a whole number.
        long phone = Long.parseLong(editPhone.getText().toString());
        // A failed send shows its message and resets the countdown.
        new ChodeService().getChode(phone, 2, new OnResultlistener() {

            @Override
            public void onResult(boolean success, int state, Object pojo) {
                // A successful send changes nothing here and leaves the countdown running.
                if (!success) {
                    Toast.makeText(RegisterhoneActivity.this, (String) pojo, Toast.LENGTH_SHORT).show();
                    textGetchode.removeCallbacks(run);
                    textGetchode.setText("获取验证码");
                    textGetchode.setTextColor(getResources().getColor(R.color.colorF76548));
                    textGetchode.setClickable(true);
                }
            }
        });
    }
}
