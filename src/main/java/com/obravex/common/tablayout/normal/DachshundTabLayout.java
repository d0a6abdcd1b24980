/*
 * Draws a pluggable indicator over the design TabLayout and keeps it placed. During a pager drag
 * it hands the indicator the bounds of two neighbouring tabs and the scroll fraction. When the
 * pager goes idle or the layout is laid out, it parks the indicator on the selected tab. The
 * scrolling flag, shared by these paths, stops a relayout in the middle of a drag from snapping
 * the indicator back. Tab views are found as children of the layout's single inner strip.
 */
package com.obravex.common.tablayout.normal;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.obravex.common.tablayout.normal.indicators.AnimatedIndicator;

/**
 * The design TabLayout with its own indicator drawn by an AnimatedIndicator in place of the
 * built-in line. The indicator follows the pager's scroll between tabs.
 */
public class DachshundTabLayout extends TabLayout implements ViewPager.OnPageChangeListener {

    private AnimatedIndicator animatedIndicator;
    private ViewPager viewPager;
    private boolean scrolling;

    public DachshundTabLayout(Context context) {
        this(context, null);
    }

    public DachshundTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DachshundTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /**
     * Replaces the built-in indicator with this one.
     */
    public void setAnimatedIndicator(AnimatedIndicator animatedIndicator) {
        this.animatedIndicator = animatedIndicator;
        // Height 0 hides the built-in line, so only this indicator shows.
        setSelectedTabIndicatorHeight(0);
        placeAtSelectedTab();
        invalidate();
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean autoRefresh) {
        // super runs first, so the TabLayout's own pager handling is set up before this layout's
        // listener is added.
        super.setupWithViewPager(viewPager, autoRefresh);
        // The old pager loses this listener so it no longer moves the indicator.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        View start = getTabView(position);
        View end = getTabView(position + 1);
        // Past the last tab, position + 1 gives null, and the indicator is then placed on the
        // start tab alone.
        if (animatedIndicator == null || start == null) return;
        if (end == null) end = start;
        // An offset of 0 means resting exactly on a tab, which counts as not scrolling, so layout
        // may place the indicator again.
        scrolling = positionOffset != 0f;
        // Tab bounds are relative to the strip; adding the strip's left gives the content
        // coordinates the indicator expects.
        int offset = getTabStripLeft();
        animatedIndicator.setTabBounds(offset + start.getLeft(), offset + start.getRight(),
                offset + end.getLeft(), offset + end.getRight(), positionOffset);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // On idle the indicator snaps to the selected tab, whatever fraction the last
        // onPageScrolled left it at.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            scrolling = false;
            placeAtSelectedTab();
            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Skipped mid-drag so a relayout does not pull the indicator away from where
        // onPageScrolled put it.
        if (!scrolling) {
            placeAtSelectedTab();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so it lies over the tabs; with no tabs nothing is drawn.
        if (animatedIndicator != null && getTabCount() > 0) {
            animatedIndicator.draw(canvas);
        }
    }

    private void placeAtSelectedTab() {
        if (animatedIndicator == null) return;
        // -1 from getSelectedTabPosition gives null, and the indicator stays where it is.
        View tab = getTabView(getSelectedTabPosition());
        if (tab == null) return;
        int offset = getTabStripLeft();
        animatedIndicator.setTabBounds(offset + tab.getLeft(), offset + tab.getRight(),
                offset + tab.getLeft(), offset + tab.getRight(), 0f);
    }

    /**
     * The view of tab position in the tab strip (the layout's only child), or null.
     */
    private View getTabView(int position) {
        if (getChildCount() == 0 || position < 0) return null;
        ViewGroup strip = (ViewGroup) getChildAt(0);
        return position < strip.getChildCount() ? strip.getChildAt(position) : null;
    }

    private int getTabStripLeft() {
        return getChildCount() == 0 ? 0 : getChildAt(0).getLeft();
    }
}
