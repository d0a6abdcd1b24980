/*
 * Binds a list of InternationalItemInfo entries to item_ck rows, each showing the item name on a
 * LinearLayout. Positions 0 and 1 get fixed shape backgrounds. Every later position restores the
 * background the layout had when it was inflated, so the highlight follows position rather than
 * the item. Tapping a row opens KcDescActivity with that item passed as a serializable extra.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.KcDescActivity;
import cn.com.ralrinix.parentchart.bean.InternationalItemInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;

import java.util.List;

public class CkAdapter extends BaseAdapter {
    /**
     * Held as an Activity rather than a plain Context because the click handler calls
     * overridePendingTransition on it.
     */
    private Activity context;
    private List<InternationalItemInfo> list;

    public CkAdapter(Activity context, List<InternationalItemInfo> list) {
        this.context = context;
        this.list = list;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ck, null);
            holder.textCkname = (TextView) convertView.findViewById(R.id.text_ckname);
            holder.llContent=(LinearLayout)convertView.findViewById(R.id.ll_content);
            // Captured once per inflated view so that a recycled view that was highlighted at
            // position 0 or 1 can get its original background back later.
            holder.defaultBackground = holder.llContent.getBackground();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final InternationalItemInfo info = list.get(position);
        if (info != null) {

            holder.textCkname.setText(info.getItemName());
            holder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("info",info);
                    ActivityJump.jumpActivity(context, KcDescActivity.class,bundle);
                    // Uses activtiy_in as the enter animation, with no exit animation for the
                    // current screen.
                    context.overridePendingTransition(R.anim.activtiy_in,0);
                }
            });
        }
        // Set on every bind, not only at inflation. For example, a view first used for position 1
        // and reused for position 5 takes the default case and drops shape22d6be.
        switch (position){
            case 0:
                holder.llContent.setBackground(context.getResources().getDrawable(R.drawable.shapeff8737));
                break;
            case 1:
                holder.llContent.setBackground(context.getResources().getDrawable(R.drawable.shape22d6be));
                break;
            default:
                holder.llContent.setBackground(holder.defaultBackground);
                break;
        }

        return convertView;
    }

    class ViewHolder {
        TextView textCkname;
        LinearLayout llContent;
        Drawable defaultBackground;

    }
}
