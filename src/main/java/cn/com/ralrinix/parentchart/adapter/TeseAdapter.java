/*
 * Shows a list of strings in item_tese rows. Instead of caching the row's TextView in a holder, it
 * looks the view up on every bind.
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
 * The values of one school feature (an item of SchoolPTAdapter), one text row each.
 */
public class TeseAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public TeseAdapter(Context context, List<String> list) {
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
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows are inflated. A recycled row is reused and gets its text replaced, at the
        // cost of one findViewById per bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tese, null);
        }
        ((TextView) convertView.findViewById(R.id.text_tese)).setText(list.get(position));
        return convertView;
    }
}
