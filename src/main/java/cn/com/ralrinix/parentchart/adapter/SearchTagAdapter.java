/*
 * Adapts a list of SearchTag results to item_search_tag rows and reuses recycled rows through a
 * holder stored in the tag. A tag whose id is 42 shows as "#42".
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.SearchTag;

import java.util.List;

/**
 * The topics a search found, one row each; a tap opens the topic by its id.
 */
public class SearchTagAdapter extends BaseAdapter {
    private Context context;
    private List<SearchTag> list;

    public SearchTagAdapter(Context context, List<SearchTag> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole SearchTag, so a click handler can read its id.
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
            // Inflated without a parent; recycled rows skip this branch and reuse the holder.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_tag, null);
            holder.textName = (TextView) convertView.findViewById(R.id.text_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The search answer names a topic by its id alone.
        holder.textName.setText("#" + list.get(position).getTagId());
        return convertView;
    }

    class ViewHolder {
        TextView textName;
    }
}
