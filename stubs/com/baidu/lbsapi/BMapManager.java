package com.baidu.lbsapi;

import android.content.Context;

/**
 * Stand-in for the Baidu panorama SDK's engine manager (a renderer, not rebuilt here): init reports
 * the permission state to the listener as granted.
 */
public class BMapManager {
    public BMapManager(Context context) {
    }

    public boolean init(MKGeneralListener listener) {
        if (listener != null) {
            listener.onGetPermissionState(0);
        }
        return true;
    }
}
