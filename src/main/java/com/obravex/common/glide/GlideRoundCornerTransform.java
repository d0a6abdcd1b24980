/*
 * A Glide transformation that rounds chosen corners of a bitmap. It paints an opaque mask, a
 * rounded rectangle with squares filled back in at each corner whose flag is unset, then draws the
 * source over it with SRC_IN so pixels land only inside the mask. The source is stretched to the
 * output rectangle, which is the size Glide asks for or, with isOutputBitmapSize, the source's own
 * size.
 */
package com.obravex.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.obravex.common.utils.ScreenUtil;

public class GlideRoundCornerTransform extends BitmapTransformation {

    /**
     * Bit flags for the corners argument, combined with |; CORNER_TOP_LEFT | CORNER_TOP_RIGHT = 3
     * rounds only the top two.
     */
    public static final int CORNER_NONE = 0;
    public static final int CORNER_TOP_LEFT = 1 << 0;
    public static final int CORNER_TOP_RIGHT = 1 << 1;
    public static final int CORNER_BOTTOM_LEFT = 1 << 2;
    public static final int CORNER_BOTTOM_RIGHT = 1 << 3;
    public static final int CORNER_ALL = CORNER_TOP_LEFT | CORNER_TOP_RIGHT | CORNER_BOTTOM_LEFT | CORNER_BOTTOM_RIGHT;

    /**
     * Radius in pixels, from the dip value passed through ScreenUtil.dip2px.
     */
    private int cornerRadius;
    private int corners;
    private boolean isOutputBitmapSize;

    public GlideRoundCornerTransform(Context context) {
        // A radius of 0 leaves an unrounded rectangle, so the bitmap is only redrawn at the output
        // size.
        this(context, 0);
    }

    public GlideRoundCornerTransform(Context context, int dipRadius) {
        this(context, dipRadius, CORNER_ALL);
    }

    public GlideRoundCornerTransform(Context context, int dipRadius, int corners) {
        super(context);
        this.cornerRadius = ScreenUtil.dip2px(dipRadius);
        this.corners = corners;
    }
    public GlideRoundCornerTransform(Context context, int dipRadius, int corners,boolean isOutputBitmapSize) {
        super(context);
        this.cornerRadius = ScreenUtil.dip2px(dipRadius);
        this.corners = corners;
        this.isOutputBitmapSize = isOutputBitmapSize;
    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if(toTransform==null){
            return toTransform;
        }
        // With the source size, rectS and rectD match and the bitmap is drawn unscaled.
        if(isOutputBitmapSize){
            outWidth = toTransform.getWidth();
            outHeight = toTransform.getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rectS = new Rect(0, 0, toTransform.getWidth(), toTransform.getHeight());
        Rect rectD = new Rect(0, 0, outWidth, outHeight);
        RectF rectF = new RectF(rectD);

        // 绘制圆角矩形
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        // An unset flag fills that corner's radius-sized square, undoing the rounding there; with
        // corners = 3 the two bottom squares are filled.
        if ((corners & CORNER_TOP_LEFT) == 0) {
            canvas.drawRect(new Rect(0, 0, cornerRadius, cornerRadius), paint);
        }

        if ((corners & CORNER_TOP_RIGHT) == 0) {
            canvas.drawRect(new Rect(outWidth - cornerRadius, 0, outWidth, cornerRadius), paint);
        }

        if ((corners & CORNER_BOTTOM_LEFT) == 0) {
            canvas.drawRect(new Rect(0, outHeight - cornerRadius, cornerRadius, outHeight), paint);
        }

        if ((corners & CORNER_BOTTOM_RIGHT) == 0) {
            canvas.drawRect(new Rect(outWidth - cornerRadius, outHeight - cornerRadius, outWidth, outHeight), paint);
        }

        // 绘制图像
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(toTransform, rectS, rectD, paint);
        return bitmap;
    }

    @Override
    public String getId() {
        // The id depends on the class name, cornerRadius, corners and isOutputBitmapSize.
        return getClass().getName() + "(cornerRadius=" + cornerRadius + ", corners=" + corners
                + ", isOutputBitmapSize=" + isOutputBitmapSize + ")";
    }

    @Override
    public String toString() {
        return "com.ifuwo.common.image.GlideRoundCornerTransform " +
                "[cornerRadius=" + cornerRadius + ", corners=" + corners + "]";
    }
}
