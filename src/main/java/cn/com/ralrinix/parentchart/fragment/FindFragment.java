/*
 * Shows a screen that, once laid out, animates three images in turn. For each image it bounces the
 * image, swaps it to a marked picture, and pops a text label in above it; the label is held for
 * about a second, then shrinks away and the image is restored. The fragment itself is the Runnable
 * that chains these rounds: the end of the hide animation posts it with a 200 ms delay, and run
 * advances currentPosition and starts the next round until all three have played. Every animator
 * reads the shared currentPosition to pick its image and label. A share button opens a popup over
 * a background layer that sends a fixed image through the Umeng share API, and an enter button
 * calls ActivityJump with ZeXiaoActivity.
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
import cn.com.ralrinix.parentchart.activity.ZeXiaoActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.MyPopupWindow;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

@SuppressLint("ValidFragment")
public class FindFragment extends Fragment implements Runnable {
    @Bind(R.id.img01)
    ImageView img01;
    @Bind(R.id.img02)
    ImageView img02;
    @Bind(R.id.img03)
    ImageView img03;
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
    @Bind(R.id.rl_container)
    RelativeLayout rlContainer;
    private View rootView;
    /**
     * Holds the AnimatorSet for the current round; each startAnimator call replaces it, and
     * onDestroyView cancels it.
     */
    private AnimatorSet set;
    /**
     * Set on each share tap and read by the back-key handler, the option listener and
     * onDestroyView.
     */
    private PopupWindow popupWindow;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Bound before returning, so the @Bind fields are filled by the time onActivityCreated
        // runs.
        rootView = inflater.inflate(R.layout.fragment_zexiao, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    private int[] childLocation;// screen location of the marked image
    private int currentPosition;// index of the image currently animated
    private TextView[] texts;
    /**
     * True from the first layout until the third round finishes; run checks it before starting
     * another round.
     */
    private boolean isRunning;
    private int[] rlContainerLocation;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        texts = new TextView[3];
        rlContainerLocation = new int[2];
        childLocation = new int[2];
        // Screen positions are only valid after layout, so the first round waits for rlContainer's
        // global layout pass. The listener removes itself at once, so later layout passes,
        // including those caused by adding labels, do not restart the sequence.
        rlContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        rlContainer.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                        rlContainer.getLocationOnScreen(rlContainerLocation);
                        isRunning = true;
                        // Position 1 maps to img01 through currentPosition % 3. run then moves to
                        // 2 (img02) and then 3, whose remainder 0 selects img03.
                        currentPosition = 1;

                        startAnimator(img01);

                    }
                });
    }


    private void startAnimator(final View markView) {

        ValueAnimator showAnim = showAnimator(markView);
        ValueAnimator hideAnim = hideAnimator();
        Animator showimg = showimgAnimator();
        // bounce the image first, then pop the label in and out
        set = new AnimatorSet();
        // before is called on showimg's builder both times, so showAnim and hideAnim both start
        // when the 200 ms bounce ends. The label grows over 250 ms, then hideAnim's 1000 ms start
        // delay keeps it shown until about a second after the bounce, when it shrinks over 250 ms.
        set.play(showimg).before(showAnim).before(hideAnim);
        set.start();
    }

    public Animator showimgAnimator() {
        // Scales the current image vertically to 110% and back over 200 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(1, 1.1f, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scaleFactor = (float) animation.getAnimatedValue();
                View view = null;

                // Remainder 1 selects img01, 2 selects img02, and 0 (position 3) selects img03.
                int index = currentPosition % 3;
                if (index == 1) {
                    view = img01;

                } else if (index == 2) {
                    view = img02;

                } else {
                    view = img03;
                }
                view.setScaleY(scaleFactor);

                // measure(0, 0) passes UNSPECIFIED specs, giving the view's natural height
                // whatever its parent allows.
                view.measure(0, 0);
                int height = view.getMeasuredHeight();

                // Scaling pivots on the center, so growing pushes the bottom edge down; shifting
                // up by half the growth keeps the bottom still. For height 100 at scale 1.1, the
                // view grows 10 px and moves up 5 px.
                view.setTranslationY((height * (1.0f - scaleFactor)) / 2);

            }

        });

        animator.setDuration(200);
        return animator;

    }

    private ValueAnimator showAnimator(final View markView) {
        // Clearing first keeps the new label as child 0, which both update listeners fetch with
        // getChildAt(0).
        rlContainer.removeAllViews();

        markView.getLocationOnScreen(childLocation);
        int width = markView.getMeasuredWidth();

        // label placed centered above the marked image

        final TextView textView = new TextView(getActivity());

        // The label text follows the same remainder rule as the image choice.
        int index = currentPosition % 3;
        if (index == 1) {
            textView.setText("上海市南阳幼儿园");

        } else if (index == 2) {
            textView.setText("奉贤区思齐幼儿园");

        } else {
            textView.setText("上海凌云幼儿园");
        }
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setBackgroundResource(R.drawable.zexiaotbg);


        // UNSPECIFIED specs give the label's wrap-content size before it is placed.
        textView.measure(0, 0);
        int textWidth = textView.getMeasuredWidth();
        int textHeight = textView.getMeasuredHeight();


        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centers the label horizontally over the image in container coordinates. With the image
        // at screen x 300, the container at x 0, an image width of 100 and a label width of 160,
        // the margin is 300 + 50 - 80 = 270. topMargin puts the label's bottom edge at the image's
        // top edge.
        lp.leftMargin = childLocation[0] - rlContainerLocation[0] + width / 2
                - textWidth / 2;
        lp.topMargin = childLocation[1] - rlContainerLocation[1] - textHeight;
        rlContainer.addView(textView, lp);

        // Starts at zero scale so it can grow in.
        textView.setScaleX(0);
        textView.setScaleY(0);

        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
                ImageView imageView = (ImageView) markView;
                // Swaps to the marked picture as the label starts to grow; the callers pass only
                // ImageViews, so the cast holds.
                imageView.setImageResource(R.mipmap.zexiao09);


            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }


        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scaleFactor = (float) animation.getAnimatedValue();
                View textView = rlContainer.getChildAt(0);
                textView.setScaleX(scaleFactor);
                textView.setScaleY(scaleFactor);


                textView.measure(0, 0);
                int textHeight = textView.getMeasuredHeight();

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                // Adds (1 - scale)/2 of the label height to the top margin: at scale 0.5 with a 40
                // px label, the margin is 10 px lower than at full size, and at scale 1 it matches
                // the placement in showAnimator.
                lp.topMargin = (int) (childLocation[1]
                        - rlContainerLocation[1] - textHeight + ((1.0f - scaleFactor) / 2)
                        * textHeight);
                textView.setLayoutParams(lp);

            }
        });

        animator.setDuration(250);
        return animator;
    }

    private ValueAnimator hideAnimator() {
        // Shrinks the label from 1 to 0, using the same top-margin rule as showAnimator's update.
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scaleFactor = (float) animation.getAnimatedValue();
                View textView = rlContainer.getChildAt(0);
                textView.setScaleX(scaleFactor);
                textView.setScaleY(scaleFactor);

                textView.measure(0, 0);
                int textHeight = textView.getMeasuredHeight();

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                lp.topMargin = (int) (childLocation[1]
                        - rlContainerLocation[1] - textHeight + ((1.0f - scaleFactor) / 2)
                        * textHeight);
                textView.setLayoutParams(lp);

            }
        });


        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                int index = currentPosition % 3;
                if (index == 1) {
                    // Restores the marked image to its plain picture; currentPosition still holds
                    // this round's value because run has not advanced it yet.
                    img01.setImageResource(R.mipmap.zexiao04);
                } else if (index == 2) {
                    img02.setImageResource(R.mipmap.zexiao04);
                } else {
                    img03.setImageResource(R.mipmap.zexiao04);
                }

                // Posting the fragment runs run on the UI thread 200 ms later, which starts the
                // next round.
                rlContainer.postDelayed(FindFragment.this, 200);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setStartDelay(1000);
        animator.setDuration(250);
        return animator;
    }

    @Override
    public void run() {
        // The chain continues only while the fragment is visible. If it is hidden when run fires,
        // no next round starts, isRunning stays true, and nothing in this class starts the chain
        // again.
        if (isRunning && isVisible()) {
            currentPosition++;

            // each of the three images is animated once
            if (currentPosition > 3) {
                // Past position 3 the sequence stops and is not restarted.
                isRunning = false;
                return;
            }
            int index = currentPosition % 3;
            if (index == 1) {

                startAnimator(img01);
            } else if (index == 2) {

                startAnimator(img02);
            } else {

                startAnimator(img03);
            }


        }

    }

    @Override
    public void onDestroyView() {
        // set is null if no layout pass has started a round yet.
        if (set != null) {
            set.cancel();
        }
        // Dismisses an open popup so it is not left showing over a destroyed view.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroyView();
        ButterKnife.unbind(this);


    }

    @OnClick({R.id.img_share, R.id.img_enter})
    public void onClick(View view) {
        // Both ids come from the @OnClick list, and the binder routes both through debouncing
        // listeners.
        switch (view.getId()) {
            case R.id.img_share:
                showSharePopu();
                break;
            case R.id.img_enter:
                ActivityJump.jumpActivity(getActivity(), ZeXiaoActivity.class);
                break;
        }

    }

    private void showSharePopu() {

        // llBg is a background layer shown and faded in with the alphapopu animation while the
        // popup is up.
        llBg.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.alphapopu);
        llBg.startAnimation(alphaAnimation);

        LinearLayout llView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.popu_share, null);

        // focusable so the back key reaches the key listener
        llView.setFocusable(true);
        llView.setFocusableInTouchMode(true);

        llView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Returning false leaves the key event unconsumed, so it still reaches other
                // handlers after the dismiss.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && popupWindow != null) {
                    popupWindow.dismiss();

                }
                return false;
            }
        });

        llView.findViewById(R.id.ll_mother).setOnClickListener(clickListener);
        llView.findViewById(R.id.ll_father).setOnClickListener(clickListener);
        llView.findViewById(R.id.ll_old).setOnClickListener(clickListener);
        llView.findViewById(R.id.ll_friend).setOnClickListener(clickListener);
        llView.findViewById(R.id.ll_friendquan).setOnClickListener(clickListener);
        // A new popup is created on each tap and replaces the field.
        popupWindow = MyPopupWindow.createPopupWindowTo(getActivity(), llView, llBg);
        // Any dismissal, whether from an option tap or the back key, hides the background layer
        // and starts the alphapopuout animation on it.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llBg.setVisibility(View.GONE);
                AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.alphapopuout);
                llBg.startAnimation(alphaAnimation);

            }

        });

    }

    /**
     * Each option dismisses the popup first, which runs the dismiss listener, and then shares.
     * ll_mother, ll_father, ll_old and ll_friend all call share(0); only ll_friendquan calls
     * share(1).
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
            switch (v.getId()) {
                case R.id.ll_mother:
                    share(0);

                    break;
                case R.id.ll_father:
                    share(0);
                    break;
                case R.id.ll_old:
                    share(0);
                    break;
                case R.id.ll_friend:
                    share(0);

                    break;
                case R.id.ll_friendquan:
                    share(1);
                    break;

            }

        }
    };

    /**
     * Type 0 shares the zexiaosharepicture image to SHARE_MEDIA.WEIXIN; any other value shares it
     * to WEIXIN_CIRCLE. shareListener receives the callbacks in both cases.
     */
    private void share(int type) {
        UMImage image = new UMImage(getActivity(), R.mipmap.zexiaosharepicture);
        if (type == 0) {
            new ShareAction(getActivity()).withMedia(image)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener).share();
        } else {
            new ShareAction(getActivity()).withMedia(image)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener).share();
        }


    }

    /**
     * All four callbacks are empty, so the outcome of a share changes nothing on this screen.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };


}
