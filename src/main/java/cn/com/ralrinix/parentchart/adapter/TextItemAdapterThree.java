/*
 * Lists district names from a list of area entries and colors the entry at the chosen position
 * differently from the rest. setData changes only the chosen position and redraws; the list itself
 * stays the one given to the constructor. Rows reuse recycled views through a holder kept in each
 * view's tag.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.AreaInfo;

import java.util.List;

public class TextItemAdapterThree extends BaseAdapter {
    private List<AreaInfo> Data;
    private Context context;
    /**
     * A negative value means no selection, which leaves every row's text color untouched.
     */
    private int selectPosition;


    public TextItemAdapterThree(Context context, int select, List<AreaInfo> areas) {
        this.context = context;
        this.Data = areas;
        this.selectPosition = select;
    }


    /**
     * Only the selection changes here; the area list is not replaced.
     */
    public void setData(int select) {

        this.selectPosition = select;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // The list must be non-null because its size is read directly.
        return Data.size();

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
            // Looked up and cached but never read during binding.
            holder.rlRootview = (RelativeLayout) view.findViewById(R.id.rl_rootview);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The divider line is shown on every row regardless of selection.
        holder.img_line.setVisibility(View.VISIBLE);
        // For example, with selectPosition -1 no color is set, so a recycled row keeps whatever
        // color it had before; with 0 the first row gets the highlight color and every other row
        // turns black.
        if (selectPosition >= 0) {
            if (selectPosition == i) {
                holder.text.setTextColor(context.getResources().getColor(R.color.colorC09C63));
            } else {
                holder.text.setTextColor(context.getResources().getColor(R.color.black));
            }
        }


        holder.text.setText(Data.get(i).getDistrictName());
        return view;
    }

    class ViewHolder {
        TextView text;
        ImageView img_line;
        RelativeLayout rlRootview;

    }
}
