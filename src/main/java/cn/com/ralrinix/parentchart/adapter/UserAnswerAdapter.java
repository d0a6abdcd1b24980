/*
 * Fills item_useranswer rows from a list of AnswerDatail records. Each row shows the answer as
 * rich text or as a voice-length label, a viewer count, a relative creation time, and the parent
 * question with its answer count, distance and the question's user. A null list counts as empty,
 * and setData swaps the list and refreshes. Tapping the question area opens QuestionDetailActivity
 * with the question id under "questionID", which requires the adapter's context to be an Activity.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.QuestionDetailActivity;
import cn.com.ralrinix.parentchart.bean.AnswerDatail;
import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.DateUtil;
import cn.com.ralrinix.parentchart.view.RETextView;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.List;

public class UserAnswerAdapter extends BaseAdapter {
    private Context context;
    private List<AnswerDatail> list;

    public UserAnswerAdapter(Context context, List<AnswerDatail> list) {
        this.list = list;
        this.context = context;
    }

    public void setData(List<AnswerDatail> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the adapter can be created before any data arrives.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }

    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_useranswer, null);
            holder.textTime = (TextView) view.findViewById(R.id.text_time);
            holder.llQuestion = (LinearLayout) view.findViewById(R.id.ll_question);
            holder.textAnswer = (RETextView) view.findViewById(R.id.text_answer);
            holder.textQuestion = (RETextView) view.findViewById(R.id.text_question);
            holder.textAnswerNum = (TextView) view.findViewById(R.id.text_answernum);
            holder.textName = (TextView) view.findViewById(R.id.text_name);
            holder.imgHead = (ImageView) view.findViewById(R.id.img_head);
            holder.textDistance = (TextView) view.findViewById(R.id.text_distance);
            holder.imgVoice = (ImageView) view.findViewById(R.id.img_voice);
            holder.img_line = (ImageView) view.findViewById(R.id.img_line);
            holder.text_looknum = (TextView) view.findViewById(R.id.text_looknum);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The record is final so the click listener below can capture the answer bound to this
        // row.
        final AnswerDatail info = list.get(i);
        // Type 1 is text and any other value is treated as voice; a voice answer of length 12
        // shows its label ending in "12s".
        if (info.getAnswerType() == 1) {
            //文字回答
            holder.imgVoice.setVisibility(View.GONE);
            if (info.getText() != null) {
                holder.textAnswer.setData(info.getText(), info.getUrlStruct(), true);
            } else {
                // Clearing the text when it is null keeps a reused row from showing the previous
                // answer.
                holder.textAnswer.setText("");
            }
        } else {
            //语音回答
            holder.imgVoice.setVisibility(View.VISIBLE);
            holder.textAnswer.setText("语音回答了 " + info.getAudioLength() + "s");

        }
        // A zero count hides both the divider and the viewer text; a count of 8 shows 8 followed
        // by the viewer label.
        if (info.getShareAnswerUsercount() != 0) {
            holder.img_line.setVisibility(View.VISIBLE);
            holder.text_looknum.setVisibility(View.VISIBLE);
            holder.text_looknum.setText(info.getShareAnswerUsercount() + "人已围观");
        }else{
            holder.img_line.setVisibility(View.GONE);
            holder.text_looknum.setVisibility(View.GONE);

        }
        long time = info.getCreatTime();
        // Picks the format by age: same-day times are relative, yesterday gets a prefix plus
        // "HH:mm", earlier this year shows "MM-dd HH:mm", and other years show "yyyy-MM-dd".
        if (DateUtil.isNowYear(time)) {
            if (DateUtil.isNowday(time)) {
                // Differences are in milliseconds and truncate: 150,000 ms ago shows 2 minutes,
                // 9,000,000 ms (2.5 h) shows 2 hours, and a time ahead of the clock gives a
                // negative difference that lands in this first branch.
                if (DateUtil.getMills() - time < 60 * 1000) {
                    holder.textTime.setText("刚刚");
                } else if (DateUtil.getMills() - time < 60 * 60 * 1000) {
                    holder.textTime.setText((DateUtil.getMills() - time) / 1000 / 60 + "分钟以前");
                } else {
                    holder.textTime.setText((DateUtil.getMills() - time) / 1000 / 60 / 60 + "小时以前");
                }

            } else if (DateUtil.isYesterDay(time)) {
                holder.textTime.setText("昨天  " + DateUtil.millToData(time, "HH:mm"));
            } else {
                holder.textTime.setText(DateUtil.millToData(time, "MM-dd HH:mm"));
            }

        } else {
            holder.textTime.setText(DateUtil.millToData(time, "yyyy-MM-dd"));
        }

        // A new listener is set on every bind, so a reused row opens the question of the answer it
        // now shows.
        holder.llQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("questionID", info.getQuestionId());
                ActivityJump.jumpActivity((Activity) context, QuestionDetailActivity.class, bundle);
            }
        });
        QuestionListInfo question = info.getQuestion();
        // The name and head shown come from the question's user. Both are cleared when the answer
        // has no question.
        UserInfo user = question != null ? question.getUser() : null;
        if (question != null) {
            holder.textQuestion.setData(question.getText(), question.getUrlStruct(), true);
            // Zero or negative counts show the awaiting-answer label instead of a number.
            if (question.getAnswerNum() > 0) {
                holder.textAnswerNum.setText(question.getAnswerNum() + "个回答");
            } else {
                holder.textAnswerNum.setText("待答");
            }
            // Distances above 1000 are shown in km with one decimal, e.g. 1250 becomes 1.25 and
            // then 1.3; exactly 1000 still shows in meters, and zero or less clears the text.
            if (question.getDistance() > 0) {
                if (question.getDistance() > 1000) {
                    double disdouble = question.getDistance();
                    disdouble = disdouble / 1000;
                    // BigDecimal.valueOf works from the double's shortest decimal string, so 1.25
                    // is exact here and HALF_UP rounds it to 1.3.
                    BigDecimal bd = BigDecimal.valueOf(disdouble).setScale(1, BigDecimal.ROUND_HALF_UP);
                    holder.textDistance.setText("距您" + bd + "km");
                } else {
                    holder.textDistance.setText("距您" + question.getDistance() + "m");
                }
            } else {
                holder.textDistance.setText("");
            }
        } else {
            // Every question field is cleared so a reused row keeps nothing from an earlier
            // question.
            holder.textQuestion.setText("");
            holder.textAnswerNum.setText("");
            holder.textDistance.setText("");
        }
        if (user != null) {
            Glide.with(context)
                    .load(user.getUserIconUrl())
                    .into(holder.imgHead);
            holder.textName.setText(user.getNickName());
        } else {
            // Loading a null model makes Glide drop the earlier request, so the previous user's
            // head is not left in a reused row.
            Glide.with(context).load((String) null).into(holder.imgHead);
            holder.textName.setText("");
        }
        return view;
    }

    /**
     * Child views of one row, found once at inflation and reused through the view tag.
     */
    class ViewHolder {
        /**
         * 评论时间
         */
        TextView textTime;
        /**
         * 问题的详情
         */
        LinearLayout llQuestion;
        /**
         * 评论的内容
         */
        RETextView textAnswer;
        /**
         * 问题的文字
         */
        RETextView textQuestion;
        /**
         * 多少个回答的评论
         */
        TextView textAnswerNum;
        /**
         * 名字
         */
        TextView textName;
        /**
         * 头像
         */
        ImageView imgHead;
        /**
         * 距离
         */
        TextView textDistance;
        /**
         * 声音播放图标
         */
        ImageView imgVoice;
        ImageView img_line;
        TextView text_looknum;
    }
}
