package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM's result callback that carries a value (in-process replacement, see
 * TIMManager).
 */
public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
