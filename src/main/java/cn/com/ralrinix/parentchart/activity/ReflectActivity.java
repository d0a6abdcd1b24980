/*
 * Shows a withdrawal screen for the balance passed in by the caller and submits a withdrawal of
 * the whole balance. onCreate reads the MyBlanceInfo extra, and loadView copies its balance,
 * nickname and phone number into both the form panel and the result panel. The get-code button
 * starts a 60-second countdown driven by the run Runnable and the time field, and requests a
 * verification code through ChodeService. The confirm button sends the phone number, typed code
 * and displayed amount to CashCheckoutService. On success the form panel is hidden and the filled
 * result panel is shown; the complete button then closes with result code 10.
 */
package cn.com.ralrinix.parentchart.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.MyBlanceInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.web.service.CashCheckoutService;
import cn.com.ralrinix.parentchart.web.service.ChodeService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

public class ReflectActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.text_wxname)
    TextView textWxname;
    @Bind(R.id.text_phonenumber)
    TextView textPhonenumber;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.text_getchode)
    TextView textGetchode;
    @Bind(R.id.text_sure)
    TextView textSure;
    @Bind(R.id.ll_reflect)
    LinearLayout llReflect;
    @Bind(R.id.text_wxname1)
    TextView textWxname1;
    @Bind(R.id.text_money1)
    TextView textMoney1;
    @Bind(R.id.ll_reflectresult)
    LinearLayout llReflectresult;
    @Bind(R.id.text_complete)
    TextView textComplete;
    /**
     * Balance details from the starting intent. If the key is absent this is null, loadView fills
     * nothing and Commit returns at once.
     */
    private MyBlanceInfo info;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reflect);
        // Binding runs before loadView, so loadView's setClickable(false) is not undone by the
        // binder's setOnClickListener, which makes a view clickable.
        ButterKnife.bind(this);
        info = (MyBlanceInfo) getIntent().getExtras().getSerializable("info");
        textTitle.setText("提现");
        loadView();
    }

    private void loadView() {
        if (info != null) {
            // balance + "" gives the number's default string, e.g. 100.0 shows as "100.0"; Commit
            // later sends this same text as the amount.
            textMoney.setText(info.getBalance() + "");
            textWxname.setText(info.getWxNickName());
            textMoney1.setText(info.getBalance() + "");
            textWxname1.setText(info.getWxNickName());
            textPhonenumber.setText(info.getPhoneNumber());
            // This is an exact comparison: only a balance of exactly zero disables the confirm
            // button, and any other value enables it.
            if(info.getBalance ()==0.0){
                textSure.setText("无可提现余额");
                textSure.setClickable(false);
                textSure.setBackgroundResource (R.drawable.shape_bggray99);
            }else{
                textSure.setText("确认全部提现");
                textSure.setClickable(true);
                textSure.setBackgroundResource (R.drawable.paybg);
            }
        }
    }

    @OnClick({R.id.img_back, R.id.text_getchode, R.id.text_sure, R.id.text_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.text_getchode:
                // The check reads the stored user's phone number, while getChode sends the number
                // shown in textPhonenumber, which came from info.
                if (BTPreferences.getInstance(ReflectActivity.this).getmUser().getPhoneNumber() != null&&!TextUtils.isEmpty (BTPreferences.getInstance(ReflectActivity.this).getmUser().getPhoneNumber())) {
                    // The countdown starts before the request is sent, so the button stays
                    // disabled for the full 60 s unless the request fails.
                    time = 60;
                    textGetchode.setText(time + "s");
                    textGetchode.postDelayed(run, 1000);
                    textGetchode.setClickable(false);
                    getChode();
                } else {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.text_sure:
                Commit();
                break;
            case R.id.text_complete:
                // Result code 10 is set only here; leaving through img_back sets no result.
                setResult(10);
                finish();
                break;
        }
    }

    private void Commit() {
        if (info == null) {
            return;
        }
        // The amount is the balance text from loadView, not a user entry, so the whole balance is
        // requested. The code is sent as typed, untrimmed.
        new CashCheckoutService().CashCheckout(info.getPhoneNumber (), editCode.getText().toString(), textMoney.getText().toString(), new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int resolutCode, Object msgOrResult) {
                if (isSuccess) {
                    // Swapping panels reveals textWxname1 and textMoney1, which loadView already
                    // filled.
                    llReflect.setVisibility(View.GONE);
                    llReflectresult.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(ReflectActivity.this, (String) msgOrResult, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Seconds left on the get-code countdown; onClick sets it to 60 and run lowers it.
     */
    private int time;
    /**
     * 倒计时
     */
    private Runnable run = new Runnable() {
        @SuppressLint("NewApi")
        @Override
        public void run() {
            // Each tick lowers time first, so from 60 the label reads 59s, 58s and so on down to
            // 0s. That last value is at once replaced by the reset label, and the button is
            // re-enabled 60 seconds after the tap.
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

    private void getChode() {
        if (TextUtils.isEmpty(textPhonenumber.getText().toString().trim())) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // parseLong accepts only digits with an optional sign, so the displayed number must be
        // plain digits.
        long mobilePhoneNumber = Long.parseLong(textPhonenumber.getText().toString().trim());
        // On failure the message is shown and the countdown is reset.
        new ChodeService().getChode(mobilePhoneNumber, 1, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int resolutCode, Object msgOrResult) {
                // Success needs no action, since the countdown keeps running. removeCallbacks
                // cancels the pending tick so it cannot overwrite the reset label.
                if (!isSuccess) {
                    Toast.makeText(ReflectActivity.this, (String) msgOrResult, Toast.LENGTH_SHORT).show();
                    textGetchode.removeCallbacks(run);
                    textGetchode.setText("获取验证码");
                    textGetchode.setClickable(true);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending tick so run does not update views after the activity is destroyed.
        textGetchode.removeCallbacks(run);
        super.onDestroy();
    }
}
