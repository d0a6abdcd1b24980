/*
 * setViewPager builds one tab view per adapter page into the inner TabStrip and registers
 * PageListener on the pager. Each swipe callback then goes both to TabStrip.onPageScrolled, which
 * stores the page and fraction and redraws the indicator, and to scrollToTab, which scrolls the
 * row to keep that tab centred. The custom tab view and even distribution are read only while tabs
 * are built, so they must be set before setViewPager. The indicator width options and the
 * colorizer invalidate the strip and take effect on the next draw.
 */
package cn.com.ralrinix.parentchart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of tabs for a ViewPager, one per page titled with the adapter's page title, with
 * an indicator under the current tab that follows the swipe. Tabs may come from a layout
 * (setCustomTabView) and may share the width evenly (setDistributeEvenly). The indicator is as
 * wide as the tab, as wide as its title with setTitleWidthIndicator(true), or half the title's
 * width with setHalfTitleWidthIndicator(true); its colour comes from the TabColorizer.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Gives the indicator colour for the tab at a position; with no colorizer set the strip uses a
     * fixed blue.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    private final TabStrip tabStrip;
    private ViewPager viewPager;
    private final PageListener pageListener = new PageListener();
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private boolean distributeEvenly;
    private boolean titleWidthIndicator;
    private boolean halfTitleWidthIndicator;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport makes the strip at least as wide as this view, so weighted tabs have room
        // to spread.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setCustomTabColorizer(TabColorizer colorizer) {
        tabStrip.colorizer = colorizer;
        tabStrip.invalidate();
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /** Indicator as wide as the tab's title. */
    public void setTitleWidthIndicator(boolean titleWidthIndicator) {
        this.titleWidthIndicator = titleWidthIndicator;
        tabStrip.invalidate();
    }

    /** Indicator half as wide as the tab's title. */
    public void setHalfTitleWidthIndicator(boolean halfTitleWidthIndicator) {
        this.halfTitleWidthIndicator = halfTitleWidthIndicator;
        tabStrip.invalidate();
    }

    /** Each tab is inflated from layoutResId; its title goes into the TextView textViewId. */
    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs are dropped and the listener is taken off the previous pager, so a second call
        // does not leave two pagers driving the strip; null leaves the strip empty.
        tabStrip.removeAllViews();
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageListener);
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        final PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter no tabs are made, and setting one later builds nothing unless
        // setViewPager is called again.
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            TextView titleView;
            if (tabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                titleView = (TextView) tabView.findViewById(tabViewTextViewId);
            } else {
                titleView = new TextView(getContext());
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                int pad = (int) (12 * getResources().getDisplayMetrics().density);
                titleView.setPadding(pad, pad, pad, pad);
                tabView = titleView;
            }
            // A custom layout whose root is itself a TextView still gets the title when the id
            // lookup finds nothing.
            if (titleView == null && tabView instanceof TextView) {
                titleView = (TextView) tabView;
            }
            if (titleView != null) {
                titleView.setText(adapter.getPageTitle(i));
            }
            if (distributeEvenly) {
                // Params inflated against tabStrip are reused to keep their margins; width 0 with
                // weight 1 makes the row split its width equally.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                if (lp == null) {
                    lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                }
                lp.width = 0;
                lp.weight = 1;
                tabView.setLayoutParams(lp);
            }
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tabView);
        }
        // Puts the indicator under the pager's current page straight away, without waiting for a
        // scroll.
        tabStrip.onPageScrolled(viewPager.getCurrentItem(), 0f);
    }

    private void scrollToTab(int position, float offset) {
        View tab = tabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        // Tab left plus the swiped share of its width, minus half the spare width, centres the
        // tab: left 300, width 100, offset 0.5, view 400 gives 300 + 50 - 150 = 200.
        int target = tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        // Negative targets clamp to 0 so the first tabs never scroll left of the start.
        scrollTo(Math.max(0, target), 0);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        private int scrollState = ViewPager.SCROLL_STATE_IDLE;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            tabStrip.onPageScrolled(position, positionOffset);
            scrollToTab(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            // During a drag or settle, onPageScrolled already moves the indicator; this covers a
            // selection that arrives while no scroll is under way.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onPageScrolled(position, 0f);
                scrollToTab(position, 0f);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }
    }

    /** The row of tab views; draws the indicator under the selected one. */
    private class TabStrip extends LinearLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int indicatorHeight;
        private TabColorizer colorizer;
        private int selected;
        private float offset;

        TabStrip(Context context) {
            super(context);
            // A LinearLayout with no background skips onDraw unless this is cleared, and the
            // indicator would not be drawn.
            setWillNotDraw(false);
            indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density + 0.5f);
        }

        void onPageScrolled(int position, float positionOffset) {
            selected = position;
            offset = positionOffset;
            for (int i = 0; i < getChildCount(); i++) {
                // Marks the tab nearest the swipe as selected: page 1 at offset 0.6 rounds 1.6 to
                // 2.
                getChildAt(i).setSelected(i == Math.round(position + positionOffset));
            }
            invalidate();
        }

        /** Left and right of the indicator under tab i. */
        private float[] bounds(int i) {
            View tab = getChildAt(i);
            float left = tab.getLeft();
            float right = tab.getRight();
            // A custom tab with no text id gives no title, so its indicator keeps the full tab
            // width.
            TextView title = tab instanceof TextView ? (TextView) tab
                    : tabViewTextViewId != 0 ? (TextView) tab.findViewById(tabViewTextViewId) : null;
            if ((titleWidthIndicator || halfTitleWidthIndicator) && title != null && title.getText() != null) {
                float textWidth = title.getPaint().measureText(title.getText().toString());
                if (halfTitleWidthIndicator) {
                    textWidth /= 2f;
                }
                float centre = (left + right) / 2f;
                // Centred on the tab: tab 100..300 with title 80 px wide gives 160..240, or
                // 180..220 at half width.
                left = centre - textWidth / 2f;
                right = centre + textWidth / 2f;
            }
            return new float[]{left, right};
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // A stored page beyond the current tab count draws nothing.
            if (getChildCount() == 0 || selected >= getChildCount()) {
                return;
            }
            float[] from = bounds(selected);
            float left = from[0];
            float right = from[1];
            // Moves both edges toward the next tab by the swipe fraction: left 0 to 200 at offset
            // 0.25 gives 50.
            if (offset > 0f && selected < getChildCount() - 1) {
                float[] to = bounds(selected + 1);
                left = left + (to[0] - left) * offset;
                right = right + (to[1] - right) * offset;
            }
            paint.setColor(colorizer != null ? colorizer.getIndicatorColor(selected) : 0xff3399ff);
            // The indicator runs along the bottom edge of the strip, indicatorHeight tall.
            canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), paint);
        }
    }
}
