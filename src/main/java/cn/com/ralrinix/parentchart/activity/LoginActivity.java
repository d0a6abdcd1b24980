/*
 * Runs the login screen, with phone-plus-SMS-code login and login through the WEIXIN platform of
 * UMShareAPI. onCreate reads the isJump flag, shows the user agreement dialog until it is
 * accepted, and renders the agreement text so its links open in WebViewActivity. The get-code
 * button starts a 60-second countdown, driven by the run Runnable posted on textGetchode, and
 * requests the code. The phone login, a full WEIXIN login and a successful BindPhoneActivity
 * result each copy the returned UserInfo into the stored User and set the JPush alias. Each then
 * registers manufacturer-specific push, posts a "loginsuccess" EventBus event and routes on
 * childGrade and isJump.
 */
package cn.com.ralrinix.parentchart.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.data.preference.CommonPreference;
import cn.com.ralrinix.parentchart.dialog.UserProtocolDialog;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.CheckMobile;
import cn.com.ralrinix.parentchart.web.service.ChodeService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.PhoneLoginService;
import cn.com.ralrinix.parentchart.web.service.WxLoginService;
import cn.jpush.android.api.JPushInterface;

import com.huawei.android.pushagent.PushManager;
import com.obravex.common.dialog.LoadingUtil;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.edit_chode)
    EditText editChode;
    @Bind(R.id.loginwx)
    LinearLayout loginwx;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.text_getchode)
    TextView textGetchode;
    /**
     * Read from the launch extras. When a login succeeds and a child grade is present, true opens
     * MainActivity before finishing, and false only finishes. It is also forwarded to both
     * registration screens.
     */
    private boolean isJump;
    /**
     * Seconds left on the get-code countdown. onClick sets it to 60 and each run tick subtracts
     * one.
     */
    private int time;
    /**
     * Holds only the isJump value, written in onCreate and handed to UserRegisterActivity.
     */
    private Bundle bun = new Bundle();
    @Bind(R.id.tv_protocol)
    TextView tvProtocol;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Without extras, isJump keeps its default false.
        if (getIntent() != null && getIntent().getExtras() != null) {
            isJump = getIntent().getExtras().getBoolean("isJump");
        }
        bun.putBoolean("isJump", isJump);
        if (!CommonPreference.getUserProtocolStatus()) {
            new UserProtocolDialog.Builder(getSupportFragmentManager())
                    .setOnButtonClickListener((button, data) -> {
                        // Button 2 stores the agreement, so later launches skip this dialog
                        // because the status check above reads it. Any other button closes the
                        // login screen.
                        if (button == 2) {
                            CommonPreference.setUserProtocolAgree();
                        } else {
                            this.finish();
                        }
                    })
                    .build();
        }
        // The HTML holds two anchors, and getClickableHtml turns each anchor into a span that
        // opens the in-app web view.
        tvProtocol.setText(getClickableHtml("登录则视为同意 <a href=\"https://m.app.example/agreement.html\">《用户服务协议》</a>和<a href=\"https://m.app.example/site/privacy.html\">《隐私政策》</a>"));
        // Without a movement method, TextView never delivers taps to the ClickableSpan objects.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Html.fromHtml turns each anchor into a URLSpan, and each URLSpan found over the whole length
     * is then swapped for a custom span. Text without anchors comes back as styled text with
     * nothing clickable.
     */
    private CharSequence getClickableHtml(String htmlString) {
        Spanned spannedHtml = Html.fromHtml(htmlString);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan urlSpan : urls) {
            setLinkClickable(clickableHtmlBuilder, urlSpan);
        }
        return clickableHtmlBuilder;
    }

    /**
     * start and end are read before any change, so the new span covers exactly the anchor's
     * characters.
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the default link color from the parent call but drops the underline.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {

                // The anchor's href is passed as "url" together with isShare=true, instead of
                // letting the system handle the URL.
                Bundle bundle = new Bundle();
                bundle.putString("url", urlSpan.getURL());
                bundle.putBoolean("isShare", true);

                ActivityJump.jumpActivity(LoginActivity.this, WebViewActivity.class, bundle);
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The URLSpan is removed so the custom span is the only clickable span on that range.
        // Otherwise LinkMovementMethod could pick the URLSpan and open the link outside the app.
        clickableHtmlBuilder.removeSpan(urlSpan);
    }

    @Override
    protected void onResume() {
        // Hides a loading indicator that may still be showing from the WEIXIN authorization or a
        // login request when the screen returns to the foreground.
        LoadingUtil.hidding();
        super.onResume();
    }


    @OnClick({R.id.ll_back, R.id.text_login, R.id.text_getchode, R.id.loginwx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.loginwx:
                // Stays disabled until authListener reports complete, error or cancel, so a second
                // tap cannot start a parallel authorization.
                loginwx.setClickable(false);
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                // The config is set on the shared UMShareAPI before getPlatformInfo, so this
                // request uses it.
                UMShareAPI.get(this).setShareConfig(config);
                UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                LoadingUtil.showLoading(this);
                break;
            case R.id.text_login:
                login();
                break;
            case R.id.text_getchode:
                // The number must pass both the empty check and the format check. A rejected
                // number starts no countdown and sends no request.
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!CheckMobile.isMobileNO(editPhone.getText().toString())) {
                    Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Worked case: the label shows 60 at once, the first tick one second later shows
                // 59, and after 60 ticks time reaches 0 and run restores the button.
                time = 60;
                textGetchode.setTextColor(getResources().getColor(R.color.colorAB));
                textGetchode.setText(time + "s后重新获取");
                textGetchode.postDelayed(run, 1 * 1000);
                // Disabling the button stops another tap from posting a second run chain, which
                // would make the countdown fall two seconds per second.
                textGetchode.setClickable(false);
                getChode();
                break;
        }
    }

    UMAuthListener authListener1 = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Log.e("Tag", "删除登陆");
            UMShareAPI.get(LoginActivity.this).doOauthVerify(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };
    /**
     * Receives the result of getPlatformInfo. Every outcome re-enables the WEIXIN button, and only
     * onComplete continues to the server login.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            String infoResult = "";
            for (String key : data.keySet()) {
                infoResult += key + " : " + data.get(key) + "\n";
            }
            // wxLogin returns before the server answers, so the button is re-enabled while that
            // request is still pending.
            wxLogin(data);
            loginwx.setClickable(true);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            loginwx.setClickable(true);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            loginwx.setClickable(true);
        }
    };

    /**
     * Unlike the get-code path, this checks only that both fields are non-empty and does not check
     * the phone format.
     */
    private void login() {
        if (TextUtils.isEmpty(editPhone.getText().toString())) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(editChode.getText().toString())) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        LoadingUtil.showLoading(this);
        // The five null arguments leave the optional fields of PhoneLoginService.login empty for a
        // phone login.
        new PhoneLoginService().login(editPhone.getText().toString(), editChode.getText().toString(), null, null, null, null, null, new OnResultlistener() {
            @Override
            public void onResult(boolean isok, int code, Object data) {
                // Hidden before branching, so the indicator goes away on success and on failure
                // alike.
                LoadingUtil.hidding();
                if (isok) {
                    UserInfo userInfo = (UserInfo) data;
                    // The stored User is read, overwritten field by field, then written back with
                    // setmUser.
                    User user = BTPreferences.getInstance(getApplicationContext()).getmUser();
                    user.setToken(userInfo.getToken());
                    user.setUserId(userInfo.getUserId());
                    user.setNickName(userInfo.getNickName());
                    user.setUrlicon(userInfo.getUserIconUrl());
                    user.setPhoneNumber(userInfo.getPhoneNumber());
                    // Location is copied only when the address is non-empty and gpsx is non-zero.
                    // A response with gpsx 0.0 therefore keeps the previously stored address and
                    // coordinates.
                    if (userInfo.getAddress() != null && !TextUtils.isEmpty(userInfo.getAddress()) && userInfo.getGpsx() != 0.0) {
                        user.setAddress(userInfo.getAddress());
                        user.setGPSX(userInfo.getGpsx());
                        user.setGPSY(userInfo.getGpsy());
                    }
                    user.setIdentifier(userInfo.getTencentIdentifier());
                    user.setSig(userInfo.getTencentSIG());
                    BTPreferences.getInstance(getApplicationContext()).setmUser(user);
                    MobclickAgent.onProfileSignIn("phone", userInfo.getUserId());

                    // The alias is the saved userId with every "-" replaced by "_", so "a-b-c"
                    // becomes "a_b_c". It is read back from preferences after setmUser above.
                    JPushInterface.init(getApplicationContext());
                    if (BTPreferences.getInstance(getApplicationContext()).getmUser() != null && BTPreferences.getInstance(getApplicationContext()).getmUser().getUserId() != null) {
                        String id = BTPreferences.getInstance(getApplicationContext()).getmUser().getUserId();
                        id = id.replace("-", "_");
                        JPushInterface.setAlias(getApplicationContext(), id, null);
                    }

                    MessageEvent.getInstance();
                    String manufacturer = Build.MANUFACTURER;
                    // Manufacturer strings are compared exactly and case-sensitively. Only the two
                    // matched values register extra push, and MiPushClient registers only from the
                    // main process.
                    if (manufacturer.equals("Xiaomi")) {
                        if (shouldMiInit()) {
                            MiPushClient.registerPush(getApplicationContext(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
                        }
                    } else if (manufacturer.equals("HUAWEI")) {
                        PushManager.requestToken(LoginActivity.this);
                    }

                    // A non-empty child grade means the profile is complete. Without one, the user
                    // goes to UserRegisterActivity with bun.
                    if (userInfo.getChildGrade() != null && !TextUtils.isEmpty(userInfo.getChildGrade())) {
                        if (isJump) {
                            ActivityJump.jumpActivity(LoginActivity.this, MainActivity.class);
                            finish();
                        } else {
                            finish();

                        }
                    } else {
                        ActivityJump.jumpActivity(LoginActivity.this, UserRegisterActivity.class, bun);
                        finish();
                    }
                    // finish() only schedules the close, so this event is still posted on every
                    // success branch.
                    EventBus.getDefault().post(new AnyEventBus("loginsuccess"));
                } else {
                    // On failure the service hands back the error message as data.
                    String msg = (String) data;
                    Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * A failed request shows the returned message and resets the countdown button.
     */
    private void getChode() {
        // The only caller runs this after the empty and format checks pass, so the text is a
        // validated number when parsed.
        long phonenumber = Long.parseLong(editPhone.getText().toString());
        new ChodeService().getChode(phonenumber, 2, new OnResultlistener() {
            @Override
            public void onResult(boolean isok, int status, Object data1) {
                if (isok) {
                    Toast.makeText(LoginActivity.this, "验证码已下发手机请注意查收", Toast.LENGTH_SHORT).show();
                } else {
                    String msg = (String) data1;
                    Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                    // Removing the pending tick first stops run from overwriting the restored
                    // label one second later.
                    textGetchode.removeCallbacks(run);
                    textGetchode.setText("获取验证码");
                    textGetchode.setTextColor(getResources().getColor(R.color.colorF76548));
                    textGetchode.setClickable(true);
                }
            }
        });
    }

    /**
     * Sends the platform's openid, unionid, iconurl, gender and screen_name keys. A returned
     * userId and phone number give a full login. A userId without a phone goes to
     * BindPhoneActivity, and no userId goes to registration.
     */
    private void wxLogin(final Map<String, String> data) {
        new WxLoginService().login(data.get("openid"), data.get("unionid"), data.get("iconurl"), data.get("gender"), data.get("screen_name"), new OnResultlistener() {
            @Override
            public void onResult(boolean isok, int status, Object data1) {
                if (isok) {
                    UserInfo userInfo = (UserInfo) data1;
                    if (userInfo.getUserId() != null && !TextUtils.isEmpty(userInfo.getUserId())) {
                        if (userInfo.getPhoneNumber() != null && !TextUtils.isEmpty(userInfo.getPhoneNumber())) {
                            User user = BTPreferences.getInstance(getApplicationContext()).getmUser();
                            user.setToken(userInfo.getToken());
                            user.setUserId(userInfo.getUserId());
                            user.setNickName(userInfo.getNickName());
                            user.setUrlicon(userInfo.getUserIconUrl());
                            user.setPhoneNumber(userInfo.getPhoneNumber());
                            if (userInfo.getAddress() != null && !TextUtils.isEmpty(userInfo.getAddress()) && userInfo.getGpsx() != 0.0) {
                                user.setAddress(userInfo.getAddress());
                                user.setGPSX(userInfo.getGpsx());
                                user.setGPSY(userInfo.getGpsy());
                            }
                            user.setIdentifier(userInfo.getTencentIdentifier());
                            user.setSig(userInfo.getTencentSIG());
                            BTPreferences.getInstance(getApplicationContext()).setmUser(user);
                            MobclickAgent.onProfileSignIn("wx", userInfo.getUserId());
                            JPushInterface.init(getApplicationContext());
                            if (BTPreferences.getInstance(getApplicationContext()).getmUser() != null && BTPreferences.getInstance(getApplicationContext()).getmUser().getUserId() != null) {
                                String id = BTPreferences.getInstance(getApplicationContext()).getmUser().getUserId();
                                id = id.replace("-", "_");
                                JPushInterface.setAlias(getApplicationContext(), id, null);
                            }
                            String manufacturer = Build.MANUFACTURER;
                            if (manufacturer.equals("Xiaomi")) {
                                if (shouldMiInit()) {
                                    MiPushClient.registerPush(getApplicationContext(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
                                }
                            } else if (manufacturer.equals("HUAWEI")) {
                                PushManager.requestToken(LoginActivity.this);
                            }
                            if (userInfo.getChildGrade() != null && !TextUtils.isEmpty(userInfo.getChildGrade())) {
                                if (isJump) {
                                    ActivityJump.jumpActivity(LoginActivity.this, MainActivity.class);
                                    finish();
                                } else {
                                    finish();
                                }
                            } else {
                                ActivityJump.jumpActivity(LoginActivity.this, UserRegisterActivity.class, bun);
                                finish();
                            }
                            EventBus.getDefault().post(new AnyEventBus("loginsuccess"));
                        } else {
                            // Only the profile and location are saved here. The token and userId
                            // travel in the bundle and are stored only after binding succeeds in
                            // onActivityResult.
                            User user = BTPreferences.getInstance(getApplicationContext()).getmUser();
                            user.setNickName(userInfo.getNickName());
                            user.setUrlicon(userInfo.getUserIconUrl());
                            if (userInfo.getAddress() != null && !TextUtils.isEmpty(userInfo.getAddress()) && userInfo.getGpsx() != 0.0) {
                                user.setAddress(userInfo.getAddress());
                                user.setGPSX(userInfo.getGpsx());
                                user.setGPSY(userInfo.getGpsy());
                            }
                            BTPreferences.getInstance(getApplicationContext()).setmUser(user);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", data.get("iconurl"));
                            bundle.putString("name", data.get("screen_name"));
                            bundle.putString("userId", userInfo.getUserId());
                            bundle.putString("token", userInfo.getToken());
                            // Request code 10 is the case onActivityResult handles.
                            ActivityJump.jumpforResultActivity(LoginActivity.this, BindPhoneActivity.class, bundle, 10);
                        }
                    } else {

                        // No userId came back. The platform data and isJump go to
                        // RegisterhoneActivity, and this screen stays open, unlike the other
                        // branches.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isJump", isJump);
                        bundle.putString("openId", data.get("openid"));
                        bundle.putString("unionId", data.get("unionid"));
                        bundle.putString("iconUrl", data.get("iconurl"));
                        bundle.putString("gender", data.get("gender"));
                        bundle.putString("screenName", data.get("screen_name"));
                        ActivityJump.jumpActivity(LoginActivity.this, RegisterhoneActivity.class, bundle);
                    }
                } else {
                    String msg = (String) data1;
                    Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Each tick shows the decremented value and reposts itself every 1000 ms while time is above
     * 0. On the tick from 1 to 0, the 0s label is replaced at once by the reset text, color and
     * clickable state.
     */
    private Runnable run = new Runnable() {
        @SuppressLint("NewApi")
        @Override
        public void run() {
            time--;
            textGetchode.setText(time + "s后重新获取");
            if (time > 0) {
                textGetchode.postDelayed(this, 1 * 1000);
            } else {
                textGetchode.setText("获取验证码");
                textGetchode.setTextColor(getResources().getColor(R.color.colorF76548));
                textGetchode.setClickable(true);
            }
        }
    };

    // True when running in the app's main process
    private boolean shouldMiInit() {
        // The running-process list is scanned for the entry with this pid. Only a process whose
        // name equals the package name passes, and a secondary process named with a suffix after
        // the package fails the check.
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
     * Only request 10 with result 100 is handled. Any other result leaves the user on this screen
     * with nothing saved.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 10:
                if (resultCode == 100) {
                    // Only token, userId and phone number come from the "userinfo" extra, and the
                    // profile fields were saved before the jump.
                    UserInfo userInfo = (UserInfo) intent.getExtras().getSerializable("userinfo");
                    User user = BTPreferences.getInstance(getApplicationContext()).getmUser();
                    user.setToken(userInfo.getToken());
                    user.setUserId(userInfo.getUserId());
                    user.setPhoneNumber(userInfo.getPhoneNumber());
                    BTPreferences.getInstance(getApplicationContext()).setmUser(user);
                    MobclickAgent.onProfileSignIn("wx", userInfo.getUserId());
                    // Here routing runs before the JPush and vendor push setup, which still
                    // executes because finish() does not stop this method.
                    if (userInfo.getChildGrade() != null && !TextUtils.isEmpty(userInfo.getChildGrade())) {
                        if (isJump) {
                            ActivityJump.jumpActivity(LoginActivity.this, MainActivity.class);
                            finish();
                        } else {
                            finish();

                        }
                    } else {
                        ActivityJump.jumpActivity(LoginActivity.this, UserRegisterActivity.class, bun);
                        finish();
                    }
                    JPushInterface.init(getApplicationContext());
                    if (BTPreferences.getInstance(getApplicationContext()).getmUser() != null && BTPreferences.getInstance(getApplicationContext()).getmUser().getUserId() != null) {
                        String id = BTPreferences.getInstance(getApplicationContext()).getmUser().getUserId();
                        id = id.replace("-", "_");
                        JPushInterface.setAlias(getApplicationContext(), id, null);
                    }
                    String manufacturer = Build.MANUFACTURER;
                    if (manufacturer.equals("Xiaomi")) {
                        if (shouldMiInit()) {
                            MiPushClient.registerPush(getApplicationContext(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
                        }
                    } else if (manufacturer.equals("HUAWEI")) {
                        PushManager.requestToken(LoginActivity.this);
                    }
                    EventBus.getDefault().post(new AnyEventBus("loginsuccess"));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes a pending countdown tick so run does not update the button after the activity is
        // destroyed.
        textGetchode.removeCallbacks(run);
        super.onDestroy();
    }
}
