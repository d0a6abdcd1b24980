/*
 * A draggable overlay window that subclasses show through showView: it floats above other apps,
 * moves only sideways between layoutParamX and the right screen edge, and fades as it moves right.
 * Touches on the shown view reach onTouch, which hands drags to the GestureDetector callbacks. On
 * release, a window at the left edge counts as a click, one at the right edge is dismissed, and
 * one anywhere else slides to the nearer side. startRotate spins a given view without end, and
 * each pause saves the angle through CommonPreference; hideView pauses the spin and removes the
 * window.
 */
package cn.com.ralrinix.parentchart.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import cn.com.ralrinix.parentchart.data.preference.CommonPreference;

public abstract class BaseFloatingView extends FrameLayout implements GestureDetector.OnGestureListener, View.OnTouchListener {
    private final Context mContext;
    private View windowView;
    protected WindowManager mWindowManager;
    protected WindowManager.LayoutParams layoutParams;
    /**
     * Left resting x of the window; drags and slides never go below it, and a release exactly here
     * counts as a click.
     */
    protected int layoutParamX;
    protected int layoutParamY;
    /**
     * Read once in the constructor; the right limit of every drag and slide is this width minus
     * the shown view's measured width.
     */
    private int screenWidth;//屏幕宽度
    private GestureDetector mGestureDetector;
    private ValueAnimator translationAnimator;//偏移子动画
    private boolean isShowing;

    private ObjectAnimator rotateAnimator;//旋转动画
    private float lastRotateAngle;//上次停止时已经旋转的角度
    /**
     * Raw x of the previous touch while dragging, and the last animated x while sliding;
     * onAnimationEnd reads the latter to tell which edge was reached.
     */
    private float lastX;
    private IActionListener mListener;
    private OnFloatingViewClickListener clickListener;

    public BaseFloatingView(Context context) {
        this(context, null);
    }

