/*
 * Bottom-sheet style popup fragment: subclasses supply the content view and a background color
 * resource. The base slides the content up from below while fading the background in, but only
 * after the first global layout, because only then is the content's measured height known. The
 * first touch on the background, or the first back press, runs the hide animation. When the
 * background fade ends, the listener receives CODE_CLOSE_POPUP_WINDOW.
 */
package cn.com.ralrinix.parentchart.common.framework;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import cn.com.ralrinix.parentchart.R;

import com.obravex.common.listener.IUIEventListener;

public abstract class AbsPopupWindowFragment extends AbsPureFragment implements Animator.AnimatorListener {
    private LinearLayout popupView;
    protected View backgroundView;
    public IUIEventListener listener;
    protected ObjectAnimator popTransOut;
    protected ObjectAnimator activityAlphaOut;
    // 关闭弹窗
    public static final short CODE_CLOSE_POPUP_WINDOW = 7;
    public final long DEFAULT_DURATION = 300;
    private boolean isTouch;

    @Override
    protected int getBody() {
        return R.layout.act_popup_box;
    }

    @Override
    public void onInit() {
        popupView = (LinearLayout) root.findViewById(R.id.ll_bomb_box);
        backgroundView = root.findViewById(R.id.view_bg);
        popupView.addView(setPopupBoxView());
        // setBackgroundViewColor returns a color resource id, not a color value; it is resolved
        // here.
        backgroundView.setBackgroundColor(getResources().getColor(setBackgroundViewColor()));
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {  //由于onCreateView无法准确判断控件的高度，所以守株待兔等待绘制完成后再开启弹出动画
                        popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);  //移除监听器
                        viewShow();
                    }
                }
        );
        isTouch = false;
    }

    @Override
    public void setUIListener(IUIEventListener lis) {
        this.listener = lis;
    }

    protected abstract View setPopupBoxView();

    protected abstract int setBackgroundViewColor();


    public void viewShow() {
        //设置焦点并允许获取焦点的改变 点击空白处popwindow 消失
        backgroundView.setFocusable(true);
        backgroundView.setFocusableInTouchMode(true);
        backgroundView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the first touch starts hiding; later touches during the animation are
                // consumed and ignored until onAnimationEnd clears the flag.
                if (!isTouch) {
                    viewHideAnim();
                }
                isTouch = true;
                return true;
            }
        });
        //点击popwindow 不会消失 popwindow
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewShowAnim();
    }

    /**
     * 隐藏动画
     */
    protected void viewHideAnim() {

        activityAlphaOut = ObjectAnimator.ofFloat(backgroundView, "alpha", 1.0f, 0.0f);
        activityAlphaOut.setDuration(350);

        // Only the 350 ms fade carries the listener, so the close callback fires after the 300 ms
        // slide has finished.
        activityAlphaOut.addListener(this);

        // Slides from the current offset down by the popup's own height, just out of its slot.
        popTransOut = ObjectAnimator.ofFloat(popupView, "translationY", popupView.getTranslationY(), popupView.getMeasuredHeight());
        popTransOut.setDuration(300);
        popTransOut.start();
        activityAlphaOut.start();
    }

    /**
     * 弹出动画
     */
    protected void viewShowAnim() {
        ObjectAnimator a1 = ObjectAnimator.ofFloat(backgroundView, "alpha", 0.0f, 1.0f);
        a1.setDuration(350);

        // Starts one full measured height below its resting place and slides to offset 0.
        ObjectAnimator a2 = ObjectAnimator.ofFloat(popupView, "translationY", popupView.getMeasuredHeight(), 0f);
        a2.setDuration(300);
        a2.start();
        a1.start();
    }


    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With the touch listener removed, touches on the faded background no longer restart the
        // hide animation.
        backgroundView.setOnTouchListener(null);
        isTouch = false;
        if (listener != null) {
            listener.update(CODE_CLOSE_POPUP_WINDOW, null);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public boolean canBack() {
        // The first back press starts the hide animation and returns false, so the activity stays.
        // Nothing here clears the animators once they exist, so later presses fall through to the
        // default true.
        if (activityAlphaOut != null || popTransOut != null)
            return super.canBack();
        else
            viewHideAnim();
        return false;
    }
}
