package com.obravex.common.behavior.weiget.support;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Keeps a view moved by a top offset across layouts: the layout places the view, then
 * onViewLayout moves it again by the offset last set.
 */
public class ATViewOffsetHelper {

    private final View mView;
    private int mLayoutTop;
    private int mOffsetTop;

    public ATViewOffsetHelper(View view) {
        mView = view;
        mLayoutTop = view.getTop();
    }

    /**
     * Call from the view's onLayout: records where the layout put it and applies the offset.
     */
    public void onViewLayout() {
        mLayoutTop = mView.getTop();
        updateOffsets();
    }

    /**
     * Moves the view so that its top is offset pixels below its laid-out top. Returns whether the
     * offset changed.
     */
    public boolean setTopAndBottomOffset(int offset) {
        if (mOffsetTop != offset) {
            mOffsetTop = offset;
            updateOffsets();
            return true;
        }
        return false;
    }

    private void updateOffsets() {
        ViewCompat.offsetTopAndBottom(mView, mOffsetTop - (mView.getTop() - mLayoutTop));
    }
}
