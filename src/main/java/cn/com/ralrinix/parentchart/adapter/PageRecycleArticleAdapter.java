/*
 * Binds TopicItems to rows of item_pagerecycle01 and draws each row from the HotArticle held
 * inside the item. The item's topic item type decides both how the row looks and where a tap goes:
 * types 0 and 5 open ArticleDetailActivity with the article ID, type 4 opens
 * SpecialWebViewActivity with the topic page URL and title, and any other type has no tap
 * destination. onCreateViewHolder caches the row's child views once, and onBindViewHolder resets
 * and refills them each time a recycled row is bound.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ArticleDetailActivity;
import cn.com.ralrinix.parentchart.activity.SpecialWebViewActivity;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.HotArticle;
import cn.com.ralrinix.parentchart.bean.TopicItems;
import cn.com.ralrinix.parentchart.util.ActivityJump;

import com.bumptech.glide.Glide;

import java.util.List;

public class PageRecycleArticleAdapter extends RecyclerView.Adapter<PageRecycleArticleAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference, and getItemCount reads its size on every call.
     */
    private List<TopicItems> list;
    private LayoutInflater mInflater;
    /**
     * Must be an Activity, because the click handler casts it before jumping.
     */
    private Context context;

    public PageRecycleArticleAdapter(Context context, List<TopicItems> list) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as the other PageRecycle adapters but caches a different subset
        // of its views, including the video strip and the topic marker.
        View view = mInflater.inflate(R.layout.item_pagerecycle01, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.mImg = (ImageView) view.findViewById(R.id.img_main);
        holder.rootView = (RelativeLayout) view.findViewById(R.id.rl_rootview);
        holder.rl_tag = (RelativeLayout) view.findViewById(R.id.rl_tag);
        holder.text_tag = (TextView) view.findViewById(R.id.text_tag);
        holder.text_articletitle = (TextView) view.findViewById(R.id.text_articletitle);
        holder.text_tagname = (TextView) view.findViewById(R.id.text_tagname);
        holder.text_videolength = (TextView) view.findViewById(R.id.text_videolength);
        holder.text_articlename = (TextView) view.findViewById(R.id.text_articlename);
        holder.text_articleauthor = (TextView) view.findViewById(R.id.text_articleauthor);
        holder.ll_videos = (LinearLayout) view.findViewById(R.id.ll_video);
        holder.text_zimu = (TextView) view.findViewById(R.id.text_zimu);
        holder.img_zhuanti = (ImageView) view.findViewById(R.id.img_zhuanti);
        holder.img_video = (ImageView) view.findViewById(R.id.img_video);
        view.setTag(holder);
        return holder;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TopicItems topicItems = list.get(position);
        // The article may be null, and exactly one of the two checks below runs for each bind.
        final HotArticle info = topicItems.getArticle();
        // Items without an article get an emptied row with no tap listener.
        if (info == null) {
            holder.rootView.setOnClickListener(null);
            // Loading a null model clears any image left in this recycled row from an earlier
            // bind.
            Glide.with(App.instance).load((String) null).into(holder.mImg);
            holder.mImg.setVisibility(View.GONE);
            holder.text_articlename.setText("");
            holder.text_tag.setVisibility(View.GONE);
            holder.img_zhuanti.setVisibility(View.GONE);
            holder.ll_videos.setVisibility(View.GONE);
            holder.img_video.setVisibility(View.GONE);
            holder.text_videolength.setVisibility(View.GONE);
        }
        if (info != null) {
            holder.mImg.setVisibility(View.VISIBLE);

            // The preview URL is loaded when present; otherwise the image is cleared.
            if (info.getPrePicUrl() != null) {
                Glide.with(App.instance).load(info.getPrePicUrl())
                        .transform(new GlideRoundCornerTransform(context, 4))
                        .into(holder.mImg);
            } else {
                Glide.with(App.instance).load((String) null).into(holder.mImg);
            }
            // The listener captures topicItems and info, and it reads the type when tapped rather
            // than when bound.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types 0 and 5 go to the same screen with the same articleID key; they differ
                    // only in how the row is drawn.
                    if (topicItems.getTopicItemType() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("articleID", info.getArticleID());
                        ActivityJump.jumpActivity((Activity) context, ArticleDetailActivity.class, bundle);
                    } else if (topicItems.getTopicItemType() == 4) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", info.getTopicContextPageUrl());
                        bundle.putString("title", info.getTitle());
                        ActivityJump.jumpActivity((Activity) context, SpecialWebViewActivity.class, bundle);
                    } else if (topicItems.getTopicItemType() == 5) {
                        Bundle bundle = new Bundle();
                        bundle.putString("articleID", info.getArticleID());
                        ActivityJump.jumpActivity((Activity) context, ArticleDetailActivity.class, bundle);
                    }
                }
            });

            // These resets run before the type switch, and each branch then turns on only the
            // views its type uses.
            holder.text_tagname.setVisibility(View.GONE);
            holder.text_articletitle.setVisibility(View.GONE);
            holder.rl_tag.setVisibility(View.GONE);
            holder.img_zhuanti.setVisibility(View.GONE);
            // Type 0 is a plain article row: the video strip is hidden, and the tag shows only for
            // a non-empty tag name.
            if (topicItems.getTopicItemType() == 0) {
                holder.ll_videos.setVisibility(View.GONE);
                holder.img_video.setVisibility(View.GONE);
                if (info.getTagName() != null && !TextUtils.isEmpty(info.getTagName())) {
                    holder.text_tag.setVisibility(View.VISIBLE);
                    holder.text_tag.setText(info.getTagName());
                } else {
                    holder.text_tag.setVisibility(View.GONE);
                }
            } else if (topicItems.getTopicItemType() == 4) {
                holder.ll_videos.setVisibility(View.GONE);
                holder.img_video.setVisibility(View.GONE);
                holder.text_tag.setVisibility(View.GONE);
                holder.img_zhuanti.setVisibility(View.VISIBLE);
            } else if (topicItems.getTopicItemType() == 5) {
                holder.ll_videos.setVisibility(View.VISIBLE);
                holder.img_video.setVisibility(View.VISIBLE);
                holder.text_tag.setVisibility(View.VISIBLE);
                holder.text_videolength.setText(info.getOrigiAuthorName()+ "  "+ info.getVedioLength());
                holder.text_zimu.setText(info.getSubtitle());

                // This check decides the tag's final visibility for type 5 and replaces the
                // VISIBLE set just above.
                if (info.getTagName() != null && !TextUtils.isEmpty(info.getTagName())) {
                    holder.text_tag.setVisibility(View.VISIBLE);
                    holder.text_tag.setText(info.getTagName());
                } else {
                    holder.text_tag.setVisibility(View.GONE);
                }

            }

            // After the switch, the name line carries the article title for every type, and the
            // author line is hidden.
            holder.text_videolength.setVisibility(View.VISIBLE);
            holder.text_articlename.setVisibility(View.VISIBLE);
            holder.text_articletitle.setVisibility(View.GONE);
            holder.text_articlename.setText(info.getTitle());
            holder.text_articleauthor.setVisibility(View.GONE);
        }
    }


    /**
     * Fields are set by onCreateViewHolder right after construction.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        RelativeLayout rootView;
        RelativeLayout rl_tag;
        TextView text_tag;
        TextView text_articletitle;
        TextView text_tagname;
        TextView text_videolength;
        TextView text_articlename;
        TextView text_articleauthor;
        LinearLayout ll_videos;
        TextView text_zimu;
        ImageView img_zhuanti;
        ImageView img_video;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
