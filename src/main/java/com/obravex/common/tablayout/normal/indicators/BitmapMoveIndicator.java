/*
 * Renders the indicator drawable once into a bitmap at its intrinsic size; each draw only places
 * that bitmap. setTabBounds interpolates the horizontal centre between two tabs, and draw centres
 * the bitmap on it with its bottom bottomMargin above the layout's bottom.
 */
package com.obravex.common.tablayout.normal.indicators;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.obravex.common.R;
import com.obravex.common.tablayout.normal.DachshundTabLayout;

/**
 * A small picture (drawable obravex_tab_indicator_bitmap) centred under the tab, bottomMargin
 * above the layout's bottom, sliding from tab to tab with the pager.
 */
public class BitmapMoveIndicator implements AnimatedIndicator {

    private final DachshundTabLayout tabLayout;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Bitmap bitmap;
    private int bottomMargin;
    private float center;

    public BitmapMoveIndicator(DachshundTabLayout tabLayout) {
        this.tabLayout = tabLayout;
        Drawable drawable = ContextCompat.getDrawable(tabLayout.getContext(), R.drawable.obravex_tab_indicator_bitmap);
        // Needs a drawable with intrinsic width and height above zero, as createBitmap rejects a
        // zero size.
        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
        tabLayout.invalidate();
    }

    @Override
    public void setTabBounds(float startLeft, float startRight, float endLeft, float endRight, float fraction) {
        float startCenter = (startLeft + startRight) / 2f;
        float endCenter = (endLeft + endRight) / 2f;
        // Linear in fraction: tab centres 50 and 150 at fraction 0.25 give 75.
        center = startCenter + (endCenter - startCenter) * fraction;
    }

    @Override
    public void draw(Canvas canvas) {
        // The layout's height is read at each draw, so placement follows size changes.
        float top = tabLayout.getHeight() - bottomMargin - bitmap.getHeight();
        canvas.drawBitmap(bitmap, center - bitmap.getWidth() / 2f, top, paint);
    }
}
