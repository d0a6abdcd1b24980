/*
 * Supplies six rows to a ListView, each inflated from the user item layout with its image and text
 * views cached in a ViewHolder stored as the row's tag; no row content is bound, and setData only
 * asks the list to redraw.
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
import cn.com.ralrinix.parentchart.bean.UserInfo;

import java.util.List;

public class ExpertAdapter extends BaseAdapter {
    private Context context ;

    public ExpertAdapter(Context context){
        this.context = context ;
    }

    public void setData(List<UserInfo> list){
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // Fixed row count that does not depend on any list passed to setData.
        return 6;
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
        // Inflates and tags a holder only for a fresh row; a recycled convertView is returned as
        // it is.
        if (convertView == null){
            ViewHolder viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user,null);
            viewHolder.img_head = (ImageView) convertView.findViewById(R.id.img_head);
            viewHolder.text_name = (TextView) convertView.findViewById(R.id.text_name);
            viewHolder.text_desc = (TextView) convertView.findViewById(R.id.text_desc);
            viewHolder.text_status = (TextView) convertView.findViewById(R.id.text_status);
            convertView.setTag(viewHolder);
        } else {
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }

    /**
     * Caches the row's child views so they are looked up once per inflated row rather than on
     * every call.
     */
    class ViewHolder{
        ImageView img_head ;
        TextView text_name ;
        TextView text_desc ;
        TextView text_status ;
    }
}
