/*
 * Runs the broadcaster's side of a live class. The screen shows a camera or audio-only push next
 * to a pager of document page images, swaps the two between a large and a small container, and can
 * lay a rotated full-screen copy of the pager over the content view. onCreate binds the views,
 * fills them from the LiveRoomModel extra, opens a web socket and prepares the
 * StreamingController. The main-thread mHandler receives both gravity-sensor orientation messages
 * and delayed messages that hide the overlays. Starting and ending the broadcast each go through a
 * confirm dialog, a LiveService request and then the controller. Page changes are posted to the
 * server only while isStartLive is true.
 */
package cn.com.ralrinix.parentchart.live;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.ShareModel;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.AbsPopupWindowFragment;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.data.preference.CommonPreference;
import cn.com.ralrinix.parentchart.fragment.ShareFragment;
import cn.com.ralrinix.parentchart.live.adapter.PDFImageViewPagerAdapter;
import cn.com.ralrinix.parentchart.live.controller.OnAudioDecibelListener;
import cn.com.ralrinix.parentchart.live.controller.SocketController;
import cn.com.ralrinix.parentchart.live.controller.StreamingController;
import cn.com.ralrinix.parentchart.live.model.LiveRoomModel;
import cn.com.ralrinix.parentchart.live.view.CameraPreviewFrameView;
import cn.com.ralrinix.parentchart.live.view.ChatControllerView;
import cn.com.ralrinix.parentchart.receiver.MediaButtonReceiver;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.LiveFinishDialog;
import cn.com.ralrinix.parentchart.view.RoundImageView;
import cn.com.ralrinix.parentchart.web.service.LiveService;

import com.bumptech.glide.Glide;
import com.obravex.common.dialog.CustomAlertDialog;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.IUIEventListener;
import com.obravex.common.listener.OnResultListener;
import com.obravex.common.utils.CommonUtil;
import com.obravex.common.utils.KeyboardUtil;
import com.obravex.common.utils.LogUtil;
import com.obravex.common.utils.ScreenUtil;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.qcloud.presentation.presenter.GroupManagerPresenter;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance receives pager, socket, microphone-level, share-dialog, recording-state and click
 * callbacks. That lets all of them share the layout flags declared below.
 */
