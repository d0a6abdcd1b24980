/*
 * Binds a list of video entries. Each row carries an embedded MyView player, a thumbnail, title,
 * author, read count, first tag and a flag icon. A recycled row's player is released before the
 * row is rebound. Only the first bind of position 0 per adapter instance starts playback and
 * records that player in App.instance.VideoPlaying. Tapping a row opens the article detail screen
 * with the article id and the player's current position; context must be an Activity.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ArticleDetailActivity;
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.bean.TagInfo;
import cn.com.ralrinix.parentchart.bean.VideoInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.view.MyView;

import com.bumptech.glide.Glide;

import java.util.List;

public class VideoListAdapter extends BaseAdapter {
    private List<VideoInfo> topicItems;
    private Context context;
    /**
     * Starts true in the constructor and is cleared by the first autoplay. setData does not reset
     * it, so replacing the list never triggers a second autoplay.
     */
    private boolean isClick;///是否只要第一次自动播放

    public VideoListAdapter(Context context, List<VideoInfo> topicItems) {
        this.context = context;
        this.topicItems = topicItems;
        isClick = true;
    }

    /**
     * Stores the passed list as is and redraws. The list must not be null because getCount calls
     * size() on it.
     */
    public void setData(List<VideoInfo> topicItems) {
        this.topicItems = topicItems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return topicItems.size();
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

        // A reused view still holds the player of the row it showed before, so release is called
        // on that player before the view is bound to a new item.
        if (convertView != null && convertView.getTag() != null) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.jcVideoPlayer.release();
        }
        ViewHolder holder = null;
        // A view that has a tag is reused. A null convertView, or one without a tag, gets a
        // freshly inflated layout and holder.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater
                    .from(context)
                    .inflate(
                            R.layout.item_videolist,
                            null);
            holder = new ViewHolder();
            holder.img_main = (ImageView) convertView
                    .findViewById(R.id.img_main);
            holder.text_title = (TextView) convertView
                    .findViewById(R.id.text_title);
            holder.text_name = (TextView) convertView
                    .findViewById(R.id.text_name);
            holder.text_tag = (TextView) convertView.findViewById(R.id.text_tag);
            holder.text_thinknumber = (TextView) convertView.findViewById(R.id.thinknember);
            holder.img_nationl = (ImageView) convertView.findViewById(R.id.img_nationl);
            holder.rl_root = (RelativeLayout) convertView.findViewById(R.id.rl_root);
            holder.textTime = (TextView) convertView.findViewById(R.id.text_time);
            holder.jcVideoPlayer = (MyView) convertView.findViewById(R.id.videoplayer);
            convertView.setTag(holder);
        }

        final VideoInfo info = topicItems.get(position);
        if (info.getTitle() != null) {
            holder.text_title.setText(info.getTitle());
        } else {
            holder.text_title.setText("");
        }
        if (info.getOrigiAuthorName() != null) {
            holder.text_name.setText(info.getOrigiAuthorName());
        } else {
            holder.text_name.setText("");
        }
        // Counts above 10000 are divided by 1000, passed to FormatUtil.m1, and given a "k+"
        // suffix. Example: 25000 becomes m1(25.0). Counts up to 10000 are shown as is.
        if (info.getReadCount() > 10000) {
            holder.text_thinknumber.setText(FormatUtil.m1(Double.valueOf((double) info.getReadCount() / 1000)) + "k+");

        } else {
            holder.text_thinknumber.setText(info.getReadCount() + "");

        }
        // Only the first tag is shown. A null or empty tag list, or a blank first tag name, hides
        // the label.
        if (info.getTagList() == null || info.getTagList().size() == 0) {
            holder.text_tag.setVisibility(View.GONE);
        } else {
            if (info.getTagList().get(0).getTagName() != null && !TextUtils.isEmpty(info.getTagList().get(0).getTagName())) {
                holder.text_tag.setVisibility(View.VISIBLE);
                holder.text_tag.setText(info.getTagList().get(0).getTagName());
            } else {
                holder.text_tag.setVisibility(View.GONE);
            }
        }
        if (info.getNationaIconUrl() != null) {
            Glide.with(context)
                    .load(info.getNationaIconUrl())
                    .crossFade()
                    .into(holder.img_nationl);
        }
        // Final copy so the listener reads the playback position at click time, not at bind time.
        final ViewHolder finalHolder = holder;
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("articleID", info.getArticleID());
                bundle.putInt("currentposition", finalHolder.jcVideoPlayer.getCurrentPositionWhenPlaying());
                ActivityJump.jumpActivity((Activity) context, ArticleDetailActivity.class, bundle);
            }
        });
        holder.textTime.setText(info.getVedioLength());
        //设置视频地址
        if (holder.jcVideoPlayer.setUp(info.getPlayUrl(), 0, "")) {
            //设置视频预览图
            Glide.with(App.getContext()).load(info.getPrePicUrl()).into(holder.jcVideoPlayer.thumbImageView);
        }
        // Autoplay fires only when position 0 is bound while isClick is still true. It presses the
        // start button in code, calls setVolume and stores the player in
        // App.instance.VideoPlaying.
        if (position == 0 && isClick) {
            isClick = false;
            holder.jcVideoPlayer.startButton.performClick();
            holder.jcVideoPlayer.setVolume();
            App.instance.VideoPlaying = holder.jcVideoPlayer;
        }
        return convertView;
    }

    class ViewHolder {
        ImageView img_main;
        TextView textTime;
        TextView text_title;
        TextView text_name;
        TextView text_tag;
        TextView text_thinknumber;
        ImageView img_nationl;
        RelativeLayout rl_root;
        MyView jcVideoPlayer;
    }

}
