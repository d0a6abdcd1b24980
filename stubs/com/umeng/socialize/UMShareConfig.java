package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK's settings (sign-in is not rebuilt here): whether reading the
 * profile signs in first. The stand-in's sign-in is the same either way.
 */
public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        this.needAuthOnGetUserInfo = needAuth;
        return this;
    }
}
