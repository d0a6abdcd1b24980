/*
 * Shows the user's wallet balance and lets them open a details screen, a withdrawal-notes web page
 * or a withdrawal screen. onCreate shows a loading indicator and calls getData, whose asynchronous
 * result is stored in info and rendered by initView. The click handlers then forward that same
 * info object. A non-corporate user with no app open id is first asked to authorize WeChat through
 * UMShareAPI, and the returned ids are sent to the server before the balance is reloaded. A result
 * code of 10 from either withdrawal screen also triggers a reload.
 */
package cn.com.ralrinix.parentchart.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.MyBlanceInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.WhitwLoadingUtil;
import cn.com.ralrinix.parentchart.web.service.BindWxCommitService;
import cn.com.ralrinix.parentchart.web.service.MyBlanceInfoService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.obravex.common.dialog.LoadingUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class MywalletActivity extends BaseActivity {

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
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.text_reflect)
    TextView textReflect;
    @Bind(R.id.ll_reflectknow)
    LinearLayout llReflectknow;
    @Bind(R.id.text_jijiang)
    TextView textJijiang;

    /**
     * Null until the first successful getData, so every click handler that reads it must allow for
     * null.
     */
    private MyBlanceInfo info;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wallet);
        ButterKnife.bind(this);

        // The header's right-hand button is reused as the entry to the details screen.
        rlSave.setVisibility(View.VISIBLE);
        textSavename.setText("明细");
        textTitle.setText("我的钱包");
        // Hidden again either in initView or in the failure branch of getData.
        WhitwLoadingUtil.showLoading(this);
        getData();
    }

    public void getData() {
        new MyBlanceInfoService().getMyBlanceInfo(new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object object) {
                if (isSuccess) {
                    // On success the service's object is cast to MyBlanceInfo, and on failure it
                    // is cast to a String message that is shown as a toast.
                    info = (MyBlanceInfo) object;
                    initView();

                } else {
                    WhitwLoadingUtil.hidding();
                    Toast.makeText(MywalletActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initView() {
        // Appending "" turns the numeric balance into display text.
        textMoney.setText(info.getBalance()+"");
        // Withdrawing is enabled only when the balance is at least 1 and nothing is pending. For
        // example, balance 5 with pending 0 enables it, balance 5 with pending 2 disables it, and
        // balance 0.5 disables it.
        if (info.getBalance()>=1 && info.getCashCheckoutBalance()==0){
            textReflect.setClickable(true);
            textReflect.setBackgroundResource(R.mipmap.qb_icon_02);
        }else{
            textReflect.setClickable(false);
            textReflect.setBackgroundResource(R.drawable.text_bggrayto);
        }
        // Any nonzero pending amount is shown with a currency prefix, e.g. pending 20 shows
        // "即将到账¥20".
        if (info.getCashCheckoutBalance()!=0){
            textJijiang.setVisibility(View.VISIBLE);
            textJijiang.setText("即将到账¥"+info.getCashCheckoutBalance());
        }else{
            textJijiang.setVisibility(View.GONE);
        }
        // Corporate users get no withdrawal-notes row, and both branches hide the loading
        // indicator started in onCreate.
        if (info.isCorpUser()) {
            llReflectknow.setVisibility(View.GONE);
            WhitwLoadingUtil.hidding();
        }else{
            llReflectknow.setVisibility(View.VISIBLE);
            WhitwLoadingUtil.hidding();
        }
    }

    /**
     * One handler for the four bound views, dispatching on the id of the tapped view.
     */
    @OnClick({R.id.img_back, R.id.rl_save, R.id.ll_reflectknow, R.id.text_reflect})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_save:
                bundle = new Bundle();
                // info is forwarded even if it is still null because loading failed.
                bundle.putSerializable("info",info);
                ActivityJump.jumpActivity(this, AssetDetailActivity.class,bundle);
                break;
            case R.id.ll_reflectknow:
                bundle = new Bundle();
                // Without loaded info there is no notes URL, so the tap does nothing.
                if (info == null) {
                    break;
                }
                bundle.putString("url",info.getCheckoutSpecificationUrl());
                bundle.putString("title","提现须知");
                bundle.putBoolean("isShare",true);
                ActivityJump.jumpActivity(MywalletActivity.this, WebViewActivity.class, bundle);
                break;
            case R.id.text_reflect:
                if (info == null) {
                    break;
                }
                // Corporate users go straight to the company withdrawal screen. Others need a
                // non-empty app open id to reach the personal one. Both use request code 10, which
                // onActivityResult checks.
                if (info.isCorpUser()){
                    bundle = new Bundle();
                    bundle.putSerializable("info",info);
                    ActivityJump.jumpforResultActivity(this, CompanyReflectActivity.class,bundle,10);
                }else{
                    if (info!=null && info.getAppOpenId()!=null && !TextUtils.isEmpty(info.getAppOpenId())){
                        bundle = new Bundle();
                        bundle.putSerializable("info",info);
                        ActivityJump.jumpforResultActivity(this, ReflectActivity.class,bundle,10);

                    }else{
                        // No open id is bound yet, so the user is offered WeChat binding instead.
                        shoDialog();
                    }

                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 10. Any other result leaves the shown
        // balance unchanged.
        if (requestCode==10 && resultCode ==10){
            getData();
        }
    }

    private void shoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请先绑定提现微信账户");
        builder.setPositiveButton("去绑订", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Asks UMeng to run authorization before it fetches the WeChat user info, so the
                // callback carries the ids needed for binding.
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(MywalletActivity.this).setShareConfig(config);
                UMShareAPI.get(MywalletActivity.this).getPlatformInfo(MywalletActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                dialog.dismiss();
                // A separate loading indicator from the WhitwLoadingUtil one, shown while
                // authorization runs.
                LoadingUtil.showLoading(MywalletActivity.this);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
    /**
     * Only onComplete acts: start, error and cancel callbacks do nothing, so a failed or cancelled
     * authorization leaves the wallet as it was.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            String userInfo = "";
            for (String key : data.keySet()) {
                userInfo += key + " : " + data.get(key) + "\n";
            }
            //绑定微信结果通知服务端
            BindWxCommitService bindWxCommitService = new BindWxCommitService();
            // Sends the unionid, openid and screen_name entries from the authorization map to the
            // server. A successful bind reloads info, so the next withdraw tap finds an open id
            // and proceeds to the withdrawal screen.
            bindWxCommitService.bind(data.get("unionid"), data.get("openid"), data.get("screen_name"), new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int code, Object object) {
                    if (isSuccess) {
                        getData();
                    } else {
                        // On failure the object is treated as a message string, as in getData.
                        Toast.makeText(MywalletActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }
    };

}
