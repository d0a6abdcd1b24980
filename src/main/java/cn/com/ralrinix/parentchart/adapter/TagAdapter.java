/*
 * Fills a grid cell with a TagInfo's icon, loaded by Glide with a cross-fade, and its name.
 * TagListAdapter builds one of these for each row's child grid. getItem returns the TagInfo at a
 * position, and the position doubles as the item id.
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
import cn.com.ralrinix.parentchart.bean.TagInfo;

import com.bumptech.glide.Glide;

import java.util.List;

public class TagAdapter extends BaseAdapter {
    private Context contex;
    private List<TagInfo> Taglist;

    /**
     * The list is kept as passed. getCount calls size on it, so it must not be null.
     */
    public TagAdapter(Context contex, List<TagInfo> list) {
        this.contex = contex;
        Taglist = list;
    }

    @Override
    public int getCount() {
        return Taglist.size();
    }

    @Override
    public Object getItem(int position) {
        return Taglist.get(position);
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
            convertView = LayoutInflater.from(contex).inflate(R.layout.item_gridtag, null);
            holder.tag_img = (ImageView) convertView.findViewById(R.id.tag_img);
            holder.text_tagname = (TextView) convertView.findViewById(R.id.text_tagname);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Name and icon are set on every bind, so a recycled cell never shows the previous tag.
        holder.text_tagname.setText(Taglist.get(position).getTagName());


        Glide.with(contex)
                .load(Taglist.get(position).getTagIconUrl())
                .crossFade()
                .into(holder.tag_img);

        return convertView;
    }

    class ViewHolder {
        ImageView tag_img;
        TextView text_tagname;
    }
}
