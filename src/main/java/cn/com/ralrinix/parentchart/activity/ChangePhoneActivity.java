/*
 * Sets or replaces the account's phone number by using SMS codes. If it is started with a
 * non-empty "phone" extra, it first opens a dialog that sends a code to that number (getChodeto)
 * and checks it with VerifyUserPhoneService, and dismissing the dialog without passing the check
 * closes the screen. The user then types a new number, requests a code for it (getChode), and
 * submits both through ChangeUserInfoService. On success the cached User is updated and the result
 * is returned. Two separate 60-second countdowns, time/run for the screen and time1/run1 for the
 * dialog, keep each code button disabled until the countdown ends or the request fails.
 */
package cn.com.ralrinix.parentchart.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.Config;
import cn.com.ralrinix.parentchart.bean.ResultCode;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.CheckMobile;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.web.service.ChangeUserInfoService;
import cn.com.ralrinix.parentchart.web.service.ChodeService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.VerifyUserPhoneService;

public class ChangePhoneActivity extends BaseActivity {
    @Bind(R.id.text_phone)
    TextView textPhone;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.text_getchode)
    TextView textGetchode;
    @Bind(R.id.btn_login)
    Button btnLogin;
    /**
     * Seconds left on the screen's code button: set to 60 on a valid request, lowered by run.
     */
    private int time;
    /**
     * Seconds left on the dialog's code button: set to 60 when tapped, lowered by run1.
     */
    private int time1;

    /**
     * The current number taken from the extras; it stays null when there is none, and in that case
     * the verify dialog is never built.
     */
    private String phone;
    private AlertDialog dialog;
    /**
     * These views belong to the dialog, not to ButterKnife's binding, and stay null until
     * showVerifyUserPhoneDialog runs.
     */
    private EditText editCode01;
    private TextView textChode1;
    /**
     * Becomes true only after the server accepts the code, so the dismiss listener can tell a
     * verified close from a cancel.
     */
    private boolean isFinish;
    private String title;

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changephone);
        ButterKnife.bind(this);
        // The title is read before the phone branch because only that branch displays it; without
        // the extra it stays null.
        if(getIntent()!=null&&getIntent().getExtras()!=null&&getIntent().getExtras().getString("title")!=null){
            title = getIntent().getExtras().getString("title");
        }
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("phone") != null && !TextUtils.isEmpty(getIntent().getExtras().getString("phone"))) {
            phone = getIntent().getExtras().getString("phone");
            textPhone.setText("当前手机号："+phone);
            textTitle.setText(title);
            showVerifyUserPhoneDialog();
        }else {
            // With no current number the label is hidden and a fixed title is used, and no
            // verification happens.
            textPhone.setVisibility(View.GONE);
            textTitle.setText("设置手机号码");
        }

    }

    @Override
    public void onDestroy() {
        // Removing pending ticks stops a running countdown from updating views after the screen is
        // gone; textChode1 is checked because the dialog may never have been built.
        textGetchode.removeCallbacks(run);
        if (textChode1 != null) {
            textChode1.removeCallbacks(run1);
        }
        super.onDestroy();
    }

    private void showVerifyUserPhoneDialog() {
        // Reset on each show, so any close before verification finishes the activity.
        isFinish = false;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_verifyphone, null);
        ((TextView) view.findViewById(R.id.text_phone)).setText("" + phone);
        // The dialog layout reuses the ids text_getchode and edit_code, so these lookups go
        // through the dialog's view to get its own copies.
        textChode1 = (TextView) view.findViewById(R.id.text_getchode);
        editCode01 = (EditText) view.findViewById(R.id.edit_code);
        view.findViewById(R.id.text_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editCode01.getText().toString())) {
                    Toast.makeText(ChangePhoneActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    checkChode();
                }
            }
        });
        view.findViewById(R.id.text_getchode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown starts before the request is sent. For example, a tap shows "60s",
                // the first tick a second later shows "59s", and after 60 ticks the label goes
                // back to the button text; getChodeto cuts this short if the request fails.
                time1 = 60;
                textChode1.setText(time1 + "s");
                textChode1.postDelayed(run1, 1000);
                textChode1.setClickable(false);
                getChodeto();
            }
        });
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        //处理window的各种状态
        Display mDisplay = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams mAttributes = dialog.getWindow().getAttributes();
        // Width is the display width minus the pixels dip2px returns for 80; if that is 240 on a
        // 1080px display, the dialog is 840px wide.
        mAttributes.width = mDisplay.getWidth() - DpToPxUTil.dip2px(this, 80);
        dialog.getWindow().setAttributes(mAttributes);
        dialog.getWindow().setContentView(view);
        // Clearing these flags and asking for a visible soft input lets the code field inside the
        // AlertDialog take focus and bring up the keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Back, cancel or any other dismissal that comes before verification ends the
                // activity as well.
                if (!isFinish) {
                    finish();
                }
            }
        });
    }

    /*验证的电话验证*/
    private void checkChode() {
        // isFinish must be set before dismiss(), because dismiss() triggers the listener, which
        // would otherwise finish the activity.
        new VerifyUserPhoneService().VerifyUserPhone(phone, editCode01.getText().toString(), new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int result, Object object) {
                if (isSuccess) {
                    isFinish = true;
                    dialog.dismiss();
                } else {
                    // On failure the result object is taken to be a message string.
                    Toast.makeText(ChangePhoneActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Each tick lowers the counter and schedules itself again in 1000 ms while it is above zero.
     * At zero the "0s" text is replaced and the button becomes clickable again.
     */
    private Runnable run = new Runnable() {
        @SuppressLint("NewApi")
        @Override
        public void run() {
            time = time - 1;
            textGetchode.setText(time + "s");
            if (time > 0) {
                textGetchode.postDelayed(this, 1000);
            } else {
                textGetchode.setText("获取验证码");
                textGetchode.setClickable(true);
            }
        }
    };
    /**
     * The same countdown as run, driving the dialog's button through time1.
     */
    private Runnable run1 = new Runnable() {
        @SuppressLint("NewApi")
        @Override
        public void run() {
            time1 = time1 - 1;
            textChode1.setText(time1 + "s");
            if (time1 > 0) {
                textChode1.postDelayed(this, 1000);
            } else {
                textChode1.setText("获取验证码");
                textChode1.setClickable(true);
            }
        }
    };

    @OnClick({R.id.img_back, R.id.text_getchode, R.id.btn_login, R.id.ll_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_xieyi:
                Bundle bundle=new Bundle();
                // Opens WebViewActivity with the service-agreement URL and a title, with isShare
                // set to true.
                bundle.putString("url",Config.serviceUrl);//服务协议
                bundle.putString("title", "用户服务协议");
                bundle.putBoolean("isShare",true);
                ActivityJump.jumpActivity(this,WebViewActivity.class,bundle);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_login:
                changuserInfo();
                break;
            case R.id.text_getchode:
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_LONG).show();
                } else {
                    // A code is requested only for a non-empty number that passes
                    // CheckMobile.isMobileNO; the button is disabled and the countdown started
                    // before the request goes out.
                    if (CheckMobile.isMobileNO(editPhone.getText().toString())) {
                        time = 60;
                        textGetchode.setText(time + "s");
                        textGetchode.postDelayed(run, 1000);
                        textGetchode.setClickable(false);
                        getChode();
                    } else {
                        Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }


    private void changuserInfo() {
        if (TextUtils.isEmpty(editPhone.getText().toString())) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(editCode.getText().toString())) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
        } else {

            // Only the new number and the code are sent; every other profile argument is null.
            new ChangeUserInfoService(this).ChangUserInfo(null, null, null, null, editPhone.getText().toString(), Integer.parseInt(editCode.getText().toString()), null, null, null, null, null, null,
                    null, null, null, null, null, null, new OnResultlistener() {

                        @Override
                        public void onResult(boolean isSuccess, int result, Object object) {
                            if (isSuccess) {
                                // On success the result is a UserInfo, which is returned to the
                                // caller under "info".
                                UserInfo vuser = (UserInfo) object;
                                Toast.makeText(ChangePhoneActivity.this, "设置成功！", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("info", vuser);
                                intent.putExtras(bundle);

                                // The cached User is read from BTPreferences, given the new number
                                // and saved back.
                                User userinfoData = BTPreferences.getInstance(ChangePhoneActivity.this).getmUser();
                                userinfoData.setPhoneNumber(editPhone.getText().toString());
                                BTPreferences.getInstance(ChangePhoneActivity.this).setmUser(userinfoData);


                                // The caller receives ResultCode.NICKACTIVITY together with the
                                // intent.
                                ChangePhoneActivity.this.setResult(ResultCode.NICKACTIVITY, intent);
                                finish();
                            } else {
                                //失败了
                                Toast.makeText(ChangePhoneActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

        }
    }

    /*获取验证码*/
    private void getChode() {
        // This number has already passed the empty and format checks in onClick, which is the only
        // caller.
        long phone = Long.parseLong(editPhone.getText().toString());
        // Sends the code request for the new number with type 7; the dialog's request for the
        // current number uses 1.
        new ChodeService().getChode(phone, 7, new OnResultlistener() {

            @Override
            public void onResult(boolean isSuccess, int result, Object object) {
                // On success nothing changes and the countdown keeps running.
                if (isSuccess) {
                } else {
                    //失败了
                    Toast.makeText(ChangePhoneActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                    // On failure the pending tick is removed and the button is restored at once,
                    // so the user can retry.
                    textGetchode.removeCallbacks(run);
                    textGetchode.setText("获取验证码");
                    textGetchode.setClickable(true);
                }
            }
        });

    }

    //验证手机号时的获取验证码
    private void getChodeto() {
        // Uses the number from the extras; this only runs after the dialog, and so phone, has been
        // set.
        new ChodeService().getChode(Long.parseLong(phone), 1, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int result, Object object) {
                if (isSuccess) {
                } else {
                    //失败了
                    Toast.makeText(ChangePhoneActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                    // On failure the dialog's countdown is stopped and its button re-enabled.
                    textChode1.removeCallbacks(run1);
                    textChode1.setText("获取验证码");
                    textChode1.setClickable(true);
                }
            }
        });
    }
}
