/*
 * Binds a list of AnswerDatail records to item_answer rows in a ListView. Each row shows the
 * author, a relative time, likes and onlooker avatars, and then, depending on answer type, an
 * audio player, a text-and-images body, or neither. One PlayMediaUtil is shared by every row;
 * clickedPosition and clickedStatus record which row owns it and in what state, onClick and the
 * MediaPlayer callbacks move that state, and notifyDataSetChanged makes getView redraw rows from
 * those two fields. stopBofang resets the owning row and the player before likes, comments and
 * navigation. When isPayed is false, audio taps and the hidden-text panel are handed to the
 * hosting Activity, which must implement onItemClickListener, and updataView refreshes one visible
 * row's comment list.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.AnswerDetailActivity;
import cn.com.ralrinix.parentchart.activity.FansActivity;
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
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.NoScrollGridView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.ProgressView;
import cn.com.ralrinix.parentchart.view.RETextView;
import cn.com.ralrinix.parentchart.web.service.LikeService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.obravex.common.dialog.LoadingUtil;

import java.util.List;

public class ExpertAnswerAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Passed unchanged to RETextView.setData for text answers; nothing in this class ever changes
     * it.
     */
    private boolean isJump = true;
    private Activity context;
    private List<AnswerDatail> list;
    private ListView listview;
    /**
     * Gates liking, commenting, audio playback and the text body; when false, audio rows show the
     * "1元围观" label and text rows show the rl_toutoukan panel instead.
     */
    private boolean isPayed;
    /**
     * Adapter index of the row that owns the shared player, or -1 when no row does; stopBofang
     * sets it back to -1.
     */
    private int clickedPosition = -1;
    /**
     * Playback states for the owning row: DEFAULT is idle, LOADING runs from the play request
     * until onPrepared, PLAYING_DURING is playing and PLAYING_STOP is paused.
     */
    private final short STATUS_DEFAULT = 1;
    private final short STATUS_LOADING = 2;
    private final short STATUS_PLAYING_DURING = 3;
    private final short STATUS_PLAYING_STOP = 4;
    /**
     * Only meaningful for the row at clickedPosition; every other row is drawn idle whatever this
     * holds.
     */
    private short clickedStatus = STATUS_DEFAULT;
    /**
     * Single player shared by all rows, so starting one row's audio resets whatever another row
     * was playing.
     */
    private PlayMediaUtil mediaPlayerutil;
    /**
     * Assigned at click time by casting context, not through a setter.
     */
    public onItemClickListener listener;

    /**
     * listview is kept so stopBofang can reach the on-screen view of the playing row without a
     * full redraw.
     */
    public ExpertAnswerAdapter(Activity context, List<AnswerDatail> list, boolean isPayed, ListView listview) {
        this.isPayed = isPayed;
        this.context = context;
        this.list = list;
        this.listview = listview;
        this.mediaPlayerutil = new PlayMediaUtil();
    }

    /**
     * Replaces the data and payment flag and redraws. clickedPosition and the player are left as
     * they are, so an active index now points into the new list.
     */
    public void setData(List<AnswerDatail> list, boolean isPayed) {
        this.list = list;
        this.isPayed = isPayed;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();

    }

    @Override
    public Object getItem(int position) {
        // Rows are never looked up through getItem or getItemId; getView and the click handlers
        // read list directly by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Restores the playing row's widgets to idle directly, then resets the player. The child index
     * is the adapter position minus the first visible position; for example, clickedPosition 7
     * with first visible 5 gives child 2. If that row is off screen, getChildAt returns null and
     * only the player is reset; the row is drawn idle later because clickedPosition becomes -1.
     */
    public void stopBofang() {
        if (listview != null && clickedPosition != -1 && listview.getChildAt(clickedPosition - listview.getFirstVisiblePosition()) != null) {
            View child = listview.getChildAt(clickedPosition - listview.getFirstVisiblePosition());
            ProgressView progressView = (ProgressView) child.findViewById(R.id.progress_view);
            ImageView iv_play = (ImageView) child.findViewById(R.id.img_play);
            TextView textView = (TextView) child.findViewById(R.id.text_status);
            if (progressView != null) {
                progressView.resetPlayMedia();
            }
            if (iv_play != null) {
                iv_play.setBackgroundResource(R.mipmap.play3);
            }
            // The idle label depends on isSpecialistAnswer, the same choice getView makes, so both
            // paths show identical text.
            if(list.get(clickedPosition).isSpecialistAnswer()) {
                if(textView!=null){
                    textView.setText("点击收听");
                }
            }else {
                if(textView!=null){
                    textView.setText("免费收听");
                }
            }
        }
        // Runs whether or not a row view was found, so audio always stops. clickedStatus is not
        // touched, but any later tap counts as a new row and sets LOADING.
        mediaPlayerutil.rest();
        clickedPosition = -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are looked up once per inflated row and cached in the tag; recycled rows reuse the
        // holder and have every field rebound below.
        ViewHolder holder;
        final AnswerDatail info = list.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_answer, null);
            holder.img_head = (ImageView) convertView.findViewById(R.id.img_head);
            holder.text_content = (RETextView) convertView.findViewById(R.id.text_content);
            holder.text_sub = (TextView) convertView.findViewById(R.id.text_sub);
            holder.text_time = (TextView) convertView.findViewById(R.id.text_time);
            holder.text_name = (TextView) convertView.findViewById(R.id.text_name);
            holder.img_collect = (ImageView) convertView.findViewById(R.id.img_collect);
            holder.img_pinglun = (ImageView) convertView.findViewById(R.id.img_pinglun);
            holder.text_thumb = (TextView) convertView.findViewById(R.id.text_thumbnum);
            holder.grid = (NoScrollGridView) convertView.findViewById(R.id.img_grid);
            holder.fram_audio = (FrameLayout) convertView.findViewById(R.id.fram_audio);
            holder.text_length = (TextView) convertView.findViewById(R.id.text_length);
            holder.text_status = (TextView) convertView.findViewById(R.id.text_status);
            holder.answerlist = (NoScrollListView) convertView.findViewById(R.id.answerlist);
            holder.ll_answelist = (LinearLayout) convertView.findViewById(R.id.ll_answelist);
            holder.text_lookmore = (TextView) convertView.findViewById(R.id.text_lookmore);
            holder.text_commentbnum = (TextView) convertView.findViewById(R.id.text_commentbnum);
            holder.img_play = (ImageView) convertView.findViewById(R.id.img_play);
            holder.progressView = (ProgressView) convertView.findViewById(R.id.progress_view);
            holder.llCollect = (LinearLayout) convertView.findViewById(R.id.ll_cllect);
            holder.llCommet = (LinearLayout) convertView.findViewById(R.id.ll_pinglun);
            holder.rl_toutoukan = (RelativeLayout) convertView.findViewById(R.id.rl_toutoukan);
            holder.img_huangguan = (ImageView) convertView.findViewById(R.id.img_huangguan);
            holder.rl_looknum = (RelativeLayout) convertView.findViewById(R.id.rl_looknum);
            holder.img01 = (ImageView) convertView.findViewById(R.id.img01);
            holder.img02 = (ImageView) convertView.findViewById(R.id.img02);
            holder.img03 = (ImageView) convertView.findViewById(R.id.img03);
            holder.text_looknum = (TextView) convertView.findViewById(R.id.text_looknum);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The onlooker strip is shown only when the count is nonzero. The first loop shows one
        // avatar per entry in getShareAnswerUserList and the second hides the remaining slots;
        // with two onlookers, img01 and img02 are shown and img03 is hidden.
        if (info.getShareAnswerUsercount() != 0) {
            holder.rl_looknum.setVisibility(View.VISIBLE);
            holder.text_looknum.setText(info.getShareAnswerUsercount() + "人已围观");
            // The three image slots are cast to CircleImageView, so the layout must declare img01
            // to img03 as that type.
            final CircleImageView[] CIV = {(CircleImageView) holder.img01, (CircleImageView) holder.img02, (CircleImageView) holder.img03};
            for (int i = 0; i < info.getShareAnswerUserList().size(); i++) {
                CIV[i].setVisibility(View.VISIBLE);
                Glide.with(App.instance).load(info.getShareAnswerUserList().get(i).getUserIconUrl()).crossFade().into(CIV[i]);
            }
            for (int i = info.getShareAnswerUserList().size(); i < CIV.length; i++) {
                CIV[i].setVisibility(View.GONE);
            }
            // Opens FansActivity for this question, with the fixed nickname and type 7 in the
            // bundle.
            holder.rl_looknum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("nickname", "围观用户");
                    bundle.putInt("type", 7);
                    bundle.putString("targetID", info.getQuestionId());
                    ActivityJump.jumpActivity(context, FansActivity.class, bundle);
                }
            });
        } else {
            holder.rl_looknum.setVisibility(View.GONE);
        }
        if (info != null) {
            if (info.getUser() != null && info.getUser().getUserIconUrl() != null) {
                Glide.with(context).load(info.getUser().getUserIconUrl()).crossFade().into(holder.img_head);
            }
            if (info.getUser() != null && info.getUser().getNickName() != null) {
                holder.text_name.setText(info.getUser().getNickName());
            }
            // A null or empty subject both fall back to the placeholder "暂无介绍".
            if (info.getUser() != null && info.getUser().getSubject() != null && !TextUtils.isEmpty(info.getUser().getSubject())) {
                holder.text_sub.setText(info.getUser().getSubject());
            } else {
                holder.text_sub.setText("暂无介绍");
            }
            // Relative time uses integer division, so values truncate. For example, 90 s ago gives
            // 90000/1000/60 = 1, shown as "1分钟以前"; 125 min ago gives 7500000/1000/60/60 = 2, shown
            // as "2小时以前". Yesterday shows "昨天" plus HH:mm, older dates this year show MM-dd HH:mm,
            // and other years show yyyy-MM-dd.
            long creatTime = info.getCreatTime();
            if (DateUtil.isNowYear(creatTime)) {
                if (DateUtil.isNowday(creatTime)) {
                    if (DateUtil.getMills() - creatTime < 60 * 1000) {
                        holder.text_time.setText("刚刚");
                    } else if (DateUtil.getMills() - creatTime < 60 * 1000 * 60) {

                        holder.text_time.setText((DateUtil.getMills() - creatTime) / 1000 / 60 + "分钟以前");
                    } else {
                        holder.text_time.setText((DateUtil.getMills() - creatTime) / 1000 / 60 / 60 + "小时以前");

                    }
                } else if (DateUtil.isYesterDay(creatTime)) {
                    holder.text_time.setText("昨天  " + DateUtil.millToData(creatTime, "HH:mm"));
                } else {
                    holder.text_time.setText(DateUtil.millToData(creatTime, "MM-dd HH:mm"));
                }
            } else {
                holder.text_time.setText(DateUtil.millToData(creatTime, "yyyy-MM-dd"));
            }
        }

        if (info.isThumb()) {
            holder.img_collect.setImageResource(R.mipmap.zanselect);
        } else {
            holder.img_collect.setImageResource(R.mipmap.zanunselect);
        }

        // A zero count hides the text rather than showing "0个赞".
        if (info.getThumbNums() != 0) {
            holder.text_thumb.setVisibility(View.VISIBLE);
            holder.text_thumb.setText(info.getThumbNums() + "个赞");
        } else {
            holder.text_thumb.setVisibility(View.GONE);
        }
        // Final copy so the asynchronous like callback can update this row's views.
        final ViewHolder holder2 = holder;

        // Ignored when unpaid. Otherwise playback stops, a logged-out user is sent to
        // LoginActivity, and a logged-in one sends the like or unlike for this answer.
        holder.llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPayed) {
                    return;
                }
                stopBofang();
                if (LoginUtil.isLogin(context)) {
                    //点击点赞
                    LoadingUtil.showLoading(context);
                    // Chosen from the state before the request: 0 when already liked (unlike) and
                    // 1 otherwise.
                    int type = info.isThumb() ? 0 : 1;
                    LikeService service = new LikeService();
                    service.likeService(info.getAnswerId(), 3, type, new OnResultlistener() {
                        @Override
                        public void onResult(boolean isSuccess, int code, Object result) {
                            // The loading indicator is hidden on both success and failure before
                            // the result is examined.
                            LoadingUtil.hidding();
                            if (isSuccess) {
                                int thumbnum;
                                // The display is updated before the stored count so both read the
                                // old value; for example, 5 likes shows "4个赞", and 1 like reaches
                                // 0 and hides the text. Views change directly, with no
                                // notifyDataSetChanged.
                                if (info.isThumb()) {
                                    info.setThumb(false);
                                    holder2.img_collect.setImageResource(R.mipmap.zanunselect);
                                    thumbnum = info.getThumbNums() - 1;
                                    if (thumbnum != 0) {
                                        holder2.text_thumb.setVisibility(View.VISIBLE);
                                        holder2.text_thumb.setText((info.getThumbNums() - 1) + "个赞");

                                    } else {
                                        holder2.text_thumb.setVisibility(View.GONE);
                                    }
                                    info.setThumbNums(info.getThumbNums() - 1);
                                } else {
                                    info.setThumb(true);
                                    holder2.text_thumb.setVisibility(View.VISIBLE);
                                    holder2.img_collect.setImageResource(R.mipmap.zanselect);
                                    holder2.text_thumb.setText((info.getThumbNums() + 1) + "个赞");
                                    info.setThumbNums(info.getThumbNums() + 1);
                                }
                            } else {
                                // On failure, result is cast to String and shown as the toast
                                // text.
                                Toast.makeText(context, (String) result, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                } else {
                    ActivityJump.jumpActivity(context, LoginActivity.class);
                }
            }
        });
        // Type 0 is the audio answer: text and images are hidden and the audio frame is shown,
        // with its background chosen by isSpecialistAnswer.
        if (info.getAnswerType() == 0) {
            if (info.isSpecialistAnswer()) {
                holder.fram_audio.setBackground(context.getResources().getDrawable(R.mipmap.audiopaybg));
            } else {
                holder.fram_audio.setBackground(context.getResources().getDrawable(R.mipmap.audionopaybg));
            }
            holder.text_content.setVisibility(View.GONE);
            holder.grid.setVisibility(View.GONE);
            holder.fram_audio.setVisibility(View.VISIBLE);
            holder.text_length.setText(info.getAudioLength() + "s");
            // The row position is stored under the fram_audio id key because the adapter itself is
            // the single click listener and reads it back in onClick.
            holder.fram_audio.setTag(R.id.fram_audio, position);
            holder.fram_audio.setOnClickListener(this);
            //当前播放
            // Only the selected row mirrors clickedStatus. Every other row is forced to the idle
            // look, because a recycled view may still show another row's playback.
            if (clickedPosition == position) {
                switch (clickedStatus) {
                    case STATUS_DEFAULT:
                        if(info.isSpecialistAnswer()) {
                            holder.text_status.setText("点击收听");
                        }else {
                            holder.text_status.setText("免费收听");
                        }
                        holder.img_play.setBackgroundResource(R.mipmap.play3);
                        holder.progressView.resetPlayMedia();
                        break;
                    // Only the label changes while loading; the icon and progress keep whatever
                    // this holder last drew.
                    case STATUS_LOADING:
                        holder.text_status.setText("正在加载");
                        break;
                    // Starts the frame animation, then gets a duration for the audio URL on a new
                    // thread and posts it back with runOnUiThread. Every rebind in this state
                    // starts another such thread.
                    case STATUS_PLAYING_DURING:
                        holder.text_status.setText("正在播放");
                        holder.img_play.setBackgroundResource(R.drawable.play_media);
                        ((AnimationDrawable) holder.img_play.getBackground()).start();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final long lookedUp = HttpUtilgetMill.getMills(list.get(position).getAudioUrl());
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // By the time the result arrives, this holder may have
                                        // been rebound to another row, or playback may have moved
                                        // on. The checks make sure only a row still playing at
                                        // this same position gets a progress bar.
                                        if (clickedPosition != position || clickedStatus != STATUS_PLAYING_DURING || holder.fram_audio.getVisibility() != View.VISIBLE
                                                || !Integer.valueOf(position).equals(holder.fram_audio.getTag(R.id.fram_audio))) {
                                            return;
                                        }
                                        // A lookedUp value of 100 or 0 is not used as the total;
                                        // the MediaPlayer's own getDuration is used instead.
                                        if (lookedUp != 100 && lookedUp != 0) {
                                            holder.progressView.startPlayMedia(mediaPlayerutil.mediaPlayer.getCurrentPosition(), lookedUp);
                                        } else {
                                            holder.progressView.startPlayMedia(mediaPlayerutil.mediaPlayer.getCurrentPosition(), mediaPlayerutil.mediaPlayer.getDuration());
                                        }
                                    }
                                });
                            }
                        }).start();

                        break;
                    // Paused rows swap the animated background back to the static icon and freeze
                    // the progress view rather than resetting it.
                    case STATUS_PLAYING_STOP:
                        holder.img_play.setBackgroundResource(R.mipmap.play3);
                        holder.text_status.setText("已经暂停");
                        holder.progressView.stopPlayMedia();
                        break;
                    default:
                        break;
                }
            } else {
                if(info.isSpecialistAnswer()) {
                    holder.text_status.setText("点击收听");
                }else {
                    holder.text_status.setText("免费收听");
                }
                holder.img_play.setBackgroundResource(R.mipmap.play3);
                holder.progressView.resetPlayMedia();
            }
            // Audio rows never show the hidden-text panel. The unpaid label is set after the
            // switch, so it overrides any status text set there.
            holder.rl_toutoukan.setVisibility(View.GONE);
            if (!isPayed) {
                holder.text_status.setText("1元围观");
            }
        } else if (info.getAnswerType() == 1) {
            holder.fram_audio.setVisibility(View.GONE);
            if (isPayed) {
                holder.ll_answelist.setVisibility(View.VISIBLE);
                holder.grid.setVisibility(View.VISIBLE);
                holder.text_content.setVisibility(View.VISIBLE);
                holder.rl_toutoukan.setVisibility(View.GONE);
                if (info.getText() != null) {
                    holder.text_content.setData(info.getText(), info.getUrlStruct(),isJump);
                }
                if (info.getImages() != null && info.getImages().size() != 0) {
                    holder.grid.setVisibility(View.VISIBLE);
                    // A new GridAdapter is built on every bind, because the grid of a recycled row
                    // may hold another answer's images.
                    holder.grid.setAdapter(new GridAdapter(context, info.getImages()));
                } else {
                    holder.grid.setVisibility(View.GONE);
                }
            } else {
                holder.ll_answelist.setVisibility(View.GONE);
                holder.grid.setVisibility(View.GONE);
                holder.text_content.setVisibility(View.GONE);
                holder.rl_toutoukan.setVisibility(View.VISIBLE);
                holder.rl_toutoukan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast throws ClassCastException unless the hosting Activity
                        // implements onItemClickListener.
                        listener = (onItemClickListener) context;
                        listener.onItemClicklitsber();
                    }
                });

            }
        } else if (info.getAnswerType() == 2) {
            holder.rl_toutoukan.setVisibility(View.GONE);
            holder.fram_audio.setVisibility(View.GONE);
            holder.text_content.setVisibility(View.GONE);
            holder.grid.setVisibility(View.GONE);
        }
        // With comments and a paid user, a nested list shows them. A count above 2 adds a link to
        // AnswerDetailActivity; for example, 5 comments shows "查看全部5条回复".
        if (info.getCommentsCount() != 0) {
            holder.text_commentbnum.setVisibility(View.VISIBLE);
            holder.text_commentbnum.setText(info.getCommentsCount() + "条回复");
            if (isPayed) {
                holder.ll_answelist.setVisibility(View.VISIBLE);
                // updataView builds the same adapter with 0 instead of 1 as the fourth argument.
                holder.answerlist.setAdapter(new AnswerfromAdapter(context, info.getComments(), 1, 1, position, true));
                if (info.getCommentsCount() > 2) {
                    holder.text_lookmore.setVisibility(View.VISIBLE);
                    holder.text_lookmore.setText("查看全部" + info.getCommentsCount() + "条回复");
                    holder.text_lookmore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stopBofang();
                            Bundle bundle = new Bundle();
                            bundle.putString("answerID", info.getAnswerId());
                            ActivityJump.jumpActivity(context, AnswerDetailActivity.class, bundle);
                        }
                    });
                } else {
                    holder.text_lookmore.setVisibility(View.GONE);
                }
            } else {
                holder.ll_answelist.setVisibility(View.GONE);
            }
        } else {
            holder.ll_answelist.setVisibility(View.GONE);
            holder.text_commentbnum.setVisibility(View.GONE);
        }
        // Ignored when unpaid. Otherwise playback stops and, if logged in, InputActivity opens
        // with the answer, its author, this row's position and isExpert;
        // overridePendingTransition(0, 0) removes the transition animation.
        holder.llCommet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPayed) {
                    return;
                }
                stopBofang();
                if (LoginUtil.isLogin(context)) {
                    //点击评论
                    Bundle bundle = new Bundle();
                    bundle.putString("answerID", info.getAnswerId());
                    bundle.putString("refUserID", info.getUser().getUserId());
                    bundle.putString("name", info.getUser().getNickName());
                    bundle.putInt("position", position);
                    bundle.putBoolean("isExpert", true);
                    ActivityJump.jumpActivity(context, InputActivity.class, bundle);
                    context.overridePendingTransition(0, 0);
                } else {
                    ActivityJump.jumpActivity(context, LoginActivity.class);
                }
            }
        });
        // Playback stops before the author's profile opens, so audio does not keep running behind
        // the new screen.
        holder.img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopBofang();
                Bundle bundle = new Bundle();
                bundle.putString("targetUserID", info.getUser().getUserId());
                ActivityJump.jumpActivity(context, PersonInfoActivity.class, bundle);
            }
        });
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Unpaid taps on the audio frame never reach the player; they are passed to the hosting
        // Activity instead.
        if (!isPayed) {
            listener = (onItemClickListener) context;
            listener.onItemClicklitsber();
            return;
        }

        if (v.getId() == R.id.fram_audio) {
            //当前正在播放悬浮窗播放时暂停
            ConnectionAudioController.instance().pauseMp3();
            if (App.instance.isShowFloatingView || App.instance.isPausePlay) {
                // Both flags are combined with bitwise OR into one broadcast, sent only when the
                // floating view is showing or paused.
                ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_STOP_ROTATE_VIEW);
            }
            int position = (int) v.getTag(R.id.fram_audio);
            // On the owning row, each tap advances the state: DEFAULT starts loading,
            // PLAYING_DURING pauses, PLAYING_STOP resumes, and LOADING cancels back to DEFAULT.
            if (clickedPosition == position) {
                if (clickedStatus == STATUS_DEFAULT) {
                    clickedStatus = STATUS_LOADING;
                    // Listeners are attached after play() returns. onPrepared moves the state to
                    // PLAYING_DURING and starts playback, and onCompletion returns the row to
                    // DEFAULT; each of them triggers its own redraw.
                    mediaPlayerutil.rest();
                    mediaPlayerutil.play(list.get(clickedPosition).getAudioUrl());
                    mediaPlayerutil.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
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
                    // The state changes before the player call, so if the call throws and the
                    // exception is only printed, the row still shows the new state.
                    clickedStatus = STATUS_PLAYING_STOP;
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
            } else { //点击新的条目
                // Taking ownership is enough to redraw the old row as idle, because getView draws
                // every row other than clickedPosition that way.
                clickedPosition = position;
                clickedStatus = STATUS_LOADING;
                mediaPlayerutil.rest();
                mediaPlayerutil.play(list.get(clickedPosition).getAudioUrl());
                mediaPlayerutil.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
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
            // One redraw after every branch shows the new clickedStatus; the prepare and complete
            // callbacks redraw again later.
            notifyDataSetChanged();
        }
    }

    /**
     * Class Holder
     */
    class ViewHolder {
        ImageView img_play;
        ProgressView progressView;
        ImageView img_head;
        RETextView text_content;
        TextView text_name;
        TextView text_sub;
        TextView text_time;
        ImageView img_collect;
        ImageView img_pinglun;
        TextView text_thumb;
        NoScrollGridView grid;
        FrameLayout fram_audio;
        TextView text_length;
        TextView text_status;
        NoScrollListView answerlist;
        LinearLayout ll_answelist;
        TextView text_lookmore;
        TextView text_commentbnum;
        LinearLayout llCollect;
        LinearLayout llCommet;
        RelativeLayout rl_toutoukan;
        ImageView img_huangguan;
        ImageView img01;
        ImageView img02;
        ImageView img03;
        TextView text_looknum;
        RelativeLayout rl_looknum;


    }

    /**
     * Implemented by the hosting Activity and called on unpaid taps of the audio frame or the
     * hidden-text panel.
     */
    public interface onItemClickListener {
        public void onItemClicklitsber();
    }

    /**
     * Returns early for rows that are not visible; with visible rows 3 to 8, position 10 is
     * skipped. Otherwise it sets the row's comment list directly, stores info in list and redraws
     * everything.
     */
    public void updataView(int position, AnswerDatail info, ListView listview2) {
        int firstPosition = listview2.getFirstVisiblePosition();//第一个展示的item
        int lastPosition = listview2.getLastVisiblePosition();//最后一个item
        if (position < firstPosition || position > lastPosition) {
            //这里可能会抛出异常,所以这里判断下，如果不在显示内容区就不更新
            return;
        }
        //计算对应的ListView上的item控件，因为这个控件可能不存在啊
        View convertView = listview2.getChildAt(position - firstPosition);
        // Relies on the visible child having been built by getView, which is what sets a
        // ViewHolder as its tag.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.ll_answelist.setVisibility(View.VISIBLE);
        holder.answerlist.setAdapter(new AnswerfromAdapter(context, info.getComments(), 1, 0, position, true));
        list.set(position, info);
        notifyDataSetChanged();

    }
}
