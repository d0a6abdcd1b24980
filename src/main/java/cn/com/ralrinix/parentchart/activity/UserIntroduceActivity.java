/*
 * Screen for editing the user's introduction text. onCreate binds the views, shows the save row,
 * and fills the title and any existing introduction from the launching intent. save sends the
 * edited text to ChangeUserInfoService. On success the returned UserInfo goes back to the caller
 * as a serializable "info" extra with ResultCode.NICKACTIVITY, and the screen finishes. On failure
 * the callback's object is shown in a toast and the user can keep editing.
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

public class UserIntroduceActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.edit_intro)
    EditText editIntro;
    /**
     * Both values are read once in onCreate. introduce only seeds the edit box and is not read
     * again when saving.
     */
    private String title;
    private String introduce;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userintroduce);
        // Binding has to come after setContentView so the lookups find the inflated views, and
        // before the fields are used below.
        ButterKnife.bind(this);
        rlSave.setVisibility(View.VISIBLE);
        title = getIntent().getExtras().getString("title");
        // Only a non-null extra is copied into the box. Without an "introduce" extra the user
        // starts from an empty box.
        if(getIntent().getExtras().getString("introduce")!= null){
            introduce = getIntent().getExtras().getString("introduce");
            editIntro.setText(introduce);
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
        // The check reads the live text of the edit box. A length-zero string shows a toast and
        // sends nothing. Text made only of spaces is not empty, so it is sent.
        if(TextUtils.isEmpty(editIntro.getText().toString())){
            Toast.makeText(this, "介绍不能为空！", Toast.LENGTH_SHORT).show();
        }else {
            ChangeUserInfoService changeUserInfoService = new ChangeUserInfoService(UserIntroduceActivity.this);
            // The introduction goes in the 11th of 18 positional values, and every other value is
            // null. The outcome comes back through the listener, not as a return value.
            changeUserInfoService.ChangUserInfo(null, null, null, null,
                    null, null, null, null, null, null, editIntro.getText().toString(),
                    null, null, null, null, null, null, null,
                    new OnResultlistener() {
                        @Override
                        public void onResult(boolean result, int tag, Object object) {
                            if (result) {// 修改用户信息成功
                                UserInfo userInfo = (UserInfo) object;
                                Toast.makeText(UserIntroduceActivity.this, "设置成功！", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable("info", userInfo);
                                intent.putExtras(mBundle);
                                // The caller gets the updated user under the "info" key. The
                                // result code is the same NICKACTIVITY constant that the name and
                                // subject screens return.
                                setResult(ResultCode.NICKACTIVITY, intent);
                                finish();
                            } else {
                                // On failure the object is cast to String, so the service must
                                // pass a String here or the cast throws.
                                Toast.makeText(UserIntroduceActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
        }
    }
}
