/*
 * Fills item_userwating rows from a list of QuestionListInfo records, each showing the question
 * text, its user's name and head, and either an expired marker or how long the question has
 * waited. A null list counts as empty, and setData swaps the list and refreshes. Tapping a row's
 * question area opens QuestionDetailActivity with the question id under "questionID", which needs
 * the adapter's context to be an Activity.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.QuestionDetailActivity;
import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.RETextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserFollowQuestionAdapter extends BaseAdapter {
    private Context context;
    private List<QuestionListInfo> list;

    public UserFollowQuestionAdapter(Context context, List<QuestionListInfo> list) {
        this.list = list;
        this.context = context;
    }

    public void setData(List<QuestionListInfo> list) {
        this.list = list;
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
            view = LayoutInflater.from(context).inflate(R.layout.item_userwating, null);
            holder.text_content = (RETextView) view.findViewById(R.id.text_question);
            holder.text_time = (TextView) view.findViewById(R.id.text_time);
            holder.img_head = (CircleImageView) view.findViewById(R.id.img_head);
            holder.ll_question = (LinearLayout) view.findViewById(R.id.ll_question);
            holder.text_name = (TextView) view.findViewById(R.id.text_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final QuestionListInfo info = list.get(i);

        // A null text is passed on as an empty string with the url structure, so a reused row's
        // earlier question is always replaced.
        if (info.getText() != null) {
            holder.text_content.setData(info.getText(), info.getUrlStruct(), true);
        } else {
            holder.text_content.setData("", info.getUrlStruct(), true);
        }
        // Each question must carry a user; a null user throws a NullPointerException here and
        // again at the head load.
        holder.text_name.setText(info.getUser().getNickName());

        Glide.with(context)
                .load(info.getUser().getUserIconUrl())
                .into(holder.img_head);
        // Timed-out questions get the expired label over an icon background, while others get
        // theme-colored text on white, set explicitly because a reused row may still carry the
        // expired styling.
        if (info.isAnswerTimeout()) {
            holder.text_time.setText("已失效");
            holder.text_time.setTextColor(context.getResources().getColor(R.color.gray99));
            holder.text_time.setTextColor(context.getResources().getColor(R.color.black6));
            holder.text_time.setBackgroundResource(R.mipmap.chaoshiicon_06);
        } else {
            holder.text_time.setTextColor(context.getResources().getColor(R.color.themecolortext));
            holder.text_time.setBackgroundResource(R.color.white);
            // Waiting seconds split into whole hours and leftover minutes, e.g. 9000 s gives 2
            // hours, then 9000 − 7200 = 1800 s gives 30 minutes, and any remaining seconds are
            // dropped.
            long time = info.getWaitingSeconds();
            int hours = (int) (time / 60 / 60);
            int min = (int) ((time - (hours * 60 * 60)) / 60);
            holder.text_time.setText("已等待" + hours + "小时" + min + "分钟");
        }

        // The listener is replaced on every bind so a reused row opens the question it now shows.
        holder.ll_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("questionID", info.getQuestionId());
                ActivityJump.jumpActivity((Activity) context, QuestionDetailActivity.class, bundle);
            }
        });
        return view;
    }

    /**
     * Child views of one row, looked up once at inflation and kept in the view tag for reuse.
     */
    class ViewHolder {
        /**
         * 问题的内容
         */
        RETextView text_content;
        /**
         * 问题的等待时间
         */
        TextView text_time;
        /**
         * 用户的头像
         */
        CircleImageView img_head;
        /**
         * 问题的item
         */
        LinearLayout ll_question;
        /**
         * 名字
         */
        TextView text_name;
    }
}
