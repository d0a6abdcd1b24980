/*
 * ListView adapter for the full tag list. Each row shows a tag icon, name, description and a
 * new-content dot, and opens the tag's video list with its id and name on tap. Row views are
 * created once and reused through a ViewHolder stored in the view's tag. setData swaps the list
 * reference and redraws; the list must be non-null for getCount.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.TagVideoListActivity;
import cn.com.ralrinix.parentchart.bean.VideoTagInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;

import com.bumptech.glide.Glide;

import java.util.List;

public class VideoTagListAdapter extends BaseAdapter {

    private List<VideoTagInfo> list;
    private Context context;


    public VideoTagListAdapter(Context context, List<VideoTagInfo> list) {
        this.context = context;
        this.list = list;

    }

    public void setData(List<VideoTagInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means a fresh row. Otherwise the holder stored here earlier is read
        // back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_videotagto, null);
            holder.imgTag = (ImageView) convertView.findViewById(R.id.img_tag);
            holder.textTagName = (TextView) convertView.findViewById(R.id.text_tagname);
            holder.textTagSub = (TextView) convertView.findViewById(R.id.text_tagsub);
            holder.imgPoint = (ImageView) convertView.findViewById(R.id.img_point);
            holder.ll_tag = (RelativeLayout) convertView.findViewById(R.id.ll_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        VideoTagInfo info = list.get(position);
        if (info.isHasNew()) {
            holder.imgPoint.setVisibility(View.VISIBLE);
        } else {
            holder.imgPoint.setVisibility(View.GONE);
        }
        // Icon and name are set only when non-null; a null value leaves that view as it was.
        if (info.getTagIconUrl() != null) {
            Glide.with(context).load(info.getTagIconUrl()).into(holder.imgTag);
        }
        if (info.getTagName() != null) {
            holder.textTagName.setText(info.getTagName());
        }
        // Final copy captured by the listener, so a tap uses the item last bound to this row. The
        // extras use the keys "topicID" and "name".
        final VideoTagInfo info2 = info;
        holder.ll_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("topicID", info2.getTagId());
                bundle.putString("name", info2.getTagName());
                ActivityJump.jumpActivity((Activity) context, TagVideoListActivity.class, bundle);
            }
        });

        // The description is set even when null, which TextView shows as empty text.
        holder.textTagSub.setText(info.getDescript());
        if (info.isHasNew()) {
            holder.imgPoint.setVisibility(View.VISIBLE);
        } else {
            holder.imgPoint.setVisibility(View.GONE);
        }
        if (info.isHasNew()) {
            holder.imgPoint.setVisibility(View.VISIBLE);
        } else {
            holder.imgPoint.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView imgTag;
        TextView textTagName;
        TextView textTagSub;
        RelativeLayout ll_tag;
        ImageView imgPoint;
    }

}
