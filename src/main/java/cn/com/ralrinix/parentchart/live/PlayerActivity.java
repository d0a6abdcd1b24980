/*
 * Plays one live room, passed in as a LiveRoomListModel, showing either the video or an audio
 * stream with the speaker's avatar, next to a pager of slides; the two share a big slot and a
 * small slot that a tap swaps. A SocketController feeds room events (client id, slide page, head
 * count, start and end of the live), and a PlayerController reports play states to onPlayState.
 * onPlayState records currentLiveState and redraws the loading, error and status views, and
 * onStartLive and onEndLive read that state to decide whether to rebuild the player or show that
 * the host has left. A gravity sensor posts angles to mHandler, which, together with the
 * fullscreen button and the back key, moves the content into or out of an overlay added over the
 * content view. While fullscreen is on, videoView, includeLoading, includeError, imgVoice and
 * tvLiveState point at the overlay's copies, and they are pointed back afterwards.
 */
package cn.com.ralrinix.parentchart.live;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.ShareModel;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.AbsPopupWindowFragment;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.data.preference.CommonPreference;
import cn.com.ralrinix.parentchart.fragment.ShareFragment;
import cn.com.ralrinix.parentchart.live.adapter.PDFImageViewPagerAdapter;
import cn.com.ralrinix.parentchart.live.controller.OnAudioDecibelListener;
import cn.com.ralrinix.parentchart.live.controller.PlayerController;
import cn.com.ralrinix.parentchart.live.controller.SocketController;
import cn.com.ralrinix.parentchart.live.controller.StreamingController;
import cn.com.ralrinix.parentchart.live.model.LiveRoomListModel;
import cn.com.ralrinix.parentchart.live.player.IPlayer;
import cn.com.ralrinix.parentchart.live.view.ChatControllerView;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.view.RoundImageView;
import cn.com.ralrinix.parentchart.web.service.LiveService;

import com.bumptech.glide.Glide;
import com.obravex.common.listener.IUIEventListener;
import com.obravex.common.listener.OnResultListener;
import com.obravex.common.utils.CommonUtil;
import com.obravex.common.utils.DateUtil;
import com.obravex.common.utils.KeyboardUtil;
import com.obravex.common.utils.LogUtil;
import com.obravex.common.utils.ScreenUtil;
import com.pili.pldroid.player.widget.PLVideoView;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.qcloud.presentation.presenter.GroupManagerPresenter;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 直播播放页面
 */
