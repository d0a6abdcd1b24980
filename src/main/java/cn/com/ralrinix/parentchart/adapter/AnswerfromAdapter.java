/*
 * Supplies list rows for a set of Comments, each showing the author's avatar and nickname, an
 * optional reply-target name, the rich comment text and a relative timestamp. getCount decides how
 * many rows exist and stores that number in count, which getView reads to hide the divider under
 * the last row, so the count must be computed before rows are bound. Tapping the avatar opens the
 * author's profile unless the nickname is the anonymous-user label. Tapping the row body starts a
 * reply in InputActivity after a login check and a self-reply check.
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
import android.widget.Toast;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.InputActivity;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.activity.PersonInfoActivity;
import cn.com.ralrinix.parentchart.bean.Comments;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.DateUtil;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.RETextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class AnswerfromAdapter extends BaseAdapter {
    private  List<Comments>list;
    /**
     * A type of 1 caps the visible rows at two; any other value shows the whole list.
     */
    private int type;
    /**
     * type1 picks the bundle key for the reply target: 1 sends the comment ID as "answerID", and
     * any other value sends it as "commentID".
     */
    private int type1;
    /**
     * mposition is passed unchanged as "position" to InputActivity from every row, so it
     * identifies the enclosing item rather than a row of this list.
     */
    private int mposition;
    private boolean isJump;
    /**
     * Holds the last value returned by getCount; getView compares against it to find the last
     * visible row.
     */
    private int count;
    private  Context context;
    public AnswerfromAdapter(Context context, List<Comments>list, int type, int type1, int mposition, boolean isJump) {
        this.list=list;
        this.context=context;
        this.type=type;
        this.type1=type1;
        this.mposition=mposition;
        this.isJump=isJump;
    }

    @Override
    public int getCount() {
        // With type 1, a list of 5 comments gives 2 rows and a list of 1 gives 1 row; with any
        // other type, 5 comments give 5 rows.
        if (type==1){
            if (list.size()>2){
                count=2;
            }else{
                count=list.size();
            }
        }else{
            count=list.size();
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every position, so callers must read
        // rows from the list passed to the constructor.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate the layout and look up the child views only when no recycled row is available; a
        // recycled row carries its ViewHolder as its tag.
        if (convertView==null){
            holder=new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_answerfrom, null);
            holder.ll_content=convertView.findViewById(R.id.ll_content);
            holder.img_line=convertView.findViewById(R.id.img_line);
            holder.img_head=convertView.findViewById(R.id.img_head);
            holder.text_content=convertView.findViewById(R.id.text_content);
            holder.text_fromname=convertView.findViewById(R.id.text_fromname);
            holder.text_toname=convertView.findViewById(R.id.text_toname);
            holder.text_huifu=convertView.findViewById(R.id.text_huifu);
            holder.text_time=convertView.findViewById(R.id.text_time);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }
        final Comments info=list.get(position);
        // With count 2, row 1 hides its divider while row 0 keeps it; both branches set visibility
        // because a recycled row keeps its previous state.
        if (position==count-1){
            holder.img_line.setVisibility(View.GONE);
        }else{
            holder.img_line.setVisibility(View.VISIBLE);
        }
        holder.text_content.setData(info.getText(),info.getUrlStruct(),true);
        // A missing to-user, a null ID or an empty ID all mean a top-level comment, so only the
        // author's name shows and the reply label and target name are hidden.
        if (info.getToUser()==null || (info.getToUser().getUserId()==null)  || TextUtils.isEmpty(info.getToUser().getUserId())){
            String name=info.getFromUser().getNickName();
            holder.text_fromname.setText(name);
            holder.text_huifu.setVisibility(View.GONE);
            holder.text_toname.setVisibility(View.GONE);

        }else{
            String name=info.getFromUser().getNickName();
            String name1=info.getToUser().getNickName();
            holder.text_huifu.setVisibility(View.VISIBLE);
            holder.text_toname.setVisibility(View.VISIBLE);
            holder.text_fromname.setText(name);
            holder.text_toname.setText(name1);
        }

        Glide.with(context).load( info.getFromUser().getUserIconUrl()).into(holder.img_head);
        // The listener is set again on every bind so that the captured info always matches the row
        // currently shown.
        holder.img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!info.getFromUser().getNickName().equals("匿名用户")){
                    Bundle bundle = new Bundle();
                    bundle.putString("targetUserID", info.getFromUser().getUserId());
                    ActivityJump.jumpActivity((Activity) context, PersonInfoActivity.class, bundle);
                }

            }
        });
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Login is checked before the stored user is read, so the ID comparison below runs
                // only for a logged-in user.
                if (!LoginUtil.isLogin(context)){
                    ActivityJump.jumpActivity((Activity) context, LoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("refUserID", info.getFromUser().getUserId());
                bundle.putString("name", info.getFromUser().getNickName());
                // A reply to one's own comment only shows a toast and opens nothing.
                if(BTPreferences.getInstance(context).getmUser().getUserId().equals(info.getFromUser().getUserId())) {
                    Toast.makeText((Activity) context,"自己不能回复自己", Toast.LENGTH_SHORT).show();
                }else{
                    if (type1==1){
                        bundle.putString("answerID", info.getCommentID());
                        bundle.putInt("position", mposition);
                        ActivityJump.jumpActivity((Activity) context, InputActivity.class, bundle);
                    }else{
                        bundle.putString("commentID", info.getCommentID());
                        bundle.putInt("position", mposition);
                        ActivityJump.jumpActivity((Activity) context, InputActivity.class, bundle);
                    }
                }





            }
        });
        long t=info.getCreatTime();
        if (DateUtil.isNowYear(t)){
            if (DateUtil.isNowday(t)) {


                // Within today, a gap under 60000 ms shows "just now" and a gap under an hour
                // shows whole minutes, so 150000 ms gives 2. A longer gap shows whole hours, so
                // 9000000 ms gives 2.
                if (DateUtil.getMills()- t < 60000) {
                    holder.text_time.setText("刚刚");
                } else {
                    if (DateUtil.getMills()- t < 60 * 60 * 1000) {
                        holder.text_time.setText((DateUtil.getMills() - t) / 1000 / 60 + "分钟以前");
                    } else {
                        holder.text_time.setText((DateUtil.getMills() - t) / 1000 / 60 / 60 + "小时以前");
                    }
                }
            }else{
                // Earlier days of this year show "yesterday" with HH:mm when isYesterDay holds,
                // and month-day with time otherwise; other years show only the full date.
                if (DateUtil.isYesterDay(t)){//是否是昨天

                    holder.text_time.setText("昨天" + "  " + DateUtil.millToData(t, "HH:mm"));
                } else {
                    holder.text_time.setText(DateUtil.millToData(t, "MM-dd HH:mm"));
                }
            }
        }else{
            holder.text_time.setText( DateUtil.millToData(t, "yyyy-MM-dd"));

        }


        return convertView;
    }

    class ViewHolder{
        CircleImageView img_head;
        TextView text_fromname;
        TextView text_toname;
        TextView text_huifu;
        RETextView text_content;
        LinearLayout ll_content;
        ImageView img_line;
        TextView text_time;
    }
}
