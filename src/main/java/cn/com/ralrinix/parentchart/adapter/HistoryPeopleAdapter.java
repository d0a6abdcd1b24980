/*
 * Lists users as ListView rows with a nickname, an avatar and a crown badge. Each row's child
 * views are reused through a ViewHolder kept in the view's tag.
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
import cn.com.ralrinix.parentchart.bean.UserInfo;

import com.bumptech.glide.Glide;

import java.util.List;

public class HistoryPeopleAdapter extends BaseAdapter{
     private List<UserInfo> list;
     private Context context;
    public HistoryPeopleAdapter(Context context,List<UserInfo> list) {
     this.context=context;
     this.list=list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * getView reads the list by position, so these two methods expose no item or id.
     */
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
        // New rows are inflated without a parent and their views cached; recycled rows reuse the
        // holder from the tag.
        if(view==null){
            holder=new ViewHolder();
            view=LayoutInflater.from(context).inflate(R.layout.people_item,null);
            holder.textName=(TextView)view.findViewById(R.id.text_name);
            holder.imgHuangguan=(ImageView)view.findViewById(R.id.img_huangguan);
            holder.headImg=(ImageView)view.findViewById(R.id.head_img);
            view.setTag(holder);
        }else{
            holder= (ViewHolder) view.getTag();
        }
        holder.textName.setText(list.get(i).getNickName());
        Glide.with(context).load(list.get(i).getUserIconUrl()).into(holder.headImg);
        // Either flag is enough for the crown, and visibility is set in both branches so a
        // recycled row never shows a stale badge.
        if(list.get(i).isThinkTankMember()||list.get(i).isSpecialist()){
            //表示是皇冠
            holder.imgHuangguan.setVisibility(View.VISIBLE);
        }else{
            //不显示皇冠
            holder.imgHuangguan.setVisibility(View.GONE);
        }
        return view;
    }
    class ViewHolder{
        TextView textName;
        ImageView imgHuangguan;
        ImageView headImg;
    }
}
