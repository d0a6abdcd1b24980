/*
 * Gives the app's activities a FragmentActivity base that requests portrait orientation in
 * onCreate. Subclasses that call super.onCreate first are locked before they set their layouts.
 */
package cn.com.ralrinix.parentchart.common.framework;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
