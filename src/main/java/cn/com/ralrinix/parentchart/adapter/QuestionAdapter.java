/*
 * Binds QuestionListInfo entries to rows showing the question text in an RETextView and a creation
 * time rendered relative to now. setData replaces the list and asks the widget to redraw.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.util.DateUtil;
import cn.com.ralrinix.parentchart.view.RETextView;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends BaseAdapter {
    private List<QuestionListInfo> list;
    private Context context;
    /**
     * Never changed inside this class, so every row passes true to RETextView.setData.
     */
    private boolean isJump=true;

    public QuestionAdapter(Context context, List<QuestionListInfo> list) {
        this.list = list;
        this.context=context;

    }

    public void setData(List<QuestionListInfo> list){
        this.list=list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size() ;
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
        ViewHolder holder=null;
        View view=null;
        if (convertView==null){
            holder=new ViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.item_question,null);
            holder.text_question=(RETextView) view.findViewById(R.id.text_question);
            holder.text_time=(TextView) view.findViewById(R.id.text_time);
            view.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
            view=convertView;
        }
        QuestionListInfo info=list.get(position);
        // A fresh empty ArrayList is passed on every bind.
        holder.text_question.setData(info.getText(),new ArrayList<>(),isJump);
        long mils=info.getCreatTime();
        // Times from today show "刚刚" under 60000 ms, whole minutes under 3600000 ms (150000 ms
        // gives "2分钟以前"), or whole hours otherwise (7500000 ms gives "2小时以前"). Yesterday shows
        // "昨天" with HH:mm, other days this year show MM-dd HH:mm, and earlier years show only
        // yyyy-MM-dd.
        if (DateUtil.isNowYear(mils)){
            if (DateUtil.isNowday(mils)){
                // A creation time ahead of the clock gives a negative difference, which also
                // passes this test.
                if (DateUtil.getMills()-mils<60000){
                    holder.text_time.setText("刚刚");
                }else if (DateUtil.getMills()-mils<3600000){
                    holder.text_time.setText((DateUtil.getMills()-mils)/1000/60+"分钟以前");
                }else {
                    holder.text_time.setText((DateUtil.getMills()-mils)/1000/60/60+"小时以前");
                }
            }else if (DateUtil.isYesterDay(mils)){
                holder.text_time.setText("昨天  "+DateUtil.millToData(mils,"HH:mm"));
            }else {
                holder.text_time.setText(DateUtil.millToData(mils,"MM-dd HH:mm"));
            }
        }else {
            holder.text_time.setText(DateUtil.millToData(mils,"yyyy-MM-dd"));
        }
        return view;
    }

    class ViewHolder {
        RETextView text_question;
        TextView text_time;
    }

}
