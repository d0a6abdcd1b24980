/*
 * Item decoration that adds the given space above, below and to the right of each RecyclerView
 * item, with no left gap. The space is in pixels, since outRect is measured in pixels.
 */
package cn.com.ralrinix.parentchart.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecorationto extends RecyclerView.ItemDecoration {
    private int mSpace;

    public SpacesItemDecorationto(int space) {
        this.mSpace = space;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom=mSpace;
        outRect.top=mSpace;
        outRect.right=mSpace;
        outRect.left=0;
    }
}
