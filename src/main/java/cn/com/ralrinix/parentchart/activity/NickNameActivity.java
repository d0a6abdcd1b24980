/*
 * Screen for editing the user's nickname. onCreate shows the title and current nickname passed in
 * the intent extras. Save checks that the field is not empty, then sends the new name through
 * ChangeUserInfoService. On success it hands the returned UserInfo back to the calling activity
 * and closes. Back closes without setting a result, and cancel only clears the text field.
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

public class NickNameActivity extends BaseActivity {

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
    private String nickName;
    private String title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);
        ButterKnife.bind(this);
        // The save button is made visible explicitly because this screen uses it.
        rlSave.setVisibility(View.VISIBLE);
        // getExtras() is dereferenced directly, so the caller must start this activity with extras
        // carrying "title" and "nickName".
        title=getIntent().getExtras().getString("title");
        nickName=getIntent().getExtras().getString("nickName");
        editNickname.setText(nickName);
        textTitle.setText(title);
    }
    @OnClick({R.id.img_back, R.id.rl_save, R.id.rl_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_cancle:
                // Cancel empties the field but keeps the screen open; the user can still type a
                // new name or go back.
                editNickname.setText("");
                break;
            case R.id.rl_save:
               save();
                break;
        }
    }

    private void save() {
        // TextUtils.isEmpty only checks for null or zero length, so a name made only of spaces
        // passes this check and is sent.
        if (TextUtils.isEmpty(editNickname.getText().toString()))
        {
            Toast.makeText(this,"昵称不能为空！",Toast.LENGTH_SHORT).show();
        }else {
            // Only the second argument carries a value, the new nickname; every other user field
            // is passed as null.
            new ChangeUserInfoService(NickNameActivity.this).ChangUserInfo(null,editNickname.getText().toString(),null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null, new OnResultlistener() {
                @Override
                public void onResult(boolean success, int code, Object result) {
                    if (success) {
                       // On success the result is cast to UserInfo; on failure the same parameter
                       // is treated as a message string and shown as a toast.
                       UserInfo info= (UserInfo) result;
                        Toast.makeText(NickNameActivity.this,"设置成功！",Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info",info);
                        intent.putExtras(bundle);
                        // The caller receives the updated UserInfo as the serializable extra
                        // "info", tagged with result code ResultCode.NICKACTIVITY, so it can
                        // refresh its display without reloading.
                        setResult(ResultCode.NICKACTIVITY,intent);
                           finish();
                    } else {
                        Toast.makeText(NickNameActivity.this,(String)result,Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
