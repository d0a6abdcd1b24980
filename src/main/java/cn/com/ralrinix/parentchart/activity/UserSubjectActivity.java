/*
 * Screen for editing the user's subject. It follows the same flow as the introduction screen:
 * onCreate fills the title and the current subject from the intent, and save sends a non-empty
 * value to ChangeUserInfoService. On success the updated UserInfo is returned to the caller under
 * "info" with ResultCode.NICKACTIVITY, and the screen finishes. On failure a toast shows the
 * message from the callback.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.ResultCode;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.web.service.ChangeUserInfoService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

public class UserSubjectActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.edit_intro)
    EditText editIntro;
    private String title;
    /**
     * subject only seeds the edit box and is not read again when saving.
     */
    private String subject;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usersubject);
        ButterKnife.bind(this);
        rlSave.setVisibility(View.VISIBLE);
        title = getIntent().getExtras().getString("title");
        // The box is filled only when the "subject" extra is non-null, so without it the user
        // starts from an empty box.
        if(getIntent().getExtras().getString("subject")!= null){
            subject = getIntent().getExtras().getString("subject");
            editIntro.setText(subject);
        }
        textTitle.setText(title);
    }

    @OnClick({R.id.img_back, R.id.rl_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_save://提交保存信息
                save();
                break;
        }
    }

    private void save() {
        // An empty box shows a toast and sends nothing. The toast reuses the introduction screen's
        // empty-field message.
        if(TextUtils.isEmpty(editIntro.getText().toString())){
            Toast.makeText(this, "介绍不能为空！", Toast.LENGTH_SHORT).show();
        }else {
            ChangeUserInfoService changeUserInfoService = new ChangeUserInfoService(UserSubjectActivity.this);
            // The subject is the 12th of 18 positional values, one slot after where the
            // introduction screen puts its text. All other values are null.
            changeUserInfoService.ChangUserInfo(null, null, null, null,
                    null, null, null, null, null, null, null,
                    editIntro.getText().toString(), null, null, null, null, null, null,
                    new OnResultlistener() {
                        @Override
                        public void onResult(boolean result, int tag, Object object) {
                            if (result) {// 修改用户信息成功
                                UserInfo userInfo = (UserInfo) object;
                                Toast.makeText(UserSubjectActivity.this, "设置成功！", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable("info", userInfo);
                                intent.putExtras(mBundle);
                                // The caller gets the same NICKACTIVITY result code as from the
                                // name and introduction screens, with the updated user under
                                // "info".
                                setResult(ResultCode.NICKACTIVITY, intent);
                                finish();
                            } else {
                                Toast.makeText(UserSubjectActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
        }
    }
}
