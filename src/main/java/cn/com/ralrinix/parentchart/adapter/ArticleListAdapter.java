/*
 * Binds topic items to one of two row layouts: article rows (item_articlelist) and topic rows
 * (item_zhuanti). getItemViewType maps topic item type 4 to the topic layout and every other type
 * to the article layout. getViewTypeCount of 2 makes the ListView recycle each layout separately,
 * which keeps the holder cast in getView correct. Article rows open ArticleDetailActivity with the
 * article ID, and topic rows open SpecialWebViewActivity with the topic page URL and title; both
 * casts require the context to be an Activity.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ArticleDetailActivity;
import cn.com.ralrinix.parentchart.activity.SpecialWebViewActivity;
import cn.com.ralrinix.parentchart.bean.TopicItems;
import cn.com.ralrinix.parentchart.util.ActivityJump;

import com.bumptech.glide.Glide;

import java.util.List;

public class ArticleListAdapter extends BaseAdapter {

    private Context context;
    private List<TopicItems> topicItems;
    /**
     * The two view-type values must stay within 0 to getViewTypeCount() - 1, which is why they are
     * 0 and 1.
     */
    private final int VIDEOTYPE = 0;
    private final int ZHUNATI = 1;

    public ArticleListAdapter(Context context, List<TopicItems> topicItems) {
        this.context = context;
        this.topicItems = topicItems;

    }

    /**
     * Replaces the list and notifies the ListView to rebind; getCount reads the list's size
     * directly, so a null list is not allowed.
     */
    public void setData(List<TopicItems> topicItems) {
        this.topicItems = topicItems;
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        return topicItems.size();
    }

    /**
     * Type 4 gives ZHUNATI (1); types 0 and 5 and any other value fall through to VIDEOTYPE (0).
     */
    @Override
    public int getItemViewType(int position) {
        if (topicItems.get(position).getTopicItemType() == 0) {
            return VIDEOTYPE;
        } else if (topicItems.get(position).getTopicItemType() == 4) {
            return ZHUNATI;
        } else if (topicItems.get(position).getTopicItemType() == 5) {
            return VIDEOTYPE;
        } else {
            return VIDEOTYPE;
        }
    }

    /**
     * getItem returns null and getItemId returns 0; getView reads topicItems by position.
     */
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
        ViewHolder holder = null;
        ZhuantiViewHolder zhuantiViewHolder = null;

        // The type is worked out before inflation so that the layout, the holder class and the tag
        // cast all agree. A recycled convertView comes from the pool for the same type, so casting
        // its tag to that type's holder holds.
        int type = getItemViewType(position);
        if (convertView == null) {
            switch (type) {
                case VIDEOTYPE:
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_articlelist, null);
                    holder.img_main = (ImageView) convertView.findViewById(R.id.img_main);
                    holder.text_title = (TextView) convertView.findViewById(R.id.text_title);
                    holder.text_name = (TextView) convertView.findViewById(R.id.text_name);
                    holder.text_tag = (TextView) convertView.findViewById(R.id.text_tag);
                    holder.text_thinknumber = (TextView) convertView.findViewById(R.id.thinknember);
                    holder.img_nationl = (ImageView) convertView.findViewById(R.id.img_nationl);
                    holder.ll_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
                    holder.llAction = (LinearLayout) convertView.findViewById(R.id.ll_action);
                    holder.llTime = (LinearLayout) convertView.findViewById(R.id.ll_time);
                    holder.textFriendName = (TextView) convertView.findViewById(R.id.text_friendname);
                    holder.textAction = (TextView) convertView.findViewById(R.id.text_action);
                    holder.textTime = (TextView) convertView.findViewById(R.id.text_time);
                    holder.imgVideo = (ImageView) convertView.findViewById(R.id.img_video);
                    convertView.setTag(holder);
                    break;
                case ZHUNATI:
                    zhuantiViewHolder = new ZhuantiViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_zhuanti, null);
                    zhuantiViewHolder.img_main = (ImageView) convertView.findViewById(R.id.img_main);
                    zhuantiViewHolder.text_title = (TextView) convertView.findViewById(R.id.text_title);
                    zhuantiViewHolder.rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
                    convertView.setTag(zhuantiViewHolder);
                    break;
            }

        } else {
            switch (type) {
                case VIDEOTYPE:
                    holder = (ViewHolder) convertView.getTag();
                    break;
                case ZHUNATI:
                    zhuantiViewHolder = (ZhuantiViewHolder) convertView.getTag();
                    break;
            }
        }


        // Binding below reads the article through getArticle() for both row types.
        final TopicItems info = topicItems.get(position);
        switch (type) {
            case VIDEOTYPE:
                // The preview picture URL is loaded when the main picture URL is non-null; when it
                // is null, nothing is loaded or cleared on the recycled ImageView.
                if (info.getArticle().getMainPicUrl() != null) {
                    Glide.with(context).load(info.getArticle().getPrePicUrl())
                            .into(holder.img_main);
                }
                if (info.getArticle() != null) {
                    holder.text_title.setText(info.getArticle().getTitle());
                }
                // The author name falls back to an empty string so a recycled row does not keep an
                // earlier name.
                if (info.getArticle() != null && info.getArticle().getOrigiAuthorName() != null) {
                    holder.text_name.setText(info.getArticle().getOrigiAuthorName());
                } else {
                    holder.text_name.setText("");
                }
                // The read count is turned into text by concatenating it with an empty string.
                holder.text_thinknumber.setText("" + info.getArticle().getReadCount());
                // Only the first tag in the list is shown; an empty or null tag list clears the
                // label.
                if (info.getArticle().getTagList() != null && info.getArticle().getTagList().size() != 0) {
                    holder.text_tag.setText(info.getArticle().getTagList().get(0).getTagName());
                } else {
                    holder.text_tag.setText("");
                }

                // A null icon URL clears both the pending Glide request and the drawable, so a
                // recycled row shows no flag from an earlier item.
                if (info.getArticle().getNationaIconUrl() != null) {
                    Glide.with(context).load(info.getArticle().getNationaIconUrl())
                            .crossFade()
                            .into(holder.img_nationl);
                } else {
                    Glide.clear(holder.img_nationl);
                    holder.img_nationl.setImageDrawable(null);
                }

                // The article ID is stored with putSerializable under "articleID" for
                // ArticleDetailActivity.
                holder.ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("articleID", info.getArticle().getArticleID());
                        ActivityJump.jumpActivity((Activity) context, ArticleDetailActivity.class, bundle);
                    }
                });
                // The friend-activity strip shows the friend's name and action when the name is
                // non-empty; TextUtils.isEmpty already returns true for null.
                if (info.getArticle().getFriendName() != null && !TextUtils.isEmpty(info.getArticle().getFriendName())) {//小伙伴话题信息
                    holder.llAction.setVisibility(View.VISIBLE);
                    holder.textAction.setText(info.getArticle().getFriendAction());
                    holder.textFriendName.setText(info.getArticle().getFriendName());
                } else {
                    holder.llAction.setVisibility(View.GONE);
                }
                // A non-empty play URL marks the article as a video: the play icon and the
                // duration strip appear, with the length text taken from getVedioLength().
                if (info.getArticle().getPlayUrl() != null && !TextUtils.isEmpty(info.getArticle().getPlayUrl())) {
                    holder.imgVideo.setVisibility(View.VISIBLE);
                    holder.llTime.setVisibility(View.VISIBLE);
                    holder.textTime.setText(info.getArticle().getVedioLength());
                } else {
                    holder.imgVideo.setVisibility(View.GONE);
                    holder.llTime.setVisibility(View.GONE);
                }
                break;
            case ZHUNATI:
                // Topic rows use the same preview-picture rule as article rows, with a cross-fade
                // added.
                if (info.getArticle().getMainPicUrl() != null) {
                    Glide.with(context).load(info.getArticle().getPrePicUrl())
                            .crossFade()
                            .into(zhuantiViewHolder.img_main);
                }
                if (info.getArticle() != null) {
                    zhuantiViewHolder.text_title.setText(info.getArticle().getTitle());
                }
                // The topic's page URL and title go under "url" and "title" for
                // SpecialWebViewActivity.
                zhuantiViewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", info.getArticle().getTopicContextPageUrl());
                        bundle.putString("title", info.getArticle().getTitle());
                        ActivityJump.jumpActivity((Activity) context, SpecialWebViewActivity.class, bundle);
                    }
                });
                break;
        }

        return convertView;
    }

    /**
     * Holder for the article layout, found once at inflation and kept in the view's tag.
     */
    class ViewHolder {
        ImageView imgVideo;
        ImageView img_main;
        ImageView img_nationl;
        TextView text_title;
        TextView text_name;
        TextView text_tag;
        RelativeLayout ll_item;
        TextView text_thinknumber;
        LinearLayout llAction;
        LinearLayout llTime;
        TextView textFriendName;
        TextView textAction;
        TextView textTime;
    }

    class ReyiViewHolder {
        ImageView imgMain;
        RelativeLayout rl_rootview;
        TextView textTitle;
        TextView textReadNum;
    }

    /**
     * Holder for the topic layout: the picture, the title and the clickable root.
     */
    class ZhuantiViewHolder {
        ImageView img_main;
        TextView text_title;
        RelativeLayout rl_item;
    }

    class AcViewHolder {
        ImageView imgMain;
        RelativeLayout rootView;
        TextView textName;
        ImageView imgHead;
    }
}
