/*
 * Lays out a fixed background child with a second child over it that the user drags vertically and
 * that springs back to set rest positions. onMeasure gives child 0 the full given height and child
 * 1 its natural height. onLayout places child 1 at the shared top field, which dragging and
 * settling keep updated. A ViewDragHelper drives the drag: touches go to the helper, the clamp
 * callback picks the spring-back target in mAutoBackOriginPos, release starts settling, and
 * computeScroll redraws until the settle ends. A listener gets each new top of the dragged child.
 */
package cn.com.ralrinix.parentchart.view;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ralrinix.parentchart.R;

public class CurtainViewGroup extends ViewGroup {

    private ViewDragHelper viewDragHelper;
    //松手后自动回弹的目标位置
    private Point mAutoBackOriginPos = new Point();

    /**
     * Set by the clamp callback whenever the drag goes below the top bound. Release settles to
     * mAutoBackOriginPos only when this is true, and computeScroll clears it while settling.
     */
    private boolean isViewReleased;

    private int dragViewHeight;
    private int bgViewHeight;
    /**
     * Current y of the drag child. onLayout uses it, so a relayout keeps the panel where dragging
     * or settling left it.
     */
    private int top;
    private int initVisiableHeight; //初始化状态显示的高度
    //只在第一次布局时设置拖动部分的初始位置
    private boolean isInit = true;
    /**
     * True while the touch began on text_area1. In that case tryCaptureView refuses the panel.
     */
    private boolean isIntre;


    public CurtainViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewDragHelper = ViewDragHelper.create(this, 1.0f, new Callback());
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The background gets exactly the spec height. The panel is measured unconstrained to its
        // natural height, and the group reports the sum of the two as its own height.
        getChildAt(0).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
        bgViewHeight = getChildAt(0).getMeasuredHeight(); //表头图片部分

        getChildAt(1).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        dragViewHeight = getChildAt(1).getMeasuredHeight(); //可拖动部分
        setMeasuredDimension(widthSize, bgViewHeight + dragViewHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int topPos, int right, int bottom) {
        View bgView = getChildAt(0);
        int bgViewWidth = bgView.getMeasuredWidth();
        int bgViewHeight = bgView.getMeasuredHeight();
        bgView.layout(0, 0, bgViewWidth, bgViewHeight);

        View dragView = getChildAt(1);
        int dragViewWidth = dragView.getMeasuredWidth();
        int dragViewHeight = dragView.getMeasuredHeight();

        Log.i("tag","## "+isInit +" ## "+mAutoBackOriginPos.y);
        //第一次布局时按初始显示高度放置拖动部分
        if (isInit){
            isInit = false;
            // Example: a 600 px background with initVisiableHeight 200 puts the panel top at 400,
            // 200 px above the background's bottom edge.
            top = bgViewHeight - initVisiableHeight;
        }

        dragView.layout(0, top, dragViewWidth, top + dragViewHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return viewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        viewDragHelper.processTouchEvent(event);
        // Always consumes the event, so the helper keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each call advances one step of the animation started by settleCapturedViewAt or
        // smoothSlideViewTo. A true result means more steps remain, so invalidate schedules
        // another computeScroll.
        if (viewDragHelper.continueSettling(true)) {
            invalidate();
            isViewReleased = false;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //拖拽条的touch事件
        getChildAt(1).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                isIntre = false;
                // Any touch on the panel captures it directly with pointer id 0. Returning false
                // lets the panel still handle the event itself.
                viewDragHelper.captureChildView(view, 0);
                return false;
            }
        });
        //空白区域的touch事件，触摸时不允许拖动子view
        findViewById(R.id.text_area1).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Marks the touch as starting in the blank area, so tryCaptureView refuses the
                // panel until the panel itself is touched again.
                isIntre = true;
                return false;
            }
        });
    }

    /**
     * 设置初始状态显示的高度
     * @param initVisiableHeight
     */
    public void setInitVisiableHeight(int initVisiableHeight){
        this.initVisiableHeight = initVisiableHeight;
        mAutoBackOriginPos.x = 0;
        // Before the first layout, onLayout places the panel from initVisiableHeight.
        if (isInit) {
            return;
        }
        // Example: background 600 and height 200 make both the target and top 400. The panel
        // slides there, and computeScroll carries the animation on.
        mAutoBackOriginPos.y = bgViewHeight - initVisiableHeight;
        top = mAutoBackOriginPos.y;
        viewDragHelper.smoothSlideViewTo(getChildAt(1), mAutoBackOriginPos.x, mAutoBackOriginPos.y);
        //重绘
        invalidate();
    }

    private OnViewPointListener mListener;

    public interface OnViewPointListener{
        void onPointListener(int point);
    }

    public void setOnViewPointListener(OnViewPointListener mListener){
        this.mListener = mListener;
    }

    private class Callback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View view, int i) {
            return view == getChildAt(1) && !isIntre;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            if (changedView == getChildAt(1)) {
                if (mListener != null) {
                    // Fires on every move, from finger drags and from settle steps alike.
                    mListener.onPointListener(top);
                }
            }
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A positive range lets the helper start vertical drags even over panel children that
            // consume touches.
            return child.getMeasuredHeight();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // This is the lowest allowed top, with the panel's bottom aligned to the background's
            // bottom. A proposed top at or above it is pinned there and leaves the spring target
            // unchanged.
            final int topBound = bgViewHeight - dragViewHeight;
            int newTop = topBound;

            if (top > topBound) {
                isViewReleased = true;
                // Moving up picks the next stop above the finger: with a 600 background, a top of
                // 350 targets 200 (600/3), a top of 100 targets 30, and a top of 20 stays at 20.
                // Moving down picks the stop below: a top of 100 targets 200, and a top of 250
                // targets the initial rest position.
                if (dy < 0) {
                    if (top > bgViewHeight/3) {
                        mAutoBackOriginPos.y = bgViewHeight/3;
                    } else if (top > 30) {
                        mAutoBackOriginPos.y = 30;
                    } else {
                        mAutoBackOriginPos.y = top;
                    }
                } else if (top < 30) {
                    mAutoBackOriginPos.y = top;

                } else if (top < bgViewHeight/3) {
                    mAutoBackOriginPos.y = bgViewHeight/3;
                } else {
                    mAutoBackOriginPos.y = bgViewHeight - initVisiableHeight;
                }
                newTop = top;
                // Also updates the outer top, so a layout pass during the drag keeps the panel
                // under the finger.
                CurtainViewGroup.this.top = top;
            }
            return newTop;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            if (releasedChild == getChildAt(1)) {
                if (isViewReleased) {
                    // Stores the target as top before settling, so a relayout during or after the
                    // animation places the panel at its destination.
                    top = mAutoBackOriginPos.y;
                    viewDragHelper.settleCapturedViewAt(mAutoBackOriginPos.x, mAutoBackOriginPos.y);
                    invalidate();
                }
            }
        }
    }

}
