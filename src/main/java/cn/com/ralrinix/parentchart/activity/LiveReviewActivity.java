/*
 * Plays back a recorded class room, as audio or video, with its chat history and picture list.
 * onCreate binds views, registers for EventBus events and calls initView, which reads the class
 * id, builds the audio player and requests the room. loadView then fills the page from the parsed
 * model and chooses the audio or video layout by live type. Scrolling the chat to its top fetches
 * older pages and prepends them, two tabs slide between the chat and picture lists, and a popup
 * shares the room's landing page to WeChat. onPause releases videos, and onDestroy stops the
 * player and unregisters.
 */
package cn.com.ralrinix.parentchart.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.ChatPictureAdapter;
import cn.com.ralrinix.parentchart.adapter.LiveChatAdapter;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.ChatRecord;
import cn.com.ralrinix.parentchart.bean.RspMsgList;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.BaseAppCompatActivity;
import cn.com.ralrinix.parentchart.live.model.LiveRoomListModel;
import cn.com.ralrinix.parentchart.util.AudioPlayer;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.util.MyPopupWindow;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.LiveVideoPlay;
import cn.com.ralrinix.parentchart.web.service.GetLiveChatRecordService;
import cn.com.ralrinix.parentchart.web.service.LiveService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.OnResultListener;
import com.obravex.common.utils.ScreenUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LiveReviewActivity extends BaseAppCompatActivity {

    @Bind(R.id.livevideoview)
    LiveVideoPlay livevideoview;
    @Bind(R.id.rl_video)
    RelativeLayout rlVideo;
    @Bind(R.id.rl_audio)
    RelativeLayout rlAudio;
    @Bind(R.id.img_head)
    CircleImageView imgHead;
    @Bind(R.id.text_num)
    TextView textNum;
    @Bind(R.id.textclick01)
    TextView textclick01;
    @Bind(R.id.textclick02)
    TextView textclick02;
    @Bind(R.id.iv_tab_bottom_img)
    ImageView ivTabBottomImg;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.img_line)
    ImageView imgLine;
    @Bind(R.id.img_zhankai)
    ImageView imgZhankai;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.rl_chat)
    RelativeLayout rlChat;
    @Bind(R.id.list_picture)
    ListView listPicture;
    @Bind(R.id.list_chat)
    ListView listChat;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_desc)
    TextView textDesc;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.img_main)
    ImageView imgMain;
    @Bind(R.id.img_audioback)
    ImageView imgAudioback;
    @Bind(R.id.text_audi0title)
    TextView textAudi0title;
    @Bind(R.id.img_audioshare)
    ImageView imgAudioshare;
    @Bind(R.id.text_audiotime)
    TextView textAudiotime;
    @Bind(R.id.text_audioalltime)
    TextView textAudioalltime;
    @Bind(R.id.seekbar)
    SeekBar seekbar;
    @Bind(R.id.img_audioplay)
    ImageView imgAudioplay;


    /**
     * Taken from the "classId" extra, 0 when the extra is absent, and sent with the room request
     * and with each older chat page request.
     */
    private int classId;  //课程id
    /**
     * Null until the room request succeeds; loadView, initAudio, initVideoView and share all read
     * it.
     */
    private LiveRoomListModel model;
    /**
     * Starts at 2 because the first page of chat comes inside the room response (getChatRecord).
     * It advances once per older-page request that succeeds.
     */
    private int page = 2;
    /**
     * Chat rows oldest first, the list the adapter shows. It stays null when the room carried no
     * first page, and LoadMoreChat then merges nothing.
     */
    private List<RspMsgList> datalist;
    private LiveChatAdapter adapter;
    /**
     * Set before an older-page request and cleared on its result, success or not, so only one
     * request is in flight and a failure lets the next idle scroll retry.
     */
    private boolean isLoading;

    private int screenW;// 屏幕宽度
    /**
     * Translation that puts the tab indicator under the first tab; offset2 is the same spot in the
     * right half.
     */
    private int offset1;// 动画图片偏移量
    private int offset2;// 动画图片偏移量
    /**
     * 1 marks the chat tab as current and 2 the picture tab; onClick returns early when the tapped
     * tab is already current.
     */
    private int select = 1;// 选择

    /**
     * Puts the class id in the "classId" extra that initView reads.
     */
    public static void startMe(Context context, int classId) {
        Intent intent = new Intent(context, LiveReviewActivity.class);
        intent.putExtra("classId", classId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up each bound id in it and
        // fails on a missing one.
        setContentView(R.layout.act_live_review);
        // Pauses whatever mp3 the shared ConnectionAudioController is playing, so it does not
        // sound over this page.
        ConnectionAudioController.instance().pauseMp3();
        ButterKnife.bind(this);
        // Registering enables onEventMainThread; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        // Hidden in loadView for video, or in onPrepared for audio. If the room request fails,
        // getData hides it.
        LoadingUtil.showLoading(this);
    }

    private void initView() {
        classId = getIntent().getIntExtra("classId", 0);
        // The player is built for every room, video included, and it receives the seek bar and
        // both time labels; onDestroy stops it.
        player = new AudioPlayer(seekbar, textAudiotime, textAudioalltime);
        player.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Resets the button to its play icon when a track ends, in step with the isPlaying
                // check in onClick.
                imgAudioplay.setImageResource(R.mipmap.liveplayaudio);
            }
        });
        seekbar.setOnSeekBarChangeListener(new SeekBarChangeEvent());
        // Positions the tab indicator before the data request, so the header is laid out while the
        // room loads.
        initImageView();
        getData();
    }

    private void getData() {
        // On success obj is treated as the raw response string; a non-String would fail the cast.
        new LiveService("Community/live-pull-room").getRoom(classId, new OnResultListener() {
            @Override
            public void onResult(boolean success, int error, Object obj) {
                if (success) {
                    // The room model arrives as a JSON string under "pull" inside the response. On
                    // failure the loading indicator is hidden and a message is shown.
                    String roomListModel = JSON.parseObject((String) obj).getString("pull");
                    model = JSON.parseObject(roomListModel, LiveRoomListModel.class);
                    loadView(model);
                } else {
                    LoadingUtil.hidding();
                    Toast.makeText(LiveReviewActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //加载界面
    private void loadView(LiveRoomListModel model) {
        // Live type 1 selects the audio layout, whose loading indicator waits for onPrepared. Any
        // other type shows the video layout and hides the indicator at once.
        if (model.getLiveType() == 1) {
            rlAudio.setVisibility(View.VISIBLE);
            rlVideo.setVisibility(View.GONE);
            initAudio();
        } else {
            LoadingUtil.hidding();
            rlAudio.setVisibility(View.GONE);
            rlVideo.setVisibility(View.VISIBLE);
            initVideoView();

        }
        Glide.with(this).load(model.getRecordCover()).into(imgMain);

        Glide.with(this)
                .load(model.getSpeechHeadUrl())
                .into(imgHead);
        if (model.getSpeechName() != null) {
            textName.setText(model.getSpeechName());
        }
        if (model.getSpeechIntro() != null && !TextUtils.isEmpty(model.getSpeechIntro())) {
            textDesc.setVisibility(View.VISIBLE);
            textDesc.setText(model.getSpeechIntro());
        } else {
            textDesc.setVisibility(View.GONE);
        }
        // Example: a member count of 35 shows as "35人参与".
        textNum.setText(model.getMemberNum() + "人参与");
        textTitle.setText(model.getClassName());
        textAudi0title.setText(model.getClassName());
        // The adapter is created only when the first page has rows. Otherwise datalist and adapter
        // stay null and later pages are never merged, because LoadMoreChat checks datalist.
        if (model.getChatRecord() != null && model.getChatRecord().getRspMsgList() != null && model.getChatRecord().getRspMsgList().size() != 0) {
            datalist = model.getChatRecord().getRspMsgList();
            adapter = new LiveChatAdapter(this, R.layout.item_groupmessage, datalist);
            listChat.setAdapter(adapter);
            // Selecting the position just past the last row scrolls to the bottom, where the
            // newest message sits.
            listChat.setSelection(datalist.size());
        }
        // The picture list gets an adapter with whatever getFileList returns, independent of the
        // chat check above.
        listPicture.setAdapter(new ChatPictureAdapter(this, model.getFileList()));
        //添加滚动事件
        listChat.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Latest first visible position, written by onScroll and read when scrolling stops.
            private int firstItem;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // An older page is requested only when scrolling stops with the first row at the
                // top. page is incremented only when the request succeeds.
                if (i == SCROLL_STATE_IDLE && firstItem == 0) {
                    if (isLoading) {
                        return;
                    }
                    isLoading = true;
                    LoadMoreChat();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                firstItem = i;
            }
        });
    }

    //初始化音频
    private void initAudio() {
        // playUrl starts loading the record link; the prepared listener set next hides the
        // indicator once the source is ready.
        player.playUrl(model.getRecordLink());
        player.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                LoadingUtil.hidding();
            }
        });
    }

    // 自定义滑动条监听器
    class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
        /**
         * Target position in milliseconds, recomputed on every progress change and applied only
         * when the user lifts the finger.
         */
        int progress;

        @Override
        public void onProgressChanged(SeekBar seekBar, int pro, boolean arg2) {
            // Scales bar progress to the track length. Example: max 100, duration 200000 ms and
            // bar at 25 give 25 * 200000 / 100 = 50000 ms. The fromUser flag is ignored, so
            // progress set by the player also recomputes it.
            this.progress = pro * player.mediaPlayer.getDuration()
                    / seekBar.getMax();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // seekBar开始滑动

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeking happens only on release, using the value computed from the last progress
            // change.
            player.mediaPlayer.seekTo(progress);
        }
    }

    //分页加载历史数据
    private void LoadMoreChat() {
        // Requests page number page of older chat for this class; a successful result is cast to
        // ChatRecord.
        new GetLiveChatRecordService().GetLiveChatRecord(classId, page, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int error, Object obj) {
                isLoading = false;
                if (success) {
                    // page advances on any success, even when the returned list is empty, so the
                    // next scroll asks for the page after it.
                    page++;
                    List<RspMsgList> datalist1 = ((ChatRecord) obj).getRspMsgList();
                    if (datalist!=null&&datalist1 != null && datalist1.size() != 0) {
                        int size = datalist1.size();
                        // Prepends: the new page comes first, then the rows already shown.
                        // Example: 10 older rows plus 20 shown gives 30, and selecting index 9
                        // keeps the last new row at the top, so the view stays near where the
                        // reader was.
                        datalist1.addAll(datalist);
                        datalist = datalist1;
                        adapter.setData(datalist);
                        listChat.setSelection(size - 1);
                    }
                }
            }
        });
    }


    private void initImageView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenW = dm.widthPixels;
        // Half the screen minus 12 dp, halved. Example: width 1080 px and 12 dp = 36 px gives (540
        // - 36) / 2 = 252, and offset2 = 540 + 252 = 792.
        offset1 = (screenW / 2 - DpToPxUTil.dip2px(this, 12)) / 2;
        offset2 = screenW / 2 + offset1;
        // Zero duration moves the indicator to the first tab at once.
        ObjectAnimator.ofFloat(ivTabBottomImg, "translationX",
                0, offset1).setDuration(0).start();
        ChangTitle(select);
    }

    /**
     * Any value other than 1 highlights the second tab, and both branches set both colors, so the
     * two tabs always swap together.
     */
    private void ChangTitle(int select) {
        if (select == 1) {
            textclick01.setTextColor(getResources().getColor(R.color.colorF76548));
            textclick02.setTextColor(getResources().getColor(R.color.colorAB));
        } else {
            textclick02.setTextColor(getResources().getColor(R.color.colorF76548));
            textclick01.setTextColor(getResources().getColor(R.color.colorAB));

        }
    }


    private void initVideoView() {
        // Record status 0 plays the link unchanged. Any other status swaps ".m3u8" for ".mp4", so
        // "a/b.m3u8" becomes "a/b.mp4"; replace changes every occurrence and leaves links without
        // it alone.
        if (model.getRecordStatus() == 0) {
            livevideoview.setUp(model.getRecordLink(), 0, model.getClassName());
        } else {
            livevideoview.setUp(model.getRecordLink().replace(".m3u8", ".mp4"), 0, model.getClassName());
        }
        if (model.getRecordCover() != null && !TextUtils.isEmpty(model.getRecordCover())) {
            Glide.with(App.getContext()).load(model.getRecordCover()).into(livevideoview.thumbImageView);
        }
    }

    //接收eventbus消息
    public void onEventMainThread(AnyEventBus event) {
        // EventBus calls this on the main thread because of its name. Only events described
        // "Videoplay" act: "finish" closes the page, "share" opens the share popup, and "complete"
        // resets the audio play icon.
        if (event.getDiscribe() != null && !TextUtils.isEmpty(event.getDiscribe())) {
            if (event.getDiscribe().equals("Videoplay") && event.getContent().equals("finish")) {
                finish();
            }
            if (event.getDiscribe().equals("Videoplay") && event.getContent().equals("share")) {
                ShowShare();
            }

            if (event.getDiscribe().equals("Videoplay") && event.getContent().equals("complete")) {
                imgAudioplay.setImageResource(R.mipmap.liveplayaudio);
            }

        }
    }

    //显示分享
    private PopupWindow popupWindow;

    /**
     * Each call inflates a fresh popup and replaces popupWindow, which the back key handler, the
     * click listener and the dismiss listener all use. llBg is a backdrop that fades in here and
     * fades out and hides on dismiss.
     */
    private void ShowShare() {
        llBg.setVisibility(View.VISIBLE);
        AlphaAnimation animation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.alphapopu);
        llBg.startAnimation(animation);
        LinearLayout popView = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.popu_share, null);
        //使其聚集 ，要想监听菜单里控件的事件就必须要调用此方法
        popView.setFocusable(true);
        //设置view获取焦点
        popView.setFocusableInTouchMode(true);
        //监听菜单的关闭事件
        popView.setOnKeyListener((v, keyCode, event) -> {
            // Returning false leaves the back key unconsumed, so it still reaches other handlers
            // after the dismissal.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (popupWindow != null)) {
                popupWindow.dismiss();
            }
            return false;
        });
        popView.findViewById(R.id.ll_friend).setOnClickListener(clickListener);
        popView.findViewById(R.id.ll_friendquan).setOnClickListener(clickListener);
        popView.findViewById(R.id.text_cancle).setOnClickListener(clickListener);
        // createPopupWindowTo receives rlTitle as the anchor view.
        popupWindow = MyPopupWindow.createPopupWindowTo(this, popView, rlTitle);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llBg.setVisibility(View.GONE);
                AlphaAnimation animation = (AlphaAnimation) AnimationUtils.loadAnimation(LiveReviewActivity.this, R.anim.alphapopuout);
                llBg.startAnimation(animation);
            }
        });
    }


    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissing first runs the dismiss listener, so the backdrop is hidden before sharing
            // starts; cancel just dismisses again.
            popupWindow.dismiss();
            switch (v.getId()) {

                //微信好友
                case R.id.ll_friend:
                    share(0);
                    break;
                //微信朋友圈
                case R.id.ll_friendquan:
                    share(1);
                    break;
                case R.id.text_cancle:
                    popupWindow.dismiss();
                    break;
            }
        }
    };

    //弹出分享
    private void share(int type) {
        // The landing URL is the shared link, titled with the class name and described with the
        // room's description. A thumbnail is added only when the cover is non-empty. Type 0
        // targets WeChat chats and any other type targets WeChat Moments.
        UMWeb web = new UMWeb(model.getLiveLanding());
        web.setTitle(model.getClassName());//标题
        web.setDescription(model.getDesc());//描述
        if (model.getRecordCover() != null && !TextUtils.isEmpty(model.getRecordCover())) {
            web.setThumb(new UMImage(this, model.getRecordCover()));  //缩略图
        }
        if (type == 0) {
            new ShareAction(this).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener).share();
        } else {
            new ShareAction(this).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener).share();
        }
    }

    /**
     * None of the callbacks change any state; onResult only checks login and returns.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (!LoginUtil.isLogin(App.instance)) {
                return;
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView built the player.
        if (player != null) {
            player.stop();
        }

        EventBus.getDefault().unregister(this);


    }

    /**
     * Starts true; the img_zhankai branch of onClick flips it and moves the chat panel.
     */
    private boolean isShowChat = true;  //当前是否显示聊天界面

    @OnClick({R.id.img_share, R.id.img_fullscreen, R.id.img_zhankai, R.id.img_audioback,
            R.id.img_audioshare, R.id.img_audioplay, R.id.textclick01, R.id.textclick02})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_share:
                ShowShare();
                break;
            //播放器全屏
            case R.id.img_fullscreen:
                // Cycles 0 to 4: 1 becomes 2, and 4 wraps to 0.
                mDisplayAspectRatio = (mDisplayAspectRatio + 1) % 5;
                break;
            //展开与收起聊天界面
            case R.id.img_zhankai:
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlChat.getLayoutParams();
                // When true, the chat panel's top margin drops to 48 dp and the title bar shows.
                // Otherwise the margin returns to 292 dp and the title bar hides.
                if (isShowChat) {
                    isShowChat = false;
                    layoutParams.setMargins(0, DpToPxUTil.dip2px(this, 48), 0, 0);
                    rlChat.setLayoutParams(layoutParams);
                    imgZhankai.setImageResource(R.mipmap.chatzhankai);
                    rlTitle.setVisibility(View.VISIBLE);
                } else {
                    isShowChat = true;
                    imgZhankai.setImageResource(R.mipmap.chatshouqi);
                    layoutParams.setMargins(0, DpToPxUTil.dip2px(this, 292), 0, 0);
                    rlChat.setLayoutParams(layoutParams);
                    rlTitle.setVisibility(View.GONE);
                }
                break;
            //点击聊天
            case R.id.textclick01:
                if (select == 1) {
                    return;
                }
                select = 1;
                // Animating from the current translation keeps the move smooth if the indicator is
                // still sliding from a previous tap.
                ObjectAnimator.ofFloat(ivTabBottomImg, "translationX",
                        ivTabBottomImg.getTranslationX(), offset1)
                        .setDuration(200).start();
                ChangTitle(select);
                TransLateView(select);
                break;
            //点击照片
            case R.id.textclick02:
                if (select == 2) {
                    return;
                }
                select = 2;
                ObjectAnimator.ofFloat(ivTabBottomImg, "translationX",
                        ivTabBottomImg.getTranslationX(), offset2)
                        .setDuration(200).start();
                ChangTitle(select);
                TransLateView(select);
                break;

            //关闭音频
            case R.id.img_audioback:
                finish();
                break;
            //开始播放音频
            case R.id.img_audioplay:
                // isPlaying decides the branch, and the icon is swapped before pause or play is
                // called.
                if (player.isPlaying()) {
                    imgAudioplay.setImageResource(R.mipmap.liveplayaudio);
                    player.pause();
                } else {
                    imgAudioplay.setImageResource(R.mipmap.liveaudiozanting);
                    player.play();
                }

                break;
            //显示分享框
            case R.id.img_audioshare:
                ShowShare();
                break;


        }

    }

    /**
     * For 1, the picture list slides in from the left while the chat list slides right off screen
     * over 200 ms. When that slide ends, the chat list becomes GONE and the picture list VISIBLE.
     * Any other value runs the mirror image and leaves the chat list visible.
     */
    private void TransLateView(int select) {
        if (select == 1) {
            ObjectAnimator.ofFloat(listPicture, "translationX",
                    -ScreenUtil.getScreenWidth(), 0).setDuration(200).start();
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(listChat, "translationX",
                    0, ScreenUtil.getScreenWidth()).setDuration(200);
            objectAnimator.start();
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    listChat.setVisibility(View.GONE);
                    listPicture.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        } else {
            ObjectAnimator.ofFloat(listChat, "translationX",
                    ScreenUtil.getScreenWidth(), 0).setDuration(200).start();
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(listPicture, "translationX",
                    0, -ScreenUtil.getScreenWidth()).setDuration(200);
            objectAnimator.start();
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    listChat.setVisibility(View.VISIBLE);
                    listPicture.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }

    }

    /**
     * Starts at 1; the img_fullscreen click advances it.
     */
    private int mDisplayAspectRatio = 1;
    private AudioPlayer player;

    @Override
    protected void onPause() {
        super.onPause();
        // Calls releaseAllVideos each time the page pauses, not only when it is destroyed.
        LiveVideoPlay.releaseAllVideos();
    }
}
