/*
 * Binds each question to a recycled list row: question text, answer count or a pending label, an
 * optional bounty and watcher count, and the answer, shown either as text or as a tappable voice
 * frame. Every voice frame shares one PlayMediaUtil player. The pair clickedPosition and
 * clickedStatus records which row owns that player and whether it is idle, loading, playing or
 * paused. onClick moves that state, the player's prepared and completion callbacks move it
 * further, and each change calls notifyDataSetChanged so getView redraws rows from the two fields.
 * Role-2 viewers who have not paid for a paid question are sent to the item listener instead of
 * hearing or reading the answer. The host activity must be a LifecycleOwner, and its destroy event
 * releases the player.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.QuestionDetailActivity;
import cn.com.ralrinix.parentchart.bean.AnswerDatail;
import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.HttpUtilgetMill;
import cn.com.ralrinix.parentchart.util.PlayMediaUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.ProgressView;
import cn.com.ralrinix.parentchart.view.RETextView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One instance serves as the click listener for every row's voice frame, so the row is recovered
 * from the frame's tag rather than from a captured variable.
 */
public class QuestionAdapterTo extends BaseAdapter implements View.OnClickListener {
    /**
     * Read by every bind and tap; setData swaps it and upDateView edits one entry in place.
     * getCount tolerates null, but getView and onClick index it directly.
     */
    private List<QuestionListInfo> list;
    private Activity context;
    /**
     * Never changed in the shown code, so every RETextView.setData call receives true.
     */
    private boolean isJump = true;
    private PlayMediaUtil mediaPlayerutil;
    /**
     * Called without a null check from answer-area taps and from voice taps by role-2 viewers who
     * have not paid, so it must be set before those taps happen. A tap on the paid-answer prompt
     * replaces it with the host activity.
     */
    public onItemClickListener listener;
    /**
     * -1 matches no row, so until the first voice tap every row draws the idle label and a reset
     * progress bar.
     */
    private int clickedPosition = -1;
    /**
     * States for the row at clickedPosition. As final fields with constant initializers they are
     * compile-time constants, which lets getView use them as switch labels.
     */
    private final short STATUS_DEFAULT = 1;
    private final short STATUS_LOADING = 2;
    private final short STATUS_PLAYING_DURING = 3;
    private final short STATUS_PLAYING_STOP = 4;
    private short clickedStatus = STATUS_DEFAULT;
    /**
     * Total length fetched for the playing audio. It is written on a worker thread, read inside
     * runOnUiThread and shared by all rows, so the latest fetch wins.
     */
    private long mills;

    public interface onItemClickListener {
        /**
         * Receives the list position of the tapped row.
         */
        void onItemClicklitsber(int position);
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * position must lie within the list, or List.set throws. clickedPosition and clickedStatus are
     * kept, so a playing row stays marked as playing after the update.
     */
    public void upDateView(int position, QuestionListInfo questionListInfo) {
        list.set(position, questionListInfo);
        notifyDataSetChanged();
    }

