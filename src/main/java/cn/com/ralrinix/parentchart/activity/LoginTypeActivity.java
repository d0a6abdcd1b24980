/*
 * Shows which sign-in methods the current user has linked, a phone number and a WeChat account,
 * and lets the user change the phone or link WeChat. The user comes from the serialized "info"
 * extra, and loadView turns its phone number and WeChat id into row text, colour and the two bound
 * flags. Tapping the phone row opens ChangePhoneActivity for a result, and the user it returns
 * replaces info and redraws the rows. Tapping the WeChat row while it is unlinked fetches the
 * WeChat profile through the Umeng SDK, sends it to BindService, and on success redraws from the
 * user that call returns.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.RequectCode;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.bean.getUserInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.web.service.BindService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.obravex.common.dialog.LoadingUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 帐号绑定页
 */
public class LoginTypeActivity extends BaseActivity {

    /**
     * These fields are filled by the generated view binder during ButterKnife.bind and are null
     * before it runs.
     */
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.img1)
    ImageView img1;
    @Bind(R.id.text_phonenum)
    TextView textPhonenum;
    @Bind(R.id.rl_phone)
    RelativeLayout rlPhone;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.text_bangding)
    TextView textBangding;
    @Bind(R.id.rl_wx)
    RelativeLayout rlWx;
    /**
     * The user currently on screen; it is replaced by a successful WeChat bind or by
     * ChangePhoneActivity's result, and each replacement is followed by loadView.
     */
    private UserInfo info;
    private getUserInfo getinfo;
    private int type;
    /**
     * 微信是否绑定
     */
    private boolean isBindWx;

    /**
     * 是否绑定手机号
     */
    private boolean isBindPhone;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logintype);
        // bind must follow setContentView because the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        // The "info" extra must be present, since getUser is called on it immediately.
        getinfo = (getUserInfo) getIntent().getSerializableExtra("info");
        info = getinfo.getUser();
        textTitle.setText("登录方式");
        loadView();
    }

    private void loadView() {
        // A null or empty number shows the prompt text in gray and marks the phone as unbound; any
        // other value is shown as-is in black.
        if (info.getPhoneNumber() != null && !TextUtils.isEmpty(info.getPhoneNumber())) {
            textPhonenum.setText(info.getPhoneNumber());
            isBindPhone = true;
            textPhonenum.setTextColor(getResources().getColor(R.color.black));
        } else {
            textPhonenum.setText("去绑定");
            isBindPhone = false;
            textPhonenum.setTextColor(getResources().getColor(R.color.gray99));
        }
        // The isBindWx value set here is what onClick checks, so after a successful bind the
        // WeChat row no longer starts a new bind.
        if (info.getWeChartUNID() != null && !TextUtils.isEmpty(info.getWeChartUNID())) {
            isBindWx = true;
            textBangding.setText("已绑定");
            textBangding.setTextColor(getResources().getColor(R.color.black));
        } else {
            isBindWx = false;
            textBangding.setText("去绑定");
            textBangding.setTextColor(getResources().getColor(R.color.gray99));
        }

    }

    @OnClick({R.id.rl_phone, R.id.rl_wx, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_phone:
                Bundle bundle = new Bundle();
                // Without a stored number the bundle carries only the title, so
                // ChangePhoneActivity opens with no "phone" extra.
                if (info.getPhoneNumber() != null)
                    bundle.putString("phone", info.getPhoneNumber());
                bundle.putString("title", "更换手机号码");
                // The same request code is matched in onActivityResult to pick up the updated
                // user.
                ActivityJump.jumpforResultActivity(this, ChangePhoneActivity.class, bundle, RequectCode.LOGINTYPE);
                break;
            case R.id.rl_wx:
                // When WeChat is already linked the tap does nothing; this screen offers no way to
                // unlink.
                if (!isBindWx) {
                    BindingWx();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // Clears the loading dialog shown by BindingWx whenever the screen returns to the
        // foreground, for example after leaving for WeChat authorization.
        LoadingUtil.hidding();
        super.onResume();
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // The loading dialog is hidden as soon as the SDK reports that authorization has
            // started.
            LoadingUtil.hidding();
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            String infoResult = "";
            for (String key : map.keySet()) {
                infoResult = infoResult + key + " : " + map.get(key) + "\n";
            }
            BindService service = new BindService();
            // The openid, unionid, iconurl, gender and screen_name entries of the profile map are
            // passed unchanged; a key the map lacks arrives as null.
            service.bindService(map.get("openid"),
                    map.get("unionid"), map.get("iconurl"),
                    map.get("gender"), map.get("screen_name"), new OnResultlistener() {
                        @Override
                        public void onResult(boolean result, int code, Object object) {
                            if (result) {
                                Toast.makeText(LoginTypeActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                                // On success the result object is cast to UserInfo, so loadView
                                // then marks WeChat as bound from that user's WeChat id.
                                info = (UserInfo) object;
                                loadView();
                            } else {
                                Toast.makeText(LoginTypeActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }

        // Errors and cancellation show nothing to the user; the loading dialog was already hidden
        // by onStart.
        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }

    };

    private void BindingWx() {
        // isNeedAuthOnGetUserInfo(true) asks the SDK to authorize the WeChat account before
        // fetching its profile, which authListener then receives as a map.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(LoginTypeActivity.this, SHARE_MEDIA.WEIXIN, authListener);
        // The dialog is shown after the request is issued, and authListener.onStart or onResume
        // hides it again.
        LoadingUtil.showLoading(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This request code is used for ChangePhoneActivity. If the result has no "info" extra,
        // the current display is kept.
        if (requestCode == RequectCode.LOGINTYPE) {
            if (data != null && data.getExtras() != null) {
                if (data.getExtras().getSerializable("info") != null) {
                    info = (UserInfo) data.getExtras().getSerializable("info");
                    loadView();
                }
            }
        }
    }
}
