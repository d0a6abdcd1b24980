package cn.com.ralrinix.parentchart.view.pullrefreshscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView for PullToRefreshLayout: pullable down at its top and up at its bottom, and reporting
 * its scroll position to OnScrollListener (new y) and OnScrollListenerTo (new y, old y).
 */
public class PullableScrollView extends ScrollView implements Pullable {

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    public interface OnScrollListenerTo {
        void onScroll(int scrollY, int oldScrollY);
    }

    private OnScrollListener onScrollListener;
    private OnScrollListenerTo onScrollListenerTo;

    public PullableScrollView(Context context) {
        super(context);
    }

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setOnScrollListenerTo(OnScrollListenerTo listener) {
        onScrollListenerTo = listener;
    }

    /**
     * The content is measured with an unbounded height, as a scroll view's content is: lists inside
     * it (a section's RecyclerView) then lay out all their items, not only those that fit the
     * screen's height.
     */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width);
        child.measure(childWidthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
        if (onScrollListenerTo != null) {
            onScrollListenerTo.onScroll(t, oldt);
        }
    }

    @Override
    public boolean canPullDown() {
        return getScrollY() <= 0;
    }

    @Override
    public boolean canPullUp() {
        return getChildCount() == 0 || getScrollY() >= getChildAt(0).getHeight() - getMeasuredHeight();
    }
}