public class PlayerActivity extends BaseActivity implements SocketController.OnSocketActionListener,
        View.OnClickListener, OnAudioDecibelListener, IUIEventListener, StreamingController.OnRecordStateListener,
        IPlayer.OnPlayStateListener, ViewPager.OnPageChangeListener {

    @Bind(R.id.ll_container_small)
    LinearLayout llContainerSmall;
    @Bind(R.id.ll_container_big)
    LinearLayout llContainerBig;
    @Bind(R.id.chat_view)
    ChatControllerView chatControllerView;
    @Bind(R.id.tv_class_name)
    TextView tvClassName;
    @Bind(R.id.tv_speech_name)
    TextView tvSpeechName;
    @Bind(R.id.tv_speech_desc)
    TextView tvSpeechDesc;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_class_name_b)
    TextView tvClassNameB;
    @Bind(R.id.ll_share_container)
    LinearLayout llShareContainer;
    @Bind(R.id.img_user)
    RoundImageView imgUser; // 用户头像
    @Bind(R.id.card_view)
    CardView cardView;
    @Bind(R.id.rl_guide)
    RelativeLayout rlGuide;
    @Bind(R.id.img_hand)
    ImageView imgHand;
    @Bind(R.id.rl_small)
    RelativeLayout rlSmall;
    @Bind(R.id.img_default_camera)
    ImageView imgDefaultCamera;

    /**
     * Client id received from the socket. clientBind sends it to the server together with the
     * room's socket group id and the user id.
     */
    private String clientId;
    /**
     * Room data read from the launch intent in initView. Most methods read it, so it must be set
     * before initData runs.
     */
    private LiveRoomListModel model;
    private int[] bigScreenSize;    // 大窗口的宽和高
    private int[] smallScreenSize;    // 小窗口的宽和高

    private PLVideoView videoView;
    /**
     * Inflated wrapper around the slide pager, moved between llContainerBig and llContainerSmall
     * by changeLayout. Its id, R.id.viewpager, is what onClick switches on for taps on the
     * wrapper.
     */
    private ViewGroup gpViewPager;
    private ViewPager viewPager;
    /**
     * Second pager, created only for fullscreen with the slides large; startWindowNormal sets it
     * back to null.
     */
    private ViewPager viewPagerBig;
    /**
     * Page counter of whichever pager is currently shown large; onPageSelected writes into it.
     */
    private TextView tvPagerNumber;
    /**
     * True when the video fills the big slot and the slides sit in the small one. False, the
     * starting layout, means the reverse.
     */
    private boolean isBig;
    /**
     * Share sheet shown last; canBack asks it first whether back may go ahead.
     */
    private ShareFragment popupWindow;
    /**
     * Decibel icon updated by onDecibelListener. startWindowFullScreen points it at the overlay's
     * icon and startWindowNormal points it back at the activity's.
     */
    ImageView imgVoice;
    private SocketController socketController;
    private PlayerController playerController;
    /**
     * True once the room has a push start time or the player reports PLAY_STATE_START. Until then,
     * changeLayout, the fullscreen button and sensor rotation do nothing.
     */
    private boolean isStartLive;
    /**
     * Loading and error covers. In fullscreen video mode they are swapped for the overlay's
     * copies, so code must read them through these fields and not keep its own reference.
     */
    RelativeLayout includeLoading;
    RelativeLayout includeError;
    /**
     * Status text (loading, live, host left, not started), also pointed at the normal or the
     * fullscreen layout as the mode changes.
     */
    private TextView tvLiveState;
    /**
     * Control bars of the fullscreen overlay. They are non-null only while fullscreen is on, and
     * onClick uses that to decide which pair of bars to toggle.
     */
    private RelativeLayout rlFullScreenBottom;
    private RelativeLayout rlFullScreenTitle;
    // 是否是全屏
    private boolean isFullScreen = false;
    // 判断是否是点击按钮切换，如果是点击切换，则无视sensor。否则实时监测
    private boolean isClickFullButton = true;
    // 当前屏幕的状态：0为横屏，1为竖屏
    private int currentOrientationState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /**
     * Sensor service, gravity sensor and listener, created in onCreate after the views. They are
     * registered in onResume and unregistered in onPause, so angles are posted only while the
     * activity is in front.
     */
    private SensorManager sm;
    private Sensor sensor;
    private OrientationSensorListener listener;
    private ObjectAnimator handAnimator;
    /**
     * Time of the last entry into or exit from fullscreen, or of initData. The handler ignores
     * sensor-driven switches within 2000 ms of it, so a switch cannot bounce back while the device
     * is still turning.
     */
    private long currentTime;
    // 是否可以翻转横竖屏
    private boolean isChangeScreen = true;
    // 记录当前主播的状态
    private int currentLiveState = IPlayer.PLAY_STATE_CONNECTION;
    /**
     * Lets onWindowFocusChanged show the guides only on the first focus gain.
     */
    private boolean isFirst = true;
    /**
     * Set by an end message; only PLAY_STATE_START clears it.
     */
    private boolean isEndLive;

    /**
     * Runs on the main thread and handles two message kinds: 777 hides the control bars, and 888
     * carries an orientation angle from OrientationSensorListener in arg1. A 777 also falls
     * through to the rotation guards below, but only an 888 can change the layout.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // 证明隐藏控制条message来的
            if (msg.what == 777) {
                // In fullscreen only the overlay bars are hidden, otherwise the normal bars. A bar
                // that is already gone is left alone, so a late 777 changes nothing.
                if (rlFullScreenTitle != null && isFullScreen && rlFullScreenTitle.getVisibility() == View.VISIBLE) {
                    rlFullScreenTitle.setVisibility(View.GONE);
                    rlFullScreenBottom.setVisibility(View.GONE);
                } else {
                    if (rlBottom.getVisibility() == View.VISIBLE && !isFullScreen) {
                        rlBottom.setVisibility(View.GONE);
                        rlTitle.setVisibility(View.GONE);
                    }
                }
            }

            // 允许翻转并且直播已经开始才处理横竖屏切换
            if (!isChangeScreen || !isStartLive) return;

            // Rotation is also skipped unless the chat view reports isShowChat().
            if (chatControllerView != null && !chatControllerView.isShowChat()) return;

            // While isClickFullButton is true, the first reading that differs from
            // currentOrientationState only records the new orientation and clears the flag. Later
            // readings then switch modes, but only once 2000 ms have passed since currentTime.
            // Example: after the button with the device upright, portrait readings do nothing,
            // turning to landscape only records it, and turning back to portrait then returns to
            // normal.
            if (msg.what == 888) {
                int degree = msg.arg1;
                if (screenIsLandscape(degree)) {    // 横屏
                    if (isClickFullButton && currentOrientationState !=
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        currentOrientationState = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        isClickFullButton = false;
                    } else if (!isClickFullButton && !isFullScreen &&
                            System.currentTimeMillis() - currentTime > 2000) {
                        // Angles 226 to 315 pass isSkew true, which in slide mode rotates the
                        // overlay by 90 instead of -90. For example, 270 gives true and 90 gives
                        // false.
                        startWindowFullScreen(degree > 225 && degree <= 315);
                    }
                } else if (screenIsPortrait(degree)) {  // 竖屏
                    if (isClickFullButton && currentOrientationState != ActivityInfo
                            .SCREEN_ORIENTATION_PORTRAIT) {
                        currentOrientationState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        isClickFullButton = false;
                    } else if (!isClickFullButton && isFullScreen &&
                            System.currentTimeMillis() - currentTime > 2000) {
                        startWindowNormal();
                    }
                }
            }
        }
    };

    /**
     * The extra key must match the one initView reads, and the model travels as a Serializable
     * extra.
     */
    public static void startMe(Context context, LiveRoomListModel model) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("liveRoomListModel", model);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Switches to a translucent theme for one device model only. It is done before
        // setContentView so the theme applies to the inflated layout.
        if (Build.MODEL.equals("HUAWEI CRR-UL00")) {
            setTheme(R.style.TranslucentTheme);
        }
        // Stops the display from sleeping while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.act_live_player);
        initView();
        initData();
        sm = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensor = sm.getDefaultSensor(Sensor.TYPE_GRAVITY);
        // mHandler is passed in so each reading is handled on the main thread. onResume, which
        // runs after onCreate, registers the listener with sm.
        listener = new OrientationSensorListener(mHandler);
    }

    @SuppressWarnings("deprecation")
    protected void initView() {
        // Binding must come first, because every @Bind field used below is null until this call.
        ButterKnife.bind(this);
        // The key must match startMe. A launch without this extra leaves model null, and the next
        // line then throws.
        model = (LiveRoomListModel) getIntent().getSerializableExtra("liveRoomListModel");
        chatControllerView.init(model.getChannelId());
        // 暂停正在播放的音频
        ConnectionAudioController.instance().pauseMp3();

        // A non-empty push start time is taken to mean the stream has begun. An empty one leaves
        // isStartLive false until the player reports PLAY_STATE_START.
        if (!TextUtils.isEmpty(model.getPushStartTime())) {
            isStartLive = true;
        }

        // Live type 0 is video, shown in the card; any other type is audio, shown as the speaker's
        // avatar. The same test picks initVideo or initAudio in initData.
        if (model.getLiveType() == 0) {
            cardView.setVisibility(View.VISIBLE);
            imgUser.setVisibility(View.GONE);
        } else {
            cardView.setVisibility(View.GONE);
            imgUser.setVisibility(View.VISIBLE);
        }

        imgVoice = findViewById(R.id.img_voice);
        tvLiveState = findViewById(R.id.tv_live_state);

        // The big slot is the full screen width at a 3:2 ratio, so a screen 1080 px wide gives
        // 1080×720. The small slot is 90×60 dp, also 3:2.
        bigScreenSize = new int[]{ScreenUtil.getScreenWidth(), ScreenUtil.getScreenWidth() * 2 / 3};
        smallScreenSize = new int[]{ScreenUtil.dip2px(90), ScreenUtil.dip2px(60)};

        // The loading and error covers are sized to match the big slot, and taps on them reach
        // onClick through this listener.
        includeLoading = findViewById(R.id.include_loading);
        includeLoading.setOnClickListener(this);
        RelativeLayout.LayoutParams loadParams = (RelativeLayout.LayoutParams) includeLoading.getLayoutParams();
        loadParams.width = bigScreenSize[0];
        loadParams.height = bigScreenSize[1];
        includeLoading.setLayoutParams(loadParams);

        includeError = findViewById(R.id.include_error);
        includeError.setOnClickListener(this);
        RelativeLayout.LayoutParams errorParams = (RelativeLayout.LayoutParams) includeError.getLayoutParams();
        errorParams.width = bigScreenSize[0];
        errorParams.height = bigScreenSize[1];
        includeError.setLayoutParams(errorParams);

        // 证明直播还未开始
        if (!isStartLive) {
            // Before the live starts, the error cover shows the room's record cover blurred by
            // Glide, with the start time formatted as yyyy-MM-dd HH:mm.
            includeError.setVisibility(View.VISIBLE);
            ImageView imgBg = includeError.findViewById(R.id.img_bg);
            Glide.with(getApplicationContext()).load(model.getRecordCover())
                    .bitmapTransform(new BlurTransformation(this, 100, 3)).into(imgBg);
            TextView tvLiveState1 = includeError.findViewById(R.id.tv_live_state1);
            tvLiveState1.setText("开始时间：" + DateUtil.formatDateTime(model.getActualStartDate(), "yyyy-MM-dd HH:mm"));
        } else {
            if (isBig) {
                includeLoading.setVisibility(View.VISIBLE);
            }
            tvLiveState.setText("加载中");
        }

        RelativeLayout.LayoutParams bigParams = (RelativeLayout.LayoutParams) llContainerBig.getLayoutParams();
        bigParams.width = bigScreenSize[0];
        bigParams.height = bigScreenSize[1];

        // The video starts in the small slot and the slides in the big one, which matches isBig
        // being false.
        videoView = new PLVideoView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(smallScreenSize[0],
                smallScreenSize[1]);
        videoView.setLayoutParams(layoutParams);
        // VideoViewTouchListener makes a tap on the small video swap the slots, and a tap on the
        // big video toggle the bars.
        videoView.setOnTouchListener(new VideoViewTouchListener());
        llContainerSmall.addView(videoView);

        // The slide pager is inflated once and reused; only its parent container changes. The id
        // set on the wrapper lets taps on it reach onClick's R.id.viewpager case.
        gpViewPager = (ViewGroup) View.inflate(this, R.layout.view_live_viewpager, null);
        viewPager = gpViewPager.findViewById(R.id.vp_pdf);
        gpViewPager.setId(R.id.viewpager);
        gpViewPager.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
        tvPagerNumber = gpViewPager.findViewById(R.id.tv_pdf_number);
        llContainerBig.addView(gpViewPager, bigScreenSize[0], bigScreenSize[1]);
    }

    /**
     * Fills in the texts, wires the pager, then starts the socket and the player. It must run
     * after initView, which sets model and creates viewPager and videoView.
     */
    protected void initData() {
        tvClassName.setText(model.getClassName());
        tvClassNameB.setText(model.getClassName());
        if (!TextUtils.isEmpty(model.getSpeechName())) {
            tvSpeechName.setText(model.getSpeechName());
        } else {
            tvSpeechName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(model.getSpeechIntro())) {
            tvSpeechDesc.setText(model.getSpeechIntro());
        } else {
            tvSpeechDesc.setVisibility(View.GONE);
        }
        tvNumber.setText(model.getMemberNum() + "人参与");

        // Pager taps go to changeLayoutClickListener. It is declared further down, but as an
        // instance field initialiser it is already set when onCreate runs.
        viewPager.setAdapter(new PDFImageViewPagerAdapter(model.getFileList(), changeLayoutClickListener));

        socketController = new SocketController();
        socketController.setOnSocketActionListener(this);

        playerController = new PlayerController(this);

        // Video plays into videoView. Audio has no view, so the speaker's avatar is loaded
        // instead, with a default image while loading and on failure.
        if (model.getLiveType() == 0) {
            playerController.initVideo(model.getRtmpLink(), videoView, this, this);
        } else {
            playerController.initAudio(model.getRtmpLink(), this, this);
            Glide.with(this).load(model.getSpeechHeadUrl()).placeholder(R.mipmap.defaultpeople02).error
                    (R.mipmap.defaultpeople02).into(imgUser);
        }
        // Starts the 2000 ms sensor cooldown from the moment the page loads.
        currentTime = System.currentTimeMillis();
        socketController.connectionWebSocket();
        playerController.onResume();
        // The control bars hide by themselves 5 s after opening. Each later showing of the bars
        // posts the same delay again.
        mHandler.sendEmptyMessageDelayed(777, 5000);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // 这里直播页面才显示引导页
        if (hasFocus && isFirst && model != null) {
            // Cleared first, so later focus gains, for example after a popup closes, do not show
            // the guides again.
            isFirst = false;
            // 有数据并且已经开始了
            if (!TextUtils.isEmpty(model.getPushStartTime())) {
                if (CommonPreference.isShowPlayGuide()) {   //  判断是否是第一次进入直播窗口
                    showGuideView();
                } else {
                    if (CommonPreference.isShowChangeWindowGuide() && model.getLiveType() == 0) {
                        // 判断直播类型是不是第一次使用视频直播界面，并且是否进到视频直播页面
                        showChangeScreenGuide();
                    }
                }
            }
        }
    }

    /**
     * Shows the swipe guide and turns rotation off until the user swipes left across it. It then
     * moves on to the window-switch guide for video rooms, or turns rotation back on.
     */
    private void showGuideView() {
        isChangeScreen = false;
        rlGuide.setVisibility(View.VISIBLE);
        rlGuide.setOnTouchListener(new View.OnTouchListener() {
            private float startX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Remembers where the finger went down. A move more than 60 px to the left of
                    // that point dismisses the guide.
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (startX - event.getX() > 60) {
                            // The preference check stops a second dismissal during the same swipe,
                            // once the state has already been saved as seen.
                            if (CommonPreference.isShowPlayGuide()) {
                                rlGuide.setVisibility(View.GONE);
                                handAnimator.cancel();
                                CommonPreference.savePlayGuideState(false);
                                if (CommonPreference.isShowChangeWindowGuide() && model.getLiveType() == 0) {
                                    // 这里显示变化窗口的布局
                                    showChangeScreenGuide();
                                } else {
                                    isChangeScreen = true;
                                }
                                return true;
                            }
                        }
                        break;
                }
                // Every touch is consumed, so nothing under the guide reacts while it is shown.
                return true;
            }
        });
        //定义一个ObjectAnimator对象，第一个参数为动画目标对象，后面为属性名和可变参数值
        handAnimator = ObjectAnimator.ofFloat(imgHand, "translationX", -12, 12, -12);
        handAnimator.setDuration(800);   // 设置动画时间
        handAnimator.setRepeatCount(ValueAnimator.INFINITE);    // 无限次
        handAnimator.setRepeatMode(ValueAnimator.RESTART);  //重新开始
        // Runs until a swipe dismisses the guide or onDestroy cancels it.
        handAnimator.start();
    }

    /**
     * Shows the window-switch hint as a focusable popup beside the small slot. Rotation stays off
     * until the popup is dismissed, by a tap on the image or outside it. The dismiss also saves
     * that the hint was seen.
     */
    private void showChangeScreenGuide() {
        isChangeScreen = false;
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.icon_live_change_guide);
        final PopupWindow window = new PopupWindow(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set alongside setOutsideTouchable so that a tap outside can
        // dismiss the popup.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonPreference.saveChangeWindowGuideState(false);
                isChangeScreen = true;
            }
        });
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // Placed left-aligned over rlSmall and shifted right past the card plus 20 dp. Vertically
        // it sits at half the height left over by the image, raised by 45 dp.
        window.showAtLocation(rlSmall, Gravity.LEFT, cardView.getWidth() + ScreenUtil.dip2px(20), (
                rlSmall.getHeight() - imageView.getMeasuredHeight()) / 2 - ScreenUtil.dip2px(45));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Readings come at the UI delay rate, and each one becomes an 888 message to mHandler.
        sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sm.unregisterListener(listener);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the chat view, the guide animation, the socket and the player. handAnimator is
        // null when the guide was never shown, hence the check.
        chatControllerView.onDestroy();
        if (handAnimator != null) {
            handAnimator.cancel();
        }
        socketController.destroyWebSocket();
        playerController.onDestroy();
    }

    // 退出群
    private void quitChatGroup() {
        GroupManagerPresenter.quitGroup(model.getGroupId(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @Override
    public void onClientIdMessage(String clientId) {
        // The id is stored before clientBind runs, because clientBind reads the field.
        this.clientId = clientId;
        clientBind();
    }

    @Override
    public void onPDFPageMessage(final int pageIndex) {
        // Posted to the UI thread because the pager may only be changed there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 如果主播离开了，就不进行翻页了
                if (currentLiveState != IPlayer.PLAY_STATE_START) return;
                // viewPagerBig exists only in fullscreen slide mode, so the page goes to whichever
                // pager is on screen.
                if (viewPagerBig != null) {
                    viewPagerBig.setCurrentItem(pageIndex, true);
                } else {
                    viewPager.setCurrentItem(pageIndex, true);
                }
            }
        });
    }

    @Override
    public void onAddNewPeople(final int number) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvNumber.setText(number + "人参与");
            }
        });
    }

    @Override
    public void onEndLive(int state) {
        // isEndLive is recorded for any end message with state 1, but the screen changes now only
        // when the last play state is PLAY_STATE_ERROR_IO. Otherwise the next PLAY_STATE_CONNECTION
        // report from the player shows it.
        if (state == 1) {
            isEndLive = true;
            if (currentLiveState == IPlayer.PLAY_STATE_ERROR_IO) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The covers belong to the big slot, so with the video small only the
                        // status text changes.
                        if (isBig) {
                            includeLoading.setVisibility(View.INVISIBLE);
                            includeError.setVisibility(View.VISIBLE);
                            TextView tvLiveState1 = includeError.findViewById(R.id.tv_live_state1);
                            tvLiveState1.setText("主播已离开");
                            captureImage();
                        }
                        tvLiveState.setText("主播已离开");
                    }
                });
            }
        }
    }

    @Override
    public void onStartLive(int state) {
        if (state == 1) {
            // Playback restarts only after an init or IO error; in any other state the player is
            // left alone. The player is torn down and rebuilt on a fresh PLVideoView placed where
            // the video currently sits: the big slot, the small slot, or inside the fullscreen
            // container.
            if (currentLiveState == IPlayer.PLAY_STATE_ERROR_INIT || currentLiveState == IPlayer.PLAY_STATE_ERROR_IO) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (model.getLiveType() == 0) {
                            if (!isFullScreen) {
                                if (isBig) {
                                    // The old PLVideoView is removed and a new one takes its place
                                    // in the same slot, at the same size.
                                    llContainerBig.removeAllViews();
                                    videoView = new PLVideoView(PlayerActivity.this);
                                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout
                                            .LayoutParams(bigScreenSize[0], bigScreenSize[1]);
                                    videoView.setLayoutParams(layoutParams1);
                                    videoView.setOnTouchListener(new VideoViewTouchListener());
                                    llContainerBig.addView(videoView);
                                } else {
                                    llContainerSmall.removeAllViews();
                                    videoView = new PLVideoView(PlayerActivity.this);
                                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout
                                            .LayoutParams(smallScreenSize[0], smallScreenSize[1]);
                                    videoView.setLayoutParams(layoutParams1);
                                    videoView.setOnTouchListener(new VideoViewTouchListener());
                                    llContainerSmall.addView(videoView);
                                }
                                // Resetting to CONNECTION before the rebuild means another start
                                // message cannot rebuild again until an error state is reported.
                                currentLiveState = IPlayer.PLAY_STATE_CONNECTION;
                                playerController.onDestroy();
                                playerController.initVideo(model.getRtmpLink(), videoView, PlayerActivity.this,
                                        PlayerActivity.this);
                            } else {
                                if (isBig) {
                                    // 全屏并且开始直播
                                    ViewGroup content = CommonUtil.scanForActivity(PlayerActivity.this).findViewById(android
                                            .R.id.content);
                                    View big = content.findViewById(R.id.gp_container);
                                    // If the fullscreen overlay is not found, nothing is rebuilt,
                                    // although onResume below still runs.
                                    if (big != null) {
                                        LinearLayout containerBig = big.findViewById(R.id.ll_container_big);
                                        containerBig.removeAllViews();
                                        // Centres a 3:2 video in the overlay. For example, width
                                        // 2340 and height 1080 give a 1620×1080 view with (2340 -
                                        // 1620) / 2 = 360 px on each side.
                                        int leftAndRight = (ScreenUtil.getScreenWidth() -
                                                ScreenUtil.getScreenHeight() * 3 / 2) / 2;
                                        videoView = new PLVideoView(PlayerActivity.this);
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                                                (ScreenUtil.getScreenHeight() * 3 / 2, ScreenUtil
                                                        .getScreenHeight());
                                        params.setMargins(leftAndRight, 0, leftAndRight, 0);
                                        videoView.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                                    if (rlFullScreenTitle.getVisibility() == View.GONE) {
                                                        rlFullScreenTitle.setVisibility(View.VISIBLE);
                                                        rlFullScreenBottom.setVisibility(View.VISIBLE);
                                                        mHandler.sendEmptyMessageDelayed(777, 5000);
                                                    } else {
                                                        rlFullScreenTitle.setVisibility(View.GONE);
                                                        rlFullScreenBottom.setVisibility(View.GONE);
                                                        mHandler.removeMessages(777);
                                                    }
                                                }
                                                return true;
                                            }
                                        });
                                        containerBig.addView(videoView, params);
                                        currentLiveState = IPlayer.PLAY_STATE_CONNECTION;
                                        playerController.onDestroy();
                                        playerController.initVideo(model.getRtmpLink(), videoView,
                                                PlayerActivity
                                                        .this, PlayerActivity.this);
                                    }
                                } else {
                                    // 全屏并且是小播放器
                                    llContainerSmall.removeAllViews();
                                    videoView = new PLVideoView(PlayerActivity.this);
                                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout
                                            .LayoutParams(smallScreenSize[0], smallScreenSize[1]);
                                    videoView.setLayoutParams(layoutParams1);
                                    videoView.setOnTouchListener(new VideoViewTouchListener());
                                    llContainerSmall.addView(videoView);
                                    currentLiveState = IPlayer.PLAY_STATE_CONNECTION;
                                    playerController.onDestroy();
                                    playerController.initVideo(model.getRtmpLink(), videoView, PlayerActivity
                                            .this, PlayerActivity.this);
                                }
                            }
                        } else {
                            // Audio rooms have no view to replace, so only the player is rebuilt.
                            currentLiveState = IPlayer.PLAY_STATE_CONNECTION;
                            playerController.onDestroy();
                            playerController.initAudio(model.getRtmpLink(), PlayerActivity.this, PlayerActivity.this);
                        }
                        // Resumes whichever player was just built.
                        playerController.onResume();
                    }
                });
            }
        }
    }

    /**
     * Clears the error cover's background image by setting resource 0, replacing the blurred
     * record cover loaded in initView.
     */
    private void captureImage() {
        ImageView imgBg = includeError.findViewById(R.id.img_bg);
        imgBg.setImageResource(0);
    }

    /**
     * Links clientId to the room's socket group and the logged-in user through the
     * live-socket-bind service.
     */
    private void clientBind() {
        new LiveService("Community/live-socket-bind").bindSocket(model.getSockGroupId(), BTPreferences.getInstance
                (this).getmUser().getUserId(), clientId, new OnResultListener() {
            @Override
            public void onResult(boolean success, int message, Object object) {

            }
        });
    }

    /**
     * Handles a tap on the slides. When they sit in the small slot (isBig), the slots swap; when
     * they are large, the tap toggles the normal bars and starts or cancels the 5 s hide.
     */
    private View.OnClickListener changeLayoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isBig) {
                changeLayout();
            } else {
                if (rlBottom.getVisibility() == View.GONE) {
                    rlBottom.setVisibility(View.VISIBLE);
                    rlTitle.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessageDelayed(777, 5000);
                } else {
                    rlBottom.setVisibility(View.GONE);
                    rlTitle.setVisibility(View.GONE);
                    mHandler.removeMessages(777);
                }
            }
        }
    };

    /**
     * Handles a tap on the video, mirroring changeLayoutClickListener: a small video swaps the
     * slots, and a big video toggles the bars.
     */
    private class VideoViewTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (!isBig) {
                    changeLayout();
                } else {
                    if (rlBottom.getVisibility() == View.GONE) {
                        rlBottom.setVisibility(View.VISIBLE);
                        rlTitle.setVisibility(View.VISIBLE);
                        mHandler.sendEmptyMessageDelayed(777, 5000);
                    } else {
                        rlBottom.setVisibility(View.GONE);
                        rlTitle.setVisibility(View.GONE);
                        mHandler.removeMessages(777);
                    }
                }
            }
            // Returning false lets the video view handle the touch as well.
            return false;
        }
    }

    /**
     * 切换大小界面
     */
    public void changeLayout() {
        // Does nothing before the live starts. Both slots are emptied first because a view can
        // have only one parent, and each view is then added to the other slot.
        if (!isStartLive) return;
        llContainerBig.removeAllViews();
        llContainerSmall.removeAllViews();
        AnimatorUtils.cancel();
        int currentItem = 0;
        // From big video back to the starting layout: slides big, video small. The covers are
        // hidden because they belong to the big slot, and the camera placeholder shows unless the
        // stream is playing.
        if (isBig) {
            isBig = false;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gpViewPager.getLayoutParams();
            layoutParams.width = bigScreenSize[0];
            layoutParams.height = bigScreenSize[1];
            llContainerBig.addView(gpViewPager);
            if (includeLoading.getVisibility() == View.VISIBLE) {
                includeLoading.setVisibility(View.INVISIBLE);
            }
            if (includeError.getVisibility() == View.VISIBLE) {
                includeError.setVisibility(View.INVISIBLE);
            }
            llContainerSmall.addView(videoView, smallScreenSize[0], smallScreenSize[1]);
            if (currentLiveState != IPlayer.PLAY_STATE_START) {
                imgDefaultCamera.setVisibility(View.VISIBLE);
            }
            // The adapter is recreated for the new slot size, and the page read here is restored
            // so the swap keeps the same slide.
            if (viewPager != null) {
                currentItem = viewPager.getCurrentItem();
            }
            viewPager.setAdapter(new PDFImageViewPagerAdapter(model.getFileList(), changeLayoutClickListener));
            viewPager.setCurrentItem(currentItem);
        } else {
            isBig = true;
            imgDefaultCamera.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gpViewPager.getLayoutParams();
            layoutParams.width = smallScreenSize[0];
            layoutParams.height = smallScreenSize[1];
            llContainerSmall.addView(gpViewPager);
            llContainerBig.addView(videoView, bigScreenSize[0], bigScreenSize[1]);
            // Applies the last play state again so the covers and status text match the video now
            // in the big slot.
            onPlayState(currentLiveState);
            if (viewPager != null) {
                currentItem = viewPager.getCurrentItem();
            }
            // Unlike the other branch, this passes an extra true argument to the adapter while the
            // slides sit in the small slot.
            viewPager.setAdapter(new PDFImageViewPagerAdapter(model.getFileList(), changeLayoutClickListener, true));
            viewPager.setCurrentItem(currentItem);
        }
    }

    /**
     * Builds the fullscreen overlay from view_screen_big, with width and height swapped, and fills
     * its big slot with whatever is currently large. In video mode (isBig) the activity turns to
     * landscape and a new video view and player are made. In slide mode a second pager is shown
     * and the whole overlay is rotated by ±90 degrees while the activity stays portrait.
     */
    private void startWindowFullScreen(boolean isSkew) {
        KeyboardUtil.hideSoftInput(this);
        isFullScreen = true;
        // Restarts the 2000 ms sensor cooldown.
        currentTime = System.currentTimeMillis();
        llShareContainer.setBackgroundColor(Color.BLACK);
        CommonUtil.hideSupportActionBar(this);
        ViewGroup decorView = (ViewGroup) CommonUtil.scanForActivity(this).findViewById(android.R.id.content);
        View brotherView = decorView.findViewById(R.id.gp_container);
        // Any overlay left from before is removed, so only one gp_container exists.
        if (brotherView != null) {
            decorView.removeView(brotherView);
        }
        ViewGroup gpContainer = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.view_screen_big, null);
        gpContainer.setId(R.id.gp_container);
        int screenWidth = ScreenUtil.getScreenWidth();
        int screenHeight = ScreenUtil.getScreenHeight();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenHeight, screenWidth);
        // 如果不是大屏状态，进到直播页面如果是横屏，这里做判断
        if (!isBig) {
            // Shifts the swapped-size overlay so its centre matches the screen's centre before
            // rotation. For example, on 1080×2340 the margin is -1260, so the 2340×1080 overlay
            // sits at left -630, top 630, and its centre is (540, 1170).
            int margin = screenWidth - screenHeight;
            layoutParams.setMargins(margin / 2, -margin / 2, 0, 0);
        }
        decorView.addView(gpContainer, layoutParams);
        gpContainer.setOnClickListener(this);
        // 全屏隐藏全屏图标、详情、分享
        gpContainer.findViewById(R.id.img_full_screen).setVisibility(View.GONE);
        gpContainer.findViewById(R.id.img_detail).setVisibility(View.GONE);
        gpContainer.findViewById(R.id.img_share).setVisibility(View.GONE);
        // Back in the overlay goes through onClick to onBackPressed, which leaves fullscreen.
        gpContainer.findViewById(R.id.img_back).setOnClickListener(this);
        // Setting these fields is what marks fullscreen for onClick and for the 777 handler.
        rlFullScreenTitle = gpContainer.findViewById(R.id.rl_title);
        rlFullScreenBottom = gpContainer.findViewById(R.id.rl_bottom);
        TextView tvClassName = gpContainer.findViewById(R.id.tv_class_name);
        tvClassName.setText(model.getClassName());
        // From here on, decibel updates draw into the overlay's icon.
        imgVoice = gpContainer.findViewById(R.id.img_voice);
        if (isBig) {
            // Video mode turns the activity to landscape and empties llContainerBig.
            // startWindowNormal relies on that when it adds a new video view there.
            CommonUtil.setRequestedOrientation(this, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            llContainerBig.removeAllViews();
            videoView = new PLVideoView(this);

            // 利用边距占位
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    screenWidth * 3 / 2, screenWidth);
            // For example, width 1080 and height 2340 give a 1620×1080 video with (2340 - 1620) /
            // 2 = 360 px on each side.
            int leftAndRight = (screenHeight - screenWidth * 3 / 2) / 2;
            params.setMargins(leftAndRight, 0, leftAndRight, 0);
            LinearLayout containerBig = gpContainer.findViewById(R.id.ll_container_big);
            // Touches on the fullscreen video only toggle the overlay bars, and all of them are
            // consumed.
            videoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (rlFullScreenTitle.getVisibility() == View.GONE) {
                            rlFullScreenTitle.setVisibility(View.VISIBLE);
                            rlFullScreenBottom.setVisibility(View.VISIBLE);
                            mHandler.sendEmptyMessageDelayed(777, 5000);
                        } else {
                            rlFullScreenTitle.setVisibility(View.GONE);
                            rlFullScreenBottom.setVisibility(View.GONE);
                            mHandler.removeMessages(777);
                        }
                    }
                    return true;
                }
            });
            containerBig.addView(videoView, params);
            // The covers are pointed at the overlay's copies and stretched to fill it, so
            // onPlayState updates those copies from now on.
            includeLoading = gpContainer.findViewById(R.id.include_loading);
            includeLoading.setOnClickListener(this);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            includeLoading.setLayoutParams(params1);
            includeError = gpContainer.findViewById(R.id.include_error);
            includeError.setOnClickListener(this);
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            includeError.setLayoutParams(params2);
            gpContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View
                    .SYSTEM_UI_FLAG_FULLSCREEN);
            // The state is reset to connecting before the rebuild, so the covers show loading, or
            // the host-left view, until the new player reports.
            currentLiveState = IPlayer.PLAY_STATE_CONNECTION;
            playerController.onDestroy();
            playerController.initVideo(model.getRtmpLink(), videoView, this, this);
            playerController.onResume();
        } else {
            // A second pager is inflated for the overlay, while the normal pager stays in
            // llContainerBig.
            ViewGroup viewPagerContainer = (ViewGroup) View.inflate(this, R.layout.view_live_viewpager, null);
            viewPagerContainer.setId(R.id.viewpager_big);
            viewPagerContainer.setOnClickListener(this);
            viewPagerBig = viewPagerContainer.findViewById(R.id.vp_pdf);
            viewPagerBig.addOnPageChangeListener(this);
            tvPagerNumber = viewPagerContainer.findViewById(R.id.tv_pdf_number);
            LinearLayout.LayoutParams bigContainerParams = new LinearLayout.LayoutParams(screenWidth * 3 / 2,
                    screenWidth);
            int leftAndRight = (screenHeight - screenWidth * 3 / 2) / 2;
            bigContainerParams.setMargins(leftAndRight, 0, leftAndRight, 0);
            viewPagerContainer.setLayoutParams(bigContainerParams);
            LinearLayout containerBig = gpContainer.findViewById(R.id.ll_container_big);
            containerBig.addView(viewPagerContainer);
            // Taps on a fullscreen slide toggle the overlay bars instead of swapping the slots.
            viewPagerBig.setAdapter(new PDFImageViewPagerAdapter(model.getFileList(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rlFullScreenTitle.getVisibility() == View.GONE) {
                        rlFullScreenTitle.setVisibility(View.VISIBLE);
                        rlFullScreenBottom.setVisibility(View.VISIBLE);
                        mHandler.sendEmptyMessageDelayed(777, 5000);
                    } else {
                        rlFullScreenTitle.setVisibility(View.GONE);
                        rlFullScreenBottom.setVisibility(View.GONE);
                        mHandler.removeMessages(777);
                    }
                }
            }));
            // Opens on the slide the normal pager was showing.
            viewPagerBig.setCurrentItem(viewPager.getCurrentItem());
            gpContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View
                    .SYSTEM_UI_FLAG_FULLSCREEN);
            // isSkew picks the rotation direction to suit the side the device was turned to. The
            // fullscreen button always passes true.
            if (isSkew) {
                gpContainer.setRotation(90);
            } else {
                gpContainer.setRotation(-90);
            }
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.start_fullscreen);
            gpContainer.setAnimation(animation);
        }
        // The status text and covers are refreshed from the last state in the new layout, and the
        // bars are set to hide after 5 s.
        tvLiveState = gpContainer.findViewById(R.id.tv_live_state);
        onPlayState(currentLiveState);
        mHandler.sendEmptyMessageDelayed(777, 5000);
    }

    /**
     * Undoes startWindowFullScreen. It removes the overlay; in video mode it turns back to
     * portrait and builds a new video view and player in the emptied big slot, and in slide mode
     * it copies the page back and drops the second pager.
     */
    @SuppressWarnings("deprecation")
    private void startWindowNormal() {
        isFullScreen = false;
        currentTime = System.currentTimeMillis();
        llShareContainer.setBackgroundColor(Color.TRANSPARENT);
        CommonUtil.showSupportActionBar(this);
        ViewGroup decorView = (ViewGroup) CommonUtil.scanForActivity(this).findViewById(android.R.id.content);
        View brotherView = decorView.findViewById(R.id.gp_container);
        if (brotherView != null) {
            decorView.removeView(brotherView);
        }
        if (isBig) {
            CommonUtil.setRequestedOrientation(this, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The overlay's copies left with it, so the covers are found again in the activity
            // layout and resized to the big slot.
            includeLoading = findViewById(R.id.include_loading);
            RelativeLayout.LayoutParams loadParams = (RelativeLayout.LayoutParams) includeLoading.getLayoutParams();
            loadParams.width = bigScreenSize[0];
            loadParams.height = bigScreenSize[1];
            includeLoading.setLayoutParams(loadParams);
            includeError = findViewById(R.id.include_error);
            RelativeLayout.LayoutParams errorParams = (RelativeLayout.LayoutParams) includeError.getLayoutParams();
            errorParams.width = bigScreenSize[0];
            errorParams.height = bigScreenSize[1];
            includeError.setLayoutParams(errorParams);
            videoView = new PLVideoView(this);
            videoView.setOnTouchListener(new VideoViewTouchListener());
            llContainerBig.addView(videoView, bigScreenSize[0], bigScreenSize[1]);
            currentLiveState = IPlayer.PLAY_STATE_CONNECTION;
            playerController.onDestroy();
            playerController.initVideo(model.getRtmpLink(), videoView, this, this);
            playerController.onResume();
        } else {
            // viewPagerBig must be read before it is set to null. Once it is null, later page
            // messages go to viewPager again.
            viewPager.setCurrentItem(viewPagerBig.getCurrentItem());
            viewPagerBig.removeOnPageChangeListener(this);
            viewPagerBig = null;
            tvPagerNumber = gpViewPager.findViewById(R.id.tv_pdf_number);
        }
        // Points the icon and status text back at the activity layout, then refreshes them.
        imgVoice = findViewById(R.id.img_voice);
        tvLiveState = findViewById(R.id.tv_live_state);
        onPlayState(currentLiveState);
        // Clearing these fields marks normal mode for onClick and for the 777 handler.
        rlFullScreenBottom = null;
        rlFullScreenTitle = null;
        mHandler.sendEmptyMessageDelayed(777, 5000);
    }

    /**
     * Handles the four bound buttons plus the views wired with setOnClickListener(this): the
     * loading and error covers, the slide pager wrapper and the fullscreen pager wrapper.
     */
    @OnClick({R.id.img_back, R.id.img_share, R.id.img_share_b, R.id.img_full_screen})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_error:
            case R.id.include_loading:
                // A non-null fullscreen bar means the overlay is up, so its bars are toggled;
                // otherwise the normal bars are.
                if (rlFullScreenBottom != null) {
                    if (rlFullScreenTitle.getVisibility() == View.GONE) {
                        rlFullScreenTitle.setVisibility(View.VISIBLE);
                        rlFullScreenBottom.setVisibility(View.VISIBLE);
                        mHandler.sendEmptyMessageDelayed(777, 5000);
                    } else {
                        rlFullScreenTitle.setVisibility(View.GONE);
                        rlFullScreenBottom.setVisibility(View.GONE);
                        mHandler.removeMessages(777);
                    }
                } else {
                    if (rlBottom.getVisibility() == View.GONE) {
                        rlBottom.setVisibility(View.VISIBLE);
                        rlTitle.setVisibility(View.VISIBLE);
                        mHandler.sendEmptyMessageDelayed(777, 5000);
                    } else {
                        rlBottom.setVisibility(View.GONE);
                        rlTitle.setVisibility(View.GONE);
                        mHandler.removeMessages(777);
                    }
                }
                break;
            // Only this view's wrapper carries viewpager_big, and it exists only in fullscreen
            // slide mode, where rlFullScreenTitle is set.
            case R.id.viewpager_big:
                if (rlFullScreenTitle.getVisibility() == View.GONE) {
                    rlFullScreenTitle.setVisibility(View.VISIBLE);
                    rlFullScreenBottom.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessageDelayed(777, 5000);
                } else {
                    rlFullScreenTitle.setVisibility(View.GONE);
                    rlFullScreenBottom.setVisibility(View.GONE);
                    mHandler.removeMessages(777);
                }
                break;
            case R.id.viewpager:
                if (isBig) {
                    changeLayout();
                } else {
                    if (rlBottom.getVisibility() == View.GONE) {
                        rlBottom.setVisibility(View.VISIBLE);
                        rlTitle.setVisibility(View.VISIBLE);
                        mHandler.sendEmptyMessageDelayed(777, 5000);
                    } else {
                        rlBottom.setVisibility(View.GONE);
                        rlTitle.setVisibility(View.GONE);
                        mHandler.removeMessages(777);
                    }
                }
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_share:
            case R.id.img_share_b:
                showShareView();
                break;
            case R.id.img_full_screen:
                // Ignored before the live starts. Setting isClickFullButton makes the handler
                // treat the next differing sensor reading as a record only.
                if (!isStartLive) {
                    return;
                }
                isClickFullButton = true;
                startWindowFullScreen(true);
                break;
        }
    }

    // 得到当前屏幕的方向
    private boolean screenIsLandscape(int degree) {
        // Landscape covers 46 to 135 and 226 to 315 degrees, and portrait below takes the rest of
        // 0 to 360. ORIENTATION_UNKNOWN (-1) matches neither, so such a reading is ignored.
        return (degree > 45 && degree <= 135) || (degree > 225 && degree <= 315);
    }

    private boolean screenIsPortrait(int degree) {
        return (degree > 315 && degree <= 360) || (degree >= 0 && degree <= 45) || (degree > 135 && degree <= 225);
    }

    /**
     * 音频分贝监听
     *
     * @param type
     */
    @Override
    public void onDecibelListener(final int type) {
        // Types 0 to 6 pick one of seven level icons on imgVoice, which may be the overlay's copy.
        // Any other value leaves the icon as it was.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case 0:
                        imgVoice.setImageResource(R.mipmap.icon_live_voice_1);
                        break;
                    case 1:
                        imgVoice.setImageResource(R.mipmap.icon_live_voice_2);
                        break;
                    case 2:
                        imgVoice.setImageResource(R.mipmap.icon_live_voice_3);
                        break;
                    case 3:
                        imgVoice.setImageResource(R.mipmap.icon_live_voice_4);
                        break;
                    case 4:
                        imgVoice.setImageResource(R.mipmap.icon_live_voice_5);
                        break;
                    case 5:
                        imgVoice.setImageResource(R.mipmap.icon_live_voice_6);
                        break;
                    case 6:
                        imgVoice.setImageResource(R.mipmap.icon_live_voice_7);
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Stops here when the share sheet refuses back or a fragment was popped from the back
        // stack.
        if (!canBack())
            return;
        // In fullscreen, back only returns to normal. Setting isClickFullButton keeps the sensor
        // from switching straight back.
        if (isFullScreen) {
            isClickFullButton = true;
            startWindowNormal();
        } else {
            // Before leaving, pending hide messages are dropped, the player is stopped and the
            // pager listener is removed.
            mHandler.removeMessages(777);
            playerController.onDestroy();
            AnimatorUtils.cancel();
            if (viewPager != null) {
                viewPager.removeOnPageChangeListener(this);
            }
            super.onBackPressed();
        }
    }

    private void showShareView() {
        // Rotation stays off while the share sheet is open; update turns it back on when it
        // receives CODE_CLOSE_POPUP_WINDOW.
        if (isChangeScreen) {
            isChangeScreen = false;
        }
        String shareImgUrl;
        // A missing or empty record cover falls back to a fixed default image for the share card.
        if (model.getRecordCover() == null || TextUtils.isEmpty(model.getRecordCover())) {
            shareImgUrl = "https://images.sharehost.example/default_cover.png";
        } else {
            shareImgUrl = model.getRecordCover();
        }
        ShareModel shareModel = new ShareModel(model.getClassName(), model.getDesc(), shareImgUrl, model
                .getLiveLanding(), ShareModel.SHARE_TYPE_WEB);
        // The sheet is shown inside ll_share_container. Because this activity is passed as the
        // listener, cancel, failure and close come back through update.
        popupWindow = ShareFragment.show(getSupportFragmentManager(), R.id.ll_share_container, shareModel, this);
    }

    /**
     * Returns the share sheet's answer when it is visible. Otherwise it pops the fragment back
     * stack and allows back only if there was nothing to pop.
     */
    private boolean canBack() {
        if (popupWindow != null && popupWindow.isVisible())
            return popupWindow.canBack();
        return !getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public void update(short uiEventType, Object object) {
        // Cancel and failure show their toasts, closing the popup turns rotation back on, and
        // all other events are ignored.
        switch (uiEventType) {
            case ShareFragment.CODE_SHARE_CANCEL:
                Toast.makeText(this, CommonUtil.getString(this, R.string.share_cancel), Toast.LENGTH_SHORT).show();
                break;
            case ShareFragment.CODE_SHARE_ERROR:
                Toast.makeText(this, CommonUtil.getString(this, R.string.share_failed), Toast.LENGTH_SHORT).show();
                break;
            // 恢复横竖屏翻转
            case AbsPopupWindowFragment.CODE_CLOSE_POPUP_WINDOW:
                isChangeScreen = true;
                break;
        }
    }

    @Override
    public void onRecordState(final String recordState, StreamingState streamingState) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvLiveState.setText(recordState);
            }
        });
    }

    @Override
    public void onPlayState(final int state) {
        // The state is stored at once on the calling thread, before the UI update runs. That way
        // onStartLive, onEndLive and onPDFPageMessage see it straight away.
        currentLiveState = state;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (state) {
                    case IPlayer.PLAY_STATE_CONNECTION:
                        // Once an end message has arrived, connecting shows the left message
                        // instead of loading.
                        if (isEndLive) {
                            if (isBig) {
                                includeLoading.setVisibility(View.INVISIBLE);
                                includeError.setVisibility(View.VISIBLE);
                                TextView textView = includeError.findViewById(R.id.tv_live_state1);
                                textView.setText("主播已离开");
                                captureImage();
                            } else {
                                imgDefaultCamera.setVisibility(View.VISIBLE); // 在上一个窗口设置隐藏这里要显示出来
                            }
                            tvLiveState.setText("主播已离开");
                        } else {
                            if (isBig) {
                                includeLoading.setVisibility(View.VISIBLE);
                                includeError.setVisibility(View.INVISIBLE);
                            } else {
                                imgDefaultCamera.setVisibility(View.VISIBLE); // 在上一个窗口设置隐藏这里要显示出来
                            }
                            tvLiveState.setText("加载中");
                        }
                        break;
                    case IPlayer.PLAY_STATE_START:
                        // The start state also marks the live as started. This turns on swapping,
                        // fullscreen and rotation for rooms opened before the stream began.
                        isStartLive = true;
                        isEndLive = false;
                        includeLoading.setVisibility(View.INVISIBLE);
                        includeError.setVisibility(View.INVISIBLE);
                        imgDefaultCamera.setVisibility(View.GONE);
                        tvLiveState.setText("直播中");
                        break;
                    // An IO error is shown as the host having left. With the video small, only the
                    // camera placeholder and the status text change.
                    case IPlayer.PLAY_STATE_ERROR_IO:
                        if (isBig) {
                            includeLoading.setVisibility(View.INVISIBLE);
                            includeError.setVisibility(View.VISIBLE);
                            TextView textView = includeError.findViewById(R.id.tv_live_state1);
                            textView.setText("主播已离开");
                            captureImage();
                        } else {
                            imgDefaultCamera.setVisibility(View.VISIBLE); // 在上一个窗口设置隐藏这里要显示出来
                        }
                        tvLiveState.setText("主播已离开");
                        break;
                    case IPlayer.PLAY_STATE_ERROR_INIT:
                        if (isBig) {
                            includeLoading.setVisibility(View.INVISIBLE);
                            includeError.setVisibility(View.VISIBLE);
                            TextView tvLiveState1 = includeError.findViewById(R.id.tv_live_state1);
                            // An init error uses isStartLive to tell a live that never started
                            // from one that stopped.
                            if (!isStartLive) {
                                tvLiveState1.setText("直播未开始");
                            } else {
                                tvLiveState1.setText("主播已离开");
                            }
                            captureImage();
                        }
                        if (!isStartLive) {
                            tvLiveState.setText("直播未开始");
                        } else {
                            tvLiveState.setText("主播已离开");
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onPageSelected(int position) {
        // Counts only while the slides are large. For example, position 2 with 10 files shows
        // 3/10.
        if (!isBig && tvPagerNumber != null) {
            tvPagerNumber.setText(position + 1 + "/" + model.getFileList().size());
            tvPagerNumber.postInvalidate();
            AnimatorUtils.showViewPagerNumber(tvPagerNumber);
            LogUtil.e("onPageSelected ## " + position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // 监听屏幕旋转角度
    public class OrientationSensorListener implements SensorEventListener {
        public static final int ORIENTATION_UNKNOWN = -1;

        private static final int _DATA_X = 0;
        private static final int _DATA_Y = 1;
        private static final int _DATA_Z = 2;

        private Handler rotateHandler;

        public OrientationSensorListener(Handler handler) {
            rotateHandler = handler;
        }

        public void onAccuracyChanged(Sensor arg0, int arg1) {
        }

        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            int orientation = ORIENTATION_UNKNOWN;
            // The axes are negated. Values (0, 9.8, 0) give X 0, Y -9.8, atan2(9.8, 0) = 90° and
            // orientation 0. Values (9.8, 0, 0) give atan2(0, -9.8) = 180°, which makes -90 and is
            // normalised to 270.
            float X = -values[_DATA_X];
            float Y = -values[_DATA_Y];
            float Z = -values[_DATA_Z];
            float magnitude = X * X + Y * Y;
            // Don't trust the angle if the magnitude is small compared to the z value
            if (magnitude * 4 >= Z * Z) {
                float OneEightyOverPi = 57.29577957855f;
                float angle = (float) Math.atan2(-Y, X) * OneEightyOverPi;
                orientation = 90 - Math.round(angle);
                // normalize to 0 - 359 range
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }
            // Every reading is posted, including -1, which the handler's range checks skip.
            if (rotateHandler != null) {
                rotateHandler.obtainMessage(888, orientation, 0).sendToTarget();
            }
        }
    }
}
