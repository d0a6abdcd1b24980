/*
 * RecyclerView adapter that shows tags as icon-and-name cells, each with a dot marking new
 * content, and opens the tag's video list on tap. View lookups happen once per holder in
 * onCreateViewHolder and are reused by every onBindViewHolder call. The list is held by reference
 * with no setter, so its owner must call the RecyclerView notify methods after changing it. It
 * must not be null.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.TagVideoListActivity;
import cn.com.ralrinix.parentchart.bean.VideoTagInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;

import com.bumptech.glide.Glide;

import java.util.List;

public class VideoTagAdapter
        extends RecyclerView.Adapter<VideoTagAdapter.ViewHolder> {
    private List<VideoTagInfo> list;
    private LayoutInflater mInflater;
    private Context context;

    public VideoTagAdapter(Context context, List<VideoTagInfo> list) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView text_name;
        LinearLayout ll_tag;
        ImageView imgPoint;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false keeps the parent's layout params while
        // leaving attachment to RecyclerView.
        View view = mInflater.inflate(
                R.layout.item_videotag, parent,
                false);
        ViewHolder viewHolder = new ViewHolder(
                view);

        viewHolder.mImg = (ImageView) view
                .findViewById(R.id.img_head);
        viewHolder.text_name = (TextView) view
                .findViewById(R.id.text_name);
        viewHolder.ll_tag = (LinearLayout) view.findViewById(R.id.ll_tag);

        viewHolder.imgPoint = (ImageView) view.findViewById(R.id.img_point);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,
                                 final int position) {
        final VideoTagInfo info = list.get(position);
        holder.text_name.setText(info.getTagName());
        if (info.isHasNew()) {
            holder.imgPoint.setVisibility(View.VISIBLE);
        } else {
            holder.imgPoint.setVisibility(View.GONE);
        }
        // The icon is requested with a cross-fade on every bind, which replaces what a recycled
        // holder showed.
        Glide.with(context)
                .load(info.getTagIconUrl())
                .crossFade()
                .into(holder.mImg);
        // Click extras are the tag id under "topicID" and the tag name under "name", taken from
        // the info captured at this bind.
        holder.ll_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("topicID", info.getTagId());
                bundle.putString("name", info.getTagName());
                ActivityJump.jumpActivity((Activity) context, TagVideoListActivity.class, bundle);
            }
        });
    }
}
