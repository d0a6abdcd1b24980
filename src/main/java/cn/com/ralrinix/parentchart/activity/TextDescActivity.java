/*
 * Shows a title and a body text taken from the launching intent's extras. The back arrow and the
 * system back button both close the screen with an exit animation.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;

/**
 * Shows a text under its title, both passed as "title" and "content". Callers open it with the
 * activtiy_in animation; it leaves with activtiy_out.
 */
public class TextDescActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_text_desc);
        // getExtras returns null when the intent has no extras, and then the views keep the
        // layout's text. A missing key gives null, which a TextView shows as empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ((TextView) findViewById(R.id.text_title)).setText(extras.getString("title"));
            ((TextView) findViewById(R.id.text_content)).setText(extras.getString("content"));
        }
        // The arrow goes through onBackPressed so that it gets the same exit animation.
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        // This runs right after finish, so the closing uses activtiy_out, and 0 gives no enter
        // animation to the screen below.
        overridePendingTransition(0, R.anim.activtiy_out);
    }
}
