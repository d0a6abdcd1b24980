/*
 * Avatar carousel that shows two or three square round images from a HotComments list and shifts
 * them one slot left every two seconds. setData builds the children and fixes the view size,
 * startTranslation resets them and schedules run, and run slides every child left by one slot.
 * When the child leaving the left edge finishes, it is moved past the right edge, given the next
 * avatar and run is posted again, so the loop continues until stopTranslation. number counts
 * completed shifts and selects which child is leaving.
 */
package cn.com.ralrinix.parentchart.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.bean.HotComments;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;

import com.bumptech.glide.Glide;

import java.util.List;

public class HorizontalScrollView extends ViewGroup implements Runnable {
    private List<HotComments> imgPaths;
    private int viewWidth;      //当前界面的宽度
    private int viewHeight;     //当前界面的高度
    private int childViewWidth; //动态计算的子View的宽度
    private int childViewCount; //子View的个数
    private final int MIN_WIDTH_3 = DpToPxUTil.dip2px(getContext(), 90);  //90dp 3个子View的宽度
    private final int MIN_WIDTH_2 = DpToPxUTil.dip2px(getContext(), 60);  //60dp 2个子View的宽度
    private int padding = 0; //代表当前界面上下的padding为0，那么子View的高度和宽度就一样
    /**
     * Count of completed shifts; number % childViewCount is the child now at the left edge.
     */
    private int number = 0;

    private AnimatorSet animatorSet;  //动画集合

    public HorizontalScrollView(Context context) {
        super(context);
    }

    public HorizontalScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured to the fixed sizes computed in setData, and the parent's measure
        // specs are ignored.
        for (int index = 0; index < childViewCount; index++) {
            View childView = getChildAt(index);
            //设置每一个子View的宽高
            childView.measure(MeasureSpec.makeMeasureSpec(childViewWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY));
        }

        setMeasuredDimension(viewWidth, viewHeight);  //设置当前的界面大小
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count > 0) {        //判断当前界面是否有子View
            for (int i = 0; i < count; i++) {  //遍历所有子View进行布局的摆放
                View childView = getChildAt(i);
                // Child i starts at x = i * childViewWidth, so with four children the last one
                // starts at viewWidth, just past the right edge, ready to slide in.
                childView.layout(childViewWidth * i + padding, 0 , childViewWidth * (i + 1) - padding, viewHeight); //摆放每一个View
            }
        }
    }



    public void setData(List<HotComments> imgPaths) {
        if (imgPaths.size() == 0) return;
        // Any running animation is ended before its children are removed and replaced.
        if (animatorSet != null) {
            animatorSet.end();
        }
        number = 0;
        this.imgPaths = imgPaths;
        //需要重新添加view
        removeAllViews();
        int size = imgPaths.size();
        // Example: a list of 5 gives 4 children of 30dp in a 90dp view, with three visible and one
        // waiting on the right. A list of 2 gives 3 children of 30dp in a 60dp view, with two
        // visible.
        if (size == 1) {
            childViewCount = 1;
        } else if (size == 2) {
            //保证childViewCount数量始终等于3【循环时保证两张图交错】
            childViewCount = 3;
        } else {
            childViewCount = 4;
        }
        for (int index = 0; index < childViewCount; index++) {
            RoundImageView circleImageView = new RoundImageView(getContext());
            // index % size repeats images when there are fewer images than children, so two images
            // load as 0, 1, 0.
            Glide.with(App.getContext()).load(imgPaths.get(index % size).getAvatar()).into(circleImageView);
            circleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(circleImageView);
        }
        if(childViewCount==3){
            //动态的计算子View的长和宽
            this.viewWidth = MIN_WIDTH_2;
            childViewWidth = viewWidth / 2; //childViewCount 为3 代表2个Child
        }else{
            this.viewWidth = MIN_WIDTH_3;
            childViewWidth = viewWidth / 3; //其余情况按3个Child计算
        }


        viewHeight = childViewWidth + padding * 2;
        //在子View的数量确定之后就要调用此方法，重新布局，然后本方法就会回调到onMeasure和onLayout方法
        requestLayout();
    }

    //调用这个方法来开始动画
    public void startTranslation() {
        // A single image never animates.
        if (imgPaths != null && imgPaths.size() > 1) {
            number = 0;
            for (int index = 0; index < childViewCount; index++) {
                ImageView childView = (ImageView) getChildAt(index);
                // Translations are cleared so each child returns to its laid-out slot, and the
                // images are reloaded in starting order.
                childView.setTranslationX(0);
                Glide.with(App.getContext()).load(imgPaths.get(index % imgPaths.size()).getAvatar()).into(childView);
            }
            postDelayed(this, 2000);
        }
    }

    public void stopTranslation(){
        if(animatorSet!=null){
            animatorSet.end();
            animatorSet.cancel();
        }
        // Callbacks are removed last because ending the set runs the end listener, which posts run
        // again.
        removeCallbacks(this);
    }

    @Override
    public void run() {
        animatorSet = new AnimatorSet();
        // The last child is added with play and every other child with with, so all animators
        // start together.
        int index = childViewCount - 1;
        AnimatorSet.Builder builder = null;
        for (; index >= 0; index--) {  // 从 childViewCount-1 到 0 遍历，每个子View左移一格
            float translationX = getChildAt(index).getTranslationX();
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(getChildAt(index), "translationX", translationX - childViewWidth);
            final int finalI = index;
            // Trace with four children of width w in a 3w view: on the first run, child 0 slides
            // from 0 to -w, then its translation is set to 3w, placing it at 3w. On the next run,
            // child 1 slides to -w and is set to 3w - w = 2w, landing again at 3w.
            if (number % childViewCount == index) {//当前移出最左边的子View，动画结束后挪到最右边
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (mListener != null) {  //监听回调
                            // Reports the list index of the image that becomes leftmost after this
                            // shift.
                            mListener.onChange((number + 1) % imgPaths.size());
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ImageView childAt = (ImageView) getChildAt(finalI);
                        //拿过来之后，放在了最右边，本质就是挪了窝
                        childAt.setTranslationX(viewWidth - childViewWidth * finalI);
                        //保证界面入场出场始终都是交错
                        Glide.with(App.getContext()).load(imgPaths.get(
                                (childViewCount + number) % imgPaths.size()).getAvatar()).into(childAt);
                        number++;
                        //在动画结束后，循环播放动画
                        postDelayed(HorizontalScrollView.this, 2000);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
            if (index == childViewCount - 1) {//先处理第childViewCount-1 个
                builder = animatorSet.play(objectAnimator);
            } else {
                builder.with(objectAnimator);
            }

        }
        // Each shift lasts 500ms, followed by a 2000ms pause before the next.
        animatorSet.setDuration(500);
        animatorSet.start();
    }


    //切换时回调下一个显示的索引
    public interface OnScrollChangeListener {
        void onChange(int index);
    }

    private OnScrollChangeListener mListener;

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mListener = listener;
    }
}
