/*
 * Grid adapter that shows each InternationalItemInfo as an icon and a name, inflating the cell
 * layout once per recycled view and keeping its child views in a ViewHolder stored as the view
 * tag. The item's boolean value picks which of two icons is shown. getItem returns null and
 * getItemId returns 0, so callers have to work from the position and the list they passed in.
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
import cn.com.ralrinix.parentchart.bean.InternationalItemInfo;

import java.util.List;

public class SchoolFacilitiesAdapter extends BaseAdapter {
    private Context mContext;
    private List<InternationalItemInfo> datalist;

    public SchoolFacilitiesAdapter(Context mContext, List<InternationalItemInfo> datalist) {
        this.mContext = mContext;
        this.datalist = datalist;
    }

    @Override
    public int getCount() {
        // The list given to the constructor must not be null. It is never replaced, so the count
        // follows whatever that list holds.
        return datalist.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_schoolfacgrid, null);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
            viewHolder.text = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null entry skips both setters, so the reused cell's views stay as they are.
        InternationalItemInfo info = datalist.get(position);
        if (info != null) {
            // A false value shows fac02 and a true value shows fac01.
            if (!info.isItemBoolValue()) {
                viewHolder.img.setImageResource(R.mipmap.fac02);
            } else {
                viewHolder.img.setImageResource(R.mipmap.fac01);
            }
            viewHolder.text.setText(info.getItemName());
        }

        return convertView;

    }

    class ViewHolder {
        ImageView img;
        TextView text;
    }
}
