package cn.com.ralrinix.parentchart.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.CheckMobile;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.web.service.ChangeUserInfoService;
import cn.com.ralrinix.parentchart.web.service.ChodeService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.obravex.common.dialog.LoadingUtil;

/**
 * 绑定手机号码界面: a WeChat account that has a user id but no phone number binds one here.
 * Started by LoginActivity for a result with the extras url, name, userId and token; on success it
 * returns result 100 with the bound user under "userinfo".
 */
public class BindPhoneActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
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

    private String iconUrl;
    private String name;
    private String userId;
    private String token;
    private int time;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindphone);
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            iconUrl = getIntent().getExtras().getString("url", "");
            name = getIntent().getExtras().getString("name", "");
            userId = getIntent().getExtras().getString("userId", "");
            token = getIntent().getExtras().getString("token", "");
        }
        textTitle.setText("绑定手机号");
        textName.setText(name);
        if (iconUrl != null && !TextUtils.isEmpty(iconUrl) && !iconUrl.startsWith("/0")) {
            Glide.with(App.instance).load(iconUrl).into(imgHead);
        }
    }

    @OnClick({R.id.img_back, R.id.text_getchode, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.text_getchode:
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!CheckMobile.isMobileNO(editPhone.getText().toString())) {
                    Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                time = 60;
                textGetchode.setText(time + "s后重新获取");
                textGetchode.setTextColor(getResources().getColor(R.color.colorAB));
                textGetchode.postDelayed(run, 1000);
                textGetchode.setClickable(false);
                getChode();
                break;
            case R.id.btn:
                bindPhone();
                break;
        }
    }

    private Runnable run = new Runnable() {
        @SuppressLint("NewApi")
        public void run() {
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
        final User user = BTPreferences.getInstance(getApplicationContext()).getmUser();
        final String oldToken = user.getToken();
        final String oldUserId = user.getUserId();
        user.setToken(token);
        user.setUserId(userId);
        BTPreferences.getInstance(getApplicationContext()).setmUser(user);
        LoadingUtil.showLoading(this);
        new ChangeUserInfoService(this).ChangUserInfo(null, null, null, null, editPhone.getText().toString(), Integer.parseInt(editCode.getText().toString()), null, null, null, null, null, null,
                null, null, null, null, null, null, new OnResultlistener() {
                    @Override
                    public void onResult(boolean success, int state, Object pojo) {
                        LoadingUtil.hidding();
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
                            User stored = BTPreferences.getInstance(getApplicationContext()).getmUser();
                            stored.setToken(oldToken);
                            stored.setUserId(oldUserId);
                            BTPreferences.getInstance(getApplicationContext()).setmUser(stored);
                            Toast.makeText(BindPhoneActivity.this, (String) pojo, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 获取验证码
     */
    private void getChode() {
        long phone = Long.parseLong(editPhone.getText().toString());
        new ChodeService().getChode(phone, 2, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int state, Object pojo) {
            }
        });
    }
}
