/*
 * Binds question entries to rows of a ListView-style list, reusing each row's child views through
 * a holder stored as the row's tag. setData swaps in a new list and asks the list to redraw, and
 * getCount reads the size of whichever list is current, so that list must not be null. For each
 * row, getView fills in the question text, the answer count, the author name, an optional price
 * and a relative creation time, and shows the first image as a rounded thumbnail when the entry
 * has one.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.util.DateUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class SchoolQuestionlistAdapter extends BaseAdapter {

    private Context context;
    /**
     * Backing list; setData replaces the reference as a whole rather than changing its contents.
     */
    private List<QuestionListInfo> list;

    public SchoolQuestionlistAdapter(Context context, List<QuestionListInfo> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<QuestionListInfo> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row inflates the layout and caches its child views in a holder set as the tag; a
        // recycled row just reads that holder back, so findViewById runs once per row view.
        ViewHoder viewhoder = null;
        if (convertView == null) {
            viewhoder = new ViewHoder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_forum, null);
            viewhoder.img_jing = (ImageView) convertView.findViewById(R.id.img_jing);
            viewhoder.text_question = (TextView) convertView.findViewById(R.id.text_question);
            viewhoder.text_answernum = (TextView) convertView.findViewById(R.id.text_answernum);
            viewhoder.text_name = (TextView) convertView.findViewById(R.id.text_name);
            viewhoder.text_time = (TextView) convertView.findViewById(R.id.text_time);
            viewhoder.img_mainpicture = (ImageView) convertView.findViewById(R.id.img_mainpicture);
            viewhoder.textMoney = (TextView) convertView.findViewById(R.id.text_money);
            convertView.setTag(viewhoder);
        } else {
            viewhoder = (ViewHoder) convertView.getTag();
        }
        QuestionListInfo questionListInfo = list.get(position);
        // Hidden on every bind, so no row, recycled or new, ever shows this marker.
        viewhoder.img_jing.setVisibility(View.GONE);
        if (questionListInfo != null) {
            viewhoder.text_question.setText(questionListInfo.getText());
            // A count of zero shows a waiting-for-answers label instead of a number.
            if (questionListInfo.getAnswerNum() != 0) {
                viewhoder.text_answernum.setVisibility(View.VISIBLE);
                viewhoder.text_answernum.setText(questionListInfo.getAnswerNum() + "个回答");
            } else {
                viewhoder.text_answernum.setText("待回答");
            }
            viewhoder.text_name.setText("作者：" + questionListInfo.getUser().getNickName());
            // A price of zero hides the money label; any other value shows it after a yuan sign,
            // and the explicit GONE removes a price left over from a recycled row.
            if (questionListInfo.getPrice() != 0) {
                viewhoder.textMoney.setVisibility(View.VISIBLE);
                viewhoder.textMoney.setText("¥" + questionListInfo.getPrice());
            } else {
                viewhoder.textMoney.setVisibility(View.GONE);
            }
            long time = questionListInfo.getCreatTime(); //动态创建时间
            if (DateUtil.isNowYear(time)) {//是否是同年
                if (DateUtil.isNowday(time)) {//是否是同一天
                    // The elapsed milliseconds use integer division, so values truncate: 150000 ms
                    // ago gives 2 minutes and 5400000 ms (90 minutes) gives 1 hour. Older items
                    // fall through to yesterday plus time, then month-day plus time, then a full
                    // date when the year differs.
                    if (DateUtil.getMills() - time < 60 * 1000) {//1分钟内
                        viewhoder.text_time.setText("刚刚");
                    } else if (DateUtil.getMills() - time < 60 * 60 * 1000) {//1分钟到1小时内
                        viewhoder.text_time.setText((DateUtil.getMills() - time) / 1000 / 60 + "分钟以前");
                    } else {
                        viewhoder.text_time.setText((DateUtil.getMills() - time) / 1000 / 60 / 60 + "小时以前");
                    }
                } else {
                    if (DateUtil.isYesterDay(time)) {
                        viewhoder.text_time.setText("昨天" + "  " + DateUtil.millToData(time, "HH:mm"));
                    } else {
                        viewhoder.text_time.setText(DateUtil.millToData(time, "MM-dd HH:mm"));
                    }
                }
            } else {
                viewhoder.text_time.setText(DateUtil.millToData(time, "yyyy-MM-dd"));
            }
        }
        // The thumbnail shows only when the entry has a non-empty image list; otherwise the view
        // is hidden, so a recycled row drops its old picture.
        if (questionListInfo != null && questionListInfo.getImages() != null && questionListInfo.getImages().size() != 0) {
            viewhoder.img_mainpicture.setVisibility(View.VISIBLE);
            // Only the first image is loaded, with a fixed query string carrying width and height
            // 200 appended to its URL, then its corners are rounded with radius 4.
            Glide.with(context).load(questionListInfo.getImages().get(0) + "?imageView2/1/w/200/h/200")
                    .transform(new GlideRoundCornerTransform(context, 4)).into(viewhoder.img_mainpicture);
        } else {
            viewhoder.img_mainpicture.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holder for the row's child views, kept in the row tag between binds.
     */
    class ViewHoder { ImageView img_jing, img_mainpicture;TextView text_question, text_answernum, text_name, text_time, textMoney; }
}
