/*
 * Shows a fixed title and an optional body text passed in the starting intent under the key
 * "intro", and closes when the back image is tapped.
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
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;

public class IntrodueceActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_content)
    TextView textContent;
    private String Intro;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_intro);
        // Binding must follow setContentView because the views are looked up in the layout just
        // set. Before this line the fields are null.
        ButterKnife.bind(this);
        // Both checks guard the read: with no intent extras, Intro stays null and the body keeps
        // the layout's own text.
        if(getIntent()!=null && getIntent().getExtras()!=null){
            Intro =getIntent().getExtras().getString("intro");
        }
        textTitle.setText("个人简介");
        if (Intro != null){
            textContent.setText(Intro);
        }
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }
}
