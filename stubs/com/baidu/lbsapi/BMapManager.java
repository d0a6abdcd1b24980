package com.baidu.lbsapi;

import android.content.Context;

/**
 * Stand-in for the Baidu panorama SDK's engine manager (a renderer, not rebuilt here): init reports
 * the permission state to the listener as granted and keeps nothing else.
 */
public class BMapManager {
    private final Context context;

    public BMapManager(Context context) {
        this.context = context;
    }

    public boolean init(MKGeneralListener listener) {
        if (listener != null) {
            listener.onGetPermissionState(0);
        }
        return true;
    }
}
