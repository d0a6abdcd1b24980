/*
 * Fills a ListView of live course rows from CourseProductinfo items. Each row shows a status area,
 * title, start time, speaker name and avatar, and a free or bought badge. getView reuses rows
 * through a ViewHolder kept in the view's tag, and it fills a row only when both the item and its
 * referenced class are non-null.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.CourseProductinfo;
import cn.com.ralrinix.parentchart.util.DateUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class LiveAdapter extends BaseAdapter {
    private List<CourseProductinfo> productinfoList;
    private Context context;

    public LiveAdapter(Context context, List<CourseProductinfo> productinfoList) {
        this.context = context;
        this.productinfoList = productinfoList;
    }

    @Override
    public int getCount() {

        // A null list counts as empty, so no rows are requested.
        return productinfoList == null ?0:productinfoList.size();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final CourseProductinfo productinfo;
        final ViewHolder holder;
        // A recycled row already carries its holder in its tag. Only fresh rows are inflated and
        // have their views looked up, once each.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            holder = new ViewHolder();
            // The row is inflated with no parent, so the root layout params from the XML are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_live, null);
            holder.rl_status03= (LinearLayout) view.findViewById(R.id.rl_status03) ;
            holder.rl_status02= (LinearLayout) view.findViewById(R.id.rl_status02) ;
            holder.text_status= (TextView) view.findViewById(R.id.text_status) ;
            holder.text_title = (TextView) view.findViewById(R.id.text_title) ;
            holder.text_starttime= (TextView) view.findViewById(R.id.text_starttime) ;
            holder.text_anchorname= (TextView) view.findViewById(R.id.text_anchorname) ;
            holder.img_head= (ImageView) view.findViewById(R.id.img_head) ;
            holder.text_status02= (TextView) view.findViewById(R.id.text_status02) ;
            view.setTag(holder);
        }

        productinfo = productinfoList.get(position);
        // When the item or its class is null, the view is returned unchanged and a recycled row
        // keeps the previous item's content.
        if(productinfo!=null&&productinfo.getRefClass()!=null){
            // Each matched state string shows exactly one of the three status views. A state
            // matching none of them leaves those views as the recycled row had them.
            if (productinfo.getClassState().equals("等待直播")){
                holder.text_status.setVisibility(View.VISIBLE);
                holder.rl_status02.setVisibility(View.GONE);
                holder.rl_status03.setVisibility(View.GONE);
            }else if (productinfo.getClassState().equals("直播中")){
                holder.text_status.setVisibility(View.GONE);
                holder.rl_status02.setVisibility(View.VISIBLE);
                holder.rl_status03.setVisibility(View.GONE);
            }else if (productinfo.getClassState().equals("回顾")){
                holder.text_status.setVisibility(View.GONE);
                holder.rl_status02.setVisibility(View.GONE);
                holder.rl_status03.setVisibility(View.VISIBLE);
            }
            // The start time is formatted by DateUtil with a month-day, hour:minute pattern.
            holder.text_starttime.setText("直播时间:"+DateUtil.millToData(productinfo.getRefClass().getActualStartDate(),"MM-dd HH:mm"));
            holder.text_title.setText(productinfo.getRefClass().getClassName());
            holder.text_anchorname.setText(productinfo.getRefClass().getSpeaker().getNickName());
            Glide.with(context).load(productinfo.getRefClass().getSpeaker().getUserIconUrl()).into(holder.img_head);
            // Free takes precedence over bought: a class that is both shows only the free badge,
            // and a class that is neither hides the badge.
            if (productinfo.getRefClass().isFree()){
                holder.text_status02.setVisibility(View.VISIBLE);
                holder.text_status02.setText("免费");
                holder.text_status02.setTextColor(context.getResources().getColor(R.color.colorF76548));
            }else if (productinfo.getRefClass().isCurUserBuy()){
                holder.text_status02.setVisibility(View.VISIBLE);
                holder.text_status02.setText("已购");
                holder.text_status02.setTextColor(context.getResources().getColor(R.color.color22D6BE));
            }else {
                holder.text_status02.setVisibility(View.GONE);
            }
        }
        return view;
    }

    class ViewHolder {
        LinearLayout rl_status02,rl_status03;
        TextView text_status,text_status02,text_title,text_starttime,text_anchorname;
        ImageView img_head;

    }
}
