/*
 * ViewPager whose pages slide vertically and which can advance itself on a timer. The page
 * transformer cancels the horizontal slide and applies a vertical one. Touch coordinates are
 * swapped so the base pager reads vertical drags as horizontal ones. autoScroll starts a
 * two-second cycle that run keeps re-posting, and stopScroll or detaching from the window removes
 * it.
 */
package cn.com.ralrinix.parentchart.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class VerticalViewPager extends ViewPager implements Runnable {

    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            if (position < -1) {
                page.setAlpha(0);
            } else if (position <= 1) {
                // Pages at or below centre stay opaque, and pages moving off upward fade linearly;
                // position -0.4 gives alpha 0.6.
                if (0 <= position && position <= 1) {
                    page.setAlpha(1);
                } else if (-1 <= position && position < 0) {
                    page.setAlpha(position + 1);
                }
                // Cancels the default horizontal shift and offsets by the page height instead, so
                // position 1 sits one full page below.
                page.setTranslationX(page.getWidth() * -position);
                float yPosition = position * page.getHeight();
                page.setTranslationY(yPosition);
            } else {
                page.setAlpha(0);
            }
        }
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Maps each axis proportionally onto the other: on a 400 by 800 view, a touch at (100,
        // 400) becomes (200, 200).
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returns false for every event, so the pager does not consume touches delivered to it
        // directly.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Applying the mapping twice restores the original coordinates, so the event is handed
        // back unchanged after the base class has inspected it.
        swapXY(ev);
        return intercepted;
    }


    public void autoScroll() {
       // Each call posts another run. Two calls give two overlapping cycles until stopScroll
       // removes every pending one.
       postDelayed(this, 2000);
    }


    public void stopScroll() {
        removeCallbacks(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScroll();
    }

    @Override
    public void run() {
        int currentItem = getCurrentItem() + 1;
        // The index wraps to 0 after the last adapter page, or when there is no adapter.
        if (getAdapter() == null || currentItem >= getAdapter().getCount()) {
            currentItem = 0;
        }
        setCurrentItem(currentItem);
        // Re-posting keeps the pager advancing every two seconds until stopScroll or detachment.
        postDelayed(this, 2000);
    }

}
