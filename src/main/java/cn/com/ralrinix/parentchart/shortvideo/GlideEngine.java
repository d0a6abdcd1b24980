/*
 * Implements the picture selector's ImageEngine using Glide, with one shared instance handed out
 * by createGlideEngine. Each method loads a URL into an ImageView with its own size and crop
 * settings: plain center-crop, rounded folder covers, animated GIFs, or fixed-size grid cells. The
 * private constructor means instances come only from the factory method.
 */
package cn.com.ralrinix.parentchart.shortvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import cn.com.ralrinix.parentchart.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;

public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Loads the full image, center-cropped to fit the view.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 加载相册目录
     *
     * @param context
     * @param url
     * @param imageView
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView) {
        // Folder covers are cropped to 180x180 and then scaled by 0.5, giving about 90x90, with a
        // placeholder shown while loading.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .placeholder(R.drawable.picture_image_placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    // Overrides the default bitmap assignment to wrap the bitmap in a rounded
                    // drawable.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius is in pixels.
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载动态图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Decodes as an animated GIF so the frames play in the view.
        Glide.with(context)
                .load(url)
                .asGif()
                .into(imageView);
    }

    /**
     * 网格列表图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells are cropped to 200x200 with a placeholder and no corner rounding.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    private GlideEngine() {
    }

    /**
     * The first check avoids locking once the instance exists; the check inside the lock stops two
     * threads that both saw null from each creating an instance.
     */
    public static GlideEngine createGlideEngine() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }
}
