package com.baidu.lbsapi;

/**
 * Stand-in for the Baidu panorama SDK's engine callback: the key check's result (0 is granted).
 */
public interface MKGeneralListener {
    void onGetPermissionState(int state);
}
