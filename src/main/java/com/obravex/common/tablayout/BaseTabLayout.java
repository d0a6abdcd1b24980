/*
 * Keeps a tab row and a ViewPager in step both ways. A tab click calls selectTab, which updates
 * the views, scrolls, notifies listeners and turns the pager; the pager's onPageSelected then
 * finds the tab already selected and stops. setupWithViewPager attaches to the pager and its
 * adapter, and populateFromPagerAdapter rebuilds all tabs on each adapter change. Tab and TabView
 * are inner classes sharing the layout's selectedTab and colours, so a tab knows it is selected by
 * comparing itself with that field.
 */
package com.obravex.common.tablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravex.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrollable row of text tabs kept in step with a ViewPager: one TabView per page title, in a
 * horizontal LinearLayout that is this view's only child. Tapping a tab turns the pager; turning
 * the pager selects the tab, scrolls it into view and tells the OnTabSelectedListeners.
 */
public class BaseTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Holds the TabViews in tab order, so a child's index equals its tab's position, which
     * scrollToTab relies on.
     */
    private final LinearLayout tabStrip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    /**
     * null when no tab is selected, for example after a rebuild from an empty adapter.
     */
    private Tab selectedTab;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    /**
     * Created once and reused for each adapter, so it can be unregistered from the old adapter
     * before being registered on a new one.
     */
    private DataSetObserver pagerAdapterObserver;
    protected int tabTextColor;
    protected int tabSelectedTextColor;

    public BaseTabLayout(Context context) {
        this(context, null);
    }

    public BaseTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Lets the strip stretch to the full width when the tabs together are narrower than the
        // view.
        setFillViewport(true);
        tabTextColor = ContextCompat.getColor(context, R.color.obravex_tab_normal);
        tabSelectedTextColor = ContextCompat.getColor(context, R.color.obravex_tab_selected);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!selectedListeners.contains(listener)) {
            selectedListeners.add(listener);
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    @Nullable
    public Tab getTabAt(int index) {
        // Out-of-range indices give null instead of throwing.
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getSelectedTabPosition() {
        // -1 when no tab is selected.
        return selectedTab == null ? -1 : selectedTab.getPosition();
    }

    /**
     * Makes one tab per page of the pager's adapter, titled with its page title, and keeps them in
     * step with the pager and with changes of the adapter. null detaches from the last pager.
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // The previous pager and adapter are detached first, so calling this again leaves no old
        // listener feeding this layout.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        if (pagerAdapter != null && pagerAdapterObserver != null) {
            pagerAdapter.unregisterDataSetObserver(pagerAdapterObserver);
        }
        this.viewPager = viewPager;
        // The adapter is read once here. If the pager later gets another adapter, this layout
        // follows the old one until setupWithViewPager is called again.
        pagerAdapter = viewPager == null ? null : viewPager.getAdapter();
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }
        if (pagerAdapter != null) {
            if (pagerAdapterObserver == null) {
                pagerAdapterObserver = new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        populateFromPagerAdapter();
                    }

                    @Override
                    public void onInvalidated() {
                        populateFromPagerAdapter();
                    }
                };
            }
            pagerAdapter.registerDataSetObserver(pagerAdapterObserver);
        }
        // Rebuilds in every case; a null pager leaves an empty strip.
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        tabStrip.removeAllViews();
        tabs.clear();
        // Reset without calling onTabUnselected, so listeners see a rebuild only as a new
        // onTabSelected for the current page.
        selectedTab = null;
        if (pagerAdapter == null) return;
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Tab tab = new Tab(i, pagerAdapter.getPageTitle(i));
            tabs.add(tab);
            tabStrip.addView(tab.view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        if (count > 0) {
            // The pager's current item is clamped to the last tab: with 3 pages and current item
            // 5, tab 2 is selected.
            int current = viewPager == null ? 0 : Math.min(viewPager.getCurrentItem(), count - 1);
            // selectedTab was just reset to null, so this is never a reselect and listeners get
            // onTabSelected.
            selectTab(tabs.get(current));
        }
    }

    /**
     * Selects tab: reselecting tells onTabReselected; otherwise the old tab is unselected, the new
     * one selected and the pager turned to it.
     */
    void selectTab(Tab tab) {
        // Also reached by selectTab(null) when nothing is selected, which then does nothing.
        if (tab == selectedTab) {
            if (tab != null) {
                // Listeners are called in reverse order of registration, the last added first.
                for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                    selectedListeners.get(i).onTabReselected(tab);
                }
            }
            return;
        }
        Tab old = selectedTab;
        // selectedTab is updated before any listener runs, so a listener reading
        // getSelectedTabPosition or isSelected already sees the new tab.
        selectedTab = tab;
        if (old != null) {
            old.view.setSelectedState(false);
            for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                selectedListeners.get(i).onTabUnselected(old);
            }
        }
        if (tab != null) {
            tab.view.setSelectedState(true);
            scrollToTab(tab.getPosition());
            for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                selectedListeners.get(i).onTabSelected(tab);
            }
            // The current-item check avoids a needless setCurrentItem when the pager itself caused
            // this selection. When the pager does turn, its onPageSelected stops at the tab !=
            // selectedTab check.
            if (viewPager != null && viewPager.getCurrentItem() != tab.getPosition()) {
                viewPager.setCurrentItem(tab.getPosition());
            }
        }
    }

    private void scrollToTab(final int position) {
        // Posted so it runs after layout, when the child's left and width are known; a freshly
        // built tab has no size before then.
        post(new Runnable() {
            @Override
            public void run() {
                View child = tabStrip.getChildAt(position);
                if (child == null) return;
                // Centres the tab: a tab at left 400 with width 100 in a 300-wide view gives 450 -
                // 150 = 300. Negative targets are clamped to 0.
                int target = child.getLeft() + child.getWidth() / 2 - getWidth() / 2;
                smoothScrollTo(Math.max(0, target), 0);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Tab tab = getTabAt(position);
        // Skipping the already selected tab avoids an onTabReselected when the page change came
        // from a tab click.
        if (tab != null && tab != selectedTab) {
            selectTab(tab);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * One tab: its position, title and view.
     */
    public class Tab {
        private final int position;
        private CharSequence text;
        final TabView view;

        Tab(int position, CharSequence text) {
            this.position = position;
            this.text = text;
            // The text field is set before the view is built, so the TabView can read it.
            this.view = new TabView(getContext(), this);
        }

        public int getPosition() {
            return position;
        }

        @Nullable
        public CharSequence getText() {
            return text;
        }

        public Tab setText(@Nullable CharSequence text) {
            this.text = text;
            // Shows at once, but an adapter change rebuilds the tabs from page titles and drops
            // text set here.
            view.textView.setText(text);
            return this;
        }

        public boolean isSelected() {
            // Compares identity with the layout's current selectedTab, so a Tab kept from before a
            // rebuild never reports as selected.
            return selectedTab == this;
        }

        public void select() {
            selectTab(this);
        }
    }

    /**
     * The view of one tab: its title centred. Text size and face can be set from outside, for
     * layouts that scale the titles.
     */
    public class TabView extends LinearLayout {
        private final Tab tab;
        final TextView textView;

        TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setGravity(Gravity.CENTER);
            textView = new TextView(context);
            textView.setText(tab.getText());
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER);
            // Starts in the normal colour; setSelectedState switches it.
            textView.setTextColor(tabTextColor);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the tab already selected ends in onTabReselected through selectTab.
                    TabView.this.tab.select();
                }
            });
        }

        public Tab getTab() {
            return tab;
        }

        /**
         * Text size in pixels.
         */
        public void setTabViewTextSize(float size) {
            // Pixels, not sp, so the size does not follow the user's font scale.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }

        public void setTabViewTypeface(Typeface typeface) {
            textView.setTypeface(typeface);
        }

        void setSelectedState(boolean selected) {
            setSelected(selected);
            // The colour fields are read at each change, so a new tabTextColor shows on a tab only
            // at its next selection change.
            textView.setTextColor(selected ? tabSelectedTextColor : tabTextColor);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
