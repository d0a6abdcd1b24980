/*
 * Lists district names from area entries with one chosen row drawn differently: highlighted text
 * on a white background, while other rows get black text on gray. setData moves the choice and
 * redraws; the list itself is fixed at construction. Rows are recycled through a holder kept in
 * each view's tag.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.AreaInfo;

import java.util.List;

public class TextItemAdapterTo extends BaseAdapter {

    private List<AreaInfo> Data;
    private Context context;
    /**
     * Compared with each row position; any value matching no row leaves every row unselected and
     * gray.
     */
    private int selectPosition;
    public TextItemAdapterTo(Context context,int select, List<AreaInfo> areas) {
        this.context = context;
        this.Data = areas;
        this. selectPosition=select;
    }


     public void setData( int select) {

        this. selectPosition=select;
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
            holder.rlRootview = (RelativeLayout) view.findViewById(R.id.rl_rootview);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }



        // Both branches set text color and background, so a recycled row never keeps the previous
        // row's selection look.
        if (selectPosition == i) {
                holder.text.setTextColor(context.getResources().getColor(R.color.colorF76548));
                holder.rlRootview.setBackgroundColor(context.getResources().getColor(R.color.white));

            } else {
            holder.rlRootview.setBackgroundColor(context.getResources().getColor(R.color.gray));
                holder.text.setTextColor(context.getResources().getColor(R.color.black));
            }
             holder.text.setText(Data.get(i).getDistrictName());
        return view;
    }

    class ViewHolder {
        TextView text;
        RelativeLayout rlRootview;

    }
}
