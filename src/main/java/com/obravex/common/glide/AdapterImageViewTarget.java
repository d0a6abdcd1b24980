/*
 * A Glide bitmap target that sizes its ImageView to the loaded bitmap, shrinking it to maxWidth
 * with the aspect ratio kept.
 */
package com.obravex.common.glide;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Glide的BitmapImageViewTarget辅助类<br>
 * 根据Bitmap实际宽高进行自适应
 */
public class AdapterImageViewTarget extends BitmapImageViewTarget {

    private int maxWidth;

    private ImageView view;

    public AdapterImageViewTarget(ImageView view, int maxWidth) {
        super(view);
        this.maxWidth = maxWidth;
        this.view = view;
    }

    @Override
    protected void setResource(Bitmap resource) {
        super.setResource(resource);

        if (view == null || resource == null) {
            return;
        }

        int width = resource.getWidth();
        int height = resource.getHeight();

        // A maxWidth of 0 means no limit, and narrower bitmaps keep their own size. Example:
        // 1000x500 with maxWidth 400 gives height 400/1000*500 = 200 and width 400.
        if (maxWidth <= width && maxWidth != 0) {
            height = (int) ((float) maxWidth / width * height);
            width = maxWidth;
        }

        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        params.width = width;
        view.setLayoutParams(params);
        view.setImageBitmap(resource);
    }
}
