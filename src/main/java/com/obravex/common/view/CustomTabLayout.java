/*
 * Builds equal-width TextView tabs from an array of titles and keeps one selected index. It
 * recolours and bolds the tabs to match that index and draws an underline below the selected tab.
 * A tap reaches onClick, which reads the index stored in the tab's tag. selectTab then updates the
 * styles, requests a redraw and notifies the listeners in the order they were added. dispatchDraw
 * reads the same index to place the line.
 */
package com.obravex.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravex.common.R;
import com.obravex.common.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs of equal width with a line under the selected one. Selecting a tab, by a tap
 * or by addTabViews selecting the first, tells every listener its position.
 */
public class CustomTabLayout extends LinearLayout implements View.OnClickListener {

    private final List<OnTabViewChangeListener> listeners = new ArrayList<>();
    private final List<TextView> tabViews = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no tab is selected, which also stops dispatchDraw from drawing a line.
     */
    private int selectedPosition = -1;
    private int selectedColor;
    private int normalColor;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        // Colours are read once at construction; the underline uses the selected colour.
        selectedColor = ContextCompat.getColor(context, R.color.obravex_tab_selected);
        normalColor = ContextCompat.getColor(context, R.color.obravex_tab_normal);
        linePaint.setColor(selectedColor);
    }

    public void addListener(OnTabViewChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Replaces the tabs with one per title and selects the first.
     */
    public void addTabViews(String[] titles) {
        removeAllViews();
        tabViews.clear();
        // Reset so that an empty array leaves no selection and no line; for a non-empty array,
        // selectTab(0) below sets the index and notifies the listeners.
        selectedPosition = -1;
        for (int i = 0; i < titles.length; i++) {
            TextView tv = new TextView(getContext());
            tv.setText(titles[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // The tag holds the tab's index, which onClick casts back to Integer, so the tag must
            // stay an Integer.
            tv.setTag(i);
            tv.setOnClickListener(this);
            // Width 0 with weight 1 splits the row's width equally among the tabs.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabViews.add(tv);
        }
        if (!tabViews.isEmpty()) {
            selectTab(0);
        }
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // Tapping the tab that is already selected does nothing, so listeners hear only real
        // changes of tab.
        if (position != selectedPosition) {
            selectTab(position);
        }
    }

    private void selectTab(int position) {
        selectedPosition = position;
        for (int i = 0; i < tabViews.size(); i++) {
            TextView tv = tabViews.get(i);
            boolean selected = i == position;
            tv.setTextColor(selected ? selectedColor : normalColor);
            tv.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        // invalidate makes dispatchDraw run again, which moves the line under the new tab.
        invalidate();
        for (OnTabViewChangeListener listener : listeners) {
            listener.onSelectedTabView(position);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Skips drawing when nothing is selected, including when the tab list is empty.
        if (selectedPosition < 0 || selectedPosition >= tabViews.size()) return;
        TextView tv = tabViews.get(selectedPosition);
        // A line as wide as the title's text, 2dp high, at the bottom of the tab.
        float textWidth = tv.getPaint().measureText(tv.getText().toString());
        // Example: a tab spanning 0 to 200 px whose title measures 60 px gets a line from 70 to
        // 130 px, ending at the layout's bottom edge.
        float center = (tv.getLeft() + tv.getRight()) / 2f;
        // dip2px uses the system density, so at density 3 the line is (int)(2 * 3 + 0.5) = 6 px
        // high.
        int height = ScreenUtil.dip2px(2);
        canvas.drawRect(center - textWidth / 2, getHeight() - height, center + textWidth / 2, getHeight(), linePaint);
    }

    public interface OnTabViewChangeListener {
        void onSelectedTabView(int currentPosition);
    }
}
