/*
 * Shows one course package. onCreate reads productId and isSeek from the intent, shows a loading
 * overlay and calls getData, whose result fills info and drives initView to set the price, buyer
 * count, course list, image carousel and description web page. The overlay is hidden on failure,
 * on a result without a description page, or when that page finishes loading. Two tab buttons and
 * the scroll listener share the select field and the offset1/offset2 underline positions, and they
 * move llContent between ll2 and ll1 so the tab bar pins once scrolled past. A Handler drives
 * carousel auto-advance, EventBus triggers refetches, and the pay and share buttons lead to login,
 * playback, ordering or a share popup.
 */
package cn.com.ralrinix.parentchart.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.CoursePackageAdapter;
import cn.com.ralrinix.parentchart.adapter.CourseProductViewPagerAdapter;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.CourseProductinfo;
import cn.com.ralrinix.parentchart.bean.ProductImage;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.util.MyPopupWindow;
import cn.com.ralrinix.parentchart.util.WhitwLoadingUtil;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.ViewPagerScroller;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;
import cn.com.ralrinix.parentchart.web.service.CourseProductDetailService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程包（语音课程包）
 */
public class CoursepackageActivity extends BaseActivity implements PullableScrollView.OnScrollListener {
    /**
     * Filled by ButterKnife.bind in onCreate; these fields are null until that call runs.
     */
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.text_number)
    TextView textNumber;
    @Bind(R.id.text_coursename)
    TextView textCoursename;
    @Bind(R.id.text_monet)
    TextView textMonet;
    @Bind(R.id.textclick01)
    TextView textclick01;
    @Bind(R.id.textclick02)
    TextView textclick02;
    @Bind(R.id.iv_tab_bottom_img)
    ImageView ivTabBottomImg;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.courselist)
    NoScrollListView courselist;
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.scroll)
    PullableScrollView scroll;
    @Bind(R.id.ll2)
    LinearLayout ll2;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.vll_point)
    LinearLayout vllPoint;
    @Bind(R.id.webview)
    WebView webView;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    @Bind(R.id.ll_xiaojiang)
    LinearLayout llXiaojiang;
    @Bind(R.id.text_remark)
    TextView textRemark;
    @Bind(R.id.text_pay)
    TextView textPay;
    /**
     * translationX targets for the tab underline under the first and second tab, computed from the
     * screen width in initImageView.
     */
    private int offset1;
    private int offset2;
    /**
     * Latest successful detail result. It is replaced on each getData success and read by
     * initView, the pay handler and share.
     */
    private CourseProductinfo info;
    private String productId;
    private int screenW;
    /**
     * When true, the second tab is selected and scrolled to once the description page finishes
     * loading.
     */
    private boolean isSeek;
    /**
     * The share popup last created in showSharePopu; its buttons and the back key dismiss it
     * through this field.
     */
    private PopupWindow popupWindow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_coursepackage);
        ButterKnife.bind(this);
        // Registers onScroll so the tab selection and the pinned bar follow the scroll position.
        scroll.setOnScrollListener(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            isSeek = getIntent().getExtras().getBoolean("isSeek", false);
        }
        productId = getIntent().getExtras().getString("productId");
        // The overlay stays up until getData's callback or the web page's onPageFinished hides it.
        WhitwLoadingUtil.showLoading(this);
        // Registration lets onEventMainThread receive refresh events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        getData();
    }


    //获取数据
    private void getData() {
        CourseProductDetailService service = new CourseProductDetailService();
        // The empty second argument is passed to the service unchanged. The listener receives
        // success, a code, and either the product info or an error text.
        service.getDetail(productId, "", new OnResultlistener() {
            @Override
            public void onResult(boolean success, int backCode, Object backMessage) {
                if (success) {
                    info = (CourseProductinfo) backMessage;
                    initView();
                    // When a description page will load, hiding waits for onPageFinished in
                    // initWebview; otherwise the overlay is hidden here.
                    if (info == null || TextUtils.isEmpty(info.getProductDescriptionUrl())) {
                        WhitwLoadingUtil.hidding();
                    }
                } else {
                    WhitwLoadingUtil.hidding();
                    // On failure, backMessage is used as the error message string for the toast.
                    Toast.makeText(CoursepackageActivity.this, (String) backMessage, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //初始化
    private void initView() {
        // Runs after each successful fetch. Each optional part is applied only when info supplies
        // it, so missing images, courses or text leave those views unchanged.
        textTitle.setText("语音课程包");
        initImageView();
        if (info != null) {
            if (info.getListImages() != null && info.getListImages().size() != 0) {
                initViewPager(info.getListImages());
            }
            // A zero buyer count hides the label instead of showing zero.
            if (info.getTotalBuyerCount() != 0) {
                textNumber.setVisibility(View.VISIBLE);
                textNumber.setText(info.getTotalBuyerCount() + "人参与");
            } else {
                textNumber.setVisibility(View.GONE);
            }
            if (info.getProductName() != null) {
                textCoursename.setText(info.getProductName());
            }
            // Equal min and max show a single price, or the zero-price texts when both are 0.
            // Different values show a range, e.g. 9 and 29 appear as the two amounts joined by a
            // dash.
            if (info.getMinChildrenProductPrice() == info.getMaxChildrenProductPrice()) {
                if (info.getMinChildrenProductPrice() == 0) {
                    textMonet.setText("免费");
                    textPay.setText("去收听");
                } else {
                    textMonet.setText("¥ " + info.getMinChildrenProductPrice());
                }
            } else {
                textMonet.setText("¥ " + info.getMinChildrenProductPrice() + " - ¥ " + info.getMaxChildrenProductPrice());
            }
            if (info.getListCourses() != null && info.getListCourses().size() != 0) {
                CoursePackageAdapter adapter = new CoursePackageAdapter(this, info.getListCourses(), productId);
                courselist.setAdapter(adapter);
            }
            if (info.getProductDescriptionUrl() != null && !TextUtils.isEmpty(info.getProductDescriptionUrl())) {
                initWebview();
            }

            if (info.getProductNotice() != null) {
                textRemark.setText(info.getProductNotice());
            }
        }
    }

    private void initWebview() {
        // Enables DOM storage and JavaScript for the description page, and exposes this activity
        // to the page's scripts under the name nativeMetod.
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.addJavascriptInterface(this, "nativeMetod");
        webView.loadUrl(info.getProductDescriptionUrl());
        //设置不用系统浏览器打开,直接显示在当前Webview
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                WhitwLoadingUtil.hidding();
                // Repeats the textclick02 branch of onClick: select becomes 2, the underline
                // slides to offset2, and the view scrolls to 55 dp above llXiaojiang's top.
                if (isSeek) {
                    select = 2;
                    ObjectAnimator animator = ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset2);
                    animator.setDuration(200);
                    animator.start();
                    scroll.smoothScrollTo(0, llXiaojiang.getTop() - DpToPxUTil.dip2px(CoursepackageActivity.this, 55));
                }
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Carousel timer. It is replaced on each initViewPager call and after each user drag, and its
     * callbacks are cleared in onDestroy.
     */
    private Handler handler;
    /**
     * Set when a drag begins, so that the next idle state restarts auto-advance exactly once.
     */
    private boolean isStart = false;

    /**
     * 初始化viewpager（轮播图）
     */
    private void initViewPager(final List<ProductImage> imgList) {
        //设置自动轮播
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = new Handler();
        handler.postDelayed(new TimerRunnable(), 3000);
        // A single image needs no dots or auto-advance, so the tick that was just posted is
        // cancelled.
        if (imgList.size() == 1) {
            viewpager.setAdapter(new CourseProductViewPagerAdapter(this, imgList));
            handler.removeCallbacksAndMessages(null);
        } else {
            VinitCircle(imgList.size());
            new ViewPagerScroller(this).initViewPagerScroll(viewpager);//viewpager的切换滚动动画
            viewpager.setAdapter(new CourseProductViewPagerAdapter(this, imgList));
            // The start index is a multiple of the list size, so position % size is 0 and matches
            // the first dot that VinitCircle colours pink. With 3 images the pager starts at item
            // 3000.
            viewpager.setCurrentItem(imgList.size() * 1000);
            viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Both branches reduce the page index modulo the list size, e.g. page 3004
                    // with 3 images selects dot 1.
                    if (imgList.size() == 2) {
                        vchangePoints(position % 2);
                    } else {
                        vchangePoints(position % imgList.size());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    switch (state) {
                        // Dragging cancels pending ticks so the pager does not advance under the
                        // user's finger.
                        case ViewPager.SCROLL_STATE_DRAGGING:
                            handler.removeCallbacksAndMessages(null);
                            isStart = true;
                            break;
                        // Only an idle state that follows a drag restarts the 3000 ms timer. Idle
                        // after an automatic advance does nothing, because TimerRunnable already
                        // reposts itself.
                        case ViewPager.SCROLL_STATE_IDLE:
                            if (isStart) {
                                isStart = false;
                                handler = new Handler();
                                handler.postDelayed(new TimerRunnable(), 3000);
                            }
                            break;
                    }
                }
            });
        }

    }

    /**
     * Rebuilds one 8 dp dot per image with 4 dp margins, the first pink and the rest grey.
     * Removing the old dots first keeps a refetch from stacking them.
     */
    private void VinitCircle(int size) {
        VllPoint = (LinearLayout) findViewById(R.id.vll_point);
        VtxtPoints = new ArrayList<>();
        int margin = DpToPxUTil.dip2px(this, 4);
        if (VllPoint != null) {
            VllPoint.removeAllViews();
        }
        for (int i = 0; i < size; i++) {
            TextView textView = new TextView(this);
            if (i == 0) {
                textView.setBackgroundResource(R.mipmap.point_pink);
            } else {
                textView.setBackgroundResource(R.mipmap.point_grey);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DpToPxUTil.dip2px(this, 8), DpToPxUTil.dip2px(this, 8));
            params.setMargins(margin, margin, margin, margin);
            textView.setLayoutParams(params);
            VtxtPoints.add(textView);
            VllPoint.addView(textView);
        }

    }

    /**
     * The same view as vllPoint, looked up again in VinitCircle. VtxtPoints holds the dots in page
     * order for vchangePoints.
     */
    private LinearLayout VllPoint;
    private List<TextView> VtxtPoints;

    /**
     * 小圆点随着viewpager的滑动或者自动轮播改变
     */
    protected void vchangePoints(int position) {
        // Colours the dot at position pink and every other dot grey; a position outside the list
        // leaves all dots grey.
        if (VtxtPoints != null) {
            for (int i = 0; i < VtxtPoints.size(); i++) {
                if (position == i) {
                    VtxtPoints.get(i).setBackgroundResource(R.mipmap.point_pink);
                } else {
                    VtxtPoints.get(i).setBackgroundResource(R.mipmap.point_grey);
                }
            }
        }
    }

    /**
     * viewpager自动轮播定时任务
     */
    class TimerRunnable implements Runnable {
        @Override
        public void run() {
            // Moves one page forward and reposts itself every 3000 ms on the current handler. A
            // null viewpager ends the loop without reposting.
            if (viewpager == null) {
                return;
            }
            int currentItem = viewpager.getCurrentItem();
            viewpager.setCurrentItem(currentItem + 1);
            if (handler != null) {
                handler.postDelayed(this, 3000);
            }
        }
    }

    /**
     * 1 or 2, the tab whose underline is shown. onScroll compares against it so the animation runs
     * only when the tab actually changes.
     */
    private int select = 1;

    /**
     * 初始化下划线
     */
    private void initImageView() {
        // Worked example: with screenW 1080 and the dp values coming to 369 px (123 dp) and 144 px
        // (48 dp), offset1 = (540 - 369) / 2 + 144 = 85 + 144 = 229, and offset2 = 540 + 229 - 144
        // = 625. Integer division drops the half.
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenW = dm.widthPixels;

        offset1 = screenW / 2 - DpToPxUTil.dip2px(this, 123);
        offset1 = offset1 / 2 + DpToPxUTil.dip2px(this, 48);
        offset2 = screenW / 2 + offset1 - DpToPxUTil.dip2px(this, 48);
        //设置动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", 0, offset1);
        // Zero duration places the underline under the first tab immediately.
        animator.setDuration(0);
        animator.start();
    }

    /**
     * Records that the share popup hid the floating audio view, so the popup's dismiss listener
     * shows it again.
     */
    private boolean isPlay;

    @OnClick({R.id.img_back, R.id.ll_pay, R.id.ll_share, R.id.textclick01, R.id.textclick02})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_pay:
                // Only a logged-in user can listen or order; anyone else is sent to LoginActivity.
                if (LoginUtil.isLogin(this)) {
                    // A package whose single price is 0 opens the player at its first course
                    // instead of the order page. This branch returns even when there are no
                    // courses, so the order page opens only for priced packages.
                    if (info.getMinChildrenProductPrice() == info.getMaxChildrenProductPrice()) {
                        if (info.getMinChildrenProductPrice() == 0) {
                            if (info.getListCourses() != null && info.getListCourses().size() != 0) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("select", 0);
                                bundle.putString("courseId", info.getListCourses().get(0).getCourseId());
                                bundle.putString("productId", productId);
                                // Resets the audio controller's current track before the player
                                // opens the chosen course.
                                ConnectionAudioController.instance().resetMp3();
                                ActivityJump.jumpActivity(this, CourserPlayActivity.class, bundle);
                            }
                            return;
                        }
                    }
                    CoursePayOrderActivity.startMe(this, productId);
                } else {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                }
                break;
            case R.id.ll_share:
                // If the floating audio view is showing, it is hidden for the popup, and isPlay
                // records that it must be restored on dismiss.
                if (App.instance.isShowFloatingView) {
                    isPlay = true;
                    App.instance.isShowFloatingView = false;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);
                }
                showSharePopu();
                break;
            case R.id.textclick01:
                select = 1;
                // Slides the underline from its current position to offset1 in 200 ms, then
                // scrolls until ll2's top reaches the top of the view.
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset1);
                animator1.setDuration(200);
                animator1.start();
                scroll.smoothScrollTo(0, ll2.getTop());
                // Pins the tab bar in ll1 right away, since the scroll target equals the pin
                // threshold that onScroll uses.
                if (llContent.getParent() != ll1) {
                    ll2.removeView(llContent);
                    ll1.addView(llContent);
                    ll1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.textclick02:
                select = 2;
                ObjectAnimator animator = ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset2);
                animator.setDuration(200);
                animator.start();
                scroll.smoothScrollTo(0, llXiaojiang.getTop() - DpToPxUTil.dip2px(this, 55));
                if (llContent.getParent() != ll1) {
                    ll2.removeView(llContent);
                    ll1.addView(llContent);
                    ll1.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onScroll(int y) {
        if (y >= ll2.getTop()) {
            if (llContent.getParent() != ll1) {
                ll2.removeView(llContent);
                ll1.addView(llContent);
                ll1.setVisibility(View.VISIBLE);
            }
        } else {
            if (llContent.getParent() != ll2) {
                ll1.removeView(llContent);
                ll2.addView(llContent);
                ll1.setVisibility(View.GONE);
            }
        }
        // The second tab becomes active once y reaches 55 dp above llXiaojiang's top. The select
        // checks start an underline animation only when the tab changes.
        if (y < llXiaojiang.getTop() - DpToPxUTil.dip2px(this, 55)) {
            if (select == 1) {
                return;
            }
            select = 1;
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset1);
            animator1.setDuration(200);
            animator1.start();
        } else {
            if (select == 2) {
                return;
            }
            select = 2;
            ObjectAnimator animator = ObjectAnimator.ofFloat(ivTabBottomImg, "translationX", ivTabBottomImg.getTranslationX(), offset2);
            animator.setDuration(200);
            animator.start();
        }
    }

    /**
     * EventBus calls this on the main thread for each posted AnyEventBus. Only the refreshck
     * description triggers a refetch, which rebuilds the view through initView.
     */
    public void onEventMainThread(AnyEventBus event) {
        if (event.getDiscribe().equals("refreshck")) {
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending carousel ticks so TimerRunnable does not run after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    //////////////////////////////////////分享///////////////////////////////////////////////
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each popup button dismisses the popup first. ll_friend shares with 0 to WEIXIN, and
            // ll_friendquan shares with 1 to WEIXIN_CIRCLE.
            popupWindow.dismiss();
            switch (view.getId()) {
                case R.id.ll_friend:
                    share(0);
                    break;
                case R.id.ll_friendquan:
                    //朋友圈
                    share(1);
                    break;
                case R.id.text_cancle:
                    popupWindow.dismiss();
                    break;
            }
        }
    };
    /**
     * Passed to every ShareAction; each of its callbacks does nothing, so share outcomes are not
     * acted on.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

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

    /**
     * The parameter select shadows the tab field: 0 picks WEIXIN and any other value
     * WEIXIN_CIRCLE. The link, title and description come from info, and the first carousel image,
     * when present, is used as the thumbnail.
     */
    private void share(int select) {
        UMWeb web = new UMWeb(info.getProductLandingPageUrl());
        web.setTitle(info.productName);//标题
        web.setDescription(info.getShareTitle());//描述
        if (info.getListImages() != null && info.getListImages().size() != 0) {
            UMImage image = new UMImage(this, info.getListImages().get(0).getImageUrl());
            web.setThumb(image);  //缩略图
        }
        if (select == 0) {
            new ShareAction(this)
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener)
                    .share();
        } else {
            new ShareAction(this)
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener)
                    .share();
        }
    }

    private void showSharePopu() {
        // llBg fades in behind the popup as a dim layer. The dismiss listener hides it again with
        // a fade-out.
        llBg.setVisibility(View.VISIBLE);
        AlphaAnimation animation = (AlphaAnimation) AnimationUtils.loadAnimation(CoursepackageActivity.this, R.anim.alphapopu);
        llBg.startAnimation(animation);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popu_share, null);
        // Making the content focusable lets it receive the back key, which dismisses the popup.
        // Returning false leaves the key event unconsumed.
        linearLayout.setFocusable(true);
        linearLayout.setFocusableInTouchMode(true);
        linearLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
                return false;
            }
        });
        linearLayout.findViewById(R.id.ll_friend).setOnClickListener(clickListener);
        linearLayout.findViewById(R.id.ll_friendquan).setOnClickListener(clickListener);
        linearLayout.findViewById(R.id.text_cancle).setOnClickListener(clickListener);
        // MyPopupWindow creates the popup for this content together with llBg. The result is
        // stored so the buttons and the back key can dismiss it.
        popupWindow = MyPopupWindow.createPopupWindowTo(this, linearLayout, llBg);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CoursepackageActivity.this.llBg.setVisibility(View.GONE);
                AlphaAnimation animation1 = (AlphaAnimation) AnimationUtils.loadAnimation(CoursepackageActivity.this, R.anim.alphapopuout);
                CoursepackageActivity.this.llBg.startAnimation(animation1);
                // Restores the floating audio view only if opening the share popup hid it, sending
                // show and start-rotate together as one bitwise-OR message.
                if (isPlay) {
                    isPlay = false;
                    App.instance.isShowFloatingView = true;
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_START_ROTATE_VIEW);
                }
            }
        });
    }
}
