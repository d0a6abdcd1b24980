/*
 * Backs a list of the user's questions, optionally led by one draft row. The draft row exists when
 * BTPreferencescaoGao holds a non-empty string. getCount, getItemViewType and getView each repeat
 * that check, so they agree only while the stored draft stays unchanged between a redraw request
 * and the rows being drawn. Question rows shift down by one when the draft row is present. Both
 * row kinds open an activity on tap, which requires the context to be an Activity.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.QuestionDetailActivity;
import cn.com.ralrinix.parentchart.answer.AnswerQuestionActivity;
import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferencescaoGao;
import cn.com.ralrinix.parentchart.util.BTSearchlianjielList;
import cn.com.ralrinix.parentchart.util.DateUtil;
import cn.com.ralrinix.parentchart.view.RETextView;

import java.util.List;

public class UserQuestionAdapter extends BaseAdapter {

    private List<QuestionListInfo> list;
    private Context context;
    /**
     * View type ids returned by getItemViewType. They must stay between 0 and getViewTypeCount() -
     * 1, here 0 and 1, because ListView uses them to pick a recycle pool.
     */
    private final int CAOGAO = 0, QA = 1;

    public UserQuestionAdapter(Context context, List<QuestionListInfo> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Stores the passed list reference and redraws. Call this after the draft is saved or cleared
     * too, since nothing else here refreshes the draft row.
     */
    public void setData(List<QuestionListInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * Adds one slot for the draft row when a draft is stored. A null list counts as empty: with a
     * draft and no questions the count is 1 and only the draft row is drawn, and with neither it
     * is 0.
     */
    @Override
    public int getCount() {
        if (BTPreferencescaoGao.getInstance(context).getcaoGao() != null && !TextUtils.isEmpty(BTPreferencescaoGao.getInstance(context).getcaoGao())) {
            if (list != null) {
                return list.size() + 1;
            }
            return 1;
        } else {
            if (list != null) {
                return list.size();
            }
            return 0;
        }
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
     * Two layouts are in use, so ListView keeps separate recycle pools and only hands getView a
     * convertView of the same type.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * With a draft stored, only position 0 is the draft row; without one, every position is a
     * question row.
     */
    @Override
    public int getItemViewType(int position) {
        if (BTPreferencescaoGao.getInstance(context).getcaoGao() != null && !TextUtils.isEmpty(BTPreferencescaoGao.getInstance(context).getcaoGao())) {
            if (position == 0) {
                return CAOGAO;
            } else {
                return QA;
            }
        } else {
            return QA;
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int i = getItemViewType(position);
        ViewHolder holder = null;
        // Only question rows keep a ViewHolder in their tag. The draft layout's views are looked
        // up again on each bind, so a recycled draft view has no tag to read.
        if (convertView == null) {
            switch (i) {
                case QA:
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_userquestion, null);
                    holder.text_content = (RETextView) convertView
                            .findViewById(R.id.text_question);
                    holder.text_time = (TextView) convertView
                            .findViewById(R.id.text_time);
                    holder.text_distance = (TextView) convertView
                            .findViewById(R.id.text_distance);
                    holder.text_answernum = (TextView) convertView
                            .findViewById(R.id.text_answernum);
                    holder.ll_question = (LinearLayout) convertView.findViewById(R.id.ll_question);
                    holder.text_looknum = (TextView) convertView.findViewById(R.id.text_looknum);
                    holder.img_line = (ImageView) convertView.findViewById(R.id.img_line);
                    holder.img_ni = (ImageView) convertView.findViewById(R.id.img_ni);
                    convertView.setTag(holder);
                    break;
                case CAOGAO:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_caogao, null);
                    break;
            }

        } else {
            switch (i) {
                case QA:
                    holder = (ViewHolder) convertView.getTag();
                    break;
            }
        }
        switch (i) {
            case QA:
                final int index;
                // Same draft check as getCount: with a draft, position 3 reads list index 2;
                // without one it reads index 3.
                if (BTPreferencescaoGao.getInstance(context).getcaoGao() != null && !TextUtils.isEmpty(BTPreferencescaoGao.getInstance(context).getcaoGao())) {
                    index = position - 1;
                } else {
                    index = position;
                }
                final QuestionListInfo info = list.get(index);
                if (info.isAnonymous()) {
                    holder.img_ni.setVisibility(View.VISIBLE);
                } else {
                    holder.img_ni.setVisibility(View.GONE);
                }
                // A null question text is passed as an empty string, so a recycled row's old text
                // is still replaced.
                if (info.getText() != null) {
                    holder.text_content.setData(info.getText(), info.getUrlStruct(), true);
                } else {
                    holder.text_content.setData("", info.getUrlStruct(), true);
                }
                // Both branches set the answer text, so a recycled row never keeps the previous
                // question's count.
                if (info.getAnswerNum() > 0) {
                    holder.text_answernum.setText(info.getAnswerNum() + "个回答");
                } else {
                    holder.text_answernum.setText("待答");
                }
                // The onlooker count and its separator line are shown or hidden together.
                if (info.getShareAnswerUsercount() != 0) {
                    holder.img_line.setVisibility(View.VISIBLE);
                    holder.text_looknum.setVisibility(View.VISIBLE);
                    holder.text_looknum.setText(info.getShareAnswerUsercount() + "人已围观");
                } else {
                    holder.img_line.setVisibility(View.GONE);
                    holder.text_looknum.setVisibility(View.GONE);
                }
                if (info.isAnswerTimeout()) {
                    holder.text_distance.setVisibility(View.VISIBLE);
                    holder.text_distance.setText("已退款");
                } else {
                    holder.text_distance.setVisibility(View.GONE);
                }
                // The listener is replaced on every bind and captures this row's info, so a
                // recycled row opens the question it now shows, passed by id under "questionID".
                holder.ll_question.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("questionID", info.getQuestionId());
                        ActivityJump.jumpActivity((Activity) context, QuestionDetailActivity.class, bundle);
                    }
                });
                // Picks the coarsest bucket that fits. Today gives seconds, minutes or hours ago.
                // Other days this year give yesterday plus a time, or month-day plus a time. Other
                // years give the full date.
                long creatTime = info.getCreatTime();
                if (DateUtil.isNowYear(creatTime)) {
                    if (DateUtil.isNowday(creatTime)) {
                        // Integer division truncates. 150000 ms ago shows 2 minutes; 3 h 59 min
                        // ago fails the under-an-hour test and shows 3 hours.
                        if (DateUtil.getMills() - creatTime < 60 * 1000) {
                            holder.text_time.setText("刚刚");
                        } else if (DateUtil.getMills() - creatTime < 60 * 1000 * 60) {
                            holder.text_time.setText((DateUtil.getMills() - creatTime) / 1000 / 60 + "分钟以前");
                        } else {
                            holder.text_time.setText((DateUtil.getMills() - creatTime) / 1000 / 60 / 60 + "小时以前");
                        }
                    } else {
                        if (DateUtil.isYesterDay(creatTime)) {
                            holder.text_time.setText("昨天  " + DateUtil.millToData(creatTime, "HH:mm"));
                        } else {
                            holder.text_time.setText(DateUtil.millToData(creatTime, "MM-dd HH:mm"));
                        }
                    }
                } else {
                    holder.text_time.setText(DateUtil.millToData(creatTime, "yyyy-MM-dd"));
                }
                break;
            // The draft text and its link list are read from preferences on each bind, so the row
            // shows the latest stored draft.
            case CAOGAO:
                RETextView text_content = (RETextView) convertView
                        .findViewById(R.id.text_content);
                text_content.setData(BTPreferencescaoGao.getInstance(context).getcaoGao(), new BTSearchlianjielList(context).getDataList(), true);
                LinearLayout ll_content = (LinearLayout) convertView.findViewById(R.id.ll_content);
                ll_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the draft opens the answer screen with no extras.
                        ActivityJump.jumpActivity((Activity) context, AnswerQuestionActivity.class);
                    }
                });
                break;
        }

        return convertView;
    }

    class ViewHolder {
        RETextView text_content;
        TextView text_time;
        TextView text_distance;
        TextView text_answernum;
        LinearLayout ll_question;
        TextView text_looknum;
        ImageView img_line;
        ImageView img_ni;
    }

}