public class StreamingActivity extends BaseActivity implements ViewPager.OnPageChangeListener, SocketController.OnSocketActionListener, OnAudioDecibelListener, IUIEventListener, StreamingController.OnRecordStateListener, View.OnClickListener {
    /**
     * The small and big containers each hold one of the camera preview and the page pager at a
     * time. changeLayout empties both and refills them in swapped roles.
     */
    @Bind(R.id.ll_container_small)
    LinearLayout llContainerSmall;
    @Bind(R.id.ll_container_big)
    LinearLayout llContainerBig;
    // 聊天控件
    @Bind(R.id.chat_view)
    ChatControllerView chatControllerView;
    // 音量图标
    @Bind(R.id.img_voice)
    ImageView imgVoice;
    /**
     * Besides opening the end-broadcast dialog, this icon is the anchor for the close guide popup.
     */
    @Bind(R.id.img_close_live)
    ImageView imgCloseLive;
    // 课程名
    @Bind(R.id.tv_class_name)
    TextView tvClassName;
    /**
     * A second class-name label, filled with the same text as tvClassName in initData.
     */
    @Bind(R.id.tv_class_name_b)
    TextView tvClassNameB;
    // 说课人
    @Bind(R.id.tv_speech_name)
    TextView tvSpeechName;
    // 说课简介
    @Bind(R.id.tv_speech_desc)
    TextView tvSpeechDesc;
    // 人数
    @Bind(R.id.tv_number)
    TextView tvNumber;
    // 底部描述
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;
    // 顶部描述
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Hosts ShareFragment. Its background turns black while the full-screen overlay is shown and
     * transparent again afterwards.
     */
    @Bind(R.id.ll_share_container)
    LinearLayout llShareContainer;
    /**
     * Shows the message text delivered with every recording-state callback.
     */
    @Bind(R.id.tv_live_state)
    TextView tvLiveState;
    /**
     * Visible only while the pager is in the big container; changeLayout hides it when the camera
     * takes the big slot.
     */
    @Bind(R.id.img_full_screen)
    ImageView imgFullScreen;
    /**
     * Used for audio-only rooms, where it shows the speaker's avatar loaded with Glide.
     */
    @Bind(R.id.img_user)
    RoundImageView imgUser;
    /**
     * Used for video rooms. Its width sets the horizontal offset of the change-screen guide popup.
     */
    @Bind(R.id.card_view)
    CardView cardView;
    // 开始直播按钮
    @Bind(R.id.tv_start_push)
    TextView tvStartPush;
    // 引导页
    @Bind(R.id.rl_guide)
    RelativeLayout rlGuide;
    /**
     * Swung left and right by handAnimator while the swipe guide is visible.
     */
    @Bind(R.id.img_hand)
    ImageView imgHand;
    /**
     * Anchor view for the change-screen guide popup.
     */
    @Bind(R.id.rl_small)
    RelativeLayout rlSmall;
    // 大屏底部容器
    private RelativeLayout rlFullScreenBottom;
    // 大屏顶部容器
    private RelativeLayout rlFullScreenTitle;
    // 大屏数字显示控件
    private TextView tvPagerNumber;
    // 大屏ViewPager
    private ViewPager viewPagerBig;
    // 小屏ViewPager
    private ViewPager viewPager;
    // 相机预览
    private CameraPreviewFrameView cameraPreviewFrameView;
    // PDF滚动控件
    private ViewGroup gpViewPager;
    // PDFViewPagerAdater
    private PDFImageViewPagerAdapter mAdapter;
    // 屏幕尺寸
    private int[] bigScreenSize;
    /**
     * Pixel sizes as {width, height}. The small slot is 90x60 dp. The big slot is screen width by
     * two thirds of it, e.g. 1080x720 on a 1080-wide screen.
     */
    private int[] smallScreenSize;
    // 是否是大屏
    private boolean isBig;
    // 控制器
    private StreamingController streamingController;
    // socket控制器
    private SocketController socketController;
    // 分享窗口
    private ShareFragment popupWindow;
    // 直播房间
    private LiveRoomModel liveRoomModel;
    // socket连接ID
    private String clientId;
    // 当前人数
    private int currentPeopleNumber;
    // 是否已经开始直播
    private boolean isStartLive;
    // 当前屏幕方向
    private int currentOrientationState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT; // default portrait
    // 是否点击全屏按钮
    private boolean isClickFullButton = true;
    // 记录上次执行的时间
    private long currentTime;
    /**
     * The default gravity sensor. Its readings feed OrientationSensorListener.
     */
    private Sensor sensor;
    private SensorManager sm;
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so orientation
     * messages arrive only while the activity is resumed.
     */
    private OrientationSensorListener listener;
    /**
     * Kept so the swipe guide dismissal and onDestroy can stop the infinitely repeating hand
     * animation.
     */
    private ObjectAnimator handAnimator;
    // 是否全屏
    private boolean isFullScreen;
    // 能否切换大小屏
    private boolean isChangeScreen = true;
    // 是否是初次加载界面
    private boolean isFirst = true;
    /**
     * Runs on the main looper because both message kinds change views. Message 0x309 is posted
     * five seconds after overlays are shown and hides them. Message 0x378 carries an orientation
     * in degrees in arg1 from OrientationSensorListener.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x309) {
                // In full screen the overlay's own title and bottom bars are hidden. Otherwise the
                // normal bars are hidden, but only when not in full screen.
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
            // A 0x309 message also reaches these checks, but it does nothing more because only
            // 0x378 is acted on below. While a guide or the share panel is open, isChangeScreen is
            // false and rotation is ignored.
            if (!isChangeScreen) {
                return;
            }
            // Sensor rotation is also skipped while the camera occupies the big container, or when
            // the chat view reports that chat is not shown.
            if (isBig || (chatControllerView != null && !chatControllerView.isShowChat())) {
                return;
            }
            if (msg.what == 0x378) {
                int orientation = msg.arg1;
                if (screenIsLandscape(orientation)) { // 横屏
                    // The first landscape reading after the full-screen button was pressed only
                    // records the orientation and clears the flag. This keeps the sensor from
                    // acting on a switch the button already made.
                    if (isClickFullButton && currentOrientationState != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) { // 点击
                        currentOrientationState = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        isClickFullButton = false;
                    } else if (!isClickFullButton && !isFullScreen && System.currentTimeMillis() - currentTime > 2 * 1000) {
                        // Readings in (225, 315] count as rotating right. For example, 270 gives
                        // true and a +90 overlay rotation, while 90 gives false and -90.
                        boolean rotateRight = orientation > 225 && orientation <= 315;
                        startWindowFullScreen(rotateRight);
                    }
                } else if (screenIsPortrait(orientation)) { // 竖屏
                    // This mirrors the landscape branch: a button-driven return to portrait only
                    // updates the state, and a sensor-driven one needs full screen and the same 2
                    // s gap.
                    if (isClickFullButton && currentOrientationState != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) { // 点击
                        currentOrientationState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        isClickFullButton = false;
                    } else if (!isClickFullButton && isFullScreen && System.currentTimeMillis() - currentTime > 2 * 1000) { // 传感器
                        startWindowNormal();
                    }
                }
            }
        }
    };

    /**
     * Puts the room model under the key "liveRoomModel", which initView reads back with
     * getSerializableExtra.
     */
    public static void startMe(Context context, LiveRoomModel liveRoomModel) {
        Intent intent = new Intent(context, StreamingActivity.class);
        intent.putExtra("liveRoomModel", liveRoomModel);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Switches to a translucent theme on one specific device model only.
        if(Build.MODEL.equals("HUAWEI CRR-UL00")){//华为手机切换一下主题
            setTheme(R.style.TranslucentTheme);
        }
        // Keeps the display awake for the whole broadcast.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.act_live_streaming);
        // initView must run before initData, because initData uses the pager and the camera
        // preview created there.
        initView();
        initData();
        registerReceiver();
        EventBus.getDefault().register(this);
        // The sensor listener is created here but not registered; registration waits until
        // onResume.
        sm = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensor = sm.getDefaultSensor(Sensor.TYPE_GRAVITY);
        listener = new OrientationSensorListener(mHandler);
    }

