package com.obravex.common.tablayout.scale;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.obravex.common.tablayout.BaseTabLayout;

/**
 * A BaseTabLayout whose titles grow with selection: the selected title is drawn at
 * maxTabViewTextSize (bold, if setSelectedBoldTextView is on), the others at minTabViewTextSize,
 * and the two titles the pager is moving between are scaled along with the scroll. Sizes are in
 * pixels.
 */
public class DachshundTabLayout extends BaseTabLayout {

    private float minTabViewTextSize;
    private float maxTabViewTextSize;
    private boolean selectedBoldTextView;

    public DachshundTabLayout(Context context) {
        this(context, null);
    }

    public DachshundTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DachshundTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        minTabViewTextSize = 14 * density;
        maxTabViewTextSize = 16 * density;
    }

    public void setSelectedBoldTextView(boolean selectedBoldTextView) {
        this.selectedBoldTextView = selectedBoldTextView;
        applyTextSizes();
    }

    public void setMinTabViewTextSize(float minTabViewTextSize) {
        this.minTabViewTextSize = minTabViewTextSize;
        applyTextSizes();
    }

    public void setMaxTabViewTextSize(float maxTabViewTextSize) {
        this.maxTabViewTextSize = maxTabViewTextSize;
        applyTextSizes();
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        applyTextSizes();
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        applyTextSizes();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (positionOffset == 0f) {
            applyTextSizes();
            return;
        }
        scaleTab(position, 1f - positionOffset);
        scaleTab(position + 1, positionOffset);
    }

    /**
     * Sizes every tab for the current selection.
     */
    private void applyTextSizes() {
        int selected = getSelectedTabPosition();
        for (int i = 0; i < getTabCount(); i++) {
            scaleTab(i, i == selected ? 1f : 0f);
        }
    }

    /**
     * Sizes tab position between the small (0) and the large (1) title.
     */
    private void scaleTab(int position, float fraction) {
        LinearLayout strip = (LinearLayout) getChildAt(0);
        if (position < 0 || position >= strip.getChildCount()) return;
        TabView tv = (TabView) strip.getChildAt(position);
        tv.setTabViewTextSize(minTabViewTextSize + (maxTabViewTextSize - minTabViewTextSize) * fraction);
        tv.setTabViewTypeface(selectedBoldTextView && fraction > 0.5f ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
