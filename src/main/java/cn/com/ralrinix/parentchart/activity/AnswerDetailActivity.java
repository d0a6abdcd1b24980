/*
 * Shows one answer in detail and lets the user play its audio, like it and reply to it. onCreate
 * binds the layout and shows a loading state; each onResume, and each pull-to-refresh, fetches the
 * answer by answerID and the stored user's id, and loadView rebuilds every widget from the result
 * held in info. Depending on answerType, loadView shows an audio player, text with an image grid,
 * or neither. Playback keeps its state in the text of textStatus and in the shared mediaPlayer
 * field. onPause, the back button and the player's own listeners stop and release that player.
 */
package cn.com.ralrinix.parentchart.activity;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.AnswerfromAdapter;
import cn.com.ralrinix.parentchart.adapter.GridAdapter;
import cn.com.ralrinix.parentchart.bean.CommentInfo;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.DateUtil;
import cn.com.ralrinix.parentchart.util.HttpUtilgetMill;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.NoScrollGridView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.ProgressView;
import cn.com.ralrinix.parentchart.view.RETextView;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.web.service.GetAnswerDetailService;
import cn.com.ralrinix.parentchart.web.service.LikeService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;
import com.obravex.common.dialog.LoadingUtil;

import java.io.IOException;

/**
 * 回答详情
 */
