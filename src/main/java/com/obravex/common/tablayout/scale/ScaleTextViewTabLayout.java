/*
 * Grows the selected tab's text toward a maximum size and shrinks the others toward a minimum as
 * an attached ViewPager scrolls, also changing each tab's width and boldness. setupWithViewPager
 * registers the layout as its own tab listener, so a tap records its target and source tabs
 * through onTabSelected and onTabUnselected. onPageScrolled then combines those positions with the
 * scroll offset and calls changeTabView on the two tabs that are changing. The flag and offset
 * fields carry state from one scroll callback to the next, and an offset of 0 ends the transition
 * and resets them. initTab sets the starting sizes, and onVisibilityChanged snaps an unfinished
 * transition to its end state.
 */
package com.obravex.common.tablayout.scale;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obravex.common.R;
import com.obravex.common.tablayout.BaseTabLayout;
import com.obravex.common.utils.LogUtil;
import com.obravex.common.utils.ScreenUtil;

public class ScaleTextViewTabLayout extends DachshundTabLayout implements BaseTabLayout.OnTabSelectedListener {

    /**
     * Text size of a fully selected tab; changeTabView interpolates between this and
     * minTabViewTextSize. The setters only store values, so sizes already applied change only on
     * the next changeTabView or initTab call.
     */
    private float maxTabViewTextSize = 60f;
    private float minTabViewTextSize = 48f;
    /**
     * Applied as the right margin of every tab view.
     */
    private int tabViewPadding = 12;
    /**
     * Offset and pixels from the previous scroll callback, used to skip repeated frames and to
     * detect a roll-over to another page pair.
     */
    private float prePositionOffset;
    private float prePositionOffsetPixels;
    /**
     * isChangeTab is set by a tap-driven selection; isDragged is set once a scroll sequence has
     * picked its tab pair.
     */
    private boolean isChangeTab;
    private boolean isDragged;
    /**
     * The two tabs being resized; after the swaps below, endSelectedPosition holds the lower
     * index.
     */
    private int endSelectedPosition;
    private int endUnselectedPosition;
    /**
     * Records that a swap happened during a tap, so onVisibilityChanged can tell which index ends
     * large.
     */
    private boolean isExchangePosition;
    /**
     * Page position when a jump over several tabs began, used to find the last segment.
     */
    private int firstPosition;

    public ScaleTextViewTabLayout(Context context) {
        super(context, null);
    }

