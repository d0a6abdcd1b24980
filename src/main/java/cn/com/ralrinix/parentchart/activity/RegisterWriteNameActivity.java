/*
 * Collects a child's name on a page opened for result, then submits the child grade supplied by
 * the caller. startMe packs the GradePromotion into the intent, and onCreate reads it back into
 * promotion. A commit with a non-blank name shows a loading indicator and calls
 * ChangeUserInfoService. On success control passes to signUpInfo; on failure the indicator is
 * hidden and the message is shown.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.GradePromotion;
import cn.com.ralrinix.parentchart.common.framework.SDKOTranslucentBaseActivity;
import cn.com.ralrinix.parentchart.web.service.ChangeUserInfoService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.noober.background.BackgroundLibrary;
import com.obravex.common.dialog.LoadingUtil;

public class RegisterWriteNameActivity extends SDKOTranslucentBaseActivity {
    /**
     * context must be an Activity, because it is cast to start this page for result with request
     * code 1000. The zero transition removes the opening animation, matching onBackPressed.
     */
    public static void startMe(Context context, GradePromotion gradePromotion) {
        Intent intent = new Intent(context, RegisterWriteNameActivity.class);
        Bundle bundle =new Bundle ();
        bundle.putSerializable ("promotion",gradePromotion);
        intent.putExtras (bundle);
        ((Activity) context).startActivityForResult(intent, 1000);
        ((Activity) context).overridePendingTransition(0, 0);
    }
    @Bind(R.id.edit_child_name)
    EditText editChildName;
    /**
     * Read in onCreate; changeUserInfo takes the grade from it.
     */
    private GradePromotion promotion;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView so the library is in place before the
        // layout is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_register_write_name);
        ButterKnife.bind(this);
        promotion= (GradePromotion)getIntent ().getExtras ().getSerializable ("promotion");
    }


    @OnClick({R.id.img_close, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                onBackPressed();
                break;
            case R.id.tv_commit:
                // Trimming means a name made only of spaces counts as empty and is rejected.
                if(TextUtils.isEmpty (editChildName.getText ().toString ().trim ())){
                    Toast.makeText(this, "请填写孩子姓名", Toast.LENGTH_SHORT).show();
                }else{
                    LoadingUtil.showLoading(RegisterWriteNameActivity.this);
                    changeUserInfo();
                }
                break;
        }
    }
    private void changeUserInfo(){
        ChangeUserInfoService cius = new ChangeUserInfoService(this);
        // Every argument except the grade and the listener is null; the typed name is checked in
        // onClick but not passed here.
        cius.ChangUserInfo(null, null, null, null, null, null,null,null,null,null, null, null, null, null, null, null, null,promotion.getChildGrade (), new OnResultlistener() {
                    @Override
                    public void onResult(boolean isSuccess, int resolutCode, Object msg) {
                        if (isSuccess) {
                            signUpInfo();
                        } else {
                            // The loading indicator shown in onClick is hidden on failure so
                            // commit can be tried again.
                            LoadingUtil.hidding();
                            Toast.makeText(RegisterWriteNameActivity.this, (String) msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Finishes with no animation and no result set, so the caller receives RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        RegisterWriteNameActivity.this.finish();
        RegisterWriteNameActivity.this.overridePendingTransition(0, 0);
    }

    private void signUpInfo() {
    }
}
