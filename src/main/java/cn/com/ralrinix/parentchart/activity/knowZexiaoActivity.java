/*
 * Shows a panel with no title bar. Its close button and the back key both end it the same way,
 * through setFinish: result code 2000, finish, and no closing animation.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.common.framework.SDKOTranslucentBaseActivity;

public class knowZexiaoActivity extends SDKOTranslucentBaseActivity {


    @Bind(R.id.img_close)
    ImageView imgClose;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android throws if a window feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_knowzexiao);

        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        setFinish();
    }

    @OnClick(R.id.img_close)
    public void onClick() {
        setFinish();
    }


    /**
     * The caller receives 2000 as the result code in onActivityResult, whichever way the panel was
     * closed. overridePendingTransition(0,0) after finish makes the exit happen at once, with no
     * animation.
     */
    private void setFinish() {
        setResult(2000);
        finish();
        overridePendingTransition(0,0);
    }
}
