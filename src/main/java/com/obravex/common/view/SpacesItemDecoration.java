/*
 * Gives every item of a RecyclerView the same fixed pixel offsets, either one space on all four
 * sides or a separate value for each side.
 */
package com.obravex.common.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item offsets in pixels: one space on every side, or one value per side.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public SpacesItemDecoration(int space) {
        this(space, space, space, space);
    }

    public SpacesItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each item gets the same offsets wherever it sits, so two neighbouring rows are separated
        // by the sum of their facing sides: a space of 8 leaves 16 between rows.
        outRect.set(left, top, right, bottom);
    }
}
