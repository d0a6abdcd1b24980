/*
 * Renders ThinkListInfo comment records into item_comment rows showing an avatar, author name,
 * comment text, the title of the commented target, an icon chosen by target type and a relative
 * time label. setData swaps the whole list and triggers a redraw, and getView reads entries
 * straight from that list by position. Each text field is assigned on every bind, with empty
 * strings standing in for null values, so recycled views don't keep the previous row's content.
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
import cn.com.ralrinix.parentchart.bean.ThinkListInfo;
import cn.com.ralrinix.parentchart.util.DateUtil;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 评论
 */
public class CommentAdapter extends BaseAdapter {
    private Context context;
    private List<ThinkListInfo> list;

    public CommentAdapter(Context context, List<ThinkListInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the backing list reference and redraws. The new list must not be null, because
     * getCount calls size on it.
     */
    public void setData(List<ThinkListInfo> list) {
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
            holder.img_head = (ImageView) convertView.findViewById(R.id.head_img);
            holder.img_type =(ImageView) convertView.findViewById(R.id.img_type);
            holder.text_content=(TextView)convertView.findViewById(R.id.text_content);
            holder.text_title=(TextView)convertView.findViewById(R.id.text_title);
            holder.text_time=(TextView)convertView.findViewById(R.id.text_time);
            holder.text_name=(TextView)convertView.findViewById(R.id.text_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ThinkListInfo info = list.get(position);
        if (info != null) {

            // A null avatar loads the placeholder directly, and a non-null avatar falls back to
            // the same placeholder if loading fails.
            if (info.getAvatar()!=null){
                Glide.with(context).load(info.getAvatar()).error(R.mipmap.defaultpeople02).into(holder.img_head);
            }else{
                Glide.with(context).load(R.mipmap.defaultpeople02).into(holder.img_head);
            }
            if (info.getName()!=null){
                holder.text_name.setText(info.getName());
            }else{
                holder.text_name.setText("");
            }
            if (info.getComment()!=null){
                holder.text_content.setText(info.getComment());
            }else{
                holder.text_content.setText("");
            }
            if (info.getTargetTitle()!=null){
                holder.text_title.setText(info.getTargetTitle());
            }else{
                holder.text_title.setText("");
            }
            // Only targetType 1 gets personicon_13; every other value, including 0, gets
            // personicon_14.
            if (info.getTargetType()==1){
                holder.img_type.setImageResource(R.mipmap.personicon_13);
            }else{
                holder.img_type.setImageResource(R.mipmap.personicon_14);
            }
            // Time label, from newest to oldest: on the same day, under 60 s shows 刚刚, under an
            // hour shows whole minutes and anything longer shows whole hours. Yesterday shows 昨天
            // plus HH:mm, earlier this year shows MM-dd HH:mm, and earlier years show yyyy-MM-dd.
            long Time = info.getTimeStamp();
            if (DateUtil.isNowYear(Time)) {
                if (DateUtil.isNowday(Time)) {

                    if (DateUtil.getMills() - Time < 60 * 1000) {
                        holder.text_time.setText("刚刚");
                    } else if (DateUtil.getMills() - Time < 60 * 60 * 1000) {
                        // Integer division truncates, so 125,000 ms gives 125000/1000/60 = 2,
                        // shown as 2分钟以前.
                        holder.text_time.setText((DateUtil.getMills() - Time) / 1000 / 60 + "分钟以前");
                    } else {
                        // Reached only at 60 minutes or more on the same day, so the value starts
                        // at 1; for example 3,700,000 ms gives 1.
                        holder.text_time.setText((DateUtil.getMills() - Time) / 1000 / 60 / 60 + "小时以前");
                    }
                } else {
                    if (DateUtil.isYesterDay(Time)) {
                        holder.text_time.setText("昨天  " + DateUtil.millToData(Time, "HH:mm"));
                    } else {
                        holder.text_time.setText(DateUtil.millToData(Time, "MM-dd HH:mm"));
                    }

                }

            } else {

                holder.text_time.setText(DateUtil.millToData(Time, "yyyy-MM-dd"));
            }
        }
        return convertView;
    }

    class ViewHolder {
        ImageView img_head,img_type;
        TextView text_content,text_title,text_time,text_name;
    }
}
