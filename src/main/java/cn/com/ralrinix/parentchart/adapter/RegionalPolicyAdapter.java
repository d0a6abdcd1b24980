/*
 * Binds article list entries to recycled rows that show the title, author and publish date, with
 * no click handling.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.ArticleListInfo;

import java.util.List;

public class RegionalPolicyAdapter extends BaseAdapter {
    private List<ArticleListInfo> list;
    private Context context;

    public RegionalPolicyAdapter(Context mContext, List<ArticleListInfo> mlist) {
        this.context = mContext;
        this.list = mlist;
    }

    @Override
    public int getCount() {
        // The list must not be null, as its size is read directly.
        return list.size();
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
        // Views are looked up once per inflated row and taken from the tag when the row is
        // recycled.
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_regionalpolicy, null);
            viewHolder.text_title = (TextView) view.findViewById(R.id.text_title);
            viewHolder.text_area = (TextView) view.findViewById(R.id.text_area);
            viewHolder.text_time = (TextView) view.findViewById(R.id.text_time);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        ArticleListInfo info = list.get(i);
        // A null entry is skipped instead of throwing, and the row's views are then not updated.
        if (info!=null) {
            viewHolder.text_title.setText(info.getTitle());
            // The author value is shown in the view with id text_area.
            viewHolder.text_area.setText(info.getAuthor());
            viewHolder.text_time.setText(info.getPublishDate());
        }
        return view;
    }

    class ViewHolder {
        TextView text_title;
        TextView text_area;
        TextView text_time;
    }
}
