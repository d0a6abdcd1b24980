/*
 * Shrinks a header view as the content scrolls up and restores it as the content scrolls back
 * down, while scaling and moving a title TextView to match. setHeaderView must run after layout,
 * because it stores the header's current height as the maximum and another view's height as the
 * minimum. Each scroll change sends the vertical offset to measureHeaderView, which clamps it,
 * resizes the header and passes the clamped offset to measureTextView. centerx and centery hold
 * the title's target offset; they stay 0 until the first zero-length animation ends, then are
 * recomputed from the header's size after each one.
 */
package cn.com.ralrinix.parentchart.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;

public class ExpandScrollView extends ScrollView {
    private static final String TAG = "ExpandScrollView";

    private View headerView;
    private int maxHeight;
    private int minHeight;
    private TextView textView;
    private TextView textView1;
    private ImageView imgLine;

    private int centerx;
    private int centery;

    public ExpandScrollView(Context context) {
        super(context);
    }

    public ExpandScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置headerView
     *
     * @param headerView
     */
    public void setHeaderView(View headerView, TextView textView,TextView textView1,View bottomHeader,ImageView imgLine) {
        this.headerView = headerView;
        this.textView = textView;
        this.textView1 = textView1;
        // Heights are read at call time; before the views are laid out, getHeight returns 0, which
        // is logged as an error.
        maxHeight = headerView.getHeight();
        minHeight = bottomHeader.getHeight();
        this.imgLine = imgLine;
        if(maxHeight<=0){
            Log.e(TAG,"获取高度失败");
        }
    }

    /**
     * 处理一下触摸事件
     *
     * @param ev
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    /**
     * 监听滑动
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        Log.e(TAG,"onScrollChanged=="+t);
        // t is the vertical scroll offset in pixels: 0 at the top, growing as the content moves
        // up.
        measureHeaderView(t);//传过去的是，手指向上移动的距离
        super.onScrollChanged(l, t, oldl, oldt);
    }


    /**
     * 判断是否可以收缩
     */
    private boolean canNarrow() {
        if (headerView == null) {
            return false;
        }
        if (headerView.getHeight() > minHeight) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 判断是否可以扩展
     */
    private boolean canEnlarge() {
        if (headerView == null) {
            return false;
        }
        if (headerView.getHeight() < maxHeight) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 放缩head，移动图片
     *  通过t
     */
    private void measureHeaderView(float t) {
        // The offset is clamped to [0, maxHeight - minHeight], and the line image is shown only
        // once the header is fully collapsed. For example, with heights 300 and 100, t = 250
        // becomes 200 and the header ends at 100.
        if (t > (maxHeight-minHeight)){//滑到极限高度时就固定了
            t =  (maxHeight - minHeight);
            imgLine.setVisibility(View.VISIBLE);
        }else if(t<0){
            t = 0;
            imgLine.setVisibility(View.GONE);
        }else{
            imgLine.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        // With the same heights, t = 50 gives a header height of 250; the checks below keep the
        // result within the min and max heights.
        params.height = maxHeight - (int)t;
        //处理边界条件
        if (params.height < minHeight) {
            params.height = minHeight;//设置最小高度minHeight
        } else if (params.height > maxHeight) {
            params.height = maxHeight;//设置最大高度maxHeight
        }else if(params.height<0){
            params.height = 0;
        }
        headerView.setLayoutParams(params);  //拿到的是 头部的  Header
        measureTextView(t);
    }

    @Override
    public void fling(int velocityY) {
        Log.e(TAG,velocityY+"====");
        super.fling(velocityY);
    }

    /**
     * 按滑动距离缩放、移动textView，动画完成之后重新计算centerx 和centery
     *
     */
    private void measureTextView(float t){
        Log.e(TAG,t+"####"+(maxHeight-minHeight)+"##"+textView.getWidth()+"##"+centerx+"##"+centery);
        AnimatorSet set = new AnimatorSet();
        // Scale falls linearly from 1 to 0.6 over the collapse range, since t / range / 2.5
        // reaches 0.4 at full collapse. Translation goes from 0 to centerx to the right and
        // centery upward, and each animator starts from the view's current value.
        set.playTogether(ObjectAnimator.ofFloat(textView, "scaleX", textView.getScaleX(), 1 - t / (maxHeight- minHeight) / 2.5f),
                ObjectAnimator.ofFloat(textView, "scaleY", textView.getScaleY(), 1 - t / (maxHeight- minHeight) / 2.5f),
                ObjectAnimator.ofFloat(textView, "translationX", textView.getTranslationX(), t / (maxHeight- minHeight) * centerx),
                ObjectAnimator.ofFloat(textView, "translationY", textView.getTranslationY(), -t / (maxHeight- minHeight) * centery));
        // A zero duration applies the change at once, so the title follows each scroll step
        // without lag.
        set.setDuration(0);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Horizontal shift is half the width left beside the title, minus 23dp converted
                // to pixels; vertical shift is half the header's leftover height at that moment.
                centerx = (headerView.getWidth()-textView.getWidth())/2- DpToPxUTil.dip2px(App.instance,23); //多移动23dp
                centery = (headerView.getHeight()-textView.getHeight())/2;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
