package com.obravex.common.view.refresh;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * The support SwipeRefreshLayout, plus autoRefreshing: show the spinner and run the refresh as if
 * the user had pulled.
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    private OnRefreshListener mRefreshListener;

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnRefreshListener(@Nullable OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        mRefreshListener = listener;
    }

    /**
     * Shows the spinner and calls the refresh listener once, after the view is laid out.
     */
    public void autoRefreshing() {
        post(new Runnable() {
            @Override
            public void run() {
                setRefreshing(true);
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            }
        });
    }
}
