/*
 * Supplies rows for a list widget from a list of InternationalItemInfo, each showing a title,
 * subject text and icon. getView reuses rows through a ViewHolder kept in the view's tag. The
 * text_lookmore view on each row opens KcDescActivity with that row's item.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.KcDescActivity;
import cn.com.ralrinix.parentchart.bean.InternationalItemInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;

import com.bumptech.glide.Glide;

import java.util.List;

public class KCAadapter extends BaseAdapter {
    private Activity mContext;
    private List<InternationalItemInfo> list;

    public KCAadapter(Activity context, List<InternationalItemInfo> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The row count is read straight from the list passed in, which the adapter keeps rather
        // than copying.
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row is inflated and its child views looked up only when no recycled view is
        // offered; otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_kc, null);
            holder.text_lookmore = convertView.findViewById(R.id.text_lookmore);
            holder.text_content = convertView.findViewById(R.id.text_content);
            holder.text_title = convertView.findViewById(R.id.text_title);
            holder.img = convertView.findViewById(R.id.img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final InternationalItemInfo info = list.get(i);
        if (info != null) {
            holder.text_title.setText(info.getItemName());
            holder.text_content.setText(info.getItemSubject());
            Glide.with(mContext).load(info.getItemIconUrl()).into(holder.img);
            // The listener is replaced on every call so it captures this row's info rather than
            // the item the view showed when it was first created.
            holder.text_lookmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The item travels to KcDescActivity as a Serializable under the key "info".
                    bundle.putSerializable("info",info);
                    ActivityJump.jumpActivity(mContext, KcDescActivity.class,bundle);
                    // Applies the activtiy_in enter animation with no exit animation, right after
                    // the jump starts the activity.
                    mContext.overridePendingTransition(R.anim.activtiy_in, 0);
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        TextView text_title, text_content, text_lookmore;
        ImageView img;
    }

}
