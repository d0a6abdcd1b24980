/*
 * Shows a sign-up form for a live session tied to a product id that startMe passes in. onCreate
 * binds the views and calls getUserInfo, which prefills and locks whichever of parent name, child
 * stage and phone the user profile already holds. The stage can be picked in
 * PerfectChildStageActivity, and its result comes back through onActivityResult. Commit checks the
 * three fields and sends them with the product id to LiveSignUpService; on success it posts an
 * event and closes the screen.
 */
package cn.com.ralrinix.parentchart.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.RequectCode;
import cn.com.ralrinix.parentchart.bean.ResultCode;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.bean.getUserInfo;
import cn.com.ralrinix.parentchart.common.framework.SDKOTranslucentBaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.web.service.GetUserInfoService;
import cn.com.ralrinix.parentchart.web.service.LiveSignUpService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.noober.background.BackgroundLibrary;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.OnResultListener;

import de.greenrobot.event.EventBus;

/**
 *  直播报名页面
 */

public class LiveSignUpActivity extends SDKOTranslucentBaseActivity {
    @Bind(R.id.tv_child_stage)
    TextView tvChildStage;
    @Bind(R.id.edit_phone_number)
    EditText editPhoneNumber;
    @Bind(R.id.edit_parent_name)
    EditText editParentName;
    @Bind(R.id.tv_select_stage)
    TextView tvSelectStage;
    /**
     * Product the sign-up is for; it is an empty string when the launching intent carried no
     * productId key.
     */
    private String productId;

    /**
     * The context is cast to Activity to suppress the transition animation, so callers must pass
     * an Activity, not an application context.
     */
    public static void startMe(Context context,String productId){
        Intent i = new Intent(context,LiveSignUpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        i.putExtras(bundle);
        context.startActivity(i);
        ((Activity)context).overridePendingTransition(0, 0);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injected before super.onCreate and setContentView so the library is in place before
        // act_live_sign_up is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_live_sign_up);
        ButterKnife.bind(this);
        // getExtras is used without a null check; startMe always supplies a bundle, so any other
        // launch must include extras too.
        productId = getIntent().getExtras().getString("productId", "");

        // Runs after ButterKnife.bind because its callback writes into the bound views.
        getUserInfo();
    }

    @OnClick({R.id.img_close, R.id.btn_commit, R.id.tv_select_stage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // 关闭
                onBackPressed();
                break;
            case R.id.tv_select_stage:
                // 选择孩子阶段
                Bundle bundle = new Bundle();
                bundle.putString("childGrade",tvChildStage.getText().toString());
                // The request code must match the check in onActivityResult. The current stage is
                // passed so the picker can show it.
                ActivityJump.jumpforResultActivity(this, PerfectChildStageActivity.class,bundle,RequectCode.LIVE_SIGN_UP);
                break;
            case R.id.btn_commit:
                String phone = editPhoneNumber.getText().toString().trim();
                String parentName = editParentName.getText().toString().trim();
                String childStage = tvChildStage.getText().toString().trim();
                // Checks stop at the first empty field, in the order name, stage, phone. For
                // example, with the name filled and the stage blank, only the stage prompt appears
                // and the phone is not checked.
                if (TextUtils.isEmpty(parentName)){
                    Toast.makeText(this,"请填写家长姓名",Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(childStage)){
                    Toast.makeText(this,"请选择孩子阶段",Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(phone)){
                    Toast.makeText(this,"请填写手机号码",Toast.LENGTH_SHORT).show();
                }else{
                    // The loading dialog is hidden at the start of the callback, whatever the
                    // outcome.
                    LoadingUtil.showLoading(this);
                    new LiveSignUpService(this).signUp(phone, parentName, childStage, productId, new OnResultListener() {
                        @Override
                        public void onResult(boolean isSuccess, int type, Object obj) {
                            LoadingUtil.hidding();
                            if (isSuccess){
                                // 报名成功
                                EventBus.getDefault().post(new AnyEventBus("signUp"));
                                // The sign-up event is posted before closing, so its listeners
                                // hear of the sign-up. The exit then goes through onBackPressed
                                // without animation, the same as the close button.
                                onBackPressed();
                            }else{
                                // On failure, the service's result object is cast to String and
                                // shown as the error text.
                                Toast.makeText(LiveSignUpActivity.this, (String)obj,Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                break;
        }
    }

    private void getUserInfo(){
        LoadingUtil.showLoading(this);
        // The results are applied only on success; on failure the form stays empty and editable.
        new GetUserInfoService(this).GetUserInfo(0L, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int type, final Object user) {
                LoadingUtil.hidding();
                if (success) {
                    UserInfo userInfo = ((getUserInfo)user).getUser();
                    if (!TextUtils.isEmpty(userInfo.getUserName())){
                        editParentName.setText(userInfo.getUserName());
                        // Disabling a prefilled field keeps the profile value from being edited
                        // before submission.
                        editParentName.setEnabled(false);
                    }
                    if (!TextUtils.isEmpty(userInfo.getChildGrade())){
                        tvChildStage.setText(userInfo.getChildGrade());
                        // With a grade on file the selector is hidden, so the stage cannot be
                        // picked again from this screen.
                        tvSelectStage.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(userInfo.getPhoneNumber())){
                        editPhoneNumber.setText(userInfo.getPhoneNumber());
                        editPhoneNumber.setEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, or a picker that returns any other result code, leave the
        // stage text unchanged.
        if (requestCode == RequectCode.LIVE_SIGN_UP && resultCode== ResultCode.PERFECTCHILDSTAGE){
            Bundle bundle = data.getExtras();
            String childGrade = bundle.getString("childGrade");
            tvChildStage.setText(childGrade);
        }
    }

    @Override
    public void onBackPressed() {
        // finish followed by overridePendingTransition(0, 0) closes the screen without an exit
        // animation, matching how startMe opens it.
        finish();
        overridePendingTransition(0, 0);
    }
}
