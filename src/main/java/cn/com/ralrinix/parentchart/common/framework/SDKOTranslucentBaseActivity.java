/*
 * Base activity that adds only the targetSdkVersion swap around creation; it sets no content view.
 * Subclass code that runs after its own super.onCreate call sees the restored targetSdkVersion.
 */
package cn.com.ralrinix.parentchart.common.framework;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 在 Android 8.0/8.1 上创建前临时修改 targetSdkVersion，创建后恢复
 */
public class SDKOTranslucentBaseActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        final int currentApiVersion = Build.VERSION.SDK_INT;
        // Read before any change so the restore puts back the real value.
        final int originalTargetSdkVersion = getApplicationInfo().targetSdkVersion;
        // On 8.0/8.1 only, super.onCreate sees targetSdkVersion -1. Afterwards the original
        // targetSdkVersion is restored.
        if (currentApiVersion == Build.VERSION_CODES.O || currentApiVersion == Build.VERSION_CODES.O_MR1) {
            getApplicationInfo().targetSdkVersion = -1;
        }
        super.onCreate(savedInstanceState);
        if (currentApiVersion == Build.VERSION_CODES.O || currentApiVersion == Build.VERSION_CODES.O_MR1) {
            getApplicationInfo().targetSdkVersion = originalTargetSdkVersion;
        }
    }
}