public class AnswerDetailActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
    /**
     * These fields are filled by AnswerDetailActivity$$ViewBinder during ButterKnife.bind in
     * onCreate, so none may be touched before that call.
     */
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @Bind(R.id.head_view)
    RelativeLayout headView;
    @Bind(R.id.head_img)
    CircleImageView headImg;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_sub)
    TextView textSub;
    @Bind(R.id.text_time)
    TextView textTime;
    @Bind(R.id.text_content)
    RETextView textContent;
    @Bind(R.id.img_grid)
    NoScrollGridView imgGrid;
    /**
     * The text of this label is the playback state: the audio click handler compares it with exact
     * strings to choose between start, pause and resume.
     */
    @Bind(R.id.text_status)
    TextView textStatus;
    @Bind(R.id.text_length)
    TextView textLength;
    @Bind(R.id.fram_audio)
    FrameLayout rlAudio;
    @Bind(R.id.text_commentbnum)
    TextView textCommentbnum;
    @Bind(R.id.img_pinglun)
    ImageView imgPinglun;
    @Bind(R.id.text_thumbnum)
    TextView textThumbnum;
    @Bind(R.id.img_collect)
    ImageView imgCollect;
    @Bind(R.id.sanjiao)
    ImageView sanjiao;
    @Bind(R.id.answerlist)
    NoScrollListView answerlist;
    @Bind(R.id.text_lookmore)
    TextView textLookmore;
    @Bind(R.id.ll_answelist)
    LinearLayout llAnswelist;
    @Bind(R.id.pullup_icon)
    ImageView pullupIcon;
    @Bind(R.id.loading_icon)
    ImageView loadingIcon;
    @Bind(R.id.loadstate_tv)
    TextView loadstateTv;
    @Bind(R.id.loadstate_iv)
    ImageView loadstateIv;
    @Bind(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.content_view)
    LinearLayout contentView;
    @Bind(R.id.main_multiplestatusview)
    MultipleStatusView mainMultiplestatusview;
    @Bind(R.id.img_detailback)
    ImageView detailBack;
    @Bind(R.id.edit)
    TextView edit;
    @Bind(R.id.ll_edit)
    LinearLayout llEdit;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.ll_pinglun)
    LinearLayout llPinglun;
    @Bind(R.id.ll_cllect)
    LinearLayout llCllect;
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.img_play)
    ImageView imgPlay;
    @Bind(R.id.progress_view)
    ProgressView progressView;
    /**
     * This is the key for every fetch and like request. It comes from the launching intent's
     * extras and is "" when the "answerID" key is absent.
     */
    private String answerID;
    private int index = 1;
    /**
     * The player for the answer's audio clip. It is null when no clip is loaded. It is created on
     * the first tap and cleared by setfinifh, by the error listener and by the back button.
     */
    private MediaPlayer mediaPlayer;
    /**
     * This holds the latest successfully fetched answer and is replaced on each success. The like,
     * avatar and reply handlers read it, so they rely on a fetch having already succeeded.
     */
    private CommentInfo info;
    /**
     * This holds the frame animation taken from imgPlay's background once playback starts; every
     * path that halts playback stops it when it is non-null.
     */
    private AnimationDrawable ad;
    /**
     * This is filled by HttpUtilgetMill.getMills on a background thread in loadView and passed to
     * progressView.startPlayMedia along with the current position. Until the first lookup finishes
     * it is 0, and the progress bar is then skipped.
     */
    private long mills;

    /**
     * onCreate only prepares the views; the first fetch happens in onResume, which follows right
     * after. setContentView must come before ButterKnife.bind, or the required-view lookups fail.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answerdetail);
        ButterKnife.bind(this);
        answerID = getIntent().getExtras().getString("answerID", "");
        // Load-more is turned off on the pull layout, which is why onLoadMore is left empty.
        refreshView.setLoaMore(false);
        refreshView.setOnRefreshListener(this);
        textTitle.setText("回答详情");
        textLookmore.setVisibility(View.GONE);
        // The loading state stays up until getData reports success; a failed fetch keeps it
        // showing.
        mainMultiplestatusview.showLoading();
        imgBack.setVisibility(View.GONE);
    }

    /**
     * getData fetches the answer for the stored user and answerID. On success it switches to the
     * content view and rebuilds the screen through loadView. On failure it re-shows the loading
     * state and does not retry; the next onResume or pull-to-refresh tries again.
     */
    public void getData() {
        new GetAnswerDetailService().getAnswerDetail(BTPreferences.getInstance(getApplicationContext()).getmUser().getUserId(), answerID, new OnResultlistener() {
            @Override
            public void onResult(boolean state, int resultCode, Object obj) {
                if (state) {
                    mainMultiplestatusview.showContent();
                    info = (CommentInfo) obj;
                    loadView();
                } else {
                    mainMultiplestatusview.showLoading();
                }
            }
        });
    }


    /**
     * Releasing the player here stops the clip whenever the screen is left, for example when it
     * opens InputActivity or LoginActivity, or when it finishes.
     */
    @Override
    protected void onPause() {
        super.onPause();
        setfinifh();
    }

    /**
     * Back only delegates; the playback cleanup for this path happens in onPause, which follows
     * the finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The field is nulled after release, whether or not stop succeeds, and the label and icon are
     * reset on the same path.
     */
    public void setfinifh() {
        // The whole body is guarded by the null check, so a second call after the field has been
        // cleared does nothing.
        if (mediaPlayer != null) {
            try {
                // MediaPlayer.stop throws IllegalStateException in states where stopping is not
                // allowed; catching it lets release and the UI reset still run.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
            if (ad != null) {
                ad.stop();
            }
            imgPlay.setBackgroundResource(R.drawable.play_media);
            progressView.resetPlayMedia();
            // Putting this exact label back makes the next tap on the audio block take the start
            // branch and build a new player.
            textStatus.setText("点击播放");
        }
    }

    /**
     * loadView repaints every widget from info and sets the click listeners again on each call, so
     * a refresh replaces the handlers rather than stacking them. When info is null, only the like
     * listener is set.
     */
    private void loadView() {
        if (info != null) {
            // The lookup runs on its own thread and loadView does not wait for it; its result
            // reaches playback only if it finishes before the clip is prepared.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mills = HttpUtilgetMill.getMills(info.getAudioUrl());
                }
            }).start();
            // Glide loads the avatar only when a URL exists, and the defaultpeople02 image is
            // shown if the load fails.
            if (info.getUser() != null && info.getUser().getUserIconUrl() != null)
                Glide.with(getApplicationContext()).load(info.getUser().getUserIconUrl()).error(R.mipmap.defaultpeople02).into(headImg);
            // Tapping the avatar opens PersonInfoActivity for the answer's author, using the
            // "targetUserID" extra.
            headImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("targetUserID", info.getUser().getUserId());
                    ActivityJump.jumpActivity(AnswerDetailActivity.this, PersonInfoActivity.class, bundle);
                }
            });
            if (info.getUser() != null && info.getUser().getNickName() != null)
                textName.setText(info.getUser().getNickName());
            if (info.getUser() != null && info.getUser().getSubject() != null) {
                textSub.setText(info.getUser().getSubject());
            }
            if (info.getUser() != null)
                edit.setText("回复 " + info.getUser().getNickName() + ":");
            // creatTime is in milliseconds. Example: a time 150 s ago today gives 150000/1000/60 =
            // 2 and shows "2分钟以前"; 90 min ago is at least 3,600,000 ms and gives
            // 5400000/1000/60/60 = 1 by integer division, which shows "1小时以前".
            long time = info.getCreatTime();
            if (DateUtil.isNowYear(time)) {
                if (DateUtil.isNowday(time)) {
                    if ((DateUtil.getMills()) - time < 60 * 1000) {
                        textTime.setText("刚刚");
                    } else if ((DateUtil.getMills() - time) < 60 * 60 * 1000) {
                        textTime.setText((DateUtil.getMills() - time) / 1000 / 60 + "分钟以前");
                    } else {
                        textTime.setText((DateUtil.getMills() - time) / 1000 / 60 / 60 + "小时以前");
                    }
                } else if (DateUtil.isYesterDay(time)) {
                    textTime.setText("昨天  " + DateUtil.millToData(time, "HH:mm"));
                } else {
                    textTime.setText(DateUtil.millToData(time, "MM-dd HH:mm"));
                }

            } else {
                textTime.setText(DateUtil.millToData(time, "yyyy-MM-dd"));
            }
            if (info.isThumb()) {
                imgCollect.setImageResource(R.mipmap.zanselect);
            } else {
                imgCollect.setImageResource(R.mipmap.zanunselect);
            }
            // A count of 0 leaves the label empty instead of showing "0个赞".
            if (info.getThumbNums() != 0) {
                textThumbnum.setText(info.getThumbNums() + "个赞");
            } else {
                textThumbnum.setText("");
            }
            // The reply block is shown only when the comment count is non-zero, and its list
            // adapter is rebuilt from info.getComments() on every load.
            if (info.getCommentsCount() != 0) {
                llAnswelist.setVisibility(View.VISIBLE);
                textCommentbnum.setText(info.getCommentsCount() + "条回复");
                AnswerfromAdapter answerfromAdapter = new AnswerfromAdapter(this, info.getComments(), 2, 1, -1, true);
                answerlist.setAdapter(answerfromAdapter);

            } else {
                llAnswelist.setVisibility(View.GONE);
                textCommentbnum.setText("");
            }
            // Type 0 shows only the audio block, type 1 shows text and images, and type 2 hides
            // all three. Any other value leaves visibility as the layout or the previous load set
            // it.
            if (info.getAnswerType() == 0) {
                textContent.setVisibility(View.GONE);
                imgGrid.setVisibility(View.GONE);
                rlAudio.setVisibility(View.VISIBLE);
                textLength.setText(info.getAudioLength() + "s");
                // The handler acts on the label text. "点击播放" creates and prepares a player, "正在播放"
                // pauses it and "已经暂停" resumes it. While the label reads "正在加载" no branch matches,
                // so taps during loading are ignored.
                rlAudio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The app-wide player is paused before this clip plays. When its floating
                        // view is showing or it is paused, the show and stop-rotating flags go too.
                        ConnectionAudioController.instance().pauseMp3();
                        if (App.instance.isShowFloatingView || App.instance.isPausePlay) {
                            ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_STOP_ROTATE_VIEW);
                        }
                        if (textStatus.getText().toString().equals("点击播放")) {
                            textStatus.setText("正在加载");
                            // createNetMp3 returns null when the URL cannot be set as a data
                            // source; the label is then reverted so a later tap can try again.
                            mediaPlayer = createNetMp3(info.getAudioUrl());
                            if (mediaPlayer == null) {
                                textStatus.setText("点击播放");
                                return;
                            }
                            // The error listener releases the failed player and clears the field
                            // only if it still points to that same player. Returning true marks
                            // the error as handled, so MediaPlayer does not go on to call the
                            // completion listener.
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    mp.release();
                                    if (mediaPlayer == mp) {
                                        mediaPlayer = null;
                                    }
                                    textStatus.setText("点击播放");
                                    imgPlay.setBackgroundResource(R.mipmap.play3);
                                    if (ad != null) {
                                        ad.stop();
                                    }
                                    return true;
                                }
                            });
                            // On completion the player is released and the label reset, so the
                            // next tap goes through the start branch with a fresh player.
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mp.release();
                                    textStatus.setText("点击播放");
                                    imgPlay.setBackgroundResource(R.mipmap.play3);
                                    if (ad != null) {
                                        ad.stop();
                                    }
                                }
                            });
                            // Playback begins only here, after asynchronous preparation. The
                            // background is set to play_media before getBackground is cast to
                            // AnimationDrawable, so that drawable has to be a frame animation.
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                    textStatus.setText("正在播放");
                                    imgPlay.setBackgroundResource(R.drawable.play_media);
                                    ad = (AnimationDrawable) imgPlay.getBackground();
                                    ad.start();
                                    // The progress bar starts only once the background lookup has
                                    // stored a non-zero mills.
                                    if (mills != 0) {
                                        progressView.startPlayMedia(mp.getCurrentPosition(), mills);
                                    }
                                }
                            });
                            try {
                                // prepareAsync() opens the network source without blocking the
                                // main thread; onPrepared starts playback.
                                mediaPlayer.prepareAsync();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                textStatus.setText("点击播放");
                            }

                        } else if (textStatus.getText().toString().equals("正在播放")) {
                            // Exceptions from pause are only printed, and the label still moves to
                            // "已经暂停" either way.
                            try {
                                mediaPlayer.pause();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            textStatus.setText("已经暂停");
                            progressView.stopPlayMedia();
                            if (ad != null) {
                                ad.stop();
                            }
                            imgPlay.setBackgroundResource(R.mipmap.play3);
                        } else if (textStatus.getText().toString().equals("已经暂停")) {
                            // Resuming restarts the progress bar from the player's current
                            // position, not from zero.
                            try {
                                mediaPlayer.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (mills != 0) {
                                progressView.startPlayMedia(mediaPlayer.getCurrentPosition(), mills);
                            }
                            textStatus.setText("正在播放");
                            imgPlay.setBackgroundResource(R.drawable.play_media);
                            ad = (AnimationDrawable) imgPlay.getBackground();
                            ad.start();
                            //继续播放
                        }
                    }
                });
            } else if (info.getAnswerType() == 1) {
                rlAudio.setVisibility(View.GONE);
                textContent.setVisibility(View.VISIBLE);
                imgGrid.setVisibility(View.VISIBLE);
                // The text is shown only when present; setData also receives the answer's URL
                // structure for the content view.
                if (info.getText() != null) {
                    textContent.setData(info.getText(), info.getUrlStruct(), true);
                }
                // The grid is made visible just above and then hidden again when there are no
                // images, so an empty image list leaves no blank grid.
                if (info.getImages() != null && info.getImages().size() != 0) {
                    imgGrid.setVisibility(View.VISIBLE);
                    imgGrid.setAdapter(new GridAdapter(this, info.getImages()));
                } else {
                    imgGrid.setVisibility(View.GONE);
                }
            } else if (info.getAnswerType() == 2) {
                rlAudio.setVisibility(View.GONE);
                textContent.setVisibility(View.GONE);
                imgGrid.setVisibility(View.GONE);
            }
        }
        // The like handler is attached even when info is null, and it reads info on every tap.
        llCllect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in go to LoginActivity and no request is sent.
                if (LoginUtil.isLogin(AnswerDetailActivity.this)) {
                    LoadingUtil.showLoading(AnswerDetailActivity.this);
                    // The flag sent is the reverse of the current state: 1 asks to like and 0 asks
                    // to unlike.
                    int thumb;
                    if (info.isThumb()) {
                        thumb = 0;
                    } else {
                        thumb = 1;
                    }
                    new LikeService().likeService(answerID, 3, thumb, new OnResultlistener() {
                        @Override
                        public void onResult(boolean state, int resultCode, Object obj) {
                            // The loading dialog is hidden before the result is checked, so it
                            // closes on both success and failure.
                            LoadingUtil.hidding();
                            if (state) {
                                // After success, the like state and count are updated locally
                                // without a new fetch. Example: liked with 1 becomes unliked with
                                // the label cleared and the count 0; unliked with 4 becomes liked
                                // with "5个赞" and the count 5.
                                if (info.isThumb()) {
                                    info.setThumb(false);
                                    imgCollect.setImageResource(R.mipmap.zanunselect);
                                    if (info.getThumbNums() - 1 != 0) {
                                        textThumbnum.setText(info.getThumbNums() - 1 + "个赞");
                                    } else {
                                        textThumbnum.setText("");
                                    }
                                    info.setThumbNums(info.getThumbNums() - 1);
                                } else {
                                    info.setThumb(true);
                                    imgCollect.setImageResource(R.mipmap.zanselect);
                                    textThumbnum.setText(info.getThumbNums() + 1 + "个赞");
                                    info.setThumbNums(info.getThumbNums() + 1);
                                }
                            } else {
                                // On failure, obj is cast to String and shown as the toast
                                // message.
                                Toast.makeText(AnswerDetailActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    ActivityJump.jumpActivity(AnswerDetailActivity.this, LoginActivity.class);
                }
            }
        });

    }

    /**
     * Fetching on every resume also picks up replies posted in InputActivity when the user comes
     * back to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * This repeats getData's request but finishes the pull indicator with SUCCEED whatever the
     * outcome. A failed request leaves the old content in place instead of showing the loading
     * state.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        new GetAnswerDetailService().getAnswerDetail(BTPreferences.getInstance(this).getmUser().getUserId(), answerID, new OnResultlistener() {
            @Override
            public void onResult(boolean state, int resultCode, Object obj) {
                refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                if (state) {
                    info = (CommentInfo) obj;
                    loadView();
                }
            }
        });
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }

    /**
     * This returns a player that has a data source but is not prepared, or null if setDataSource
     * throws. The caller must attach listeners and call prepareAsync. The local variable shadows
     * the field, so this method never changes this.mediaPlayer.
     */
    public MediaPlayer createNetMp3(String url) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
        } catch (IllegalArgumentException e) {
            return null;
        } catch (IllegalStateException e) {
            return null;
        } catch (IOException e) {
            return null;
        }
        return mediaPlayer;
    }

    /**
     * The binder routes clicks on these four ids here; the switch tells them apart by view id.
     */
    @OnClick({R.id.img_detailback, R.id.ll_edit, R.id.ll_pinglun, R.id.rl_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_detailback:
                // If stop throws, release and the clearing of the field are skipped here, and
                // setfinifh in onPause, which runs after finish, releases the player instead.
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        if (ad != null) {
                            ad.stop();
                        }
                        imgPlay.setBackgroundResource(R.drawable.play_media);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
                finish();
                break;
            // The edit bar and the comment button both open InputActivity with the same extras for
            // the answer and its author; overridePendingTransition(0, 0) turns off the transition
            // animation.
            case R.id.ll_edit:
                if (!LoginUtil.isLogin(this)) {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("answerID", info.getAnswerID());
                bundle.putString("refUserID", info.getUser().getUserId());
                bundle.putString("name", info.getUser().getNickName());
                ActivityJump.jumpActivity(this, InputActivity.class, bundle);
                overridePendingTransition(0, 0);
                break;
            case R.id.ll_pinglun:
                if (!LoginUtil.isLogin(this)) {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("answerID", info.getAnswerID());
                bundle2.putString("refUserID", info.getUser().getUserId());
                bundle2.putString("name", info.getUser().getNickName());
                ActivityJump.jumpActivity(this, InputActivity.class, bundle2);
                overridePendingTransition(0, 0);
                break;
            case R.id.rl_save:
                Bundle bundleSave = new Bundle();
                break;
        }
    }
}
