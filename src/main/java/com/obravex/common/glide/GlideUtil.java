/*
 * Builds URI strings Glide can load for files, assets and package resources, and starts a bitmap
 * request into an ImageView, optionally through AdapterImageViewTarget to cap its width. Each into
 * and setBitmap helper does nothing when the view is null.
 */
package com.obravex.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.lang.ref.WeakReference;

public class GlideUtil {

    private static final String FILE_IDENTIFIER = "file://";
    private static final String ASSETS_IDENTIFIER = "file:///android_asset/";
    private static final String RESOURCE_IDENTIFIER = "android.resource://";

    public static String adapterFilePath(String filePath) {
        return FILE_IDENTIFIER + filePath;
    }

    public static String adapterAssetsPath(String assetsPath) {
        return ASSETS_IDENTIFIER + assetsPath;
    }

    public static String adapterRawPath(Context context, int id) {
        return RESOURCE_IDENTIFIER + context.getPackageName() + "/raw/" + id;
    }

    public static String adapterDrawablePath(Context context, int id) {
        return RESOURCE_IDENTIFIER + context.getPackageName() + "/drawable/" + id;
    }

    public static void into(BitmapRequestBuilder builder, ImageView view) {
        WeakReference<ImageView> ref = new WeakReference<>(view);
        ImageView target = ref.get();
        if (target != null) {
            builder.into(target);
        }
    }
    public static void into(BitmapRequestBuilder builder, ImageView view, int maxWidth) {
        WeakReference<ImageView> ref = new WeakReference<>(view);
        ImageView target = ref.get();
        if (target != null) {
            // The target resizes the view to the bitmap, capped at maxWidth, with 0 meaning no
            // cap.
            builder.into(new AdapterImageViewTarget(target, maxWidth));
        }
    }

    public static void intoDrawable(BitmapRequestBuilder builder, ImageView view) {
        WeakReference<ImageView> ref = new WeakReference<>(view);
        ImageView target = ref.get();
        if (target != null) {
            builder.into(new DrawableImageViewTarget(view));
        }
    }

    public static void setBitmap(ImageView view, Bitmap bitmap) {
        WeakReference<ImageView> ref = new WeakReference<>(view);
        ImageView target = ref.get();
        if (target != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
