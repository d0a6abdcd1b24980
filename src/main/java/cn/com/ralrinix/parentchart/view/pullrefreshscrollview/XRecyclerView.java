package cn.com.ralrinix.parentchart.view.pullrefreshscrollview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView for PullToRefreshLayout: pullable down when scrolled to its top and up when
 * scrolled to its end.
 */
public class XRecyclerView extends RecyclerView implements Pullable {

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullDown() {
        return !canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        return !canScrollVertically(1);
    }
}