    protected void initView() {
        ButterKnife.bind(this);
        // Every later method reads liveRoomModel, so the activity depends on this extra being
        // present.
        liveRoomModel = (LiveRoomModel) getIntent().getSerializableExtra("liveRoomModel");
        // Pauses the shared MP3 player so playback does not run during the broadcast.
        ConnectionAudioController.instance().pauseMp3();
        // liveType 0 means a video room and shows the camera card; any other value shows the
        // speaker avatar instead.
        if (liveRoomModel.getLiveType() == 0) { //视频直播
            cardView.setVisibility(View.VISIBLE);
            imgUser.setVisibility(View.GONE);
        } else {  // 语音直播
            cardView.setVisibility(View.GONE);
            imgUser.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.include_loading).setVisibility(View.GONE);
        findViewById(R.id.include_error).setVisibility(View.GONE);
        chatControllerView.init(liveRoomModel.getChannelId());
        // Example: on a 1080-wide screen the big slot is 1080x720.
        bigScreenSize = new int[]{ScreenUtil.getScreenWidth(), ScreenUtil.getScreenWidth() * 2 / 3};
        smallScreenSize = new int[]{ScreenUtil.dip2px(90), ScreenUtil.dip2px(60)};
        // Resizes the big container to the big slot, so the layout is the same whichever view is
        // placed in it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llContainerBig.getLayoutParams();
        layoutParams.width = bigScreenSize[0];
        layoutParams.height = bigScreenSize[1];
        // Starting layout: camera preview small and pager big, which matches isBig being false.
        cameraPreviewFrameView = new CameraPreviewFrameView(this);
        llContainerSmall.addView(cameraPreviewFrameView, smallScreenSize[0], smallScreenSize[1]);
        // 加载PDFViewPager
        gpViewPager = (ViewGroup) View.inflate(this, R.layout.view_live_viewpager, null);
        // Gives the inflated root the viewpager id, so onClick can recognise taps on it.
        gpViewPager.setId(R.id.viewpager);
        gpViewPager.setOnClickListener(this);
        tvPagerNumber = (TextView) gpViewPager.findViewById(R.id.tv_pdf_number);
        viewPager = (ViewPager) gpViewPager.findViewById(R.id.vp_pdf);
        viewPager.addOnPageChangeListener(this);
        llContainerBig.addView(gpViewPager, bigScreenSize[0], bigScreenSize[1]);
        // Tapping the preview while it is small swaps the layout. While it is big, the tap toggles
        // the title and bottom bars.
        cameraPreviewFrameView.setListener(new CameraPreviewFrameView.Listener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                if (!isBig) {
                    changeLayout();
                } else {
                    if (rlBottom.getVisibility() == View.GONE) {
                        rlBottom.setVisibility(View.VISIBLE);
                        rlTitle.setVisibility(View.VISIBLE);
                        // Showing the bars schedules an auto-hide after 5 s. Hiding them by hand
                        // removes any pending hide so it cannot fire later.
                        mHandler.sendEmptyMessageDelayed(0x309, 5 * 1000);
                    } else {
                        rlBottom.setVisibility(View.GONE);
                        rlTitle.setVisibility(View.GONE);
                        mHandler.removeMessages(0x309);
                    }
                }
                // Returning false leaves the tap unconsumed for the preview view.
                return false;
            }

            @Override
            public boolean onZoomValueChanged(float v) {
                return false;
            }
        });
        // The chat view starts in its not-broadcasting state until startLive succeeds.
        chatControllerView.changeStartView(false);
    }

    protected void initData() {
        tvClassName.setText(liveRoomModel.getClassName());
        tvClassNameB.setText(liveRoomModel.getClassName());
        // An empty speaker name or intro hides its label instead of showing blank text.
        if (!TextUtils.isEmpty(liveRoomModel.getSpeechName())) {
            tvSpeechName.setText(liveRoomModel.getSpeechName());
        } else {
            tvSpeechName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(liveRoomModel.getSpeechIntro())) {
            tvSpeechDesc.setText(liveRoomModel.getSpeechIntro());
        } else {
            tvSpeechDesc.setVisibility(View.GONE);
        }
        // The detail buttons are always hidden here, although their clicks are still bound.
        findViewById(R.id.img_detail).setVisibility(View.GONE);
        findViewById(R.id.img_detail_b).setVisibility(View.GONE);
        // The participant count is replaced later by onAddNewPeople.
        tvNumber.setText(liveRoomModel.getMemberNum() + "人参与");
        tvStartPush.setText(liveRoomModel.getLiveType() == 0 ? "开始视频直播" : "开始语音直播");
        // 加载数据
        viewPager.setAdapter(mAdapter = new PDFImageViewPagerAdapter(liveRoomModel.getFileList(), changeLayoutClickListener));
        // socket
        socketController = new SocketController();
        socketController.setOnSocketActionListener(this);
        socketController.connectionWebSocket();
        // 七牛云
        streamingController = new StreamingController(this);
        streamingController.setOnRecordStateListener(this);
        // Video rooms push from the camera preview. Audio rooms push sound only, to the same push
        // URL from the model.
        if (liveRoomModel.getLiveType() == 0) { //视频直播
            streamingController.initVideoStreaming(liveRoomModel.getPushrtmp(), cameraPreviewFrameView);
        } else {  // 语音直播
            streamingController.initAudioStreaming(liveRoomModel.getPushrtmp());
            Glide.with(this).load(liveRoomModel.getSpeechHeadUrl()).placeholder(R.mipmap.defaultpeople02).error(R.mipmap.defaultpeople02).into(imgUser);
        }
        // Decibel levels drive the volume icon through onDecibelListener.
        streamingController.setOnAudioDecibelListener(this);
        // Setting currentTime now blocks any sensor-driven full-screen switch during the first 2
        // s.
        currentTime = System.currentTimeMillis();
        // The title and bottom bars start visible and hide themselves after 5 s.
        mHandler.sendEmptyMessageDelayed(0x309, 5 * 1000);
    }

    // 开始全屏切换
    public void startWindowFullScreen(boolean isRight) {
        // Instead of changing the activity orientation, this inflates a separate overlay into the
        // content view and rotates it by ±90 degrees. isFullScreen and currentTime are updated
        // first, so the handler's 2 s gap counts from this switch.
        KeyboardUtil.hideSoftInput(this);
        isFullScreen = true;
        currentTime = System.currentTimeMillis();
        llShareContainer.setBackgroundColor(Color.BLACK);
        ViewGroup contentContainer = (ViewGroup) CommonUtil.scanForActivity(this).findViewById(android.R.id.content);
        // Removes any earlier overlay, so repeated calls leave exactly one gp_container in the
        // content view.
        View view = contentContainer.findViewById(R.id.gp_container);
        if (view != null) {
            contentContainer.removeView(view);
        }
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.view_screen_big, null);
        viewGroup.setId(R.id.gp_container);
        int screenWidth = ScreenUtil.getScreenWidth();
        int screenHeight = ScreenUtil.getScreenHeight();
        // The overlay is sized with width and height swapped, then shifted so its centre matches
        // the screen centre before rotation. For 1080x1920: params are 1920x1080, rightMargin is
        // -840, and the margins are left -420 and top 420. That puts the centre at (540, 960).
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenHeight, screenWidth);
        int rightMargin = screenWidth - screenHeight;
        layoutParams.setMargins(rightMargin / 2, -rightMargin / 2, 0, 0);
        contentContainer.addView(viewGroup, layoutParams);
        viewGroup.setOnClickListener(this);
        viewGroup.findViewById(R.id.img_full_screen).setVisibility(View.GONE);
        viewGroup.findViewById(R.id.img_detail).setVisibility(View.GONE);
        viewGroup.findViewById(R.id.img_share).setVisibility(View.GONE);
        // The overlay's back icon goes through onClick to onBackPressed, which calls
        // startWindowNormal while isFullScreen is true.
        viewGroup.findViewById(R.id.img_back).setOnClickListener(this);
        // These references are replaced each time the overlay is built. The 0x309 branch of
        // mHandler and the viewpager_big click both act on them.
        rlFullScreenTitle = (RelativeLayout) viewGroup.findViewById(R.id.rl_title);
        rlFullScreenBottom = (RelativeLayout) viewGroup.findViewById(R.id.rl_bottom);
        TextView textView = (TextView) viewGroup.findViewById(R.id.tv_class_name);
        textView.setText(liveRoomModel.getClassName());
        // 加载PDFViewPager
        ViewGroup gpViewPager = (ViewGroup) View.inflate(this, R.layout.view_live_viewpager, null);
        gpViewPager.setId(R.id.viewpager_big);
        gpViewPager.setOnClickListener(this);
        viewPagerBig = (ViewPager) gpViewPager.findViewById(R.id.vp_pdf);
        viewPagerBig.addOnPageChangeListener(this);
        tvPagerNumber = (TextView) gpViewPager.findViewById(R.id.tv_pdf_number);
        // The pager is 3/2 of the screen width wide and one screen width tall, centred along the
        // rotated long side. For 1080x1920 that is 1620x1080 with 150 px margins on each side.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth() * 3 / 2, ScreenUtil.getScreenWidth());
        int margin = (screenHeight - ScreenUtil.getScreenWidth() * 3 / 2) / 2;
        layoutParams1.setMargins(margin, 0, margin, 0);
        gpViewPager.setLayoutParams(layoutParams1);
        ((LinearLayout) viewGroup.findViewById(R.id.ll_container_big)).addView(gpViewPager);
        // The overlay pager's adapter toggles the overlay's own bars and follows the same 5 s
        // auto-hide rule.
        viewPagerBig.setAdapter(new PDFImageViewPagerAdapter(liveRoomModel.getFileList(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rlFullScreenTitle.getVisibility() == View.GONE) {
                    rlFullScreenTitle.setVisibility(View.VISIBLE);
                    rlFullScreenBottom.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessageDelayed(0x309, 5 * 1000);
                } else {
                    rlFullScreenTitle.setVisibility(View.GONE);
                    rlFullScreenBottom.setVisibility(View.GONE);
                    mHandler.removeMessages(0x309);
                }
            }
        }));
        // Opens on the page the normal pager is showing.
        viewPagerBig.setCurrentItem(viewPager.getCurrentItem());
        viewGroup.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // isRight picks the direction. The full-screen button always passes true, while sensor
        // switches follow the detected side.
        viewGroup.setRotation(isRight ? 90 : -90);
        viewGroup.setAnimation(AnimationUtils.loadAnimation(this, R.anim.start_fullscreen));
    }

    // 取消全屏切换
    public void startWindowNormal() {
        // Clears the flag and restarts the 2 s gap, then removes the overlay if one is present.
        isFullScreen = false;
        currentTime = System.currentTimeMillis();
        llShareContainer.setBackgroundColor(Color.TRANSPARENT);
        ViewGroup contentViewGroup = (ViewGroup) CommonUtil.scanForActivity(this).findViewById(android.R.id.content);
        View viewGroup = contentViewGroup.findViewById(R.id.gp_container);
        if (viewGroup != null) {
            contentViewGroup.removeView(viewGroup);
        }
        // Only when the pager is in the big container is the page copied back, the overlay pager
        // dropped and the counter pointed back at the normal pager.
        if (!isBig) {
            viewPager.setCurrentItem(viewPagerBig.getCurrentItem());
            viewPagerBig = null;
            tvPagerNumber = (TextView) gpViewPager.findViewById(R.id.tv_pdf_number);
        }
    }

    /**
     * Shows the swipe guide only while its preference says so. isChangeScreen stays false until
     * the guide chain ends, which blocks sensor rotation.
     */
    private void showGuideView() {
        if (CommonPreference.isShowStreamingGuide()) {
            isChangeScreen = false;
            rlGuide.setVisibility(View.VISIBLE);
            rlGuide.setOnTouchListener(new View.OnTouchListener() {
                private float startX;

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            startX = event.getX();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float moveX = event.getX();
                            // A leftward drag of more than 60 px dismisses the guide and saves
                            // that it was seen. Video rooms whose change-screen guide is still
                            // pending go on to it; otherwise rotation is enabled again.
                            if (startX - moveX > 60 && CommonPreference.isShowStreamingGuide()) { // 滑动距离
                                rlGuide.setVisibility(View.GONE);
                                CommonPreference.saveStreamingGuideState(false);
                                if (handAnimator != null) {
                                    handAnimator.cancel();
                                }
                                if (liveRoomModel.getLiveType() == 0 && CommonPreference.isShowStreamingChangeWindowGuide()) {
                                    showChangeScreenGuide();
                                } else {
                                    isChangeScreen = true;
                                }
                                return true;
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            break;
                    }
                    // Every touch is consumed, so nothing under the guide receives input while it
                    // is shown.
                    return true;
                }
            });
            // Swings the hand from -12 to 12 and back to -12 px every 800 ms, repeating until it
            // is cancelled.
            ObjectAnimator animator = ObjectAnimator.ofFloat(imgHand, "translationX", -12, 12, -12);
            animator.setDuration(800);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setRepeatMode(ObjectAnimator.RESTART);
            animator.start();
            handAnimator = animator;
        }
    }

    /**
     * The popup is focusable, and dismissing it by tapping either the image or outside re-enables
     * switching and saves the guide as seen.
     */
    private void showChangeScreenGuide() {
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.icon_live_change_guide);
        final PopupWindow popupWindow = new PopupWindow(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isChangeScreen = true;
                CommonPreference.saveStreamingChangeWindowGuideState(false);
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Placed at the left edge of rlSmall, offset past the card view's width plus 20 dp, and
        // centred vertically using the image's measured height.
        popupWindow.showAtLocation(rlSmall, Gravity.LEFT, cardView.getWidth() + ScreenUtil.dip2px(20), (rlSmall.getHeight() - imageView.getMeasuredHeight()) / 2);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Works like the change-screen guide, but anchored below the close icon. It is shown only for
     * video rooms whose close guide is still pending.
     */
    private void showCloseGuide() {
        if (liveRoomModel.getLiveType() == 0 && CommonPreference.isShowStreamingCloseGuide()) { // 视频直播才有提示
            isChangeScreen = false;
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.mipmap.icon_live_end_guide);
            final PopupWindow popupWindow = new PopupWindow(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    isChangeScreen = true;
                    CommonPreference.saveStreamingCloseGuideState(false);
                }
            });
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.showAsDropDown(imgCloseLive, 0, 0);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The controller is resumed before the sensor is registered. Orientation readings arrive
        // at SENSOR_DELAY_UI rate until onPause.
        streamingController.onResume();
        sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs once, on the first focus gain, when the views have been laid out. This matters
        // because the popup position uses cardView's width. The swipe guide takes priority, and
        // the change-screen guide is shown directly only when the swipe guide is no longer
        // pending.
        if (hasFocus && isFirst) {
            isFirst = false;
            if (CommonPreference.isShowStreamingGuide()) {
                showGuideView();
            } else {
                if (CommonPreference.isShowStreamingChangeWindowGuide() && liveRoomModel.getLiveType() == 0) { // 视频直播可切换
                    showChangeScreenGuide();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        streamingController.onPause();
        chatControllerView.onPause();
        // Unregistering here stops orientation messages while the activity is not in the
        // foreground.
        sm.unregisterListener(listener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        streamingController.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending auto-hide messages and stops the hand animation before the other
        // components are torn down.
        mHandler.removeMessages(0x309);
        if (handAnimator != null) {
            handAnimator.cancel();
        }
        EventBus.getDefault().unregister(this);
        // Leaves the chat group before destroying the controllers, the socket and the media-button
        // registration.
        quitChatGroup();
        streamingController.onDestroy();
        chatControllerView.onDestroy();
        socketController.destroyWebSocket();
        unregisterReceiver();
    }

    // 退出聊天室
    private void quitChatGroup() {
        // Both outcomes are only logged; nothing else depends on the result.
        GroupManagerPresenter.quitGroup(liveRoomModel.getGroupId(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.e("Tag", i + "==" + s);
            }

            @Override
            public void onSuccess() {
                Log.e("Tag", "=退出直播间成功=");
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The counter is updated only while the pager is in the big slot. It reads as 1-based,
        // e.g. position 2 of 10 files shows "3/10".
        if (!isBig) {
            if (tvPagerNumber != null) {
                tvPagerNumber.setText((position + 1) + "/" + liveRoomModel.getFileList().size());
                tvPagerNumber.postInvalidate();
            }
            AnimatorUtils.showViewPagerNumber(tvPagerNumber);
        }
        // 发送Page
        if (isStartLive) {
            sendMessage(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // 接收来自服务器的clientId
    @Override
    public void onClientIdMessage(String clientId) {
        // Stores the id before clientBind sends it to the server.
        this.clientId = clientId;
        clientBind();
    }

    // 接收来自服务器的Page
    @Override
    public void onPDFPageMessage(int page) {
        LogUtil.e(page + "");
    }

    // 接收来自服务器的人数
    @Override
    public void onAddNewPeople(final int number) {
        // The total is kept for the end-of-broadcast summary. The label update goes through
        // runOnUiThread.
        currentPeopleNumber = number;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvNumber.setText(number + "人参与");
            }
        });
    }


    // 开始直播
    @Override
    public void onStartLive(int code) {

    }

    // 结束直播
    @Override
    public void onEndLive(int code) {

    }

    // 直播绑定
    private void clientBind() {
        // Links this socket client id to the room's socket group and the current user. On success
        // the response is only logged.
        new LiveService("Community/live-socket-bind").bindSocket(liveRoomModel.getSockGroupId(), BTPreferences.getInstance(this).getmUser().getUserId(), clientId, new OnResultListener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object data) {
                if (isSuccess) {
                    LogUtil.e(data);
                }
            }
        });
    }

    // 改变图片
    private void sendMessage(int position) {
        // Sends the 0-based page position to the room's socket group.
        new LiveService("Community/live-send-message").sendMessage(position, liveRoomModel.getSockGroupId(), new OnResultListener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object data) {
                if (isSuccess) {
                    LogUtil.e(data);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.img_back, R.id.tv_start_push, R.id.img_close_live, R.id.viewpager, R.id.img_full_screen, R.id.viewpager_big, R.id.img_share, R.id.img_share_b})
    public void onClick(View v) {
        // A single handler for all bound clicks, dispatched by view id. The rotated overlay's back
        // icon and pager root reach it too, because they use the same ids.
        switch (v.getId()) {
            case R.id.tv_start_push:
                onStartLive();
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_close_live:
                onEndLiveFinish();
                break;
            // Tapping the pager swaps the layout when the camera is big. Otherwise it toggles the
            // bars with the 5 s auto-hide.
            case R.id.viewpager:
                if (isBig) {
                    changeLayout();
                } else {
                    if (rlBottom.getVisibility() == View.GONE) {
                        rlBottom.setVisibility(View.VISIBLE);
                        rlTitle.setVisibility(View.VISIBLE);
                        mHandler.sendEmptyMessageDelayed(0x309, 5 * 1000);
                    } else {
                        rlBottom.setVisibility(View.GONE);
                        rlTitle.setVisibility(View.GONE);
                        mHandler.removeMessages(0x309);
                    }
                }
                break;
            case R.id.viewpager_big:
                if (rlFullScreenTitle.getVisibility() == View.GONE) {
                    rlFullScreenTitle.setVisibility(View.VISIBLE);
                    rlFullScreenBottom.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessageDelayed(0x309, 5 * 1000);
                } else {
                    rlFullScreenTitle.setVisibility(View.GONE);
                    rlFullScreenBottom.setVisibility(View.GONE);
                    mHandler.removeMessages(0x309);
                }
                break;
            case R.id.img_full_screen:
                // Marks the switch as button-driven, so the next landscape sensor reading is only
                // recorded and does not start a second switch.
                isClickFullButton = true;
                startWindowFullScreen(true);
                break;
            case R.id.img_share:
            case R.id.img_share_b:
                showShareView();
                break;
        }
    }

    private void onStartLive() {
        // Asks for confirmation; only the confirm event calls startLive.
        CustomAlertDialog customAlertDialog = new CustomAlertDialog();
        Bundle args = new Bundle();
        args.putString("title", "提醒:");
        args.putString("content", "是否现在开启直播？");
        customAlertDialog.setArguments(args);
        customAlertDialog.setListener(new IUIEventListener() {
            @Override
            public void update(short uiEvent, Object obj) {
                if (uiEvent == CustomAlertDialog.EVENT_CONFIRM) { // 确认
                    startLive();
                }
            }
        });
        customAlertDialog.show(getSupportFragmentManager());
    }

    private void onEndLiveFinish() {
        // Only the confirm event calls endLive; any other dialog event leaves the broadcast
        // running.
        CustomAlertDialog customAlertDialog = new CustomAlertDialog();
        Bundle args = new Bundle();
        args.putString("title", "直播提醒");
        args.putString("content", "是否结束直播？");
        customAlertDialog.setArguments(args);
        customAlertDialog.setListener(new IUIEventListener() {
            @Override
            public void update(short uiEvent, Object obj) {
                if (uiEvent == CustomAlertDialog.EVENT_CONFIRM) { // 确认
                    endLive();
                }
            }
        });
        customAlertDialog.show(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        // canBack first lets an open share panel or a fragment back stack handle the key.
        if (canBack()) {
            if (isFullScreen) {
                isClickFullButton = true;
                startWindowNormal();
            } else {
                // While recording is live the user must confirm ending it. Otherwise the socket,
                // the stream and the preview are shut down before the activity is left.
                if (streamingController.isStartRecord() && isStartLive) { // 开始直播了
                    onEndLiveFinish();
                } else {
                    socketController.closeWebSocket();
                    isStartLive = !streamingController.stopStreaming();
                    streamingController.onDestroy();
                    try {
                        if (cameraPreviewFrameView != null) {
                            cameraPreviewFrameView.onPause();
                        }
                    } catch (Exception e) {
                    }
                    super.onBackPressed();
                }
            }
        }
    }

    // 切换布局
    public void changeLayout() {
        // Both containers are emptied first, because a view can only have one parent before it is
        // re-added. For example, with isBig false the pager gets the 90x60 dp size and goes small,
        // the camera gets the big size, and isBig becomes true.
        llContainerBig.removeAllViews();
        llContainerSmall.removeAllViews();
        AnimatorUtils.cancel();
        if (isBig) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gpViewPager.getLayoutParams();
            layoutParams.width = bigScreenSize[0];
            layoutParams.height = bigScreenSize[1];
            llContainerBig.addView(gpViewPager);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) cameraPreviewFrameView.getLayoutParams();
            layoutParams1.width = smallScreenSize[0];
            layoutParams1.height = smallScreenSize[1];
            llContainerSmall.addView(cameraPreviewFrameView);
            imgFullScreen.setVisibility(View.VISIBLE);
            isBig = false;
            // The adapter is rebuilt for the new slot size, and the current page index is restored
            // afterwards so the swap does not reset the page.
            int index = viewPager != null ? viewPager.getCurrentItem() : 0;
            viewPager.setAdapter(mAdapter = new PDFImageViewPagerAdapter(liveRoomModel.getFileList(), changeLayoutClickListener));
            viewPager.setCurrentItem(index);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gpViewPager.getLayoutParams();
            layoutParams.width = smallScreenSize[0];
            layoutParams.height = smallScreenSize[1];
            llContainerSmall.addView(gpViewPager);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) cameraPreviewFrameView.getLayoutParams();
            layoutParams1.width = bigScreenSize[0];
            layoutParams1.height = bigScreenSize[1];
            llContainerBig.addView(cameraPreviewFrameView);
            imgFullScreen.setVisibility(View.GONE);
            isBig = true;
            int index = viewPager != null ? viewPager.getCurrentItem() : 0;
            viewPager.setAdapter(mAdapter = new PDFImageViewPagerAdapter(liveRoomModel.getFileList(), changeLayoutClickListener, true));
            viewPager.setCurrentItem(index);
        }
    }

    // 麦克风输入监听
    @Override
    public void onDecibelListener(final int decibel) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Levels 0 to 6 select one of seven volume icons. Any other value leaves the
                // current icon unchanged.
                switch (decibel) {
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

    /**
     * Shared by every page-image adapter of the normal pager. It has the same behaviour as tapping
     * the pager container in onClick.
     */
    private View.OnClickListener changeLayoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (isBig) {
                changeLayout();
            } else {
                if (rlBottom.getVisibility() == View.GONE) {
                    rlBottom.setVisibility(View.VISIBLE);
                    rlTitle.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessageDelayed(0x309, 5 * 1000);
                } else {
                    rlBottom.setVisibility(View.GONE);
                    rlTitle.setVisibility(View.GONE);
                    mHandler.removeMessages(0x309);
                }
            }
        }
    };

    private void showShareView() {
        // Blocks sensor rotation until the share panel reports CODE_CLOSE_POPUP_WINDOW in update.
        if (isChangeScreen) {
            isChangeScreen = false;
        }
        // Uses the record cover when it is non-empty and otherwise falls back to a fixed share
        // logo.
        String cover = liveRoomModel.getRecordCover() != null && !TextUtils.isEmpty(liveRoomModel.getRecordCover()) ?
                liveRoomModel.getRecordCover() : "https://images.livecourse.example/share_logo.png";
        // 拼接分享类
        ShareModel shareModel = new ShareModel(liveRoomModel.getClassName(),
                liveRoomModel.getDesc(), cover, liveRoomModel.getLiveLanding(),
                ShareModel.SHARE_TYPE_WEB);
        // Keeps the fragment so canBack can ask it first.
        popupWindow = ShareFragment.show(getSupportFragmentManager(), R.id.ll_share_container, shareModel, this);
    }


    /**
     * When the share panel is visible, its canBack answer decides. Otherwise back is allowed only
     * if the fragment back stack had nothing to pop.
     */
    private boolean canBack() {
        if (popupWindow != null && popupWindow.isVisible()) {
            return popupWindow.canBack();
        } else {
            return !getSupportFragmentManager().popBackStackImmediate();
        }
    }

    // 分享
    @Override
    public void update(short uiEvent, Object obj) {
        // Receives share results and the panel close event. Closing the panel is what re-enables
        // layout switching.
        switch (uiEvent) {
            case ShareFragment.CODE_SHARE_ERROR:
                Toast.makeText(this, CommonUtil.getString(this, R.string.share_failed), Toast.LENGTH_SHORT).show();
                break;
            case ShareFragment.CODE_SHARE_CANCEL:
                Toast.makeText(this, CommonUtil.getString(this, R.string.share_cancel), Toast.LENGTH_SHORT).show();
                break;
            case AbsPopupWindowFragment.CODE_CLOSE_POPUP_WINDOW:
                isChangeScreen = true;
                break;
        }
    }

    /**
     * Uses half-open ranges: 100 degrees is landscape, 200 is portrait, and the unknown value -1
     * matches neither, so the handler ignores it.
     */
    private boolean screenIsLandscape(int orientation) {
        return (orientation > 45 && orientation <= 135)
                || (orientation > 225 && orientation <= 315);
    }

    /**
     * 判断方向是否是竖屏
     *
     * @return 是否是竖屏
     */
    private boolean screenIsPortrait(int currentOrientation) {
        // These ranges together with the landscape ones cover 0 to 360 without overlap, while -1
        // stays unmatched.
        return (currentOrientation > 315 && currentOrientation <= 360)
                || (currentOrientation >= 0 && currentOrientation <= 45)
                || (currentOrientation > 135 && currentOrientation <= 225);
    }

    @Override
    public void onRecordState(final String msg, final StreamingState streamingState) {
        // Runs on the UI thread. A disconnect only shows a toast, but an IO error also marks the
        // broadcast stopped and resets the chat view's start state.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvLiveState.setText(msg);
                if (isStartLive) {
                    if (streamingState == StreamingState.DISCONNECTED) {
                        Toast.makeText(StreamingActivity.this, R.string.common_default_not_network, Toast.LENGTH_SHORT).show();
                    } else if (streamingState == StreamingState.IOERROR) {
                        isStartLive = false;
                        chatControllerView.changeStartView(false);
                    }
                }
            }
        });
    }

    /**
     * Turns gravity readings into a clockwise device angle in degrees, or -1 when the device lies
     * too flat. Each reading is posted to the handler as message 0x378.
     */
    public class OrientationSensorListener implements SensorEventListener {
        private static final int _DATA_X = 0;
        private static final int _DATA_Y = 1;
        private static final int _DATA_Z = 2;
        public static final int ORIENTATION_UNKNOWN = -1;
        private Handler rotateHandler;

        public OrientationSensorListener(Handler handler) {
            rotateHandler = handler;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            int orientation = ORIENTATION_UNKNOWN;
            float X = -values[_DATA_X];
            float Y = -values[_DATA_Y];
            float Z = -values[_DATA_Z];
            // This is the squared length of the in-plane component. The check accepts it when that
            // length is at least half of |Z|, since magnitude*4 >= Z*Z.
            float magnitude = X * X + Y * Y;
            // Don't trust the angle if the magnitude is small compared to the z
            // value
            if (magnitude * 4 >= Z * Z) {
                // Degrees per radian.
                float OneEightyOverPi = 57.29577957855f;
                float angle = (float) Math.atan2(-Y, X) * OneEightyOverPi;
                // Upright portrait, with x 0 and y 9.8, gives atan2(9.8, 0) = 90 and an
                // orientation of 0. A reading of x 9.8 and y 0 gives angle 180 and -90, which is
                // normalised to 270.
                orientation = 90 - Math.round(angle);
                // normalize to 0 - 359 range
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }
            // The message is sent even when the angle was rejected, carrying -1.
            if (rotateHandler != null) {
                rotateHandler.obtainMessage(0x378, orientation, 0).sendToTarget();
            }
        }
    }

    /**
     * 注册广播
     */
    private void registerReceiver() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Registers MediaButtonReceiver for media keys; the component is unregistered in
        // onDestroy.
        audioManager.registerMediaButtonEventReceiver(new ComponentName(getPackageName(), MediaButtonReceiver.class.getName()));
    }

    /**
     * 取消广播注册
     */
    private void unregisterReceiver() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        audioManager.unregisterMediaButtonEventReceiver(new ComponentName(getPackageName(), MediaButtonReceiver.class.getName()));
    }

    /**
     * Time of the last accepted media-key event. A new event is acted on only if more than 100 ms
     * have passed.
     */
    private long receiverTime;

    // 接收切换事件
    public void onEventMainThread(AnyEventBus bus) {
        // Steps the normal pager and, when it exists, the full-screen pager by one page. Both
        // moves are bounded by the adapter's page count.
        if (bus.getDiscribe().equals("KEYCODE_MEDIA_NEXT")) { //下一页
            long currentTime = System.currentTimeMillis();
            if ((currentTime - receiverTime) > 100) {
                receiverTime = currentTime;
                if (mAdapter != null) {
                    // Each move is checked against 0 and the adapter's count, so a key press on
                    // the first or last page does nothing.
                    if (viewPager != null && (viewPager.getCurrentItem() + 1) < mAdapter.getCount()) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }
                    if (viewPagerBig != null && (viewPagerBig.getCurrentItem() + 1) < mAdapter.getCount()) {
                        viewPagerBig.setCurrentItem(viewPagerBig.getCurrentItem() + 1);
                    }
                }
            }
        } else if (bus.getDiscribe().equals("KEYCODE_MEDIA_PREVIOUS")) { // 上一页
            long currentTime = System.currentTimeMillis();
            if ((currentTime - receiverTime) > 100) {
                receiverTime = currentTime;
                if (mAdapter != null) {
                    if (viewPager != null && (viewPager.getCurrentItem() - 1) >= 0) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                    }
                    if (viewPagerBig != null && (viewPagerBig.getCurrentItem() - 1) >= 0) {
                        viewPagerBig.setCurrentItem(viewPagerBig.getCurrentItem() - 1);
                    }
                }
            }
        }
    }

    // 开始直播
    private void startLive() {
        // The server call runs first, and streaming starts only if it succeeds. isStartLive
        // becomes true only when startStreaming also returns true.
        LoadingUtil.showLoading(this);
        new LiveService("Community/live-start").startLive(liveRoomModel.getClassId(), new OnResultListener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object data) {
                LoadingUtil.hidding();
                if (isSuccess) {
                    boolean ok = streamingController.startStreaming();
                    chatControllerView.changeStartView(ok);
                    if (ok) {
                        isStartLive = true;
                    }
                } else {
                    Toast.makeText(StreamingActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // 结束直播
    private void endLive() {
        LoadingUtil.showLoading(this);
        // On success the response JSON supplies the total time and visitor count. If parsing
        // fails, time stays 0 and the summary shows "00:00:00".
        new LiveService("Community/live-end").endLive(liveRoomModel.getClassId(), new OnResultListener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object data) {
                LoadingUtil.hidding();
                if (isSuccess) {
                    int time = 0;
                    try {
                        final JSONObject jsonObject = new JSONObject((String) data);
                        time = jsonObject.optInt("totalTime");
                        currentPeopleNumber = jsonObject.optInt("totalVisitor");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The stream, the socket and the controller are shut down before the summary
                    // dialog. The activity finishes when that dialog is dismissed.
                    boolean ok = streamingController.stopStreaming();
                    isStartLive = !ok;
                    socketController.closeWebSocket();
                    streamingController.onDestroy();
                    // 显示结果面板
                    LiveFinishDialog.showDialog(StreamingActivity.this, liveRoomModel.getSpeechHeadUrl(), liveRoomModel.getSpeechName(), formatTime(time), currentPeopleNumber, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            if (cameraPreviewFrameView != null) {
                                try {
                                    cameraPreviewFrameView.onPause();
                                } catch (Exception e) {
                                    LogUtil.e(e.getMessage());
                                }
                            }
                            StreamingActivity.this.finish();
                        }
                    });
                } else {
                    // On failure the same teardown runs, but the activity finishes at once and the
                    // server's message is shown as a toast.
                    boolean ok = streamingController.stopStreaming();
                    isStartLive = !ok;
                    socketController.closeWebSocket();
                    streamingController.onDestroy();
                    if (cameraPreviewFrameView != null) {
                        cameraPreviewFrameView.onPause();
                    }
                    StreamingActivity.this.finish();
                    Toast.makeText(StreamingActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // 时间格式化
    private String formatTime(int time) {
        // Splits seconds into zero-padded hours, minutes and seconds. For example, 3725 gives 62
        // minutes, so 1 hour, 2 minutes and 5 seconds: "01:02:05". Hours above 99 print with more
        // digits.
        int minuteTime = time / 60;
        int hourTime = minuteTime / 60;
        minuteTime = minuteTime % 60;
        time = time % 60;
        String hour = hourTime < 10 ? "0" + hourTime : hourTime + "";
        String minute = minuteTime < 10 ? "0" + minuteTime : minuteTime + "";
        String second = time < 10 ? "0" + time : time + "";
        return hour + ":" + minute + ":" + second;
    }
}
