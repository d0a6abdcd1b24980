package cn.com.ralrinix.parentchart.common.framework;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * SDKOTranslucentBaseActivity for screens that target API 28: on Android 8.0/8.1 the
 * targetSdkVersion lowered around creation is set back to P, not to the running API level.
 */
public class Api28TranslucentBaseActivity extends SDKOTranslucentBaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion == Build.VERSION_CODES.O || currentApiVersion == Build.VERSION_CODES.O_MR1) {
            getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.P;
        }
    }
}
