/*
 * Binds answer rows for a ListView, and each row shows the author, a relative post time, a like
 * toggle, a body chosen by getAnswerType (audio, text with images, or nothing), and a preview of
 * comments. Audio playback is shared by all rows through one PlayMediaUtil plus the pair
 * clickedPosition/clickedStatus. onClick and the MediaPlayer callbacks move that state forward,
 * and each step calls notifyDataSetChanged so getView redraws the selected row from it. The row
 * click handlers call stopBofang before liking or navigating, which resets the drawn row and the
 * player. updataView replaces one visible row's data and comment list.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.AnswerDetailActivity;
import cn.com.ralrinix.parentchart.activity.InputActivity;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.activity.PersonInfoActivity;
import cn.com.ralrinix.parentchart.bean.AnswerDatail;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.DateUtil;
import cn.com.ralrinix.parentchart.util.HttpUtilgetMill;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.util.PlayMediaUtil;
import cn.com.ralrinix.parentchart.view.NoScrollGridView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.ProgressView;
import cn.com.ralrinix.parentchart.view.RETextView;
import cn.com.ralrinix.parentchart.web.service.LikeService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.obravex.common.dialog.LoadingUtil;

import java.util.List;

/**
 * Also serves as the click listener for every audio frame, so one handler can compare the tapped
 * row against the row that currently owns the player.
 */
public class AnswerAdapter extends BaseAdapter implements View.OnClickListener {

    private Activity context;

    private List<AnswerDatail> list;

    /**
     * Passed to RETextView.setData for text answers; it is only assigned here, so every text row
     * gets true.
     */
    private boolean isJump = true;

    private ListView listview;

    /**
     * One player shared by all rows, so starting audio in one row replaces whatever another row
     * was playing.
     */
    private PlayMediaUtil mediaPlayerutil;

    /**
     * Adapter position of the row that owns the player; -1 means no row is selected and getView
     * draws every audio row in its idle look.
     */
    private int clickedPosition = -1;

    //音频时长，由后台线程获取
    private long mills;

    /**
     * Playback states for the selected row: DEFAULT is idle, LOADING waits for prepare,
     * PLAYING_DURING is playing, PLAYING_STOP is paused; only read when clickedPosition matches
     * the row being drawn.
     */
    private final short STATUS_DEFAULT = 1;
    private final short STATUS_LOADING = 2;
    private final short STATUS_PLAYING_DURING = 3;
    private final short STATUS_PLAYING_STOP = 4;
    private short clickedStatus = STATUS_DEFAULT;

    public AnswerAdapter(Activity context, List<AnswerDatail> list, ListView listview) {
        this.context = context;
        this.list = list;
        this.listview = listview;
        mediaPlayerutil = new PlayMediaUtil();
    }

