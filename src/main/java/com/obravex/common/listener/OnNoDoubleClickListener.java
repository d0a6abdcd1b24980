package com.obravex.common.listener;

import android.view.View;

/**
 * Click listener that drops a click coming sooner than MIN_CLICK_DELAY_TIME after the last one it
 * passed on, so a fast double tap runs onNoDoubleClick once.
 */
public abstract class OnNoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
