/*
 * Wraps a list of image URLs with one extra leading cell. Position 0 binds the add icon, and every
 * later position binds a photo loaded through Glide with a centre crop into item_grid_image.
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
 * The event's photo wall: cell 0 is the add-a-photo button, and cell i shows photo i - 1, as the
 * event screen's click handler reads it. A null list shows the button alone.
 */
public class ImageGridAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public ImageGridAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // One more than the list size: with three photos the count is 4, and positions 1 to 3 show
        // photos 0 to 2.
        return (list == null ? 0 : list.size()) + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 carries no data and yields null, so callers must treat it as the add action.
        return position == 0 ? null : list.get(position - 1);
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
        if (position == 0) {
            // A recycled photo cell may still have a Glide request attached. Clearing it first
            // keeps that load from later overwriting the add icon.
            Glide.clear(holder.imgMain);
            holder.imgMain.setImageResource(R.mipmap.icon_add_image);
        } else {
            // The minus one skips the leading button cell, so position 2 loads list element 1.
            Glide.with(context).load(list.get(position - 1)).centerCrop().into(holder.imgMain);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView imgMain;
    }
}
