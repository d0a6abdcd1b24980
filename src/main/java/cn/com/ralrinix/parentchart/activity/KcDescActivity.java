/*
 * Displays the item name and subject of an InternationalItemInfo passed in the intent under
 * "info". It closes with a custom exit animation from either the back key or the close image.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.InternationalItemInfo;
import cn.com.ralrinix.parentchart.common.framework.SDKOTranslucentBaseActivity;

public class KcDescActivity extends SDKOTranslucentBaseActivity {

    @Bind(R.id.text_tilte)
    TextView textTilte;
    @Bind(R.id.text_desc)
    TextView textDesc;
    @Bind(R.id.img_close)
    ImageView imgClose;
    private InternationalItemInfo info;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_kcdes);
        ButterKnife.bind(this);
        // The cast expects the extra to be an InternationalItemInfo. If the key is absent,
        // getSerializable returns null and both texts keep the layout's values.
        info = (InternationalItemInfo) getIntent().getExtras().getSerializable("info");
        if (info != null) {
            textTilte.setText(info.getItemName());
            textDesc.setText(info.getItemSubject());
        }
    }

    /**
     * Back goes through setFinish so it plays the same exit animation as the close image instead
     * of the default transition.
     */
    @Override
    public void onBackPressed() {
        setFinish();
    }
    private void setFinish() {
        finish();
        // Called right after finish so it applies to this closing transition. 0 gives the screen
        // returning underneath no animation, while this one leaves with activtiy_out.
        overridePendingTransition(0, R.anim.activtiy_out);
    }

    @OnClick(R.id.img_close)
    public void onClick() {
        setFinish();
    }
}
