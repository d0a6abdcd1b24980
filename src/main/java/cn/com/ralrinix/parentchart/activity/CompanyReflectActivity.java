/*
 * Shows a withdrawal screen for a balance passed in the intent and submits it through
 * CashCheckoutService. onCreate reads the serializable "info" extra, and loadView copies the
 * balance and bank account details into both the form and the result panel. Taps arrive at
 * onClick: text_sure calls Commit, text_phone goes through the permissions dispatcher to
 * callPhone, text_complete sets result code 10 and closes, and img_back just closes. On success
 * Commit hides the form and reveals the result panel. The annotated methods near the end are the
 * ones the dispatcher calls when CALL_PHONE is granted, needs a rationale, or is refused.
 */
package cn.com.ralrinix.parentchart.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import cn.com.ralrinix.parentchart.bean.UserBankAccount;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.web.service.CashCheckoutService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 公众号提现
 */
@RuntimePermissions
public class CompanyReflectActivity extends BaseActivity {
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
    @Bind(R.id.text_companyname)
    TextView textCompanyname;
    @Bind(R.id.text_account)
    TextView textAccount;
    @Bind(R.id.text_bankname)
    TextView textBankname;
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.text_phone)
    TextView textPhone;
    @Bind(R.id.text_sure)
    TextView textSure;
    @Bind(R.id.ll_reflect)
    LinearLayout llReflect;
    @Bind(R.id.text_wxname1)
    TextView textWxname1;
    @Bind(R.id.text_money1)
    TextView textMoney1;
    @Bind(R.id.text_complete)
    TextView textComplete;
    @Bind(R.id.ll_reflectresult)
    LinearLayout llReflectresult;
    /**
     * Set once in onCreate from the extras. loadView, callPhone and Commit read it, and each skips
     * its work when it is null.
     */
    private MyBlanceInfo info;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_companyreflect);
        ButterKnife.bind(this);
        // getExtras() is dereferenced directly, so the activity must be started with an extras
        // bundle; a missing "info" key leaves info null and the form empty.
        info= (MyBlanceInfo) getIntent().getExtras().getSerializable("info");
        textTitle.setText("提现");
        loadView();
    }
    private void loadView(){
        if (info!=null){
            // The balance appears twice, with a ¥ prefix in the form and bare on the result panel;
            // if getBalance gives 12.5, the screen shows "¥12.5" and "12.5".
            textMoney.setText("¥"+info.getBalance());
            textMoney1.setText(""+info.getBalance());
            // Without a bank account only the amounts are filled. The company name feeds both
            // text_companyname in the form and text_wxname1 on the result panel.
            if (info.getBankAccount()!=null){
                UserBankAccount account=info.getBankAccount();
                textCompanyname.setText(account.getCompanyName());
                textWxname1.setText(account.getCompanyName());
                textAccount.setText(account.getBankAccountNumber());
                textBankname.setText(account.getBankAccountName());
                textPhone.setText(account.getCustomerService());
            }
        }
    }
    @OnClick({R.id.img_back, R.id.text_sure,R.id.text_phone,R.id.text_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.text_phone:
                // Goes through the dispatcher rather than calling callPhone directly, so the call
                // starts only once CALL_PHONE is held.
                CompanyReflectActivityPermissionsDispatcher.callPhoneWithCheck(this);
                break;
            case R.id.text_sure:
                Commit();
                break;
            case R.id.text_complete:
                setResult(10);
                finish();
                break;
        }
    }
    /**
     * Forwards the system's answer to the dispatcher, which routes it to callPhone, cshowNotAsk or
     * cshowRecordDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CompanyReflectActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)   //获取电话权限
    protected void callPhone(){
        // Does nothing when info or its bank account is null. The number dialed is the same
        // customer service value shown in text_phone.
        if (info == null || info.getBankAccount() == null) return;
        // ACTION_CALL dials at once instead of opening the dialer, which is why CALL_PHONE must be
        // granted before this runs.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + info.getBankAccount().getCustomerService()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * The rationale step asks again straight away through proceed, without showing any explanation
     * first.
     */
    @OnShowRationale(Manifest.permission.CALL_PHONE)//第二次触发申请的位置
    void cshowRationaleForCamera(PermissionRequest request) {
        request.proceed();

    }

    /**
     * Reached when CALL_PHONE is refused with "don't ask again". The dialog's positive button
     * opens this app's details page in system settings, where the permission can be switched on;
     * the negative button only closes the dialog.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)//用户勾选了不再询问并且拒绝的位置
    void cshowNotAsk() {
        AlertDialog.Builder builder=new AlertDialog.Builder(CompanyReflectActivity.this)
                .setMessage("需要电话权限，不开启将无法使用！")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent=new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri=Uri.fromParts("package",getPackageName(),null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消",null);
        builder.show();
    }

    /**
     * A plain refusal is silent: the empty body means the tap on text_phone ends with nothing
     * happening.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)//第一次拒绝的位置
    void cshowRecordDenied() {

    }
    /**
     * Sends the whole balance as a string amount. Success swaps the visible panel from the form to
     * the result; failure toasts result as a message and leaves the form in place.
     */
    private void Commit(){
        if (info == null) return;
        new CashCheckoutService().CashCheckout("", "", info.getBalance() + "", new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int status, Object result) {
                if (isSuccess){
                    llReflect.setVisibility(View.GONE);
                    llReflectresult.setVisibility(View.VISIBLE);
                }else{
                    Toast.makeText(CompanyReflectActivity.this,(String)result,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
