/*
 * Shows a list of plain strings, optionally with a divider line and one highlighted entry. The
 * highlight follows the select index, which is compared with each row's position. Both the list
 * and the index can be replaced together through setData, which also redraws the list.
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

import java.util.List;

public class TextItemAdapter extends BaseAdapter {
    private List<String> data;
    private Context context;
    /**
     * Position of the highlighted row; a value matching no position highlights none.
     */
    private int select;
    /**
     * Fixed for the adapter's lifetime and decides whether the line and highlight colors are
     * applied at all.
     */
    private boolean isShowLine;

    public TextItemAdapter(Context context, List<String> data, boolean isShowLine, int select) {
        this.context = context;
        this.data = data;
        this.select = select;
        this.isShowLine = isShowLine;
    }

    public void setData(List<String> data, int select) {
        this.data = data;
        this.select = select;
        // Redraws the rows so the new strings and highlight take effect.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so an adapter built without data shows no rows.
        return data == null ? 0 : data.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.text_item, null);
            holder.text = (TextView) view.findViewById(R.id.text);
            holder.img_line = (ImageView) view.findViewById(R.id.img_line);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // When false, neither the line visibility nor the text color is set, so rows keep the
        // layout's defaults.
        if (isShowLine) {
            holder.img_line.setVisibility(View.VISIBLE);
            // For example, with select 2 only the third row gets the highlight color and all
            // others turn black, which also clears the highlight from a recycled row.
            if (select == i) {
                holder.text.setTextColor(context.getResources().getColor(R.color.colorC09C63));
            } else {
                holder.text.setTextColor(context.getResources().getColor(R.color.black));
            }
        }

        holder.text.setText(data.get(i));

        return view;
    }

    class ViewHolder {
        TextView text;
        ImageView img_line;

    }
}
