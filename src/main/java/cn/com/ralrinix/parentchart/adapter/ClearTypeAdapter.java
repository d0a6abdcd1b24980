/*
 * Adapts a list of strings to item_clear_type rows, one TextView per row, and reuses recycled rows
 * through a holder kept in the view tag.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;

import java.util.List;

/**
 * One row per reason in the ignore-message popup, in the order given.
 */
public class ClearTypeAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public ClearTypeAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows nothing instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Only new rows are inflated, and without a parent. Recycled rows take the else branch
            // and just read their holder.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_clear_type, null);
            holder.textName = (TextView) convertView.findViewById(R.id.text_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Position maps straight to list index, so duplicate strings appear as separate rows.
        holder.textName.setText(list.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView textName;
    }
}
