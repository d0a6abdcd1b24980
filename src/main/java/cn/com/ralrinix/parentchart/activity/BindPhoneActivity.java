/*
 * Adds phone binding on top of the registration screen it extends. onCreate fills the inherited
 * views from the launching intent's extras, and onClick sends the submit button to bindPhone and
 * every other click to the parent. bindPhone checks the two fields and briefly stores the WeChat
 * account's token and user id as the current user, so the change request runs as that account. It
 * then either returns the updated user to the caller or puts the previous token and id back.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.web.service.ChangeUserInfoService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.obravex.common.dialog.LoadingUtil;

/**
 * 绑定手机号码界面: a WeChat account that has a user id but no phone number binds one here, on
 * RegisterhoneActivity's screen and code countdown.
 * Started by LoginActivity for a result with the extras url, name, userId and token; on success it
 * returns result 100 with the bound user under "userinfo".
 */
public class BindPhoneActivity extends RegisterhoneActivity {
    /**
     * The WeChat account's id and token from the extras. They are empty strings when the extras
     * lack them and stay null when the intent has no extras at all.
     */
    private String userId;
    private String token;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null when the activity is started without extras, so the head image is then left
        // as the inherited layout shows it.
        String iconUrl = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            iconUrl = getIntent().getExtras().getString("url", "");
            textName.setText(getIntent().getExtras().getString("name", ""));
            userId = getIntent().getExtras().getString("userId", "");
            token = getIntent().getExtras().getString("token", "");
        }
        // These views are fields of the parent screen, relabelled here after super.onCreate so the
        // same layout serves binding instead of registering.
        imgBack.setVisibility(View.VISIBLE);
        textTitle.setText("绑定手机号");
        textGetchode.setText("获取验证码");
        editPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        editCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Only a non-empty URL that does not start with "/0" is loaded. Glide gets the application
        // rather than this activity as its context.
        if (iconUrl != null && !TextUtils.isEmpty(iconUrl) && !iconUrl.startsWith("/0")) {
            Glide.with(App.instance).load(iconUrl).into(imgHead);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the submit button is handled here; any other click goes unchanged to the parent's
        // handler.
        if (view.getId() == R.id.btn) {
            bindPhone();
        } else {
            super.onClick(view);
        }
    }

    /**
     * Sets the typed number on the WeChat account. The request goes out with the account's token and
     * user id from the extras; they stay stored only if the binding succeeds, and LoginActivity
     * stores them again from the result.
     */
    private void bindPhone() {
        if (TextUtils.isEmpty(editPhone.getText().toString())) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(editCode.getText().toString())) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The stored user is switched to the WeChat account before the request goes out. Its
        // previous token and id are kept in finals so the failure branch can restore them.
        final User user = BTPreferences.getInstance(getApplicationContext()).getmUser();
        final String oldToken = user.getToken();
        final String oldUserId = user.getUserId();
        user.setToken(token);
        user.setUserId(userId);
        BTPreferences.getInstance(getApplicationContext()).setmUser(user);
        LoadingUtil.showLoading(this);
        // The code is sent as an int parsed from the number-only field. Every other profile
        // argument is null, leaving the request with only the phone number and the code.
        new ChangeUserInfoService(this).ChangUserInfo(null, null, null, null, editPhone.getText().toString(), Integer.parseInt(editCode.getText().toString()), null, null, null, null, null, null,
                null, null, null, null, null, null, new OnResultlistener() {
                    @Override
                    public void onResult(boolean success, int state, Object pojo) {
                        LoadingUtil.hidding();
                        // On success the reply is the updated user; it gets the WeChat token and
                        // id before it goes back under result code 100.
                        if (success) {
                            UserInfo userInfo = (UserInfo) pojo;
                            userInfo.setToken(token);
                            userInfo.setUserId(userId);
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("userinfo", userInfo);
                            intent.putExtras(bundle);
                            setResult(100, intent);
                            finish();
                        } else {
                            // The failure path reads the stored user afresh, restores the token
                            // and id saved before the request, and shows the reply object as the
                            // error text.
                            User stored = BTPreferences.getInstance(getApplicationContext()).getmUser();
                            stored.setToken(oldToken);
                            stored.setUserId(oldUserId);
                            BTPreferences.getInstance(getApplicationContext()).setmUser(stored);
                            Toast.makeText(BindPhoneActivity.this, (String) pojo, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
