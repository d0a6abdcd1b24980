package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM's result callback without a value (the SDK is not served in a usable
 * form; see TIMManager for the in-process replacement).
 */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