    /**
     * The player is released when the hosting activity is destroyed, so its audio ends with the
     * screen.
     */
    public QuestionAdapterTo(Activity context, List<QuestionListInfo> list) {
        this.list = list;
        this.context = context;
        mediaPlayerutil = new PlayMediaUtil();
        // Each host is a FragmentActivity, whose lifecycle drops this observer once destroyed.
        ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            void release() {
                mediaPlayerutil.mediaPlayer.release();
            }
        });
    }

    /**
     * The player state is not reset, so clickedPosition now refers to whatever item sits at that
     * index in the new list.
     */
    public void setData(List<QuestionListInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields an empty list view instead of a crash.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int i) {
        // Rows are not exposed through the adapter: getItem returns null and getItemId returns 0
        // for every position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // A row is inflated and its views are looked up once; recycled rows reuse the holder
        // stored in the view's tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_questionto, null);
            viewHolder.text_content = (RETextView) view.findViewById(R.id.text_question);
            viewHolder.text_answernum = (TextView) view.findViewById(R.id.text_answernum);
            viewHolder.img_head = (CircleImageView) view.findViewById(R.id.img_head);
            viewHolder.ll_question = (LinearLayout) view.findViewById(R.id.ll_questiondetail);
            viewHolder.textMoney = (TextView) view.findViewById(R.id.text_money);
            viewHolder.text_looknum = (TextView) view.findViewById(R.id.text_looknum);
            viewHolder.ll_answer = (LinearLayout) view.findViewById(R.id.ll_answer);
            viewHolder.rl_toutoukan = (RelativeLayout) view.findViewById(R.id.rl_toutoukan);
            viewHolder.text_length = (TextView) view.findViewById(R.id.text_length);
            viewHolder.fram_layout = (FrameLayout) view.findViewById(R.id.fram_layout);
            viewHolder.text_status = (TextView) view.findViewById(R.id.text_status);
            viewHolder.img_play = (ImageView) view.findViewById(R.id.img_play);
            viewHolder.progressView = (ProgressView) view.findViewById(R.id.progress_view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Listeners are reattached on every bind because a recycled row still holds the ones from
        // the position it showed before. Each new closure captures this bind's position.
        viewHolder.ll_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClicklitsber(position);
            }
        });

        // Captured as final so the detail taps below open the question this row was bound to.
        final QuestionListInfo info = list.get(position);
        viewHolder.ll_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The row and its text both open the same detail screen, passing the question id
                // under the key questionID.
                bundle.putString("questionID", info.getQuestionId());
                ActivityJump.jumpActivity(context, QuestionDetailActivity.class, bundle);
            }
        });
        viewHolder.text_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("questionID", info.getQuestionId());
                ActivityJump.jumpActivity(context, QuestionDetailActivity.class, bundle);
            }
        });
        //问题内容
        if (info.getText() != null) {
            viewHolder.text_content.setData(info.getText(), info.getUrlStruct(), isJump);
        }
        //回答数
        if (info.getAnswerNum() > 0) {
            viewHolder.text_answernum.setText(info.getAnswerNum() + "个回答");
        } else {
            viewHolder.text_answernum.setText("待答");
        }
        //酬金
        if (info.getPrice() != 0) {
            viewHolder.textMoney.setVisibility(View.VISIBLE);
            viewHolder.textMoney.setText("赏金" + info.getPrice() + "元");
        } else {
            viewHolder.textMoney.setVisibility(View.GONE);
        }
        //围观
        if (info.getShareAnswerUsercount() != 0) {
            viewHolder.text_looknum.setVisibility(View.VISIBLE);
            viewHolder.text_looknum.setText(info.getShareAnswerUsercount() + "人围观");
        } else {
            viewHolder.text_looknum.setVisibility(View.GONE);
        }
        //回答详情信息：用户信息，语音信息
        final AnswerDatail answerDatailinfo = info.getAnswerDatail();
        // Without an answer, the whole answer area is hidden.
        if (answerDatailinfo != null) {
            viewHolder.ll_answer.setVisibility(View.VISIBLE);
            if (answerDatailinfo.getUser() != null) {
                //头像
                if (answerDatailinfo.getUser().getUserIconUrl() != null && !TextUtils.isEmpty(answerDatailinfo.getUser().getUserIconUrl())) {
                    Glide.with(App.instance).load(answerDatailinfo.getUser().getUserIconUrl()).error(R.mipmap.defaultpeople02).into(viewHolder.img_head);
                } else {
                    Glide.with(App.instance).load(R.mipmap.defaultpeople02).into(viewHolder.img_head);
                }
            } else {
                Glide.with(App.instance).load(R.mipmap.defaultpeople02).into(viewHolder.img_head);
            }
            //语音类型回答
            if (answerDatailinfo.getAnswerType() == 0) {
                if (answerDatailinfo.isSpecialistAnswer()) {
                    viewHolder.fram_layout.setBackground(context.getResources().getDrawable(R.mipmap.audiopaybg));
                } else {
                    viewHolder.fram_layout.setBackground(context.getResources().getDrawable(R.mipmap.audionopaybg));
                }
                viewHolder.rl_toutoukan.setVisibility(View.GONE);
                // text_content was filled with the question text above, and it is hidden for voice
                // answers.
                viewHolder.text_content.setVisibility(View.GONE);
                viewHolder.fram_layout.setVisibility(View.VISIBLE);
                viewHolder.text_length.setText(answerDatailinfo.getAudioLength() + "s");

                //点击播放
                viewHolder.fram_layout.setTag(R.id.fram_layout, position);
                viewHolder.fram_layout.setOnClickListener(this);

                // Only the row that owns the player reflects its state; every other voice row is
                // drawn idle.
                if (clickedPosition == position) {
                    switch (clickedStatus) {
                        case STATUS_DEFAULT:
                            if (answerDatailinfo.isSpecialistAnswer()) {
                                viewHolder.text_status.setText("点击收听");
                            } else {
                                viewHolder.text_status.setText("免费收听");
                            }
                            viewHolder.img_play.setBackgroundResource(R.mipmap.play3);
                            viewHolder.progressView.resetPlayMedia();
                            break;
                        case STATUS_PLAYING_STOP:
                            viewHolder.img_play.setBackgroundResource(R.mipmap.play3);
                            viewHolder.text_status.setText("已经暂停");
                            viewHolder.progressView.stopPlayMedia();
                            break;
                        case STATUS_PLAYING_DURING:
                            viewHolder.text_status.setText("正在播放");
                            viewHolder.img_play.setBackgroundResource(R.drawable.play_media);
                            //演示获取动画对象的方式：
                            AnimationDrawable animationDrawable = (AnimationDrawable) (viewHolder.img_play.getBackground());
                            animationDrawable.start();
                            final ViewHolder holder = viewHolder;
                            // Each bind of the playing row, including the one triggered by
                            // onPrepared, starts another worker thread to look up the total
                            // length. The result comes back through runOnUiThread because views
                            // may only be touched on the UI thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mills = HttpUtilgetMill.getMills(answerDatailinfo.getAudioUrl());
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // When getMills returns 0 or 100, the player's own
                                            // duration is used as the total; otherwise the fetched
                                            // value is used. A row recycled meanwhile shows
                                            // another answer and is left alone, and so is every row
                                            // once the screen is destroyed and the player released.
                                            if (context.isDestroyed() || !Integer.valueOf(position).equals(holder.fram_layout.getTag(R.id.fram_layout))) {
                                                return;
                                            }
                                            if (mills == 100 || mills == 0) {
                                                holder.progressView.startPlayMedia(mediaPlayerutil.mediaPlayer.getCurrentPosition(), mediaPlayerutil.mediaPlayer.getDuration());
                                            } else {
                                                holder.progressView.startPlayMedia(mediaPlayerutil.mediaPlayer.getCurrentPosition(), mills);
                                            }
                                        }
                                    });
                                }
                            }).start();
                            break;
                        // While loading, only the label changes; the icon and progress bar are not
                        // touched.
                        case STATUS_LOADING:
                            viewHolder.text_status.setText("正在加载");
                            break;
                    }
                } else {
                    if (answerDatailinfo.isSpecialistAnswer()) {
                        viewHolder.text_status.setText("点击收听");
                    } else {
                        viewHolder.text_status.setText("免费收听");
                    }
                    viewHolder.img_play.setBackgroundResource(R.mipmap.play3);
                    viewHolder.progressView.resetPlayMedia();
                }
                // For a paid question, a role-2 viewer who has not paid sees 1元围观 in place of any
                // playback label. Roles 0 and 1 keep the state label.
                if (info.isPaidQuestion()) {
                    if (answerDatailinfo.getCurUserRole() == 0) {

                    } else if (answerDatailinfo.getCurUserRole() == 1) {

                    } else if (answerDatailinfo.getCurUserRole() == 2) {
                        //是否已经支付
                        if (!info.isCurUserPaidAnswer()) {
                            viewHolder.text_status.setText("1元围观");
                        }
                    }
                }
            } else {
                // text_content, which showed the question text above, is reused here for the
                // answer text.
                viewHolder.text_content.setVisibility(View.VISIBLE);
                viewHolder.fram_layout.setVisibility(View.GONE);
                viewHolder.rl_toutoukan.setVisibility(View.GONE);
                //文字类型回答
                viewHolder.text_content.setVisibility(View.VISIBLE);
                viewHolder.text_content.setData(answerDatailinfo.getText(), answerDatailinfo.getUrlStruct(), isJump);
                if (info.isPaidQuestion()) {
                    if (answerDatailinfo.getCurUserRole() == 0) {

                    } else if (answerDatailinfo.getCurUserRole() == 1) {

                    } else if (answerDatailinfo.getCurUserRole() == 2) {
                        //是否已经支付
                        if (!info.isCurUserPaidAnswer()) {
                            // Role-2 viewers who have not paid see the rl_toutoukan prompt instead
                            // of the answer text.
                            viewHolder.text_content.setVisibility(View.GONE);
                            viewHolder.rl_toutoukan.setVisibility(View.VISIBLE);
                        }
                    }
                }
                viewHolder.rl_toutoukan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The host activity replaces any listener set through setListener, so it
                        // must implement onItemClickListener or the cast throws. Later taps on
                        // other rows' answer areas also go to it.
                        listener = (onItemClickListener) context;
                        listener.onItemClicklitsber(position);
                    }
                });

            }


        } else {
            viewHolder.ll_answer.setVisibility(View.GONE);
        }


        return view;
    }

    /**
     * Holds the views found once per inflated row; it is kept in the row's tag.
     */
    class ViewHolder {
        LinearLayout ll_question;
        RETextView text_content;
        CircleImageView img_head;
        TextView text_answernum;
        LinearLayout ll_answer;
        TextView textMoney;
        TextView text_looknum;
        RelativeLayout rl_toutoukan;
        FrameLayout fram_layout;
        TextView text_length;
        TextView text_status;
        ImageView img_play;
        ProgressView progressView;
    }


    /**
     * Voice frame taps. Other audio from ConnectionAudioController is paused first. The show and
     * stop-rotating flags are sent when the floating view is shown or play is paused.
     */
    @Override
    public void onClick(View view) {
        // Only the voice frame is routed here.
        switch (view.getId()) {
            case R.id.fram_layout:
                ConnectionAudioController.instance().pauseMp3();
                if (App.instance.isShowFloatingView || App.instance.isPausePlay) {
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_STOP_ROTATE_VIEW);
                }

                // Unboxes the position stored by getView for the row this frame currently shows.
                int position = (int) view.getTag(R.id.fram_layout);
                // Role-2 viewers who have not paid are sent to the listener. The method then
                // returns before the player or its state changes, so no refresh happens.
                if (list.get(position).isPaidQuestion()) {
                    if (list.get(position).getAnswerDatail().getCurUserRole() == 0) {

                    } else if (list.get(position).getAnswerDatail().getCurUserRole() == 1) {

                    } else if (list.get(position).getAnswerDatail().getCurUserRole() == 2) {
                        //是否已经支付
                        if (!list.get(position).isCurUserPaidAnswer()) {
                            listener.onItemClicklitsber(position);
                            return;
                        }
                    }
                }
                //当前的点击事件，判断是否点击的同一个条目
                if (clickedPosition == position) {
                    //判断是否播放完
                    if (clickedStatus == STATUS_DEFAULT) {
                        //改成加载状态
                        clickedStatus = STATUS_LOADING;
                        //重置播放器
                        mediaPlayerutil.rest();
                        //播放
                        mediaPlayerutil.play(list.get(clickedPosition).getAnswerDatail().getAudioUrl());
                        //播放完
                        mediaPlayerutil.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                clickedStatus = STATUS_DEFAULT;
                                notifyDataSetChanged();
                            }
                        });
                        //是否缓冲完毕，准备播放
                        mediaPlayerutil.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                // The state is set before start and followed by a refresh, so
                                // getView draws the playing label and starts the length fetch.
                                clickedStatus = STATUS_PLAYING_DURING;
                                mediaPlayer.start();
                                notifyDataSetChanged();//相当于刷新
                            }
                        });
                    } else if (clickedStatus == STATUS_PLAYING_DURING) {
                        // The state changes before pausing, so the row is drawn as paused even if
                        // pause throws.
                        clickedStatus = STATUS_PLAYING_STOP;
                        try {
                            //暂停播放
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
                        // Tapping during loading cancels: the state returns to idle and the player
                        // is stopped.
                        clickedStatus = STATUS_DEFAULT;
                        try {
                            mediaPlayerutil.stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A different row takes the player. The previous owner no longer matches
                    // clickedPosition and is drawn idle on the next refresh.
                    clickedPosition = position;
                    //改成加载状态
                    clickedStatus = STATUS_LOADING;
                    //重置播放器
                    mediaPlayerutil.rest();
                    //播放
                    mediaPlayerutil.play(list.get(clickedPosition).getAnswerDatail().getAudioUrl());
                    //播放完
                    mediaPlayerutil.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            clickedStatus = STATUS_DEFAULT;
                            notifyDataSetChanged();
                        }
                    });
                    //是否缓冲完毕，准备播放
                    mediaPlayerutil.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            clickedStatus = STATUS_PLAYING_DURING;
                            mediaPlayer.start();
                            notifyDataSetChanged();//相当于刷新
                        }
                    });
                }
                // Refreshes after every branch that changes state, so getView redraws the rows
                // from the new state.
                notifyDataSetChanged();
                break;
        }
    }
}
