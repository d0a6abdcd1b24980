/*
 * Binds a list of ZhaoShneg groups to a list view, one row per group. Each row shows the group's
 * list name and holds a nested NoScrollListView, which is filled by a new PdfAdapter over that
 * group's items. The caller supplies the list at construction and can replace it through setData,
 * which redraws the list.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.ZhaoShneg;
import cn.com.ralrinix.parentchart.view.NoScrollListView;

import java.util.List;

public class ZhaoShengAdapter extends BaseAdapter {
 private List<ZhaoShneg> itemList;
    private Context context;

    public ZhaoShengAdapter(Context context, List<ZhaoShneg> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    /**
     * Replaces the backing list and notifies observers, so the list view asks getCount and getView
     * again.
     */
    public void setData(List<ZhaoShneg> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return itemList.size();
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
        ViewHolder viewHolder;
        // A row is inflated and its children looked up only when no recycled view is passed; the
        // holder stored in the tag lets recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zhaosheng, null);
            viewHolder = new ViewHolder();
            viewHolder.list_zhaosheng = (NoScrollListView) convertView.findViewById(R.id.list_zhaosheng);
            viewHolder.text_zhaoshengtitle = (TextView) convertView.findViewById(R.id.text_zhaoshengtitle);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null entry is skipped, so a recycled row keeps the title and nested adapter of the
        // group it showed before.
        ZhaoShneg zhaoShneg = itemList.get(position);
        if (zhaoShneg != null) {
            viewHolder.text_zhaoshengtitle.setText(zhaoShneg.getListName());
            // The context must be an Activity or this cast throws; a fresh nested adapter is built
            // on every bind, so a recycled row never keeps the previous group's items.
            PdfAdapter adapter = new PdfAdapter((Activity) context, zhaoShneg.getItems());
            viewHolder.list_zhaosheng.setAdapter(adapter);
        }
        return convertView;
    }

    class ViewHolder {
        TextView text_zhaoshengtitle;
        NoScrollListView list_zhaosheng;
    }
}
