package com.obravex.common.tablayout.normal.indicators;

import android.graphics.Canvas;

/**
 * An indicator that a DachshundTabLayout draws over its tabs. The layout tells it where to be:
 * on the way from the tab spanning [startLeft, startRight] to the one spanning
 * [endLeft, endRight], fraction of the way there (0 to 1), in the layout's content coordinates.
 */
public interface AnimatedIndicator {

    void setTabBounds(float startLeft, float startRight, float endLeft, float endRight, float fraction);

    void draw(Canvas canvas);
}
