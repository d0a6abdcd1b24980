/*
 * Shows a fixed authentication screen: onCreate inflates the layout, binds its views and sets the
 * title and content text, and tapping the back image closes the activity.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;

public class PocketAuthenticationActivity extends BaseActivity {
   @Bind(R.id.img_back)
   ImageView imgBack;
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.text_content)
    TextView textContent;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_authentic);
        // Binding has to follow setContentView, because the binder searches the layout that call
        // has just inflated; reading textTitle before binding would hit a null field.
        ButterKnife.bind(this);
        textTitle.setText("口袋认证");
        textContent.setText("");
    }


    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }
}
