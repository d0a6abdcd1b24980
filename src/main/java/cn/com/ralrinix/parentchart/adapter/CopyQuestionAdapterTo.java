/*
 * Binds a list of school questions to ListView rows and plays each row's top audio answer through
 * one shared PlayMediaUtil. getView draws a row from the item's data and, for the audio row whose
 * position equals clickedPosition, from that item's stored playback status. onClick moves that
 * status between default, loading, playing and paused, drives the player, then calls
 * notifyDataSetChanged so getView redraws; player callbacks and a background duration fetch also
 * write the status and redraw. stopBofang resets the selected row and the player and clears
 * clickedPosition, which is volatile because the fetch thread reads it. Locked paid answers go to
 * the onItemClickListener instead of playing.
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
import com.obravex.common.utils.EmptyUtil;

import java.util.List;

/**
 * Implements View.OnClickListener itself so every audio frame shares this one handler, which reads
 * the row position back from the frame's tag.
 */
public class CopyQuestionAdapterTo extends BaseAdapter implements View.OnClickListener {

    /**
     * Shared by rendering and playback; each item also carries its own playback status and
     * duration, which the adapter writes as playback proceeds.
     */
    private List<SchoolQuestionListinfo> list;

    private Activity context;

    /**
     * Declared as final short fields with constant initializers, so they are compile-time
     * constants and can serve as case labels when switching on the short returned by
     * getCurrentStatus.
     */
    private final short STATUS_DEFAULT = 1;

    private final short STATUS_LOADING = 2;

    private final short STATUS_PLAYING_DURING = 3;

    private final short STATUS_PLAYING_STOP = 4;

    /**
     * One player for the whole list, so starting a clip in one row replaces whatever another row
     * was playing.
     */
    private PlayMediaUtil mediaPlayerutil;

    /**
     * Used only by stopBofang to reach the on-screen row view of the selected item.
     */
    private ListView listview;

    /**
     * Passed to RETextView.setData for the question text and text answers; only rows drawn after a
     * change pick up the new value.
     */
    private boolean isJump = true;

    public void setJump(boolean jump) {
        isJump = jump;
    }

    //点击播放的position
    private volatile int clickedPosition = -1;
    /**
     * Must be set through setListener before a locked answer is tapped, because both the audio
     * gate in onClick and the text overlay call it directly.
     */
    public onItemClickListener listener;

    /**
     * The ListView given here should be the one showing this adapter, since stopBofang maps
     * adapter positions onto its child views.
     */
    public CopyQuestionAdapterTo(Activity context, List<SchoolQuestionListinfo> list, ListView listview) {
        this.list = list;
        this.context = context;
        this.listview = listview;
        mediaPlayerutil = new PlayMediaUtil();
    }

