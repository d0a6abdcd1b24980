/*
 * Every touch the RecyclerView passes through is fed to one GestureDetectorCompat. Its tap-up and
 * long-press callbacks look up the row under the touch point and hand that row's ViewHolder to the
 * abstract onItemClick or onItemLongClick. Because onInterceptTouchEvent returns false, the
 * RecyclerView keeps scrolling and its rows still receive the events.
 */
package cn.com.ralrinix.parentchart.view.dragdelete;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for a RecyclerView that reports a tap or a long press on a row with that row's
 * ViewHolder.
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetectorCompat gestureDetector;
    private final RecyclerView recyclerView;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        RecyclerView.ViewHolder holder = holderAt(e);
                        if (holder != null) {
                            onItemClick(holder);
                        }
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        RecyclerView.ViewHolder holder = holderAt(e);
                        if (holder != null) {
                            onItemLongClick(holder);
                        }
                    }
                });
    }

    private RecyclerView.ViewHolder holderAt(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // A touch between rows or below the last one finds no child, so neither callback runs.
        return child == null ? null : recyclerView.getChildViewHolder(child);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Only watches the gesture; false leaves the events to the RecyclerView and its rows.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder);

    public abstract void onItemLongClick(RecyclerView.ViewHolder viewHolder);
}
