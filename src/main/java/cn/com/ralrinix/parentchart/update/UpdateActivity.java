/*
 * Shows the new-version screen, filled from the update message held by App, where the user can
 * start UpdateService or, only when the message state is "0", dismiss it. onCreate sets up the
 * window and layout, then initView binds the texts and click handlers. onBackPressed and onClick
 * both branch on the same state string, so any other state leaves the update button as the only
 * exit.
 */
package cn.com.ralrinix.parentchart.update;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.common.framework.SDKOTranslucentBaseActivity;

import com.obravex.common.utils.CommonUtil;

/***
 * 更新提示
 */
public class UpdateActivity extends SDKOTranslucentBaseActivity implements View.OnClickListener {
    private UpdateMessage updatemessage;
    private RelativeLayout roorView;
    private LinearLayout rl_content;
    TextView textContent;
    TextView textTitle;
    TextView textUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView on the next line, because
        // requesting it after content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update_version);
        initView();
    }

    private void initView() {
        // The message is read once here and kept in the field, and onBackPressed and onClick read
        // that same object later.
        updatemessage = App.getUpdateMessage();
        textContent = findViewById(R.id.text_updatacontent);
        textTitle = findViewById(R.id.text_updatetitle);
        textUpdate = findViewById(R.id.text_update);
        rl_content = findViewById(R.id.rl_content);
        // onClick has no case for rl_content, so a tap there is handled and does nothing.
        rl_content.setOnClickListener(this);
        textUpdate.setOnClickListener(this);
        textTitle.setText("发现新版本 V" + updatemessage.getVer());
        textContent.setText(updatemessage.getMsg());
        roorView = findViewById(R.id.roorView);
        roorView.setOnClickListener(this);
        //设置文字可以滑动
        textContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }


    @Override
    public void onBackPressed() {
        // super is not called, so with any state other than "0" the back key does nothing. With
        // state "0", the message's version is overwritten with the installed app version before
        // the screen closes.
        if (updatemessage.getState().equals("0")) {
            updatemessage.setVer(CommonUtil.getApplicationVersion(this));
            finish();
            // Passing 0 for both animations closes the screen with no transition.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.roorView:
                if (updatemessage.getState().equals("0")) {
                    finish();
                    overridePendingTransition(0, 0);
                }
                break;
            case R.id.text_update:
                // This runs in every state, including those where the screen cannot be dismissed
                // any other way.
                finish();
                startService(new Intent(this, UpdateService.class));
                break;
        }
    }
}
