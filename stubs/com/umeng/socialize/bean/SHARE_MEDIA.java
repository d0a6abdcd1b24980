package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's platforms (share and sign-in are not rebuilt here): WeChat
 * chat and WeChat moments.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
