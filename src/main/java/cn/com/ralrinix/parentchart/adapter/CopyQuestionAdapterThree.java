/*
 * Displays a ListView of school questions. Each row shows the question text, answer count, bounty,
 * watcher count and a hot answer, which is either text or playable audio. The constructor and
 * setData flatten the grouped SchoolQuestion lists into one row list, and they stamp each group's
 * tag name on its first row so that row draws a section header. One PlayMediaUtil is shared by
 * every row: clickedPosition records which row owns it, and each row's stored status decides how
 * getView draws its play icon, status text and progress bar. Taps on an audio box reach onClick,
 * which pauses, resumes or starts playback and then redraws. A paywalled answer is handed to
 * onItemClickListener instead, and upDateView unlocks that row once it is paid.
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

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.QuestionDetailActivity;
import cn.com.ralrinix.parentchart.bean.AnswerDatail;
import cn.com.ralrinix.parentchart.bean.SchoolQuestion;
import cn.com.ralrinix.parentchart.bean.SchoolQuestionListinfo;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.HttpUtilgetMill;
import cn.com.ralrinix.parentchart.util.PlayMediaUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.ProgressView;
import cn.com.ralrinix.parentchart.view.RETextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

public class CopyQuestionAdapterThree extends BaseAdapter implements View.OnClickListener {
    private Activity context;
    private List<SchoolQuestion> listdata;
    /**
     * Flat row list that getView, onClick and stopBofang index by adapter position; it is rebuilt
     * only by the constructor and setData.
     */
    private List<SchoolQuestionListinfo> list = new ArrayList<>();
    private PlayMediaUtil mediaPlayerutil;
    private ListView listview;
    /**
     * Per-row playback states, stored on each SchoolQuestionListinfo through setCurrentStatus and
     * read back in getView and onClick.
     */
    private final short STATUS_DEFAULT = 1;
    private final short STATUS_LOADING = 2;
    private final short STATUS_PLAYING_DURING = 3;
    private final short STATUS_PLAYING_STOP = 4;
    /**
     * Called for paywalled answers without a null check, so it must be set through setListener
     * before such a row can be tapped.
     */
    public onItemClickListener listener;
    /**
     * Forwarded to RETextView.setData for both the question and the answer text. A change made by
     * setJump only shows on rows bound after it.
     */
    private boolean isJump = true;
    public CopyQuestionAdapterThree(Activity context, List<SchoolQuestion> listdata, ListView listview) {
        this.listdata = listdata;
        this.context = context;
        this.listview = listview;
        mediaPlayerutil = new PlayMediaUtil();
        // Groups whose simple-question list is null or empty add no rows. For example, groups A
        // with 2 questions, B with 0 and C with 1 give 3 rows, and rows 0 and 2 carry the titles
        // of A and C.
        for (int i = 0; i < listdata.size(); i++) {
            if (listdata.get(i).getListSimpleQuestions() == null || listdata.get(i).getListSimpleQuestions().size() == 0) {
                continue;
            }
            // Only the first question of a group gets the group's tag name; later rows keep
            // whatever tag name they already hold.
            listdata.get(i).getListSimpleQuestions().get(0).setTagName(listdata.get(i).getTagName());
            list.addAll(listdata.get(i).getListSimpleQuestions());
        }


    }

    public void setJump(boolean jump) {
        isJump = jump;
    }

    /**
     * Replaces the rows the same way the constructor does. It then resets the player and clears
     * clickedPosition, because an old index would point at an unrelated row in the new list.
     */
    public void setData(List<SchoolQuestion> listdata) {
        this.listdata = listdata;
        if (list != null) {
            list.clear();
        }
        for (int i = 0; i < listdata.size(); i++) {
            if (listdata.get(i).getListSimpleQuestions() == null || listdata.get(i).getListSimpleQuestions().size() == 0) {
                continue;
            }
            listdata.get(i).getListSimpleQuestions().get(0).setTagName(listdata.get(i).getTagName());
            list.addAll(listdata.get(i).getListSimpleQuestions());
        }
        mediaPlayerutil.rest();
        clickedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }


    }

    /**
     * Stops playback from outside the adapter. It first restores the on-screen row of the playing
     * item to its idle look, then resets the player and clickedPosition.
     */
    public void stopBofang() {
        if (listview != null) {
            if (clickedPosition != -1) {
                // Converts the adapter position to a child index. ListView counts header views as
                // positions, so with 1 header, clickedPosition 5 and first visible position 3, the
                // child index is 5 + 1 - 3 = 3.
                View playingChild = listview.getChildAt(clickedPosition + listview.getHeaderViewsCount() - listview.getFirstVisiblePosition());
                // A null child means the playing row is scrolled off screen; only the player state
                // is reset then, and the row gets its idle look when getView binds it again.
                if (playingChild != null) {
                    ProgressView progressView1 = (ProgressView) playingChild.findViewById(R.id.progress_view);
                    ImageView img_play = (ImageView) playingChild.findViewById(R.id.img_play);
                    TextView text_status = (TextView) playingChild.findViewById(R.id.text_status);
                    if (progressView1 != null) {
                        progressView1.resetPlayMedia();
                    }
                    if (img_play != null) {
                        img_play.setBackgroundResource(R.mipmap.play3);
                    }
                    // The idle label depends on whether the answer is a specialist answer, and
                    // getView picks the same two labels.
                    if (list.get(clickedPosition).getHotAnswer().isSpecialistAnswer()) {
                        if (text_status != null) {
                            text_status.setText("点击收听");
                        }
                    } else {
                        if (text_status != null) {
                            text_status.setText("免费收听");
                        }
                    }
                }

            }
        }
        mediaPlayerutil.rest();
        clickedPosition = -1;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so no caller can tell rows apart by item id.
        return 0;
    }

    /**
     * Volatile because the duration-fetch thread in onClick reads it to notice that another row
     * was tapped or playback was stopped.
     */
    private volatile int clickedPosition = -1;

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder vh = null;
        View view = null;
        // Rows are recycled: a new row is inflated and its child views are cached in a ViewHolder
        // once, and later binds take the holder from the view's tag. Because of this, every branch
        // below must set each visibility and text it depends on.
        if (convertView == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_questionthree, null);
            vh.text_question = (RETextView) view.findViewById(R.id.text_question);
            vh.text_content = (RETextView) view.findViewById(R.id.text_content);
            vh.text_answernum = (TextView) view.findViewById(R.id.text_answernum);
            vh.img_head = (CircleImageView) view.findViewById(R.id.img_head);
            vh.ll_question = (LinearLayout) view.findViewById(R.id.ll_questiondetail);
            vh.textMoney = (TextView) view.findViewById(R.id.text_money);
            vh.text_looknum = (TextView) view.findViewById(R.id.text_looknum);
            vh.ll_answer = (LinearLayout) view.findViewById(R.id.ll_answer);
            vh.rl_toutoukan = (RelativeLayout) view.findViewById(R.id.rl_toutoukan);
            vh.text_length = (TextView) view.findViewById(R.id.text_length);
            vh.fram_layout = (FrameLayout) view.findViewById(R.id.fram_layout);
            vh.text_status = (TextView) view.findViewById(R.id.text_status);
            vh.img_play = (ImageView) view.findViewById(R.id.img_play);
            vh.progressView = (ProgressView) view.findViewById(R.id.progress_view);
            vh.ll_school = (LinearLayout) view.findViewById(R.id.ll_school);
            vh.text_schoolname = (TextView) view.findViewById(R.id.text_schoolname);
            vh.llTitle = (LinearLayout) view.findViewById(R.id.ll_title);
            vh.textTitle = (TextView) view.findViewById(R.id.text_title);
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (ViewHolder) view.getTag();
        }
        final SchoolQuestionListinfo info = list.get(position);
        // Only the first row of each group has a tag name, so only that row shows the title bar.
        if (info.getTagName() != null && !TextUtils.isEmpty(info.getTagName())) {
            vh.llTitle.setVisibility(View.VISIBLE);
            vh.textTitle.setText(info.getTagName());
        } else {
            vh.llTitle.setVisibility(View.GONE);
        }
        // The school block is hidden on every row by this adapter.
        vh.ll_school.setVisibility(View.GONE);
        // The question block and the question text open QuestionDetailActivity with the same
        // "questionID" extra.
        vh.ll_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("questionID", info.getQuestionId());
                ActivityJump.jumpActivity(context, QuestionDetailActivity.class, bundle);

            }
        });
        vh.text_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("questionID", info.getQuestionId());
                ActivityJump.jumpActivity(context, QuestionDetailActivity.class, bundle);

            }
        });
        if (info.getText() != null) {
            vh.text_question.setData(info.getText(), info.getUrlStruct(), isJump);
        }
        // A count of zero or less shows a waiting-for-answer label instead of a number.
        if (info.getAnswerNum() > 0) {
            vh.text_answernum.setText(info.getAnswerNum() + "个回答");
        } else {
            vh.text_answernum.setText("待答");
        }
        if (info.getPrice() != 0) {
            vh.textMoney.setVisibility(View.VISIBLE);
            vh.textMoney.setText("赏金" + info.getPrice() + "元");
        } else {
            vh.textMoney.setVisibility(View.GONE);
        }
        if (info.getShareAnswerUsercount() != 0) {
            vh.text_looknum.setVisibility(View.VISIBLE);
            vh.text_looknum.setText(info.getShareAnswerUsercount() + "人围观");
        } else {
            vh.text_looknum.setVisibility(View.GONE);
        }
        // Clears any progress left on a recycled row; the playing row sets its progress again in
        // the switch below.
        vh.progressView.resetPlayMedia();
        // Rows without a hot answer hide the whole answer area at the end of this method.
        final AnswerDatail answerDatailinfo = info.getHotAnswer();
        if (answerDatailinfo != null) {
            vh.ll_answer.setVisibility(View.VISIBLE);
            if (answerDatailinfo.getUser() != null&&answerDatailinfo.getUser().getUserIconUrl()!=null&&!TextUtils.isEmpty(answerDatailinfo.getUser().getUserIconUrl())) {
                // the tag lets a recycled row ignore an icon that was loaded for another item
                vh.img_head.setTag(answerDatailinfo.getUser().getUserIconUrl());
                final ViewHolder finalVh1 = vh;
                Glide.with(App.instance).load(answerDatailinfo.getUser().getUserIconUrl()).error(R.mipmap.defaultpeople02)
                        .placeholder(R.mipmap.defaultpeople02).into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (resource != null && answerDatailinfo.getUser().getUserIconUrl().equals(finalVh1.img_head.getTag())) {
                            finalVh1.img_head.setImageDrawable(resource);
                        }
                    }
                });
            } else {
                // Clearing the tag makes any icon load still pending for this recycled view fail
                // the URL check in onResourceReady, so it cannot replace the default image.
                vh.img_head.setTag(null);
                vh.img_head.setImageResource(R.mipmap.defaultpeople02);
            }
            // Answer type 0 is drawn as an audio box; every other type is drawn as text.
            if (answerDatailinfo.getAnswerType() == 0) {
                vh.rl_toutoukan.setVisibility(View.GONE);
                vh.text_content.setVisibility(View.GONE);
                vh.fram_layout.setVisibility(View.VISIBLE);
                vh.text_length.setText(answerDatailinfo.getAudioLength() + "s");
                // The row position is stored under the R.id.fram_layout key. The adapter itself is
                // the shared click listener, and onClick reads the position back with the same
                // key.
                vh.fram_layout.setTag(R.id.fram_layout, position);
                vh.fram_layout.setOnClickListener(this);
                if (answerDatailinfo.isSpecialistAnswer()) {
                    vh.fram_layout.setBackground(context.getResources().getDrawable(R.mipmap.audiopaybg));
                } else {
                    vh.fram_layout.setBackground(context.getResources().getDrawable(R.mipmap.audionopaybg));
                }
                // Only the row that owns the player shows live state; every other row gets the
                // idle look in the else branch.
                if (clickedPosition == position) {
                    // STATUS_DEFAULT and any unknown value fall to the default branch, which draws
                    // the idle look.
                    switch (list.get(clickedPosition).getCurrentStatus()) {
                        default:
                            if (answerDatailinfo.isSpecialistAnswer()) {
                                vh.text_status.setText("点击收听");
                            } else {
                                vh.text_status.setText("免费收听");
                            }
                            vh.img_play.setBackgroundResource(R.mipmap.play3);
                            vh.progressView.resetPlayMedia();
                            break;
                        case STATUS_LOADING:
                            vh.text_status.setText("正在加载");
                            break;
                        case STATUS_PLAYING_DURING:
                            vh.text_status.setText("正在播放");
                            // Swaps in the play_media drawable and starts its frame animation
                            // while audio plays.
                            vh.img_play.setBackgroundResource(R.drawable.play_media);
                            ((AnimationDrawable) vh.img_play.getBackground()).start();
                            // Progress starts from the player's current position rather than zero,
                            // so a row redrawn mid-playback, for example after scrolling, picks up
                            // where the audio is.
                            vh.progressView.startPlayMedia(mediaPlayerutil.mediaPlayer.getCurrentPosition(), list.get(position).getDuration());
                            break;
                        case STATUS_PLAYING_STOP:
                            vh.img_play.setBackgroundResource(R.mipmap.play3);
                            vh.text_status.setText("已经暂停");
                            // A paused row shows a fixed progress bar at the position where
                            // playback stopped.
                            vh.progressView.setDuration(mediaPlayerutil.mediaPlayer.getCurrentPosition(), list.get(position).getDuration());
                            break;
                    }
                } else {
                    if (answerDatailinfo.isSpecialistAnswer()) {
                        vh.text_status.setText("点击收听");
                    } else {
                        vh.text_status.setText("免费收听");
                    }
                    vh.img_play.setBackgroundResource(R.mipmap.play3);
                    vh.progressView.resetPlayMedia();
                }
                // For paid questions, roles 0 and 1 change nothing. Role 2 without a paid answer
                // gets a fixed pay label in place of the status text, and onClick sends that tap
                // to the listener.
                if (info.isPaidQuestion()) {
                    if (answerDatailinfo.getCurUserRole() == 0 || answerDatailinfo.getCurUserRole() == 1) {

                    } else if (answerDatailinfo.getCurUserRole() == 2) {
                        if (info.isCurUserPaidAnswer()) {

                        } else {
                            vh.text_status.setText("1元围观");

                        }
                    }

                }


            } else {

                vh.text_content.setVisibility(View.VISIBLE);
                vh.fram_layout.setVisibility(View.GONE);
                vh.rl_toutoukan.setVisibility(View.GONE);
                vh.text_content.setVisibility(View.VISIBLE);
                vh.text_content.setData(answerDatailinfo.getText(), answerDatailinfo.getUrlStruct(), isJump);

                // Same role rules for text answers: role 2 without payment hides the answer text
                // and shows rl_toutoukan instead.
                if (info.isPaidQuestion()) {
                    if (answerDatailinfo.getCurUserRole() == 0 || answerDatailinfo.getCurUserRole() == 1) {

                    } else if (answerDatailinfo.getCurUserRole() == 2) {
                        if (info.isCurUserPaidAnswer()) {
                            vh.text_content.setVisibility(View.VISIBLE);
                            vh.rl_toutoukan.setVisibility(View.GONE);
                        } else {
                            vh.text_content.setVisibility(View.GONE);
                            vh.rl_toutoukan.setVisibility(View.VISIBLE);

                        }
                    }

                }
                // Passes the row position and question id to the host, which can later call
                // upDateView(position) to reveal the answer.
                vh.rl_toutoukan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClickListener(position, list.get(position).getQuestionId());
                    }
                });
            }
        } else {
            vh.ll_answer.setVisibility(View.GONE);
        }


        return view;
    }

    /**
     * Handles taps on an audio box. Other audio that ConnectionAudioController plays is paused
     * first, and if its floating view is shown or its playback was paused, a broadcast with both
     * message flags OR-ed together is sent.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fram_layout) {
            ConnectionAudioController.instance().pauseMp3();
            if (App.instance.isShowFloatingView || App.instance.isPausePlay) {
                ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_STOP_ROTATE_VIEW);
            }
            int position = (int) view.getTag(R.id.fram_layout);
            // A role-2 user who has not paid is sent to the listener, and the player is left
            // untouched.
            if (list.get(position).isPaidQuestion()) {
                if (list.get(position).getHotAnswer().getCurUserRole() == 2 && !list.get(position).isCurUserPaidAnswer()) {
                    listener.onItemClickListener(position, list.get(position).getQuestionId());
                    return;
                }
            }
            short status = list.get(position).getCurrentStatus();
            // A second tap on the row that owns the player toggles it: playing goes to paused,
            // paused goes to playing, and loading goes to default with the player stopped. A tap
            // on the owning row while it is in STATUS_DEFAULT falls to the else branch and starts
            // playback again from the beginning.
            if (clickedPosition == position && status != STATUS_DEFAULT) {
                if (status == STATUS_PLAYING_DURING) {
                    list.get(clickedPosition).setCurrentStatus(STATUS_PLAYING_STOP);
                    // Player exceptions are printed and swallowed, so the row status is already
                    // changed even if the pause, start or stop call fails.
                    try {
                        mediaPlayerutil.pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (status == STATUS_PLAYING_STOP) {
                    list.get(clickedPosition).setCurrentStatus(STATUS_PLAYING_DURING);
                    try {
                        mediaPlayerutil.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (status == STATUS_LOADING) {
                    list.get(clickedPosition).setCurrentStatus(STATUS_DEFAULT);
                    try {
                        mediaPlayerutil.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            } else {


                // Resets the previous row's status so that row draws idle once the list is
                // redrawn. The bounds check skips the reset when nothing was playing (-1).
                if (clickedPosition != position && clickedPosition >= 0 && clickedPosition < list.size()) {
                    list.get(clickedPosition).setCurrentStatus(STATUS_DEFAULT);
                }
                clickedPosition = position;
                // Resets the shared player before a new URL is played on it.
                mediaPlayerutil.rest();
                // An unknown duration (0) is first fetched with HttpUtilgetMill.getMills on a
                // background thread, so the network request does not block the click.
                if (list.get(clickedPosition).getDuration() == 0) {
                    final int playPosition = clickedPosition;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // playPosition is the row tapped when the thread was started. If
                            // another row was tapped, or stopBofang or setData cleared
                            // clickedPosition in the meantime, nothing plays.
                            if (clickedPosition != playPosition) {
                                return;
                            }
                            long time = HttpUtilgetMill.getMills(list.get(playPosition).getHotAnswer().getAudioUrl());
                            // Checked again after the fetch, because the network call can take
                            // long enough for the user to tap another row or for stopBofang or
                            // setData to run.
                            if (clickedPosition != playPosition) {
                                return;
                            }
                            // Only results other than 100 and 0 are stored. Otherwise the duration
                            // stays 0, and onPrepared fills it in from MediaPlayer.getDuration.
                            if (time != 100l && time != 0l) {
                                list.get(playPosition).setDuration(time);
                            }
                            list.get(playPosition).setCurrentStatus(STATUS_DEFAULT);
                            mediaPlayerutil.play(list.get(playPosition).getHotAnswer().getAudioUrl());
                            // Listeners are set on the player after play is called. On completion,
                            // the owning row goes back to default; on prepare, the row moves to
                            // playing, the player starts and the list redraws.
                            mediaPlayerutil.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    list.get(clickedPosition).setCurrentStatus(STATUS_DEFAULT);
                                    notifyDataSetChanged();
                                }
                            });
                            mediaPlayerutil.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    list.get(clickedPosition).setCurrentStatus(STATUS_PLAYING_DURING);
                                    mediaPlayer.start();
                                    if (list.get(clickedPosition).getDuration() == 0) {
                                        list.get(clickedPosition).setDuration(mediaPlayerutil.mediaPlayer.getDuration());
                                    }

                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }).start();
                } else {
                    // The known-duration path plays at once on the click thread and sets the same
                    // completion and prepare listeners as the background path.
                    list.get(clickedPosition).setCurrentStatus(STATUS_DEFAULT);
                    mediaPlayerutil.play(list.get(clickedPosition).getHotAnswer().getAudioUrl());
                    mediaPlayerutil.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            list.get(clickedPosition).setCurrentStatus(STATUS_DEFAULT);
                            notifyDataSetChanged();
                        }
                    });
                    mediaPlayerutil.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            list.get(clickedPosition).setCurrentStatus(STATUS_PLAYING_DURING);
                            mediaPlayer.start();
                            if (list.get(clickedPosition).getDuration() == 0) {
                                list.get(clickedPosition).setDuration(mediaPlayerutil.mediaPlayer.getDuration());
                            }

                            notifyDataSetChanged();
                        }
                    });
                }
            }

            // Redraws after every audio-box tap so the status changes made above show at once; the
            // prepare and completion listeners redraw again later.
            notifyDataSetChanged();

        }

    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the row's answer as paid, so the next bind shows the text answer, or the normal audio
     * status, instead of the paywall.
     */
    public void upDateView(int position) {
        list.get(position).setCurUserPaidAnswer(true);
        notifyDataSetChanged();
    }

    /**
     * Implemented by the host to handle taps on paywalled answers; it receives the row position
     * and that row's question id.
     */
    public interface onItemClickListener {
        public void onItemClickListener(int position, String questionid);
    }

    /**
     * Caches the child views of one inflated row. It is stored as the row's tag so recycled rows
     * skip the findViewById lookups.
     */
    class ViewHolder {
        CircleImageView img_head;
        RETextView text_question;
        RETextView text_content;
        TextView text_answernum;
        LinearLayout ll_answer;
        LinearLayout ll_question;
        TextView textMoney;
        TextView text_looknum;
        RelativeLayout rl_toutoukan;
        FrameLayout fram_layout;
        TextView text_length;
        TextView text_status;
        ImageView img_play;
        ProgressView progressView;
        LinearLayout ll_school;
        TextView text_schoolname;
        LinearLayout llTitle;
        TextView textTitle;
    }
}
