package com.obravex.common.listener;

/**
 * Result of a one-shot call. obj carries the payload on success and usually the message on
 * failure; a raw listener receives it as Object and casts it.
 */
public interface OnResultListener<T> {
    void onResult(boolean isSuccess, int code, T obj);
}
