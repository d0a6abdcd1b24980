/*
 * Logs a user in with a phone number and a verification code. onClick validates the number before
 * requesting a code through ChodeService and starts a 60-second countdown on the get-code text
 * driven by the run Runnable. login validates both fields and calls PhoneLoginService; on success
 * it writes the returned profile into the saved User, registers push services, signs in to the
 * Tencent IM SDK and posts a loginsuccess event. The countdown and a failed code request share the
 * time field and the get-code view's state, and onDestroy cancels any pending tick.
 */
package cn.com.ralrinix.parentchart.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.Config;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.chart.PushUtil;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.CheckMobile;
import cn.com.ralrinix.parentchart.util.StringUtil;
import cn.com.ralrinix.parentchart.web.service.ChodeService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.PhoneLoginService;
import cn.jpush.android.api.JPushInterface;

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

public class PhoneLoginActivity extends BaseActivity{
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.text_getchode)
    TextView textGetchode;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.ll_xieyi)
    LinearLayout llXieyi;
    /**
     * Seconds left in the get-code countdown; set to 60 on each request and lowered by run once
     * per second.
     */
    private int time;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonelogin);
        ButterKnife.bind(this);

    }

    @Override
    public void onDestroy() {
        // Removes a pending countdown tick so run does not touch the view after the activity is
        // gone.
        textGetchode.removeCallbacks(run);
        super.onDestroy();
    }

    @OnClick({R.id.img_back, R.id.btn_login, R.id.text_getchode,R.id.ll_xieyi,R.id.img
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.text_getchode:
                // The empty check and the format check come first, so getChode only runs for a
                // number CheckMobile accepts.
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!CheckMobile.isMobileNO(editPhone.getText().toString())) {
                    Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The countdown starts before the request returns: the text shows 60, the first
                // tick is due in one second, and the view takes no clicks until run reaches 0 or
                // getChode reports failure.
                time = 60;
                textGetchode.setText(time + "s后重新获取");
                textGetchode.setTextColor(getResources().getColor(R.color.colorAB));
                textGetchode.postDelayed(run, 1000);
                textGetchode.setClickable(false);
                getChode();

                break;
            case R.id.ll_xieyi:
                // Opens the agreement page in WebViewActivity with the URL from Config.serviceUrl,
                // a title and the isShare flag.
                Bundle b=new Bundle();
                b.putString("url", Config.serviceUrl);
                b.putString("title","用户服务协议");
                b.putBoolean("isShare",true);
                ActivityJump.jumpActivity(PhoneLoginActivity.this,WebViewActivity.class,b);
                break;
        }
    }

    private void login() {
        if (TextUtils.isEmpty(editPhone.getText().toString())) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(editCode.getText().toString())) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        LoadingUtil.showLoading(PhoneLoginActivity.this);
        new PhoneLoginService().login(editPhone.getText().toString(), editCode.getText().toString(), null, null, null,null,null,
                new OnResultlistener() {
                    @Override
                    public void onResult(boolean isSuccess, int status, Object object) {
                        // The loading indicator is hidden at the start of the callback, whichever
                        // way the request ended.
                        LoadingUtil.hidding();
                        if (isSuccess) {
                            final UserInfo userinfo = (UserInfo) object;
                            // The stored User is updated in place and written back, so fields not
                            // set here keep their saved values.
                            User user = BTPreferences.getInstance(getApplicationContext()).getmUser();
                            user.setToken(userinfo.getToken());
                            user.setUserId(userinfo.getUserId());
                            user.setNickName(userinfo.getNickName());
                            user.setUrlicon(userinfo.getUserIconUrl());
                            user.setPhoneNumber(userinfo.getPhoneNumber());
                            // Address and coordinates are copied only when the address is
                            // non-empty and gpsx is non-zero; otherwise the saved location stays
                            // as it was.
                            if (userinfo.getAddress()!=null&&!TextUtils.isEmpty(userinfo.getAddress())
                                    &&userinfo.getGpsx()!=0){
                                user.setAddress(userinfo.getAddress());
                                user.setGPSX(userinfo.getGpsx());
                                user.setGPSY(userinfo.getGpsy());
                            }
                            user.setIdentifier(userinfo.getTencentIdentifier());
                            user.setSig(userinfo.getTencentSIG());
                            BTPreferences.getInstance(getApplicationContext()).setmUser(user);
                            MobclickAgent.onProfileSignIn("phone", userinfo.getUserId());
                            // finish() only schedules the close, so the push, IM and event steps
                            // below still run; when isFavorSet is false, UserRegisterActivity is
                            // opened first.
                            if (userinfo.isFavorSet()){
                                finish();
                            }else {
                                ActivityJump.jumpActivity(PhoneLoginActivity.this, UserRegisterActivity.class);
                                finish();
                            }
                            JPushInterface.init(getApplicationContext());
                            // The alias is read back from the User just saved, with dashes turned
                            // into underscores: a-b-c becomes a_b_c.
                            if (BTPreferences.getInstance(getApplicationContext()).getmUser() != null && BTPreferences.getInstance(getApplicationContext()).getmUser().getUserId() != null) {
                                String UserId = BTPreferences.getInstance(getApplicationContext()).getmUser().getUserId();
                                JPushInterface.setAlias(getApplicationContext(), UserId.replace("-", "_"), null);
                            }
                            PushUtil.getInstance();
                            MessageEvent.getInstance();
                            // Vendor push is chosen by an exact, case-sensitive manufacturer
                            // match: MiPushClient for Xiaomi, and only from the main process;
                            // PushManager.requestToken for HUAWEI. Other devices skip this step.
                            String deviceManufacturer = Build.MANUFACTURER;
                            if (deviceManufacturer.equals("Xiaomi")) {

                                if (shouldMiInit()) {
                                    MiPushClient.registerPush(getApplicationContext(), "MI_PUSH_APP_ID", "MI_PUSH_APP_KEY");
                                }
                            } else if (deviceManufacturer.equals("HUAWEI")) {
                                PushManager.requestToken(PhoneLoginActivity.this);
                            }
                            // IM login is asynchronous; the profile update below runs only after
                            // it succeeds, and the event at the end is posted without waiting for
                            // it.
                            TIMManager.getInstance().login(userinfo.getTencentIdentifier(), userinfo.getTencentSIG(), new TIMCallBack()
                            {
                                @Override
                                public void onError(int code, String desc)
                                {
                                }

                                @Override
                                public void onSuccess()
                                {
                                    TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
                                    try {
                                        // The nickname limit is measured in UTF-8 bytes, not
                                        // characters: a 30-character name at 3 bytes each is 90
                                        // bytes and goes through StringUtil.cutString with 64. If
                                        // the encoding lookup throws, no nickname is set but the
                                        // face URL still is.
                                        if (userinfo.getNickName().getBytes("utf-8").length>64){
                                            param.setNickname(StringUtil.cutString(userinfo.getNickName(),64));
                                        }else {
                                            param.setNickname(userinfo.getNickName());
                                        }
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    param.setFaceUrl(userinfo.getUserIconUrl());

                                    TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
                                        @Override
                                        public void onError(int i, String s) {
                                        }

                                        @Override
                                        public void onSuccess() {
                                        }
                                    });
                                }
                            });
                            // Posted once the login steps above have been started, for subscribers
                            // listening for loginsuccess.
                            EventBus.getDefault().post(new AnyEventBus("loginsuccess"));
                        } else {
                            // On failure the service's result object is cast to String and shown
                            // directly as the message.
                            Toast.makeText(PhoneLoginActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    // Mi push is registered only from the app's main process
    private boolean shouldMiInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = Process.myPid();
        // Returns true only for an entry that has this process's pid and the package name as its
        // process name; a process under any other name gets false.
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Countdown tick: each run lowers time by one and updates the text. While time is above 0 it
     * reposts itself a second later; at 0 it restores the color, label and clickability. Starting
     * from 60 that is 60 ticks, about a minute.
     */
    private Runnable run=new Runnable() {
        @SuppressLint("NewApi")
        @Override
        public void run() {
            time=time-1;
            textGetchode.setText(time+"s后重新获取");
            if (time>0){
                textGetchode.postDelayed(this, 1000);
            }else {
                textGetchode.setTextColor(getResources().getColor(R.color.colorF76548));
                textGetchode.setText("获取验证码");
                textGetchode.setClickable(true);
            }
        }
    };
    private void getChode(){
        // Reached only after onClick's checks. parseLong throws NumberFormatException on text that
        // is not a plain number, and a leading zero is dropped from the value sent.
        long  phoneNum=Long.parseLong(editPhone.getText().toString());

        new ChodeService().getChode(phoneNum, 2, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int status, Object object) {
                // Only failure is handled: the pending tick is cancelled and the view reset at
                // once, so the user can ask again without waiting out the countdown. On success
                // the countdown keeps running.
                if (!isSuccess) {
                    Toast.makeText(PhoneLoginActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                    textGetchode.removeCallbacks(run);
                    textGetchode.setTextColor(getResources().getColor(R.color.colorF76548));
                    textGetchode.setText("获取验证码");
                    textGetchode.setClickable(true);
                }
            }
        });
    }
}
