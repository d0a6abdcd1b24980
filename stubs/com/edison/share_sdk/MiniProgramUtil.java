package com.edison.share_sdk;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

/**
 * Stand-in for the share SDK's WeChat mini program helper (opening and sharing mini programs goes
 * through the WeChat app, not rebuilt here): each call only logs what it was asked to do.
 */
public class MiniProgramUtil {

    private static final String TAG = "MiniProgramUtil";

    public static void openMiniProgram(Context context, String miniProgramId, String path) {
        Log.i(TAG, "openMiniProgram " + miniProgramId + " " + path);
    }

    public static void shareMiniProgram(Context context, String imageUrl, WXMediaMessage message) {
        Log.i(TAG, "shareMiniProgram " + imageUrl + " " + message.title);
    }
}
