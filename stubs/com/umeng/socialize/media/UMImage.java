package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the Umeng share SDK's image (share is not rebuilt here): an image by URL or by
 * drawable resource, kept as given.
 */
public class UMImage {
    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }
}
