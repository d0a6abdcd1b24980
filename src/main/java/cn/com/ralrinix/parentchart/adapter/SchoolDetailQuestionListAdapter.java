/*
 * Lists school questions with the hot answer under each, shown either as text or as a playable
 * voice clip. One PlayMediaUtil is shared by every row. clickedPosition and clickedStatus record
 * which row owns the player and whether it is idle, loading, playing or paused. onClick advances
 * that state, and notifyDataSetChanged makes getView redraw every row from it. Answers to paid
 * questions that the current user has not bought are not revealed or played; instead the position
 * goes to the hosting Activity, which must implement onItemClickListener. stopBofang resets the
 * player and releases the active row.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.PersonInfoActivity;
import cn.com.ralrinix.parentchart.bean.AnswerDatail;
import cn.com.ralrinix.parentchart.bean.SchoolQuestionListinfo;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.HttpUtilgetMill;
import cn.com.ralrinix.parentchart.util.PlayMediaUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.ProgressView;

import com.bumptech.glide.Glide;

import java.util.List;

public class SchoolDetailQuestionListAdapter extends BaseAdapter implements View.OnClickListener {
    private Activity context;
    /**
     * Filled lazily by casting context at tap time, so whatever the constructor received must
     * implement onItemClickListener or the cast throws.
     */
    public onItemClickListener listener;
    private List<SchoolQuestionListinfo> list;
    private PlayMediaUtil mediaPlayerutil;
    /**
     * -1 means no row owns the player; real positions start at 0, so -1 never matches a row.
     */
    private int clickedPosition = -1; // 标记当前点击item的位置
    private final short STATUS_DEFAULT = 1; // 空闲状态
    private final short STATUS_LOADING = 2; // 正在加载状态
    private final short STATUS_PLAYING_DURING = 3; // 正在播放状态
    private final short STATUS_PLAYING_STOP = 4; // 暂停状态
    /**
     * Only meaningful for the row at clickedPosition; every other row is drawn as idle whatever
     * this holds.
     */
    private short clickedStatus = STATUS_DEFAULT; // 默认是空闲状态
    /**
     * Written on a background thread in getView and read in the runnable it posts back to the UI
     * thread.
     */
    private long mills;     //音频毫秒长度


    public SchoolDetailQuestionListAdapter(Activity context, List<SchoolQuestionListinfo> list) {
        this.context = context;
        mediaPlayerutil = new PlayMediaUtil();
        this.list = list;
    }

    /**
     * Swaps in a new question list and redraws. clickedPosition is kept, so it now refers to the
     * same index in the new list.
     */
    public void setData(List<SchoolQuestionListinfo> list) {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            //找到item对应的xml文件
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_schooldetailquestionlist, null);
            viewHolder.text_question = (TextView) convertView.findViewById(R.id.text_question);
            viewHolder.text_answernum = (TextView) convertView.findViewById(R.id.text_answernum);
            viewHolder.text_name = (TextView) convertView.findViewById(R.id.text_name);
            viewHolder.text_answer = (TextView) convertView.findViewById(R.id.text_answer);
            viewHolder.img_people = (CircleImageView) convertView.findViewById(R.id.img_people);
            viewHolder.fram_layout = (FrameLayout) convertView.findViewById(R.id.fram_layout);
            viewHolder.img_play = (ImageView) convertView.findViewById(R.id.img_play);
            viewHolder.text_length = (TextView) convertView.findViewById(R.id.text_length);
            viewHolder.text_status = (TextView) convertView.findViewById(R.id.text_status);
            viewHolder.progressView = (ProgressView) convertView.findViewById(R.id.progress_view);
            viewHolder.rl_toutoukan = (RelativeLayout) convertView.findViewById(R.id.rl_toutoukan);
            viewHolder.ll_answer = (LinearLayout) convertView.findViewById(R.id.ll_answer);
            viewHolder.img_huangguan = (ImageView) convertView.findViewById(R.id.img_huangguan);
            viewHolder.rl_head = (RelativeLayout) convertView.findViewById(R.id.rl_head);

            //设置标记，让控件可以复用
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final SchoolQuestionListinfo listinfo = list.get(position);
        if (listinfo != null) {
            viewHolder.text_question.setText(listinfo.getText());
            // Appends the answer-count suffix to the number; for example, 3 becomes "3个回答".
            viewHolder.text_answernum.setText(listinfo.getAnswerNum() + "个回答");
            final AnswerDatail answerDatailinfo = listinfo.getHotAnswer();
            if (answerDatailinfo != null) {
                viewHolder.ll_answer.setVisibility(View.VISIBLE);        //用户名
                if (answerDatailinfo.getUser() != null) {
                    // Loading null into the image view when there is no icon URL clears any avatar
                    // left by a recycled row.
                    if (answerDatailinfo.getUser().getUserIconUrl() != null && !TextUtils.isEmpty(answerDatailinfo.getUser().getUserIconUrl()))
                        Glide.with(App.instance).load(answerDatailinfo.getUser().getUserIconUrl()).into(viewHolder.img_people);
                    else Glide.with(App.instance).load((String) null).into(viewHolder.img_people);
                    viewHolder.text_name.setText(answerDatailinfo.getUser().getNickName());
                } else Glide.with(App.instance).load((String) null).into(viewHolder.img_people);
                //头像 大腕显示黄冠
                if (answerDatailinfo.getUser() != null) {    //大腕
                    // The crown shows for a user who is either a specialist or a think-tank
                    // member, and is hidden otherwise so recycled rows lose it.
                    if (answerDatailinfo.getUser().isSpecialist() || answerDatailinfo.getUser().isThinkTankMember())
                        viewHolder.img_huangguan.setVisibility(View.VISIBLE);
                    else viewHolder.img_huangguan.setVisibility(View.GONE);
                    viewHolder.rl_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {//点击头像
                            // Playback is stopped before opening the profile, so the clip does not
                            // keep running behind the new screen.
                            stopBofang();
                            Bundle bundle = new Bundle();
                            bundle.putString("targetUserID", answerDatailinfo.getUser().getUserId());
                            ActivityJump.jumpActivity(context, PersonInfoActivity.class, bundle);
                        }
                    });
                } else {
                    viewHolder.img_huangguan.setVisibility(View.GONE);
                    viewHolder.rl_head.setOnClickListener(null);
                }

                // Any answer type other than 0 is drawn as text; type 0 is the voice layout below.
                if (answerDatailinfo.getAnswerType() != 0) {      //文本
                    viewHolder.text_answer.setVisibility(View.VISIBLE);
                    viewHolder.fram_layout.setVisibility(View.GONE);
                    viewHolder.rl_toutoukan.setVisibility(View.GONE);
                    viewHolder.text_answer.setVisibility(View.VISIBLE);
                    viewHolder.text_answer.setText(answerDatailinfo.getText());
                    // The three role tests reduce to role == 2. A paid question answered to a
                    // role-2 user who has not paid shows the cover layout instead of the text;
                    // role 0 or 1 sees the text.
                    if (listinfo.isPaidQuestion() && answerDatailinfo.getCurUserRole() != 0 && answerDatailinfo.getCurUserRole() != 1 && answerDatailinfo.getCurUserRole() == 2 && !listinfo.isCurUserPaidAnswer()) {
                        viewHolder.rl_toutoukan.setVisibility(View.VISIBLE);
                        viewHolder.text_answer.setVisibility(View.GONE);
                    }
                    // The cover's listener is attached even while the cover is hidden, and it
                    // hands this row's position to the hosting Activity.
                    viewHolder.rl_toutoukan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener = (onItemClickListener) context;
                            listener.onItemClicklitsber(position);
                        }
                    });
                } else {       //语音
                    // A specialist answer gets the paid background and others the free one. The
                    // status label set here is rewritten by the state branches further down.
                    if (listinfo.getHotAnswer().isSpecialistAnswer()) {
                        viewHolder.fram_layout.setBackground(context.getResources().getDrawable(R.mipmap.audiopaybg));
                        if (answerDatailinfo.getCurUserRole() != 0 && answerDatailinfo.getCurUserRole() != 1 && answerDatailinfo.getCurUserRole() == 2 && !listinfo.isCurUserPaidAnswer())
                            viewHolder.text_status.setText("1元围观");
                    } else {
                        viewHolder.text_status.setText("免费收听");
                        viewHolder.fram_layout.setBackground(context.getResources().getDrawable(R.mipmap.audionopaybg));
                    }
                    viewHolder.rl_toutoukan.setVisibility(View.GONE);
                    viewHolder.text_answer.setVisibility(View.GONE);
                    viewHolder.fram_layout.setVisibility(View.VISIBLE);
                    viewHolder.text_length.setText(answerDatailinfo.getAudioLength() + "s");
                    // The position is stored under a resource-id key so the shared onClick can
                    // find the row. It also lets the async length callback detect that this view
                    // has since been rebound to another row.
                    viewHolder.fram_layout.setTag(R.id.fram_layout, position);
                    viewHolder.fram_layout.setOnClickListener(this);
                    //语音处理
                    if (clickedPosition == position) {
                        switch (clickedStatus) {
                            case STATUS_LOADING:
                                viewHolder.text_status.setText("正在加载");
                                break;
                            case STATUS_PLAYING_DURING:        //播放
                                viewHolder.text_status.setText("正在播放");
                                viewHolder.img_play.setBackgroundResource(R.drawable.play_media);
                                // The background set on the line above is used as an
                                // AnimationDrawable and started, so the play icon animates while
                                // the clip plays.
                                AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.img_play.getBackground();
                                animationDrawable.start();
                                // Because getView runs again on every notifyDataSetChanged, the
                                // playing row fetches the clip length on a worker thread each time
                                // it is bound. It then posts back to the UI thread to start the
                                // progress bar.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mills = HttpUtilgetMill.getMills(answerDatailinfo.getAudioUrl());
                                        //获取毫秒设置进度条
                                        context.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // If the view was recycled for another position
                                                // while the length was being fetched, the result is
                                                // dropped.
                                                if (!Integer.valueOf(position).equals(viewHolder.fram_layout.getTag(R.id.fram_layout)))
                                                    return;
                                                // A fetched length of 0 or 100 is not used; the
                                                // progress bar falls back to the MediaPlayer's own
                                                // duration in those cases.
                                                if (mills != 100 && mills != 0)
                                                    viewHolder.progressView.startPlayMedia(mediaPlayerutil.mediaPlayer.getCurrentPosition(), mills);
                                                else
                                                    viewHolder.progressView.startPlayMedia(mediaPlayerutil.mediaPlayer.getCurrentPosition(), mediaPlayerutil.mediaPlayer.getDuration());
                                            }
                                        });
                                    }
                                }).start();
                                break;
                            case STATUS_PLAYING_STOP:       //暂停播放
                                viewHolder.img_play.setBackgroundResource(R.mipmap.play3);
                                viewHolder.text_status.setText("已经暂停");
                                viewHolder.progressView.stopPlayMedia();
                                break;

                            default:
                                // Idle label: specialist answers show the pay-to-listen text to a
                                // role-2 user who has not paid and the tap-to-listen text to
                                // everyone else. Other answers show the free-listen text.
                                if (listinfo.getHotAnswer().isSpecialistAnswer())
                                    viewHolder.text_status.setText(answerDatailinfo.getCurUserRole() == 2 && !listinfo.isCurUserPaidAnswer() ? "1元围观" : "点击收听");
                                else viewHolder.text_status.setText("免费收听");
                                viewHolder.img_play.setBackgroundResource(R.mipmap.play3);
                                //停止播放
                                viewHolder.progressView.resetPlayMedia();
                                break;
                        }
                    } else {
                        if (listinfo.getHotAnswer().isSpecialistAnswer())
                            viewHolder.text_status.setText(answerDatailinfo.getCurUserRole() == 2 && !listinfo.isCurUserPaidAnswer() ? "1元围观" : "点击收听");
                        else viewHolder.text_status.setText("免费收听");
                        viewHolder.img_play.setBackgroundResource(R.mipmap.play3);
                        //停止播放
                        viewHolder.progressView.resetPlayMedia();
                    }
                }
            } else viewHolder.ll_answer.setVisibility(View.GONE);      //无回答隐藏
        }
        return convertView;
    }

    /**
     * Resets the shared player and releases the active row, then redraws so every row shows idle.
     * clickedStatus is left as it was, because the next tap on any row goes through the new-row
     * branch, which sets it to loading.
     */
    public void stopBofang() {
        mediaPlayerutil.rest();
        clickedPosition = -1;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView text_question;     //问题
        TextView text_answernum;    //回答数量
        CircleImageView img_people;
        TextView text_name;     //姓名
        TextView text_answer;     //回答
        FrameLayout fram_layout;
        ImageView img_play;
        TextView text_length;   //语音长
        TextView text_status;//语音状态
        ProgressView progressView;//语音进度条
        RelativeLayout rl_toutoukan;        //围观布局
        LinearLayout ll_answer;//答案
        ImageView img_huangguan;
        RelativeLayout rl_head;


    }

    @Override
    public void onClick(View view) {
        // This listener is shared by every row's voice frame, and it ignores other views.
        if (view.getId() == R.id.fram_layout) {
            // Pauses the app's other audio first so the two don't overlap. The show and stop-rotating
            // flags are sent only while the floating view is shown or its playback is paused.
            ConnectionAudioController.instance().pauseMp3();
            // The combined flags are sent only while the floating view is shown or its playback is
            // paused.
            if (App.instance.isShowFloatingView || App.instance.isPausePlay)
                ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_STOP_ROTATE_VIEW);
            // Reads back the row position stored in getView.
            int position = (int) view.getTag(R.id.fram_layout);
            // A paid question with a role-2 user who has not paid is handed to the Activity for
            // payment, and nothing plays or changes state.
            if (list.get(position).isPaidQuestion() && list.get(position).getHotAnswer().getCurUserRole() == 2 && !list.get(position).isCurUserPaidAnswer()) {
                listener = (onItemClickListener) context;
                listener.onItemClicklitsber(position);
                return;     //需要支付
            }
            // Repeated taps on the owning row cycle the state: idle to loading, playing to paused,
            // paused to playing, and loading back to idle by stopping.
            if (clickedPosition == position) {
                if (clickedStatus == STATUS_DEFAULT) {         //播放 (如果是空闲状态)
                    clickedStatus = STATUS_LOADING; // 加载中
                    // The player is reset before the new source is given. onPrepared moves loading
                    // to playing and starts the clip, and onCompletion returns to idle; both
                    // redraw the rows.
                    mediaPlayerutil.rest();
                    mediaPlayerutil.play(list.get(clickedPosition).getHotAnswer().getAudioUrl());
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
                            clickedStatus = STATUS_PLAYING_DURING; // 播放中
                            mp.start();
                            notifyDataSetChanged();
                        }
                    });
                } else if (clickedStatus == STATUS_PLAYING_DURING) {     //暂停
                    // The state is changed before pause is attempted, so if pause throws, the
                    // exception is only logged and the row still shows paused.
                    clickedStatus = STATUS_PLAYING_STOP;
                    try {
                        mediaPlayerutil.pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (clickedStatus == STATUS_PLAYING_STOP) {       //继续播放
                    clickedStatus = STATUS_PLAYING_DURING; // 继续播放中
                    try {
                        mediaPlayerutil.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (clickedStatus == STATUS_LOADING) {     //停止加载
                    clickedStatus = STATUS_DEFAULT;
                    try {
                        mediaPlayerutil.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // A tap on a different row takes the shared player over. The previous row stops
                // matching clickedPosition and is redrawn as idle while this row shows loading.
                clickedPosition = position;
                clickedStatus = STATUS_LOADING; // 播放开启
                mediaPlayerutil.rest();
                mediaPlayerutil.play(list.get(clickedPosition).getHotAnswer().getAudioUrl());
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
                        clickedStatus = STATUS_PLAYING_DURING; // 播放中
                        mp.start();
                        notifyDataSetChanged();
                    }
                });
            }
            // Redraws right after the tap so labels and progress bars show the new state without
            // waiting for the player callbacks.
            notifyDataSetChanged();
        }
    }


    /**
     * Implemented by the hosting Activity; it receives the position of a row whose answer needs
     * payment, from the cover tap or the voice-frame tap.
     */
    public interface onItemClickListener {
        void onItemClicklitsber(int position);
    }
}
