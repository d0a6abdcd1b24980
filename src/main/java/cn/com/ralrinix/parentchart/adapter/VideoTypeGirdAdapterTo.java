/*
 * Fills a grid with video tags but leaves out the first two entries of the list: getCount reports
 * two fewer cells and getView reads each cell's tag two places further on. Each cell clears its
 * text, loads the tag's main image through Glide and, on tap, opens TagVideoListActivity with the
 * tag id and name in a Bundle. Recycled cells keep their looked-up views in a ViewHolder stored as
 * the view's tag. The context passed in must be an Activity, because the click handler casts it to
 * one.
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
import cn.com.ralrinix.parentchart.bean.VideoTagInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 去除前两个数据
 * 视频分类的GridView数据
 */
public class VideoTypeGirdAdapterTo extends BaseAdapter {

    private Context context;
    private List<VideoTagInfo> vedioTagList;

    public VideoTypeGirdAdapterTo(Context context, List<VideoTagInfo> vedioTagList) {
        super();
        this.context = context;
        this.vedioTagList = vedioTagList;
    }

    @Override
    public int getCount() {
        // The list needs at least two entries. With five tags the grid shows three cells, and cell
        // positions 0 to 2 map to list indices 2 to 4 in getView.
        return vedioTagList.size()-2;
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
        final ViewHolder viewHolder;
        // Views are only inflated and looked up when no recycled view is offered; otherwise the
        // holder comes back from the tag set below.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_videotypegrid, null);
            viewHolder.textName = (TextView) convertView.findViewById(R.id.text_videotypaname);
            viewHolder.imgMain = (ImageView) convertView.findViewById(R.id.img_main);
            viewHolder.rl_videotype = (RelativeLayout) convertView.findViewById(R.id.rl_videotype);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The offset of two matches the count above, so cell 0 shows list index 2.
        final VideoTagInfo info = vedioTagList.get(position+2);
        // A null entry skips every step below, including the click listener.
        if (info!=null){
            viewHolder.textName.setText("");
            Glide.with(App.instance).load(info.getMainImageUrl()).into(viewHolder.imgMain);
            // The listener is set again on every bind, so a recycled cell opens the tag it now
            // shows rather than the one it showed before.
            viewHolder.rl_videotype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b=new Bundle();
                    b.putString("topicID",info.getTagId());//话题ID
                    b.putString("name",info.getTagName());
                    ActivityJump.jumpActivity((Activity) context, TagVideoListActivity.class,b);
                }
            });
        }

        return convertView;
    }

    class ViewHolder {
        TextView textName;
        ImageView imgMain;
        RelativeLayout rl_videotype;
    }
}
