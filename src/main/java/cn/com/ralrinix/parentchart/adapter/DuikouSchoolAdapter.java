/*
 * Binds school entries into a RecyclerView that can be collapsed to the first maxSize rows or
 * expanded to show all of them. getItemCount works out the visible row count from the expanded
 * flag and stores it in count. onBindViewHolder then reads count to hide the divider under the
 * last visible row. setData changes the flag and redraws every row. Rows whose match type equals
 * the 电脑派位 value show an extra tappable block, which opens TextDescActivity with a fixed title and
 * explanatory text in a Bundle.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.TextDescActivity;
import cn.com.ralrinix.parentchart.bean.DuikouSchoolInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;

import java.util.List;

public class DuikouSchoolAdapter extends RecyclerView.Adapter<DuikouSchoolAdapter.MyViewHolder> {

    private Activity context ;
    private List<DuikouSchoolInfo> list ;
    /**
     * When true every entry is shown; when false the row count is capped at maxSize.
     */
    private boolean iszhankai ;
    /**
     * Visible row count as last computed by getItemCount; binding reads it, so it is only
     * meaningful after RecyclerView has asked for the count.
     */
    private int count ;
    private int maxSize ;

    public DuikouSchoolAdapter(Activity context , List<DuikouSchoolInfo> list , boolean iszhankai , int size){
        this.context = context ;
        this.list = list ;
        this.maxSize=size;
        this.iszhankai=iszhankai;
    }

    public void setData(boolean iszhankai){
        this.iszhankai=iszhankai;
       notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_duikouschool,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final DuikouSchoolInfo info = list.get(position) ;

        // Hides the divider on the last visible row; e.g. with 5 entries, maxSize 3 and collapsed,
        // count is 3, so position 2 loses its line while positions 0 and 1 keep theirs.
        if(position==count-1){
            holder.img_line.setVisibility(View.GONE);
        }else {
            holder.img_line.setVisibility(View.VISIBLE);
        }
        if (info!=null){
            holder.textName.setText(info.getSchoolName().trim());
            if (info.getMatchType().equals("电脑派位")){
                // Visibility is set in both branches because holders are recycled across rows and
                // would otherwise keep the previous row's state.
                holder.llDinanao.setVisibility(View.VISIBLE);
                holder.llDinanao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "电脑派位");
                        bundle.putString("content", "电脑派位" + "\n" +"    "
                                + "使用电脑将学生派送至周边的各个学校，以此来解决学生人数众多的问题。" + "\n\n"
                                + "简介"+ "\n" + "    "
                                + "电脑派位（也称摇号）是在报名人数超出可以招生人数时，所采取的一种通过电脑产生入选号码的方式。" +
                                "参加电脑派位工作的人选不仅有幼儿园领导、教育局监察部门的领导，还有家长代表，所以，它又是一种较为公开、公正，公平的方式。");

                        ActivityJump.jumpActivity(context, TextDescActivity.class,bundle);
                        // Plays the app's entry animation for the new screen and no exit animation
                        // for this one.
                        context.overridePendingTransition(R.anim.activtiy_in,0);
                    }
                });
            }else {
                holder.llDinanao.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {


        // E.g. 5 entries with maxSize 3: expanded gives 5, collapsed gives 3; with 2 entries
        // either state gives 2.
        if(iszhankai) {
            count = list.size();
        }else if(list.size()>maxSize){
            count=maxSize;
        }else {
            count=list.size();
        }
        return count;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView textName;
        LinearLayout llDinanao ;
        ImageView img_line ;

        public MyViewHolder(View itemView) {
            super(itemView);
            llDinanao = (LinearLayout) itemView.findViewById(R.id.ll_diannao);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            img_line= (ImageView) itemView.findViewById(R.id.img_line);
        }
    }
}
