/*
 * Sorts scroll offsets into three states and forwards only the changes. mCurrentState starts as
 * IDLE, so a first callback in between is not reported.
 */
package cn.com.ralrinix.parentchart.view;

import android.support.design.widget.AppBarLayout;

/**
 * Reports an AppBarLayout's state once per change: EXPANDED when fully open, COLLAPSED when fully
 * closed, IDLE in between.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        // The offset is 0 when the bar is fully open and grows negative as it closes. With a range
        // of 300, -300 gives COLLAPSED and -120 gives IDLE.
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