    public ScaleTextViewTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ScaleTextViewTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        // Registered after super so that selection callbacks feed the position fields read in
        // onPageScrolled.
        addOnTabSelectedListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        LogUtil.e(position + "   ##  " + positionOffset);
        // Tab count from the strip child, used to bounds-check endUnselectedPosition.
        int tabCount = ((LinearLayout) getChildAt(0)).getChildCount();
        // An offset of exactly 0 means the pager has settled on a page, so any unfinished resize
        // is completed here.
        if (positionOffset == 0f) {
            if (prePositionOffset != 0f && prePositionOffset != 1f && isChangeTab) {
                // Rounds the last seen offset: for example, a last offset of 0.7 gives 1, so the
                // lower index shrinks to the minimum and the higher index grows to the maximum;
                // 0.3 gives the reverse.
                float scaleRation = prePositionOffset > 0.5f ? 1 : 0;
                //交换大小
                if (endUnselectedPosition < endSelectedPosition) {
                    int tmp = endSelectedPosition;
                    endSelectedPosition = endUnselectedPosition;
                    endUnselectedPosition = tmp;
                }
                changeTabView(1f - scaleRation, endSelectedPosition);
                changeTabView(scaleRation, endUnselectedPosition);
                positionOffset = scaleRation;
            }
            // Stored values and cleared flags let the next scroll start a fresh pair.
            prePositionOffset = positionOffset;
            prePositionOffsetPixels = positionOffsetPixels;
            isDragged = false;
            isChangeTab = false;
            isExchangePosition = false;
            return;
        }
        if (positionOffset > 0) {
            // Skips the first moving frame after a settle, when the stored pixels are still 0.
            if (prePositionOffsetPixels != 0) {
                // Snaps offsets within 0.01 of either end to exactly 0 or 1.
                if (positionOffset - 0.01 < 0) positionOffset = 0f;
                else if (positionOffset + 0.01 > 1) positionOffset = 1f;
                // Unchanged offset means nothing to redraw; returns without storing the values.
                if (prePositionOffset == positionOffset) return;
                if (isChangeTab) {
                    // On the first frame of a tap that spans more than one tab, remembers where
                    // the scroll started.
                    if (!isDragged && Math.abs(endSelectedPosition - endUnselectedPosition) > 1) {
                        firstPosition = position;
                    }

                    //交换大小
                    if (endUnselectedPosition < endSelectedPosition) {
                        int tmp = endSelectedPosition;
                        endSelectedPosition = endUnselectedPosition;
                        endUnselectedPosition = tmp;
                        isExchangePosition = true;
                    }
                    isDragged = true;
                } else {
                    // In a plain drag, the first frame picks the current page and the next page as
                    // the pair.
                    if (!isDragged) {
                        endSelectedPosition = position;
                        endUnselectedPosition = position + 1;
                        isDragged = true;
                    } else if (Math.abs(prePositionOffset - positionOffset) > 0.5f) {
                        prePositionOffset = positionOffset;
                        prePositionOffsetPixels = positionOffsetPixels;
                        isDragged = false;
                        isChangeTab = false;
                        return;
                    }
                }
                // 跨多个Tab切换时，只在滑到最后一段时缩放
                if (Math.abs(endSelectedPosition - endUnselectedPosition) > 1) {
                    // p counts segments crossed so far: a tap from tab 0 to tab 3 gives a distance
                    // of 3, and p reaches 3 when position is 2, so only the segment from page 2 to
                    // page 3 resizes.
                    int p = Math.abs(firstPosition - position) + 1;
                    if (p == Math.abs(endSelectedPosition - endUnselectedPosition)) {
                        // Snaps within 0.05 of either end, so the tabs finish at exact sizes.
                        if (positionOffset + 0.05 > 1) positionOffset = 1f;
                        else if (positionOffset - 0.05 < 0) positionOffset = 0f;
                        changeTabView(1f - positionOffset, endSelectedPosition);
                        // Guards indices such as position + 1 on the last page, which have no tab.
                        if (endUnselectedPosition >= 0 && endUnselectedPosition < tabCount)
                            changeTabView(positionOffset, endUnselectedPosition);
                    }
                } else {
                    if (positionOffset + 0.05 > 1) positionOffset = 1f;
                    else if (positionOffset - 0.05 < 0) positionOffset = 0f;
                    changeTabView(1f - positionOffset, endSelectedPosition);
                    if (endUnselectedPosition >= 0 && endUnselectedPosition < tabCount)
                        changeTabView(positionOffset, endUnselectedPosition);
                }
            }
            prePositionOffsetPixels = positionOffsetPixels;
            prePositionOffset = positionOffset;
        }
    }

    /**
     * Maps a ratio to a size: with min 48 and max 60, a ratio of 0.5 gives 54, and a 4-character
     * title then gets a width of 216 plus one dip. Ratios above 0.5 are bold.
     */
    private void changeTabView(float positionOffset, int position) {
        TabView tv = (TabView) ((LinearLayout) getChildAt(0)).getChildAt(position);
        float textSize = (maxTabViewTextSize - minTabViewTextSize) * positionOffset + minTabViewTextSize;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
        int tabTextLength = tv.getTab().getText().length();
        // Estimates the width as the character count times the text size.
        params.width = (int) (tabTextLength * textSize + ScreenUtil.dip2px(1));
        params.rightMargin = tabViewPadding;
        tv.setLayoutParams(params);
        tv.setTabViewTextSize(textSize);
        if (positionOffset > 0.5f)
            tv.setTabViewTypeface(Typeface.DEFAULT_BOLD);
        else
            tv.setTabViewTypeface(Typeface.DEFAULT);
    }

    /**
     * Needs the tabs to exist already; tab 0 starts at the maximum size in bold and the rest start
     * at the minimum. Missing LayoutParams are created with a height of MATCH_PARENT.
     */
    public void initTab() {
        int tabCount = ((LinearLayout) getChildAt(0)).getChildCount();
        for (int i = 0; i < tabCount; i++) {
            TabView tv = (TabView) ((LinearLayout) getChildAt(0)).getChildAt(i);
            int tabTextLength = tv.getTab().getText().length();
            if (i == 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
                int width = (int) (tabTextLength * maxTabViewTextSize + ScreenUtil.dip2px(1));
                if (params == null)
                    params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
                else
                    params.width = width;
                params.rightMargin = tabViewPadding;
                tv.setLayoutParams(params);
                tv.setTabViewTextSize(maxTabViewTextSize);
                tv.setTabViewTypeface(Typeface.DEFAULT_BOLD);
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
                int width = (int) (tabTextLength * minTabViewTextSize + ScreenUtil.dip2px(1));
                if (params == null)
                    params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
                else
                    params.width = width;
                params.rightMargin = tabViewPadding;
                tv.setLayoutParams(params);
                tv.setTabViewTextSize(minTabViewTextSize);
                tv.setTabViewTypeface(Typeface.DEFAULT);
            }
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Reacts only to the view whose id is fm_body.
        if (changedView.getId() == R.id.fm_body) {
            if (visibility == VISIBLE && (isChangeTab || isDragged)) {
                // A swap leaves the indices out of step with their names, so isExchangePosition
                // decides which tab ends at full size.
                if (isChangeTab && isExchangePosition) {
                    changeTabView(0f, endSelectedPosition);
                    changeTabView(1f, endUnselectedPosition);
                } else {
                    changeTabView(0f, endUnselectedPosition);
                    changeTabView(1f, endSelectedPosition);
                }
                isDragged = false;
                isChangeTab = false;
                isExchangePosition = false;
            }
        }
    }

    public void setMaxTabViewTextSize(float maxTabViewTextSize) {
        this.maxTabViewTextSize = maxTabViewTextSize;
    }

    public void setMinTabViewTextSize(float minTabViewTextSize) {
        this.minTabViewTextSize = minTabViewTextSize;
    }

    public void setTabViewPadding(int tabViewPadding) {
        this.tabViewPadding = tabViewPadding;
    }

    @Override
    public void onTabSelected(Tab tab) {
        LogUtil.e(tab.getPosition());
        // Ignored while dragging so that selection changes caused by swiping don't overwrite the
        // pair that onPageScrolled chose.
        if (!isDragged) {
            isChangeTab = true;
            endSelectedPosition = tab.getPosition();
        }
    }

    @Override
    public void onTabUnselected(Tab tab) {
        LogUtil.e(tab.getPosition());
        if (!isDragged) {
            endUnselectedPosition = tab.getPosition();
        }
    }

    @Override
    public void onTabReselected(Tab tab) {

    }
}
