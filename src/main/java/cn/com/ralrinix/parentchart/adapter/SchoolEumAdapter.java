/*
 * Shows a list of search-condition names and highlights the row at one selected index in a
 * different text color from the rest. The selected index is fixed when the adapter is constructed,
 * since nothing here changes select afterwards.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.SchoolSearchCondition;

import java.util.List;

public class SchoolEumAdapter extends BaseAdapter {
    private List<SchoolSearchCondition> datalist;
    /**
     * Index of the highlighted row. A value outside 0 to size - 1 leaves every row in the normal
     * color.
     */
    private int select = 0;
    private Context mContext;

    public SchoolEumAdapter(Context context, List<SchoolSearchCondition> list, int selectposition) {
        this.mContext = context;
        this.datalist = list;
        this.select = selectposition;
    }

    @Override
    public int getCount() {
        // Row count comes straight from datalist, so it must not be null.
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
        final ViewHolder viewHolder;
        if (convertView == null) {
            //找到item对应的xml文件
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_schooleum, null);
            viewHolder.text = (TextView) convertView.findViewById(R.id.text_eum);
            //设置标记，让控件可以复用
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The color is set on every bind because rows are recycled; with select 2, only row 2 gets
        // colorC09C63 and the rest get color6B.
        if (position == select)
            viewHolder.text.setTextColor(mContext.getResources().getColor(R.color.colorC09C63));
        else viewHolder.text.setTextColor(mContext.getResources().getColor(R.color.color6B));
        viewHolder.text.setText(datalist.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        TextView text;
    }
}
