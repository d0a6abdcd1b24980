/*
 * onMeasure and onLayout walk the children with the same rule: a visible child opens a new row
 * when it is the first or when its margin-inclusive width would pass the width inside the padding.
 * Measure adds up the tallest child of each row for the height; layout places children at a
 * running x and moves y down by the previous row's height. Once maxLineCount rows are used,
 * measure stops counting and layout gives the remaining children an empty rect. The layout-params
 * overrides keep every child on MarginLayoutParams, which both passes cast to.
 */
package cn.com.ralrinix.parentchart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping to a new row when the next child (with its
 * margins) would pass the right padding edge. setMaxLineCount limits the rows shown; children
 * beyond them are not laid out.
 */
public class XCFlowLayout extends ViewGroup {

    private int maxLineCount = Integer.MAX_VALUE;

    public XCFlowLayout(Context context) {
        super(context);
    }

    public XCFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxLineCount(int maxLineCount) {
        // Zero or a negative count means no limit.
        this.maxLineCount = maxLineCount <= 0 ? Integer.MAX_VALUE : maxLineCount;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width never wraps, so every child lands in one row.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lines = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int maxWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first child always opens row 1; with a limit of 2 and 60 px children in 100 px,
            // the third child would open row 3, so counting stops and the height covers two rows.
            if (lines == 0 || lineWidth + w > available) {
                if (lines == maxLineCount) {
                    break;
                }
                // Adds the finished row's height; before the first row it is still 0.
                totalHeight += lineHeight;
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
            maxWidth = Math.max(maxWidth, lineWidth);
        }
        // The last open row is not added inside the loop.
        totalHeight += lineHeight;

        // An exact width is kept; otherwise the widest row plus padding, cut down by resolveSize
        // to any at-most limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final width, which can differ from the width measured against when the spec was
        // unspecified.
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        int lines = 0;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Once full, no more rows are checked and every later child takes the hidden branch.
            if (!full && (lines == 0 || x - getPaddingLeft() + w > available)) {
                if (lines == maxLineCount) {
                    full = true;
                } else {
                    // Row 1 starts at the top padding; later rows move down by the tallest child
                    // of the row before.
                    if (lines > 0) {
                        y += lineHeight;
                    }
                    lines++;
                    x = getPaddingLeft();
                    lineHeight = 0;
                }
            }
            if (full) {
                // Past the last row: kept out of sight.
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            // Placed inside its own margins at its measured size.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false makes addView convert other params through generateLayoutParams, so the
        // casts in measure and layout hold.
        return p instanceof MarginLayoutParams;
    }
}