    public BaseFloatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mGestureDetector = new GestureDetector(context,BaseFloatingView.this);
        Point point = new Point();
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.getDefaultDisplay().getSize(point);
        screenWidth = point.x;
        screenWidth = point.x;
    }

    protected void showView(View view) {
        showView(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    protected void showView(View view, int width, int height) {
        isShowing = true;
        windowView = view;
        // hideView clears mWindowManager, so a show after a hide fetches it again.
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        }
        layoutParams = new WindowManager.LayoutParams();
        // Windows over other apps must use TYPE_APPLICATION_OVERLAY from Android O on; older
        // releases use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        //设具体坐标
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.format = PixelFormat.TRANSPARENT;
        // Top-left gravity makes x and y plain offsets from the screen's left and top edges, which
        // the clamping in onScroll and onTouch relies on.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.x =layoutParamX;
        layoutParams.y = layoutParamY;
        windowView.setAlpha(1f);
        // 显示myFloatView图像
        mWindowManager.addView(view, layoutParams);
        // Routes the shown view's touches to onTouch; without this the window cannot be dragged.
        view.setOnTouchListener(this);
        if(view.getParent()!=null){
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }

    }
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void hideView() {
        // Zeroing the angle before pauseRotate makes the pause listener store 0 rather than the
        // angle reached.
        isShowing = false;
        lastRotateAngle = 0;
        pauseRotate(null);
        // end() rather than cancel() jumps a running slide to its final x and fires its end
        // listener before the window is removed.
        if (translationAnimator != null && translationAnimator.isRunning()) {
            translationAnimator.end();
        }
        if (mWindowManager != null) {
            mWindowManager.removeViewImmediate(BaseFloatingView.this); // 移除浮动窗口
        }
        mWindowManager = null;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //手指抬起时判断悬浮窗的位置，让它自动移动到屏幕边缘一方
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Example with layoutParamX 0, a 1080 wide screen and a 180 wide view: end is 900. A
            // release at 900 dismisses and one at 0 clicks. A release at 400, below 450, slides
            // back to 0, and one at 500 slides to 900, which dismisses when the slide ends.
            int end = screenWidth - windowView.getMeasuredWidth();
            if (layoutParams.x == layoutParamX || layoutParams.x == end) {
                if (layoutParams.x == end) {
                    hideView();
                    if (mListener != null) {
                        mListener.onDismissActionListener();
                    }
                } else if (layoutParams.x == layoutParamX) {
                    clickListener.onClick(BaseFloatingView.this);
                }
                return true;
            } else {
                // The halfway point is end / 2 measured from the screen's left edge, not from
                // layoutParamX.
                if (layoutParams.x < end / 2) {
                    scrollAnimation(layoutParams.x, layoutParamX);
                } else {
                    scrollAnimation(layoutParams.x, end);
                }
                return true;
            }

        }
        // Every other action goes to the GestureDetector, which calls onDown and onScroll below to
        // drag the window.
        return mGestureDetector.onTouchEvent(event);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        //手指落下的时候记下点的坐标
        lastX = e.getRawX();
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        //手指移动的时候拿到距离
        float rawXmove = e2.getRawX();
        // Horizontal movement since the previous event; y is ignored, so the window only moves
        // sideways.
        float x = rawXmove - lastX;
        layoutParams.x = (int) (layoutParams.x + x);
        int right= screenWidth - windowView.getMeasuredWidth();
        if (layoutParams.x < layoutParamX) {
            layoutParams.x = layoutParamX;
        }
        if (layoutParams.x > right) {
            layoutParams.x = right;
        }
        // Opacity falls linearly toward the right limit: with right at 900, x 450 gives 0.5 and x
        // 900 gives 0.
        float alpha = (1.0f*right - layoutParams.x ) / right;
        windowView.setAlpha(alpha);
        // 刷新悬浮窗位置
        mWindowManager.updateViewLayout(windowView, layoutParams);
        lastX = rawXmove;//这次的坐标作为下次移动的lastX
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    private void scrollAnimation(int startX, int endX) {
        //属性动画：根据动画移动类/VIEW中的方法，进行移动
        translationAnimator = ValueAnimator.ofInt(startX, endX);
        translationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame moves the window, fades it with the same formula as onScroll, and
                // stores x in lastX for the end listener.
                int s = (int) animation.getAnimatedValue();
                layoutParams.x = s;
                float right =  screenWidth - windowView.getMeasuredWidth();
                float alpha = (right - layoutParams.x) / right;
                windowView.setAlpha(alpha);
                mWindowManager.updateViewLayout(windowView, layoutParams);
                lastX = s;
            }
        });
        translationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Ending more than half a pixel right of layoutParamX means the slide went to the
                // right edge, so the view dismisses itself.
                if (lastX > layoutParamX + 0.5f) {
                    // Cleared first so that hideView does not try to end the animator that is
                    // finishing.
                    translationAnimator = null;
                    hideView();
                    if (mListener != null) {
                        mListener.onDismissActionListener();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        int right= screenWidth - windowView.getMeasuredWidth();
        // A start at or left of 0, or at or past the right limit, leaves the animator unstarted,
        // so neither the slide nor the end listener runs.
        if (startX <= 0 || startX >= right) {
            return;
        }
        //根据移动的距离设定移动的时间，也就是交给属性动画来控制移动的速度并且开始移动
        if (startX < endX) {
            //向右移动
            translationAnimator.setDuration((endX - startX) * 500 / right);
        } else if (startX > endX) {
            translationAnimator.setDuration((startX - endX) * 500 / right);
        } else {
            // A zero distance still gets a 1 ms run, so the end listener fires.
            translationAnimator.setDuration(1);
        }
        translationAnimator.start();

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void startRotate(final View view) {
        // After the first start the same animator is resumed, so the saved angle is read only once
        // per view.
        if (rotateAnimator != null) {
            rotateAnimator.resume();
            return;
        }
        lastRotateAngle = CommonPreference.getFloatingViewProgress();
        view.setRotation(360 - lastRotateAngle);
        Log.e("startRotate","lastRotateAngle == " + lastRotateAngle);
        // Runs from the saved angle through one full turn, restarting without end at a constant 10
        // s per turn.
        rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", lastRotateAngle, lastRotateAngle + 360);
        rotateAnimator.setDuration(10000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Tracks the current angle, within one turn, so the pause listener can persist it.
                lastRotateAngle = (float) animation.getAnimatedValue() % 360;
            }
        });
        rotateAnimator.addPauseListener(new Animator.AnimatorPauseListener() {
            @Override
            public void onAnimationPause(Animator animation) {
                CommonPreference.saveFloatingViewProgress(lastRotateAngle);
            }

            @Override
            public void onAnimationResume(Animator animation) {

            }
        });
        rotateAnimator.start();

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void pauseRotate(View view) {
        // Only a running animator is paused, so calling this before startRotate, or twice, does
        // nothing.
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.pause();
        }
        // hideView passes null, so the rotated view keeps its current angle on screen.
        if (view != null) {
            view.setRotation(0);
        }
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setOnDismissActionListener(IActionListener listener) {
        this.mListener = listener;
    }

    /**
     * Called when the view dismisses itself by reaching the right edge, either on release or at
     * the end of a slide.
     */
    public interface IActionListener {
        void onDismissActionListener();
    }

    public void setOnFloatingViewClickListener(OnFloatingViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Called when a touch is released with the window at layoutParamX; onTouch calls it without a
     * null check, so it must be set before the first release.
     */
    public interface OnFloatingViewClickListener {
        void onClick(View view);
    }
}
