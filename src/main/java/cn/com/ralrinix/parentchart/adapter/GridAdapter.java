/*
 * Turns a list of image URLs into item_grid_image cells, loading each one through Glide with a
 * centre crop. Recycled cells are reused through a holder kept in the view tag.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.ralrinix.parentchart.R;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The pictures of a question, answer or comment, one cell per image URL. A null list shows none.
 */
public class GridAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public GridAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the URL string itself, not a loaded image.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_image, null);
            holder.imgMain = (ImageView) convertView.findViewById(R.id.img_main);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Loading into the holder's ImageView replaces any request still pending on a recycled
        // cell, so a fast scroll does not leave the previous URL's picture there.
        Glide.with(context).load(list.get(position)).centerCrop().into(holder.imgMain);
        return convertView;
    }

    class ViewHolder {
        ImageView imgMain;
    }
}
