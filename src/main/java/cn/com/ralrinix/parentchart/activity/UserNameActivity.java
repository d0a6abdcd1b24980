/*
 * Screen for editing the user's display name. onCreate fills the title and the current name from
 * the intent. The cancel row empties the edit box. save sends a non-empty name to
 * ChangeUserInfoService. A successful reply returns the updated UserInfo to the caller under
 * "info" and closes the screen. A failed reply shows the message from the callback and leaves the
 * screen open.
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

public class UserNameActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.edit_nickname)
    EditText editNickname;
    @Bind(R.id.rl_cancle)
    RelativeLayout rlCancle;

    /**
     * userName is only used to seed the edit box when the screen opens.
     */
    private String title;
    private String userName;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_username);
        ButterKnife.bind(this);
        rlSave.setVisibility(View.VISIBLE);
        title = getIntent().getExtras().getString("title");
        // A missing "userName" extra leaves the box empty. A present one is placed there for
        // editing.
        if(getIntent().getExtras().getString("userName")!= null){
            userName = getIntent().getExtras().getString("userName");
            editNickname.setText(userName);
        }
        textTitle.setText(title);
    }

    /**
     * All three ids share this one handler. The switch on the view id picks the action, and any
     * other id does nothing.
     */
    @OnClick({R.id.img_back, R.id.rl_save,R.id.rl_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_save://提交保存信息
                save();
                break;
            // Clearing only empties the box. Nothing is sent and the screen stays open, so
            // pressing save next brings up the empty-name toast.
            case R.id.rl_cancle://清空编辑框
                editNickname.setText("");
                break;
        }
    }

    private void save() {
        // TextUtils.isEmpty is true for a length of zero, so an empty box is rejected with a toast
        // and no request. A box holding only spaces passes.
        if(TextUtils.isEmpty(editNickname.getText().toString())){
            Toast.makeText(this, "姓名不能为空！", Toast.LENGTH_SHORT).show();
        }else {
            ChangeUserInfoService changeUserInfoService = new ChangeUserInfoService(UserNameActivity.this);
            // The name is the third of 18 positional values, and all the others are null. The
            // result arrives through the listener below.
            changeUserInfoService.ChangUserInfo(null, null, editNickname.getText().toString(), null,
                    null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null,
                    new OnResultlistener() {
                        @Override
                        public void onResult(boolean result, int tag, Object object) {
                            if (result) {// 修改用户信息成功
                                UserInfo userInfo = (UserInfo) object;
                                Toast.makeText(UserNameActivity.this, "设置成功！", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable("info", userInfo);
                                intent.putExtras(mBundle);
                                // The caller reads the updated user from the "info" extra. The
                                // result code is NICKACTIVITY.
                                setResult(ResultCode.NICKACTIVITY, intent);
                                finish();
                            } else {
                                Toast.makeText(UserNameActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
        }
    }
}