    /**
     * Swaps in a new list reference and redraws; clickedPosition and the player are not touched
     * here.
     */
    public void setData(List<SchoolQuestionListinfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * A null list is shown as an empty list.
     */
    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    /**
     * Rows read items straight from list by position rather than through getItem or getItemId.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Stops playback and restores the idle look of the selected row. The child index is
     * clickedPosition + 1 minus the first visible position, treating list positions as shifted by
     * one, as with one header view; for example clickedPosition 4 with first visible position 2
     * reaches child 3. If that row is scrolled off, getChildAt gives null and only the player and
     * clickedPosition are reset.
     */
    public void stopBofang() {
        if (listview != null && clickedPosition != -1) {
            if ((listview.getChildAt(clickedPosition + 1 - listview.getFirstVisiblePosition())) != null) {
                ProgressView progressView = (ProgressView) (listview.getChildAt(clickedPosition + 1 - listview.getFirstVisiblePosition()).findViewById(R.id.progress_view));
                ImageView imageView = (ImageView) (listview.getChildAt(clickedPosition + 1 - listview.getFirstVisiblePosition()).findViewById(R.id.img_play));
                TextView textView = (TextView) (listview.getChildAt(clickedPosition + 1 - listview.getFirstVisiblePosition()).findViewById(R.id.text_status));
                if (progressView != null) {
                    progressView.resetPlayMedia();
                }
                if (imageView != null) {
                    imageView.setBackgroundResource(R.mipmap.play3);
                }
                // The label follows whether the hot answer is a specialist one, matching the idle
                // text getView chooses.
                if (list.get(clickedPosition).getHotAnswer().isSpecialistAnswer()) {
                    if (textView != null) {
                        textView.setText("点击收听");
                    }
                } else {
                    if (textView != null) {
                        textView.setText("免费收听");
                    }

                }
            }
        }
        // Runs whether or not a row was found, so the player is reset either way; the item's
        // stored status is left as is, but with clickedPosition at -1 getView draws every audio
        // row idle.
        mediaPlayerutil.rest();
        clickedPosition = -1;
    }

    /**
     * Rows are recycled through ViewHolder, so each branch sets every view it touches (visibility,
     * text, play icon, progress) back to a known state to keep values from a reused row from
     * showing through.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_questionto, null);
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
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (ViewHolder) view.getTag();
        }
        // Final so the click listeners below capture this binding's item; a recycled row gets
        // fresh listeners on its next getView.
        final SchoolQuestionListinfo info = list.get(position);

        // The school strip is shown only for a non-empty name and hidden otherwise, so a reused
        // row does not keep another row's school.
        if (info.getSchoolName() != null && !TextUtils.isEmpty(info.getSchoolName())) {
            vh.ll_school.setVisibility(View.VISIBLE);
            vh.text_schoolname.setText(info.getSchoolName());
        } else {
            vh.ll_school.setVisibility(View.GONE);
        }


        // The container, the question text and the answer text each open QuestionDetailActivity
        // with the question id under the key questionID.
        vh.ll_question.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  Bundle bundle = new Bundle();
                                                  bundle.putString("questionID", info.getQuestionId());
                                                  ActivityJump.jumpActivity(context, QuestionDetailActivity.class, bundle);
                                              }
                                          }
        );
        vh.text_question.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("questionID", info.getQuestionId());
                                                    ActivityJump.jumpActivity(context, QuestionDetailActivity.class, bundle);
                                                }
                                            }
        );
        vh.text_content.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   Bundle bundle = new Bundle();
                                                   bundle.putString("questionID", info.getQuestionId());
                                                   ActivityJump.jumpActivity(context, QuestionDetailActivity.class, bundle);
                                               }
                                           }
        );
        if (info.getText() != null) {
            vh.text_question.setData(info.getText(), info.getUrlStruct(), isJump);
        }

        // A count of zero or less shows the awaiting-answer label; 3, for example, shows as 3
        // followed by the answers suffix.
        if (info.getAnswerNum() > 0 ) {
            vh.text_answernum.setText(info.getAnswerNum() + "个回答");
        } else {
            vh.text_answernum.setText("待答");
        }
        // A zero price hides the bounty text; any other value is shown with the yuan suffix.
        if (info.getPrice() != 0) {
            vh.textMoney.setVisibility(View.VISIBLE);
            vh.textMoney.setText("赏金" + info.getPrice() + "元");
        } else {
            vh.textMoney.setVisibility(View.GONE);
        }
        // The watcher count is shown only when non-zero, hidden otherwise.
        if (info.getShareAnswerUsercount() != 0) {
            vh.text_looknum.setVisibility(View.VISIBLE);
            vh.text_looknum.setText(info.getShareAnswerUsercount() + "人围观");
        } else {
            vh.text_looknum.setVisibility(View.GONE);
        }

        // Cleared first because the row may be reused from one whose progress bar was running; the
        // status switch below restarts it only for the playing row.
        vh.progressView.resetPlayMedia();
        final AnswerDatail answerDatailinfo = info.getHotAnswer();
        if (answerDatailinfo != null) {
            vh.ll_answer.setVisibility(View.VISIBLE);
            if (answerDatailinfo.getUser() != null && answerDatailinfo.getUser().getUserIconUrl() != null && !TextUtils.isEmpty(answerDatailinfo.getUser().getUserIconUrl())) {
                // The URL is stored as the avatar's tag before the asynchronous load so the
                // callback can tell whether this view has since been bound to another row.
                vh.img_head.setTag(answerDatailinfo.getUser().getUserIconUrl());
                Glide.with(App.instance).load(answerDatailinfo.getUser().getUserIconUrl()).error(R.mipmap.defaultpeople02).placeholder(R.mipmap.defaultpeople02).into(new SimpleTarget<GlideDrawable>() {
                                                                                                                                                                                     @Override
                                                                                                                                                                                     public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> animation) {
                                                                                                                                                                                         // Applies the image only while the tag still equals
                                                                                                                                                                                         // this answer's URL; a row rebound to a different
                                                                                                                                                                                         // avatar, or to none with tag "", ignores the late
                                                                                                                                                                                         // result.
                                                                                                                                                                                         if (drawable != null && vh.img_head.getTag().equals(answerDatailinfo.getUser().getUserIconUrl())) {
                                                                                                                                                                                             vh.img_head.setImageDrawable(drawable);
                                                                                                                                                                                         }
                                                                                                                                                                                     }
                                                                                                                                                                                 }
                );
            } else {
                // An empty tag makes any pending avatar callback from the view's previous row fail
                // the tag check.
                vh.img_head.setTag("");
                vh.img_head.setImageDrawable(context.getResources().getDrawable(R.mipmap.defaultpeople02));
            }
            // Answer type 0 is drawn as an audio clip; every other type is drawn as text.
            if (answerDatailinfo.getAnswerType() == 0) {
                vh.rl_toutoukan.setVisibility(View.GONE);
                vh.text_content.setVisibility(View.GONE);
                vh.fram_layout.setVisibility(View.VISIBLE);
                vh.text_length.setText(answerDatailinfo.getAudioLength() + "s");
                // Position is stored under the frame's own id as key; onClick reads it back to
                // find the item, since one listener serves all rows.
                vh.fram_layout.setTag(R.id.fram_layout, position);
                vh.fram_layout.setOnClickListener(this);
                if (answerDatailinfo.isSpecialistAnswer()) {
                    vh.fram_layout.setBackground(context.getResources().getDrawable(R.mipmap.audiopaybg));
                } else {
                    vh.fram_layout.setBackground(context.getResources().getDrawable(R.mipmap.audionopaybg));
                }

                // Only the selected row is drawn from its stored status; every other audio row is
                // drawn idle whatever its item holds.
                if (clickedPosition == position) {
                    switch (list.get(clickedPosition).getCurrentStatus()) {
                        case STATUS_LOADING:
                            vh.text_status.setText("正在加载");
                            break;
                        case STATUS_PLAYING_DURING:
                            vh.text_status.setText("正在播放");
                            vh.img_play.setBackgroundResource(R.drawable.play_media);
                            ((AnimationDrawable) vh.img_play.getBackground()).start();
                            // The bar resumes from the player's current position toward the stored
                            // duration, so a redraw during playback keeps it in step.
                            vh.progressView.startPlayMedia(mediaPlayerutil.mediaPlayer.getCurrentPosition(), list.get(position).getDuration());
                            break;
                        case STATUS_PLAYING_STOP:

                            vh.img_play.setBackgroundResource(R.mipmap.play3);
                            vh.text_status.setText("已经暂停");
                            // While paused, the bar is set to the current position without
                            // running.
                            vh.progressView.setDuration(mediaPlayerutil.mediaPlayer.getCurrentPosition(), list.get(position).getDuration());
                            break;
                        // Reached for STATUS_DEFAULT, such as after a clip finishes or loading is
                        // cancelled.
                        default:
                            if (answerDatailinfo.isSpecialistAnswer()) {
                                vh.text_status.setText("点击收听");
                            } else {
                                vh.text_status.setText("免费收听");
                            }
                            vh.img_play.setBackgroundResource(R.mipmap.play3);
                            vh.progressView.resetPlayMedia();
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
                // For a paid question, roles 0 and 1 keep the normal label, while role 2 without a
                // paid answer gets the fee-to-watch label; onClick sends that same case to the
                // listener rather than playing.
                if (info.isPaidQuestion()) {
                    if (answerDatailinfo.getCurUserRole() == 0 || answerDatailinfo.getCurUserRole() == 1) {

                    } else if (answerDatailinfo.getCurUserRole() == 2) {
                        if (!info.isCurUserPaidAnswer()) {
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
                // Same rule for text answers: role 2 without payment hides the text and shows the
                // rl_toutoukan overlay instead.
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
                // Attached for every text row, but the overlay is visible only in the locked case
                // above, and its tap passes this row's position to the listener.
                vh.rl_toutoukan.setOnClickListener(new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View view) {
                                                           listener.onItemClicklitsber(position);
                                                       }
                                                   }
                );
            }

        } else {
            // With no hot answer, the whole answer block is hidden.
            vh.ll_answer.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Acts only on audio frames; every path ends either in the listener for locked answers or in a
     * status change followed by a redraw.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fram_layout) {
            // Audio from ConnectionAudioController is paused first so two sources do not play at
            // once; when its floating view is showing or paused, both flags are ORed into one
            // broadcast asking it to show the view and stop rotating.
            ConnectionAudioController.instance().pauseMp3();
            if (App.instance.isShowFloatingView || App.instance.isPausePlay) {
                ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_STOP_ROTATE_VIEW);
            }
            int position = (int) v.getTag(R.id.fram_layout);
            // Locked answers go to the listener and return before any playback state changes.
            if (list.get(position).isPaidQuestion() && list.get(position).getHotAnswer().getCurUserRole() == 2 && !list.get(position).isCurUserPaidAnswer()) {
                listener.onItemClicklitsber(position);
                return;
            }
            //当前状态
            short currentStatus = list.get(position).getCurrentStatus();
            //重复点击
            if (clickedPosition == position && currentStatus != STATUS_DEFAULT) {
                //正在播放
                if (currentStatus == STATUS_PLAYING_DURING) {
                    // Tapping the selected row again toggles it: playing becomes paused, paused
                    // resumes, and loading is cancelled back to default. Each status is written
                    // before the player call, so the redraw shows the new state even if the call
                    // throws.
                    list.get(clickedPosition).setCurrentStatus(STATUS_PLAYING_STOP);
                    try {
                        mediaPlayerutil.pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //播放暂停状态
                } else if (currentStatus == STATUS_PLAYING_STOP) {
                    list.get(clickedPosition).setCurrentStatus(STATUS_PLAYING_DURING);
                    try {
                        mediaPlayerutil.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (currentStatus == STATUS_LOADING) {
                    list.get(clickedPosition).setCurrentStatus(STATUS_DEFAULT);
                    try {
                        mediaPlayerutil.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Redraws so getView picks up the new status for the selected row.
                notifyDataSetChanged();

            } else {
                //其他条目已经在播放
                if (clickedPosition != position && (clickedPosition >= 0 && clickedPosition < list.size())) {
                    // The previous item is set back to default so its status does not linger; the
                    // range check covers the initial -1 and a list that has since shrunk.
                    list.get(clickedPosition).setCurrentStatus(STATUS_DEFAULT);
                }

                clickedPosition = position;
                // Resets the shared player before reuse so the new clip does not start on top of
                // the old one.
                mediaPlayerutil.rest();
                // A duration of 0 means it is not known yet, so it is fetched by HttpUtilgetMill
                // on a background thread before playing; otherwise playback starts at once on this
                // thread.
                if (list.get(clickedPosition).getDuration() == 0) {
                    list.get(clickedPosition).setCurrentStatus(STATUS_LOADING);
                    notifyDataSetChanged();
                    // Copied into a final local because clickedPosition may change while the
                    // thread runs.
                    final int tappedPosition = clickedPosition;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // This runs off the main thread, so it uses the position captured
                            // when the row was tapped. If another row was tapped, or stopBofang
                            // cleared clickedPosition in the meantime, nothing plays. A fetched
                            // length of 0 or 100 is not stored, which leaves the duration at 0
                            // for onPrepared to fill from the player.
                            long mills = HttpUtilgetMill.getMills(list.get(tappedPosition).getHotAnswer().getAudioUrl());
                            if (clickedPosition != tappedPosition) {
                                return;
                            }
                            if (mills != 100 && mills != 0) {
                                list.get(tappedPosition).setDuration(mills);
                            }
                            // Playback and its listeners are set up on the background thread here,
                            // after the duration check.
                            mediaPlayerutil.play(list.get(tappedPosition).getHotAnswer().getAudioUrl());
                            mediaPlayerutil.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {

                                    // The checks keep a completion that arrives after
                                    // clickedPosition was cleared to -1, or after the list shrank,
                                    // from indexing outside the list.
                                    if (clickedPosition >= 0 && !EmptyUtil.isListEmpty(list) && (list.size() > clickedPosition)) {
                                        list.get(clickedPosition).setCurrentStatus(STATUS_DEFAULT);
                                        notifyDataSetChanged();
                                    }
                                }
                            });

                            mediaPlayerutil.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    // Preparation marks the item playing and starts it; if neither
                                    // the fetch nor the item gave a duration, the player's length
                                    // in milliseconds fills it, which getView uses for the
                                    // progress bar.
                                    list.get(clickedPosition).setCurrentStatus(STATUS_PLAYING_DURING);
                                    mp.start();
                                    if (list.get(clickedPosition).getDuration() == 0) {
                                        list.get(clickedPosition).setDuration(mediaPlayerutil.mediaPlayer.getDuration());
                                    }
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }).start();

                } else {
                    // Marked loading and redrawn before play so the row shows the loading label
                    // until onPrepared switches it to playing.
                    list.get(clickedPosition).setCurrentStatus(STATUS_LOADING);
                    notifyDataSetChanged();
                    mediaPlayerutil.play(list.get(clickedPosition).getHotAnswer().getAudioUrl());
                    mediaPlayerutil.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                            @Override
                                                                            public void onCompletion(MediaPlayer mp) {
                                                                                // Completion returns the selected item to default so
                                                                                // the next redraw shows it idle with a reset bar.
                                                                                list.get(clickedPosition).setCurrentStatus(STATUS_DEFAULT);
                                                                                notifyDataSetChanged();
                                                                            }
                                                                        }
                    );
                    mediaPlayerutil.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            list.get(clickedPosition).setCurrentStatus(STATUS_PLAYING_DURING);
                            mp.start();
                            if (list.get(clickedPosition).getDuration() == 0) {
                                list.get(clickedPosition).setDuration(mediaPlayerutil.mediaPlayer.getDuration());
                            }
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        }

    }

    /**
     * Holds a row's child views, looked up once when the row is inflated and kept as the view's
     * tag.
     */
    class ViewHolder {
        RETextView text_question;
        RETextView text_content;
        TextView text_answernum;
        CircleImageView img_head;
        TextView textMoney;
        TextView text_looknum;
        TextView text_length;
        TextView text_status;
        RelativeLayout rl_toutoukan;
        FrameLayout fram_layout;
        ImageView img_play;
        LinearLayout ll_answer;
        ProgressView progressView;
        LinearLayout ll_question;
        LinearLayout ll_school;
        TextView text_schoolname;
    }

    /**
     * Replaces any earlier listener; both locked-answer paths use the one set here.
     */
    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position of a row whose answer is locked for the viewer, from either
     * the audio frame or the text overlay.
     */
    public interface onItemClickListener {
        void onItemClicklitsber(int position);
    }

    /**
     * Replaces one item in place and redraws; the position must lie within the list, as List.set
     * throws otherwise, and the new item's own status and duration are what getView then reads.
     */
    public void upDateView(int position, SchoolQuestionListinfo schoolQuestionListinfo) {
        list.set(position, schoolQuestionListinfo);
        notifyDataSetChanged();
    }

}
