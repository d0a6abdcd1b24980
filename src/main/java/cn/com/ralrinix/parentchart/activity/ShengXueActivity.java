/*
 * Activity that only shows the act_shenxgue layout on top of BaseActivity, with no views bound and
 * no other logic.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;

public class ShengXueActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shenxgue);
    }
}
