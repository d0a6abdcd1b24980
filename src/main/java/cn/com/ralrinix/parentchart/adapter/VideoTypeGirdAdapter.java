/*
 * Fills a fixed six-cell grid of video categories. Cells 0 to 4 show the main images of list
 * entries 2 to 6, and cell 5 is an all-videos cell. Tapping a category cell opens that tag's video
 * list with its id and name; the last cell opens the full video list screen. Context must be an
 * Activity.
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

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.TagVideoListActivity;
import cn.com.ralrinix.parentchart.activity.VideoListActivity;
import cn.com.ralrinix.parentchart.bean.VideoTagInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;

import com.bumptech.glide.Glide;

import java.util.List;

public class VideoTypeGirdAdapter extends BaseAdapter {

    private List<VideoTagInfo> list;
    private Context context;


    public VideoTypeGirdAdapter(Context context, List<VideoTagInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The count ignores the list size, so the list needs at least seven entries: cell 4 reads
     * index 6.
     */
    @Override
    public int getCount() {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_videotypegrid, null);
            holder.textName = (TextView) convertView.findViewById(R.id.text_videotypaname);
            holder.imgMain = (ImageView) convertView.findViewById(R.id.img_main);
            holder.rl_videotype = (RelativeLayout) convertView.findViewById(R.id.rl_videotype);
            holder.imgAll = (ImageView) convertView.findViewById(R.id.img_all);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Position 5 is the all-videos cell and shows its marker icon. Other cells hide the marker
        // and load an image with an offset of two: cell 0 shows list index 2, cell 4 shows index
        // 6.
        if (position == 5) {
            holder.imgAll.setVisibility(View.VISIBLE);
            holder.textName.setText("全部");
        } else {
            holder.imgAll.setVisibility(View.GONE);
            VideoTagInfo info = list.get(position + 2);
            holder.imgAll.setVisibility(View.GONE);
            holder.textName.setText("");
            Glide.with(App.instance).load(info.getMainImageUrl()).into(holder.imgMain);
        }
        // The list is read again at click time with the same offset, so the tap uses what the list
        // holds then, not what was drawn.
        holder.rl_videotype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 5) {
                    ActivityJump.jumpActivity((Activity) context, VideoListActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("topicID", list.get(position + 2).getTagId());
                    bundle.putString("name", list.get(position + 2).getTagName());
                    ActivityJump.jumpActivity((Activity) context, TagVideoListActivity.class, bundle);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView textName;
        ImageView imgMain;
        ImageView imgAll;
        RelativeLayout rl_videotype;
    }

}
