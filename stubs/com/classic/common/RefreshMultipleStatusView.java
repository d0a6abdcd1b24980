package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the status-view library's RefreshMultipleStatusView: the screens that hold one call
 * only the show methods and the retry listener, which it takes from MultipleStatusView.
 */
public class RefreshMultipleStatusView extends MultipleStatusView {

    public RefreshMultipleStatusView(Context context) {
        super(context);
    }

    public RefreshMultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshMultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
