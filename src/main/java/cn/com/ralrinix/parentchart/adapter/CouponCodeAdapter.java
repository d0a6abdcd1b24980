/*
 * Shows products as single text rows, each joining the product's external title and external code;
 * rows are recycled through a ViewHolder kept in the view tag, and setData replaces the list and
 * redraws.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.ProductInfo;

import java.util.List;

public class CouponCodeAdapter extends BaseAdapter {
    private Context context;
    private List<ProductInfo> data;

    public CouponCodeAdapter(Context context, List<ProductInfo> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<ProductInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return data == null ? 0 : data.size();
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

        ViewHolder vh;

        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.text_item02, null);
            vh.text = convertView.findViewById(R.id.text);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Title and code are separated by two spaces, e.g. title "A" and code "X1" give "A  X1".
        vh.text.setText(data.get(position).getExternalTitle() + "  " + data.get(position).getExternalCode());

        return convertView;
    }

    class ViewHolder {
        TextView text;
    }

}
