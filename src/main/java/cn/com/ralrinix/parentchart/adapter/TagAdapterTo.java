/*
 * Fills grid cells with a TagInfo's icon and name, plus a marker image shown only for tags marked
 * as followed. Glide loads the icon with a cross-fade. getItem returns the TagInfo at a position,
 * and the position doubles as the item id.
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

public class TagAdapterTo extends BaseAdapter {
    private Context contex;
    private List<TagInfo> Taglist;

    public TagAdapterTo(Context contex, List<TagInfo> list) {
        this.contex = contex;
        Taglist = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return Taglist == null ? 0 : Taglist.size();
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
            holder.img=(ImageView) convertView.findViewById(R.id.img_choosetag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text_tagname.setText(Taglist.get(position).getTagName());


        Glide.with(contex)
                .load(Taglist.get(position).getTagIconUrl())
                .crossFade()
                .into(holder.tag_img);
        // Both branches set the marker because a recycled cell keeps the visibility of the tag it
        // last showed; a followed tag shows the marker and any other tag hides it.
        if(Taglist.get(position).isFollowed()){
          holder.img.setVisibility(View.VISIBLE);
        }else{
            holder.img.setVisibility(View.GONE);
        }


        return convertView;
    }

    class ViewHolder {
        ImageView tag_img;
        TextView text_tagname;
        ImageView img;
    }
}
