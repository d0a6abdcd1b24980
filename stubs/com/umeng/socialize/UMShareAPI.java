package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Umeng share SDK's entry point (WeChat sign-in is not rebuilt here; no real
 * account is reached). Sign-in and reading the profile report to the listener, on the main thread
 * after the caller returns, onStart and then onComplete with a profile made from this stand-in's
 * own setting: the system properties socialize.openid, socialize.unionid, socialize.screen_name,
 * socialize.iconurl and socialize.gender, each with a fixed default.
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    /** Signs in and hands back the profile (action 2). */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        report(platform, 2, listener);
    }

    /** Signs in and hands back the sign-in data (action 0). */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        report(platform, 0, listener);
    }

    private void report(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        final Map<String, String> data = new HashMap<>();
        data.put("openid", System.getProperty("socialize.openid", "standin-openid"));
        data.put("unionid", System.getProperty("socialize.unionid", "standin-unionid"));
        data.put("uid", data.get("unionid"));
        data.put("screen_name", System.getProperty("socialize.screen_name", "WeChat user"));
        data.put("iconurl", System.getProperty("socialize.iconurl", ""));
        data.put("gender", System.getProperty("socialize.gender", "0"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, action, data);
            }
        });
    }
}
