package com.obravex.common.listener;

/**
 * Result of a paged load. isRefresh tells whether the page was the first one, so the receiver
 * replaces its rows instead of appending.
 */
public interface OnLoadResultListener {
    void onResult(boolean isSuccess, boolean isRefresh, int code, Object obj);
}
