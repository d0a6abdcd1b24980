/*
 * Shows the act_mp3 layout on a support-library FragmentActivity, doing nothing beyond the
 * standard onCreate call and setting that content view.
 */
package cn.com.ralrinix.parentchart.mp3;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import cn.com.ralrinix.parentchart.R;

public class Mp3Activity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mp3);
    }
}
