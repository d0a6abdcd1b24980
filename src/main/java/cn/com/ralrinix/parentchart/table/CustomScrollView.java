/*
 * A ScrollView that passes each change of its scroll position to one optional listener, after the
 * normal handling. It passes itself along with the position, so the caller can tell which scroll
 * view moved and to where.
 */
package cn.com.ralrinix.parentchart.table;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView of the comparison table that reports each scroll to its onScrollChangeListener.
 */
public class CustomScrollView extends ScrollView {

    public interface onScrollChangeListener {
        void onScrollChanged(ScrollView scrollView, int x, int y);
    }

    private onScrollChangeListener listener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(onScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The base handling runs first, so the listener sees the view already at its new position.
        // x and y are the new offsets in pixels; the old ones are not passed on.
        super.onScrollChanged(x, y, oldx, oldy);
        if (listener != null) {
            listener.onScrollChanged(this, x, y);
        }
    }
}
