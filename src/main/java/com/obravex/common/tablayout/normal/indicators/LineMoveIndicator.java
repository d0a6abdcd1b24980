package com.obravex.common.tablayout.normal.indicators;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;

import com.obravex.common.R;
import com.obravex.common.tablayout.normal.DachshundTabLayout;
import com.obravex.common.utils.ScreenUtil;

/**
 * A short rounded line under the tab, bottomMargin above the layout's bottom. While it moves to
 * the next tab, its leading end runs ahead and its trailing end follows, so it stretches between
 * the two tabs and shrinks back on arrival.
 */
public class LineMoveIndicator implements AnimatedIndicator {

    private final DachshundTabLayout tabLayout;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int lineWidth = ScreenUtil.dip2px(16);
    private final int lineHeight = ScreenUtil.dip2px(3);
    private int bottomMargin;
    private float left;
    private float right;

    public LineMoveIndicator(DachshundTabLayout tabLayout) {
        this.tabLayout = tabLayout;
        paint.setColor(ContextCompat.getColor(tabLayout.getContext(), R.color.obravex_tab_indicator));
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
        tabLayout.invalidate();
    }

    @Override
    public void setTabBounds(float startLeft, float startRight, float endLeft, float endRight, float fraction) {
        float startCenter = (startLeft + startRight) / 2f;
        float endCenter = (endLeft + endRight) / 2f;
        // The leading end covers the way in the first half, the trailing end in the second.
        float lead = Math.min(1f, fraction * 2f);
        float trail = Math.max(0f, fraction * 2f - 1f);
        float leadCenter = startCenter + (endCenter - startCenter) * lead;
        float trailCenter = startCenter + (endCenter - startCenter) * trail;
        left = Math.min(leadCenter, trailCenter) - lineWidth / 2f;
        right = Math.max(leadCenter, trailCenter) + lineWidth / 2f;
    }

    @Override
    public void draw(Canvas canvas) {
        float bottom = tabLayout.getHeight() - bottomMargin;
        rect.set(left, bottom - lineHeight, right, bottom);
        canvas.drawRoundRect(rect, lineHeight / 2f, lineHeight / 2f, paint);
    }
}
