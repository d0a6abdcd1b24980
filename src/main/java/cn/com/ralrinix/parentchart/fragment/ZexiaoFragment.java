/*
 * Shows a screen that, once laid out, highlights three markers in turn and lets the user open the
 * school map or share an image. After the first global layout, the fragment records the
 * container's screen position and starts a chain. Each step bounces the current marker, pops a
 * name label above it inside rlContainer, holds it, shrinks it away, swaps the marker's image, and
 * posts run() to start the next marker 200 ms later. currentPosition, isRunning and set are shared
 * by the animator callbacks and run(). The chain stops after the third marker, when the fragment
 * is not visible, or when its view is destroyed. The share button opens a popup over a dimmed
 * background whose entries share a fixed image to WEIXIN or WEIXIN_CIRCLE.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.SchoolMapActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.MyPopupWindow;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Implements Runnable so the fragment itself can be posted to rlContainer as the step that starts
 * the next marker's animation.
 */
@SuppressLint("ValidFragment")
public class ZexiaoFragment extends Fragment implements  Runnable{
    @Bind(R.id.img01)
    ImageView img01;
    @Bind(R.id.img02)
    ImageView img02;
    @Bind(R.id.img03)
    ImageView img03;
    @Bind(R.id.rl_container)
    RelativeLayout rlContainer;
    @Bind(R.id.img_enter)
    ImageView imgEnter;
    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.rl_center)
    RelativeLayout rlCenter;


    private TextView[] texts;
    /**
     * Screen coordinates (x, y) of rlContainer, filled once after layout; label margins are
     * computed relative to it.
     */
    private int[] rlContainerLocation;
    /**
     * Screen coordinates of the marker currently being labelled, overwritten by each showAnimator
     * call.
     */
    private int[] childLocation;
    /**
     * The sequence for the current marker, kept so onDestroyView can cancel it.
     */
    private AnimatorSet set;
    /**
     * Marker index 1, 2 or 3 during the chain. currentPosition % 3 maps 1 to img01, 2 to img02 and
     * 3 (remainder 0) to img03, and the same mapping picks the label text.
     */
    private int currentPosition;
    /**
     * Cleared when the chain finishes or the view is destroyed; run() checks it before starting
     * another step.
     */
    private boolean isRunning;
    private View rootView;
    /**
     * The most recent share popup; each showSharePopu call replaces it, and the back-key and click
     * handlers dismiss whichever one is current.
     */
    private PopupWindow popupWindow;



    public ZexiaoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
              rootView = inflater.inflate(R.layout.fragment_zexiao, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the start of the page named ChooseSchool to the analytics agent; onPause reports
        // its end, so the two calls must stay paired.
        MobclickAgent.onPageStart("ChooseSchool");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChooseSchool");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Screen positions are only valid after layout, so the first marker's animation waits for
        // the first global layout pass.
        texts = new TextView[3];
        rlContainerLocation = new int[2];
        childLocation = new int[2];
        rlContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once; later layouts would otherwise
                // restart the chain from the first marker.
                rlContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                rlContainer.getLocationOnScreen(rlContainerLocation);
                isRunning = true;
                // Starting at 1 selects img01 through currentPosition % 3.
                currentPosition = 1;
                startAnimator(img01);
            }
        });

    }

    /**
     * Builds and starts one step. The marker bounce runs first; after it the label grows, and it
     * shrinks once its 1000 ms start delay has passed. Timeline: 0-200 ms bounce, 200-450 ms grow,
     * 1200-1450 ms shrink. showAnimator must be built before hideAnimator because it removes old
     * labels and adds the new one at child index 0, which both update listeners scale.
     */
    private void startAnimator(View markView) {
        ValueAnimator showAnim = showAnimator(markView);
        ValueAnimator hideAnim = hideAnimator();
        Animator showimg = showimgAnimator();
        set = new AnimatorSet();
        set.play(showimg).before(showAnim).before(hideAnim);
        set.start();



    }

    /**
     * Stretches the current marker vertically from 1 to 1.1 and back over 200 ms.
     */
    public Animator showimgAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f,1.1f,1f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                View view;
                switch (currentPosition % 3) {

                    case 1:
                        view = img01;
                        break;
                    case 2:
                        view = img02;
                        break;

                    default:
                        view = img03;
                        break;
                }
                view.setScaleY(value);
                view.measure(0, 0);
                int height = view.getMeasuredHeight();
                // Shifts the view up by half of the added height so its bottom edge stays put
                // while it scales about its centre. For a height of 100 at value 1.1 the shift is
                // (1 - 1.1) * 100 / 2 = -5, so the top rises 10 and the bottom does not move.
                view.setTranslationY(((1 - value) * height / 2));

            }
        });

        valueAnimator.setDuration(200);
        return valueAnimator;

    }



    /**
     * Replaces any previous label with a new one placed above markView and returns a 250 ms
     * animator that grows it from zero. markView must already be laid out, since its measured
     * width and screen position are used.
     */
    private ValueAnimator showAnimator(final View markView) {
        rlContainer.removeAllViews();
        markView.getLocationOnScreen(childLocation);
        final int markWidth = markView.getMeasuredWidth();
        final TextView textView =new TextView(getActivity());
        switch (currentPosition % 3) {
            case 1:
                textView.setText("上海市南阳幼儿园");
                break;
            case 2:
                textView.setText("奉贤区思齐幼儿园");
                break;

            default:
                textView.setText("上海凌云幼儿园");
                break;
        }
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setBackgroundResource(R.drawable.zexiaotbg);
        // Measuring with unspecified constraints gives the label's natural size, which is needed
        // to centre it before it is laid out.
        textView.measure(0,0);
        final int width = textView.getMeasuredWidth();
        final int height = textView.getMeasuredHeight();
        int leftmargin = 0;
        int topmargin = 0;

        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout
                .LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centres the label horizontally over the marker and puts its bottom edge at the marker's
        // top, in container coordinates. Example: container at (0, 200), marker at (300, 500) with
        // width 100, label 240 by 60 gives left 300 - 0 + 50 - 120 = 230 and top 500 - 200 - 60 =
        // 240.
        leftmargin = childLocation[0] - rlContainerLocation[0] + markWidth / 2 - width / 2 ;
        topmargin = childLocation[1] - rlContainerLocation[1] - height;
        layoutParams.leftMargin = leftmargin;
        layoutParams.topMargin = topmargin;
        rlContainer.addView(textView, layoutParams);

        // Starts at zero scale so nothing shows before this animator begins, which happens only
        // after the bounce.
        textView.setScaleX(0f);
        textView.setScaleY(0f);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1f);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            // When the label starts growing, the marker switches to the zexiao09 image; the end of
            // hideAnimator later sets zexiao04.
            @Override
            public void onAnimationStart(Animator animation) {
                ((ImageView) markView).setImageResource(R.mipmap.zexiao09);

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                View child = rlContainer.getChildAt(0);
                child.setScaleX(scale);
                child.setScaleY(scale);
                child.measure(0, 0);
                int height = child.getMeasuredHeight();


                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) child.getLayoutParams();

                // Keeps the label's bottom edge at the marker's top while it scales about its
                // centre, because the extra height * (1 - scale) / 2 matches the shrink of the
                // lower half. With the example above at scale 0.5 and height 60, top is 240 + 15 =
                // 255.
                lp.topMargin = (int) (childLocation[1] - rlContainerLocation[1] - height + height * (1 - scale) / 2);

                child.setLayoutParams(lp);
            }
        });
        valueAnimator.setDuration(250);


        return valueAnimator;
    }

    /**
     * Returns a 250 ms animator that shrinks the label back to zero with the same bottom-anchored
     * margin math; its 1000 ms start delay holds the fully shown label.
     */
    private ValueAnimator hideAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                View child = rlContainer.getChildAt(0);
                child.setScaleX(scale);
                child.setScaleY(scale);
                child.measure(0, 0);
                int height = child.getMeasuredHeight();


                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) child.getLayoutParams();

                lp.topMargin = (int) (childLocation[1] - rlContainerLocation[1] - height + height * (1 - scale) / 2);

                child.setLayoutParams(lp);

            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Gives the marker just shown the zexiao04 image, then schedules run() 200 ms
                // later to move on to the next marker.
                switch (currentPosition % 3) {

                    case 1:
                        img01.setImageResource(R.mipmap.zexiao04);
                        break;
                    case 2:
                        img02.setImageResource(R.mipmap.zexiao04);
                        break;

                    default:
                        img03.setImageResource(R.mipmap.zexiao04);
                        break;
                }
                rlContainer.postDelayed(ZexiaoFragment.this, 200);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setStartDelay(1000);
        valueAnimator.setDuration(250);
        return valueAnimator;
    }


    /**
     * Advances to the next marker. After position 3 the increment gives 4, which ends the chain
     * instead of wrapping back to img01. While the fragment is hidden the step is skipped, and
     * nothing posts run() again, so the chain does not resume by itself.
     */
    @Override
    public void run() {
        //开启下一个动画
        if (isRunning && isVisible()) {
            currentPosition++;
            if (currentPosition > 3) {
                isRunning = false;
            } else {

                switch (currentPosition % 3) {
                    case 1:
                        startAnimator(img01);
                        break;
                    case 2:
                        startAnimator(img02);
                        break;

                    default:
                        startAnimator(img03);
                        break;
                }
            }

        }
    }

    /**
     * isRunning is cleared before cancelling so a run() still queued on rlContainer does nothing,
     * and the views are unbound last.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isRunning = false;
        if (set != null) {
            set.cancel();
        }
        ButterKnife.unbind(this);
    }

    /**
     * Shared handler for the two buttons wired in bind: enter opens SchoolMapActivity, share opens
     * the popup.
     */
    @OnClick({R.id.img_enter, R.id.img_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_enter:
                ActivityJump.jumpActivity(getActivity(), SchoolMapActivity.class);
                break;
            case R.id.img_share:
                showSharePopu();
                break;
        }
    }

    /**
     * Fades in the background layer, then builds a new share popup from popu_share whose back key
     * and three entries all dismiss it. On dismiss, the background is hidden and the fade-out
     * animation plays.
     */
    private void showSharePopu() {
        llBg.setVisibility(View.VISIBLE);
        AlphaAnimation animation = (AlphaAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.alphapopu);
        llBg.startAnimation(animation);
        LinearLayout ll_popu_share = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.popu_share, null);
        ll_popu_share.setFocusable(true);
        ll_popu_share.setFocusableInTouchMode(true);
        ll_popu_share.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
                // Returning false leaves the back key event for other handlers after the popup is
                // dismissed.
                return false;
            }
        });
        ll_popu_share.findViewById(R.id.ll_friend).setOnClickListener(clickListener);
        ll_popu_share.findViewById(R.id.ll_friendquan).setOnClickListener(clickListener);
        ll_popu_share.findViewById(R.id.text_cancle).setOnClickListener(clickListener);
        popupWindow = MyPopupWindow.createPopupWindowTo(getActivity(), ll_popu_share, llBg);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llBg.setVisibility(View.GONE);
                AlphaAnimation animation1 = (AlphaAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.alphapopuout);
                llBg.startAnimation(animation1);
            }
        });
    }
    /**
     * Every entry dismisses the popup first; ll_friend then shares with argument 0, ll_friendquan
     * with 1, and text_cancle only closes it.
     */
    private View.OnClickListener clickListener =new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            popupWindow.dismiss();
            switch (view.getId()) {
                case R.id.ll_friend:
                    share(0);
                    break;
                case R.id.ll_friendquan:
                    share(1);
                    break;
                case R.id.text_cancle:
                    popupWindow.dismiss();
                    break;
            }
        }
    };

    /**
     * Sends the zexiaosharepicture image through a ShareAction: 0 selects WEIXIN and any other
     * value selects WEIXIN_CIRCLE, with shareListener receiving the outcome.
     */
    private void share(int i) {
        UMImage image = new UMImage(getActivity(), R.mipmap.zexiaosharepicture);
        if (i == 0) {
            new ShareAction(getActivity())
                    .withMedia(image)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener).share();
        }else {
            new ShareAction(getActivity())
                    .withMedia(image)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener).share();

        }


    }

    /**
     * Share outcome callbacks; none of them acts on the result.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
}