    /**
     * Replaces the backing list and redraws; clickedPosition is left as it is, so it still refers
     * to an index in the new list.
     */
    public void setData(List<AnswerDatail> list) {

        this.list = list;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return list.size();
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    /**
     * Resets the selected row's visuals and the player. The visible child index is clickedPosition
     * minus the first visible position: selected 7 with first visible 5 gives child 2. If the row
     * is scrolled off, getChildAt returns null and only the player is reset.
     */
    public void stopBofang() {
        if (listview != null) {
            View row = clickedPosition == -1 ? null
                    : listview.getChildAt(clickedPosition - listview.getFirstVisiblePosition());
            if (row != null) {

                ProgressView progressView = (ProgressView) row
                        .findViewById(R.id.progress_view);
                ImageView playImage = (ImageView) row.findViewById(R.id.img_play);
                TextView statusText = (TextView) row.findViewById(R.id.text_status);
                if (progressView != null)
                    progressView.resetPlayMedia();
                if (playImage != null)
                    playImage.setBackgroundResource(R.mipmap.play3);
                // Idle label depends on the answer kind: 点击收听 for specialist answers and 免费收听
                // otherwise, matching the labels getView uses.
                if (list.get(clickedPosition).isSpecialistAnswer()) {
                    if (statusText != null)
                        statusText.setText("点击收听");
                } else {
                    if (statusText != null)
                        statusText.setText("免费收听");
                }
            }
        }
        // clickedStatus is not reset here, which is harmless because getView reads it only when
        // clickedPosition equals a row, and selecting a new row sets it to LOADING.
        mediaPlayerutil.rest();
        clickedPosition = -1;
    }

    /**
     * Reuses convertView through the ViewHolder tag, then sets every visible field again because a
     * recycled view still carries the previous row's values.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the ListView supplies the layout params when it adds
            // the row.
            view = LayoutInflater.from(context).inflate(R.layout.item_answer, null);
            holder.img_head = (ImageView) view.findViewById(R.id.img_head);
            holder.text_content = (RETextView) view.findViewById(R.id.text_content);
            holder.text_sub = (TextView) view.findViewById(R.id.text_sub);
            holder.text_time = (TextView) view.findViewById(R.id.text_time);
            holder.text_name = (TextView) view.findViewById(R.id.text_name);
            holder.img_collect = (ImageView) view.findViewById(R.id.img_collect);
            holder.img_pinglun = (ImageView) view.findViewById(R.id.img_pinglun);
            holder.text_thumb = (TextView) view.findViewById(R.id.text_thumbnum);
            holder.grid = (NoScrollGridView) view.findViewById(R.id.img_grid);
            holder.fram_audio = (FrameLayout) view.findViewById(R.id.fram_audio);
            holder.text_length = (TextView) view.findViewById(R.id.text_length);//音频长度
            holder.text_status = (TextView) view.findViewById(R.id.text_status);
            holder.answerlist = (NoScrollListView) view.findViewById(R.id.answerlist);
            holder.ll_answelist = (LinearLayout) view.findViewById(R.id.ll_answelist);
            holder.text_lookmore = (TextView) view.findViewById(R.id.text_lookmore);
            holder.text_commentbnum = (TextView) view.findViewById(R.id.text_commentbnum);
            holder.img_play = (ImageView) view.findViewById(R.id.img_play);
            holder.progressView = (ProgressView) view.findViewById(R.id.progress_view);
            holder.llCollect = (LinearLayout) view.findViewById(R.id.ll_cllect);
            holder.llCommet = (LinearLayout) view.findViewById(R.id.ll_pinglun);
            holder.img_huangguan = (ImageView) view.findViewById(R.id.img_huangguan);
            holder.frameLayout = (FrameLayout) view.findViewById(R.id.fram_audio);
            holder.img_line = (ImageView) view.findViewById(R.id.img_line);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // The divider under the row is hidden only on the last row.
        if (position == list.size() - 1) {
            holder.img_line.setVisibility(View.GONE);
        } else {
            holder.img_line.setVisibility(View.VISIBLE);
        }

        final AnswerDatail info = list.get(position);
        if (info != null) {

            if (info.getUser() != null && info.getUser().getUserIconUrl() != null) {
                Glide.with(context).load(info.getUser().getUserIconUrl()).
                        error(R.mipmap.defaultpeople02).into(holder.img_head);
            }

            if (info.getUser() != null && info.getUser().getNickName() != null) {
                holder.text_name.setText(info.getUser().getNickName());
            }
            if (info.getUser().getSubject() != null && !TextUtils.isEmpty(info.getUser().getSubject())) {
                holder.text_sub.setText(info.getUser().getSubject());
            } else {
                holder.text_sub.setText("暂无介绍");
            }

            // Relative time. Within a minute it shows 刚刚. Under an hour it shows whole minutes,
            // e.g. 150,000 ms gives 150000/1000/60 = 2, so 2分钟以前. Later the same day it shows
            // whole hours, e.g. 7,500,000 ms gives 7500/60/60 = 2, so 2小时以前. Yesterday shows 昨天
            // with the time, other days this year show month-day and time, and earlier years show
            // the full date.
            long mill = info.getCreatTime();
            if (DateUtil.isNowYear(mill)) {
                if (DateUtil.isNowday(mill)) {//当前时间  同一天
                    if ((DateUtil.getMills() - mill) < 1000 * 60) {
                        holder.text_time.setText("刚刚");
                    } else if ((DateUtil.getMills() - mill) < 1000 * 60 * 60) {
                        holder.text_time.setText((((DateUtil.getMills() - mill) / 1000) / 60) + "分钟以前");
                    } else {
                        holder.text_time.setText((((((DateUtil.getMills() - mill) / 1000) / 60) / 60) + "小时以前"));

                    }

                } else {
                    if (DateUtil.isYesterDay(mill)) {  //昨天
                        holder.text_time.setText("昨天" + "  " + DateUtil.millToData(mill, "HH:mm"));
                    } else {
                        holder.text_time.setText(DateUtil.millToData(mill, "MM-dd HH:mm"));

                    }
                }
            } else {
                holder.text_time.setText(DateUtil.millToData(mill, "yyyy-MM-dd"));
            }
        }
        // Like icon and count come from the cached model; the count text is hidden when it is 0.
        if(info.isThumb()){
            holder.img_collect.setImageResource(R.mipmap.zanselect);
        }else{
            holder.img_collect.setImageResource(R.mipmap.zanunselect);
        }
        if (info.getThumbNums() != 0) {
            holder.text_thumb.setVisibility(View.VISIBLE);
            holder.text_thumb.setText(info.getThumbNums() + "个赞");
        } else {
            holder.text_thumb.setVisibility(View.GONE);
        }
        // Like toggle. It stops audio first, sends 1 to add a like or 0 to remove one, and on
        // success flips isThumb and moves the count by one. The count is displayed before the
        // setter runs, so removing the only like (1 → 0) hides the count. Not logged in opens
        // LoginActivity.
        holder.llCollect.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            stopBofang();
            if(LoginUtil.isLogin(context)){
                LoadingUtil.showLoading(context);
                int isSub= 1;
                if(!info.isThumb()){
                    isSub= 1;
                }else{
                    isSub = 0;
                }
                new LikeService().likeService(info.getAnswerId(), 3, isSub, new OnResultlistener() {
                    @Override
                    public void onResult(boolean flag, int status, Object obj) {
                        LoadingUtil.hidding();
                        // Only a successful response changes local state; on failure obj is cast
                        // to String and shown as a toast.
                        if(flag){
                            if(info.isThumb()){
                                info.setThumb(false);
                                holder.img_collect.setImageResource(R.mipmap.zanunselect);
                                if (info.getThumbNums() - 1 != 0) {
                                    holder.text_thumb.setVisibility(View.VISIBLE);
                                    holder.text_thumb.setText((info.getThumbNums() - 1) + "个赞");
                                } else {
                                    holder.text_thumb.setVisibility(View.GONE);
                                }
                                info.setThumbNums(info.getThumbNums() - 1);
                            }else{
                                info.setThumb(true);
                                holder.img_collect.setImageResource(R.mipmap.zanselect);
                                holder.text_thumb.setVisibility(View.VISIBLE);
                                holder.text_thumb.setText((info.getThumbNums() + 1) + "个赞");
                                info.setThumbNums(info.getThumbNums() + 1);
                            }

                        }else{
                            Toast.makeText(context,(String)obj,Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }else{
                ActivityJump.jumpActivity(context,LoginActivity.class);
            }
        }
    });

        // Type 0 is audio: text and images are hidden, the frame shows the length in seconds and a
        // background chosen by specialist status.
        if(info.getAnswerType()==0){
            if(info.isSpecialistAnswer()){
                holder.frameLayout.setBackground(context.getResources().getDrawable(R.mipmap.audiopaybg));
            }else{
                holder.frameLayout.setBackground(context.getResources().getDrawable(R.mipmap.audionopaybg));
            }
            holder.text_content.setVisibility(View.GONE);
            holder.grid.setVisibility(View.GONE);
            holder.fram_audio.setVisibility(View.VISIBLE);
            holder.text_length.setText(info.getAudioLength() + "s");
            // Stores this row's position on the frame under its own id, so onClick can find the
            // row and the background callback can tell whether the view has since been recycled
            // for another row.
            holder.fram_audio.setTag(R.id.fram_audio, position);
            holder.fram_audio.setOnClickListener(this);
            holder.fram_audio.setBackground(context.getResources().getDrawable(
                    info.isSpecialistAnswer() ? R.mipmap.audiopaybg : R.mipmap.audionopaybg));
            // Only the selected row reflects playback state; every other audio row falls to the
            // idle branch below.
            if (clickedPosition == position) {
                switch (clickedStatus) {
                    case STATUS_LOADING:
                        holder.text_status.setText("正在加载");
                        break;
                    case STATUS_PLAYING_DURING:
                        holder.text_status.setText("正在播放");
                        // The cast to AnimationDrawable relies on R.drawable.play_media being an
                        // animation drawable set as the background.
                        holder.img_play.setBackgroundResource(R.drawable.play_media);
                        AnimationDrawable animationDrawable = (AnimationDrawable) holder.img_play.getBackground();
                        animationDrawable.start();

                        // Each bind of the playing row starts a background fetch of the audio
                        // length, and the UI thread then starts the progress bar from the player's
                        // current position.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mills = HttpUtilgetMill.getMills(list.get(position).getAudioUrl());
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Drops the result if playback moved to another row or
                                        // state, or if the frame's tag no longer holds this
                                        // position because the view was reused.
                                        if (clickedPosition != position || clickedStatus != STATUS_PLAYING_DURING
                                                || !Integer.valueOf(position).equals(holder.fram_audio.getTag(R.id.fram_audio))) {
                                            return;
                                        }
                                        // When the fetched length is 100 or 0, the progress bar
                                        // uses the player's own duration; otherwise it uses the
                                        // fetched value.
                                        if (mills == 100 || mills==0) {
                                            holder.progressView.startPlayMedia(mediaPlayerutil.mediaPlayer.getCurrentPosition(),
                                                    mediaPlayerutil.mediaPlayer.getDuration());
                                        } else {
                                            holder.progressView.startPlayMedia(mediaPlayerutil.mediaPlayer.getCurrentPosition(),
                                                    mills);
                                        }
                                    }
                                });

                            }
                        }).start();
                        break;
                    case STATUS_PLAYING_STOP:
                        holder.img_play.setBackgroundResource(R.mipmap.play3);
                        holder.text_status.setText("已经暂停");
                        holder.progressView.stopPlayMedia();
                        break;
                    case STATUS_DEFAULT:
                    default:
                        if(info.isSpecialistAnswer()){
                            holder.text_status.setText("点击收听");
                        }else{
                            holder.text_status.setText("免费收听");
                        }
                        holder.img_play.setBackgroundResource(R.mipmap.play3);
                        holder.progressView.resetPlayMedia();
                        break;
                }
            } else {
                if(info.isSpecialistAnswer()){
                    holder.text_status.setText("点击收听");
                }else{
                    holder.text_status.setText("免费收听");
                }
                holder.img_play.setBackgroundResource(R.mipmap.play3);
                holder.progressView.resetPlayMedia();
            }


        }else  if(info.getAnswerType()==1){
            holder.fram_audio.setVisibility(View.GONE);
            holder.text_content.setVisibility(View.VISIBLE);
            holder.grid.setVisibility(View.VISIBLE);
            if (info.getText() != null) {
                holder.text_content.setData(info.getText(), info.getUrlStruct(), isJump);
            } else {
                holder.text_content.setVisibility(View.GONE);
            }
            if (info.getImages() != null && info.getImages().size() != 0) {
                holder.grid.setVisibility(View.VISIBLE);
                holder.grid.setAdapter(new GridAdapter(context, info.getImages()));
            } else {
                holder.grid.setVisibility(View.GONE);
            }

        }else if(info.getAnswerType()==2){
            holder.fram_audio.setVisibility(View.GONE);
            holder.text_content.setVisibility(View.GONE);
            holder.grid.setVisibility(View.GONE);
        }
        // Comment preview: a nested list adapter over the answer's comments, with a 查看全部N条回复 link
        // once the count is above 2, e.g. 5 comments gives 查看全部5条回复.
        if (info.getCommentsCount() != 0) {
            holder.ll_answelist.setVisibility(View.VISIBLE);
            holder.text_commentbnum.setText(info.getCommentsCount()+"");
            holder.answerlist.setAdapter(new AnswerfromAdapter(context, info.getComments(), 1, 1, position, true));
            if (info.getCommentsCount() > 2) {
                holder.text_lookmore.setVisibility(View.VISIBLE);
                holder.text_lookmore.setText("查看全部" + info.getCommentsCount() + "条回复");
            } else {
                holder.text_lookmore.setVisibility(View.GONE);
            }
        } else {
            holder.ll_answelist.setVisibility(View.GONE);
            holder.text_commentbnum.setText("");
        }
        // Runs after the block above on the same views, so its values win: the count shows with
        // the 条回复 suffix, and the view-all link also gets a handler that opens
        // AnswerDetailActivity with the answer id.
        if (info.getCommentsCount() != 0) {
            holder.ll_answelist.setVisibility(View.VISIBLE);
            holder.text_commentbnum.setVisibility(View.VISIBLE);
            holder.text_commentbnum.setText(info.getCommentsCount()+"条回复");
            holder.answerlist.setAdapter(new AnswerfromAdapter(context, info.getComments(), 1, 1, position, true));
            if (info.getCommentsCount() > 2) {
                holder.text_lookmore.setVisibility(View.VISIBLE);
                holder.text_lookmore.setText("查看全部" + info.getCommentsCount() + "条回复");
                holder.text_lookmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        stopBofang();
                        Bundle bundle = new Bundle();
                        bundle.putString("answerID", info.getAnswerId());
                        ActivityJump.jumpActivity(context, AnswerDetailActivity.class,bundle);

                    }
                });
            } else {
                holder.text_lookmore.setVisibility(View.GONE);
            }
        } else {
            holder.ll_answelist.setVisibility(View.GONE);
            holder.text_commentbnum.setVisibility(View.GONE);
        }
        // Reply button. It stops audio, then passes the answer id, the answerer's id and nickname,
        // and this row's position to InputActivity. Not logged in opens LoginActivity instead.
        holder.llCommet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopBofang();
                if (LoginUtil.isLogin(context)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("answerID", info.getAnswerId());
                    bundle.putString("refUserID", info.getUser().getUserId());//回答者的id
                    bundle.putString("name", info.getUser().getNickName());//回答者的昵称
                    bundle.putInt("position",position);
                    ActivityJump.jumpActivity(context, InputActivity.class, bundle);
                    // Turns off the activity transition animation for the input screen.
                    context.overridePendingTransition(0, 0);
                } else {
                    ActivityJump.jumpActivity(context, LoginActivity.class);
                }
            }
        });
        // Tapping the avatar opens the author's profile by user id and needs no login check.
        holder.img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopBofang();
                Bundle bundle = new Bundle();
                bundle.putString("targetUserID", info.getUser().getUserId());
                ActivityJump.jumpActivity(context, PersonInfoActivity.class,bundle);
            }
        });
        // The crown badge shows for think-tank members or specialists.
        if (info.getUser().isThinkTankMember() || info.getUser().isSpecialist()) {
            holder.img_huangguan.setVisibility(View.VISIBLE);

        } else {
            holder.img_huangguan.setVisibility(View.GONE);

        }

        return view;
    }

    /**
     * Caches the row's child views so getView avoids findViewById on recycled rows; frameLayout
     * and fram_audio are found by the same id and refer to one view.
     */
    class ViewHolder {
        ImageView img_head;
        RETextView text_content;
        TextView text_name;
        TextView text_sub;
        TextView text_time;
        ImageView img_collect;
        ImageView img_pinglun;
        TextView text_thumb;
        NoScrollGridView grid;
        NoScrollListView answerlist;
        FrameLayout frameLayout;
        FrameLayout fram_audio;
        TextView text_length;//语音长度
        TextView text_status;//状态
        LinearLayout ll_answelist;//回复列表
        TextView text_lookmore;//查看更多
        TextView text_commentbnum;//评论的个数
        ImageView img_play;
        ProgressView progressView;
        LinearLayout llCollect;
        LinearLayout llCommet;
        ImageView img_huangguan;
        ImageView img_line;

    }

    /**
     * Playback state machine for the tapped row. On the same row: DEFAULT → LOADING (start
     * loading), PLAYING_DURING → PLAYING_STOP (pause), PLAYING_STOP → PLAYING_DURING (resume),
     * LOADING → DEFAULT (stop). A different row takes over the player and enters LOADING.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fram_audio:
                // Pauses the app-wide audio controller first, and when its floating view is
                // showing or paused, broadcasts both show-view and stop-rotate flags in one OR-ed
                // value.
                ConnectionAudioController.instance().pauseMp3();
                if (App.instance.isShowFloatingView||App.instance.isPausePlay) {
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_STOP_ROTATE_VIEW);
                }
                // The position comes from the tag set in getView, so it stays correct for recycled
                // views.
                int position = (int) v.getTag(R.id.fram_audio);
                if (clickedPosition == position) {
                    if (clickedStatus == STATUS_DEFAULT) {
                        clickedStatus = STATUS_LOADING;
                        // Resets before playing so the shared player carries no state from a
                        // previous track.
                        mediaPlayerutil.rest();
                        mediaPlayerutil.play(list.get(clickedPosition).getAudioUrl());

                        // Listeners are attached after play(): prepare moves the state to
                        // PLAYING_DURING and starts playback, and completion returns it to
                        // DEFAULT; both redraw so the row updates.
                        mediaPlayerutil.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {//播放完成
                                clickedStatus = STATUS_DEFAULT;
                                notifyDataSetChanged();
                            }
                        });
                        mediaPlayerutil.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                clickedStatus = STATUS_PLAYING_DURING;
                                mp.start();
                                notifyDataSetChanged();
                            }
                        });
                    } else if (clickedStatus == STATUS_PLAYING_DURING) {
                        clickedStatus = STATUS_PLAYING_STOP;
                        // Pause and resume are wrapped because the player may be in a state that
                        // throws; the state field is already updated either way.
                        try {
                            mediaPlayerutil.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (clickedStatus == STATUS_PLAYING_STOP) {
                        clickedStatus = STATUS_PLAYING_DURING;
                        try {
                            mediaPlayerutil.start();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (clickedStatus == STATUS_LOADING) {
                        clickedStatus = STATUS_DEFAULT;
                        try {
                            mediaPlayerutil.stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    // Switching rows moves ownership first, so the redraw resets the old row to
                    // idle and shows 正在加载 on the new one.
                    clickedPosition = position;
                    clickedStatus = STATUS_LOADING;
                    mediaPlayerutil.rest();
                    mediaPlayerutil.play(list.get(clickedPosition).getAudioUrl());

                    mediaPlayerutil.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {//播放完成
                            clickedStatus = STATUS_DEFAULT;
                            notifyDataSetChanged();
                        }
                    });
                    mediaPlayerutil.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            clickedStatus = STATUS_PLAYING_DURING;
                            mp.start();
                            notifyDataSetChanged();
                        }
                    });
                }
                // Redraws right after every tap so the new state shows before any player callback
                // fires.
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * Refreshes one row after its comments change. It does nothing unless the position is on
     * screen, because the holder is read from the visible child at position minus the first
     * visible position.
     */
    public void updataView(int position, AnswerDatail info, ListView listview) {
        int firstVisiblepostion = listview.getFirstVisiblePosition();
        int lastVisiblepostion = listview.getLastVisiblePosition();
        if (position >= firstVisiblepostion && position <= lastVisiblepostion) {
            ViewHolder holder = (ViewHolder) listview.getChildAt(position - firstVisiblepostion).getTag();
            holder.ll_answelist.setVisibility(View.VISIBLE);
            holder.answerlist.setAdapter(new AnswerfromAdapter(context, info.getComments(), 1, 0, position, true));
            // Replaces the cached model as well, so later redraws show the new comments.
            list.set(position, info);
            notifyDataSetChanged();
        }
    }
}
