package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Stand-in for the Glide transformations library's BlurTransformation (Glide 3): shrinks the image
 * by the sampling factor, then blurs it with two rounds of a box blur of the given radius (in px of
 * the shrunk image).
 */
public class BlurTransformation extends BitmapTransformation {

    private static final int ROUNDS = 2;

    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        super(context);
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < ROUNDS; i++) {
            boxBlur(pixels, width, height, 1, width);
            boxBlur(pixels, height, width, width, 1);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each pixel with those up to radius away along one direction. A line is length pixels
     * a step apart; lines start lineStep apart. Windows are cut off at the image's edges.
     */
    private void boxBlur(int[] pixels, int length, int lines, int step, int lineStep) {
        int[] sums = new int[4 * (length + 1)];
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int color = pixels[start + i * step];
                int at = 4 * i;
                sums[at + 4] = sums[at] + (color >>> 24);
                sums[at + 5] = sums[at + 1] + ((color >> 16) & 0xFF);
                sums[at + 6] = sums[at + 2] + ((color >> 8) & 0xFF);
                sums[at + 7] = sums[at + 3] + (color & 0xFF);
            }
            for (int i = 0; i < length; i++) {
                int from = Math.max(i - radius, 0);
                int to = Math.min(i + radius, length - 1) + 1;
                int count = to - from;
                int a = (sums[4 * to] - sums[4 * from]) / count;
                int r = (sums[4 * to + 1] - sums[4 * from + 1]) / count;
                int g = (sums[4 * to + 2] - sums[4 * from + 2]) / count;
                int b = (sums[4 * to + 3] - sums[4 * from + 3]) / count;
                pixels[start + i * step] = (a << 24) | (r << 16) | (g << 8) | b;
            }
        }
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
