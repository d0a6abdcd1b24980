/*
 * Binds TagInfo entries to rows of item_pagerecycle01 as tag cards. Whether an entry has a
 * non-empty topic page URL decides how it is shown. With one, the row shows the tag icon and
 * description, and a tap opens WebViewActivity at that URL. Without one, the row shows the article
 * image and title, and a tap calls TopicActivity.startMe with the tag ID.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.TopicActivity;
import cn.com.ralrinix.parentchart.activity.WebViewActivity;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.TagInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;

import com.bumptech.glide.Glide;

import java.util.List;

public class PageRecycleTagAdapter extends RecyclerView.Adapter<PageRecycleTagAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference; getItemCount reads its size on every call.
     */
    private List<TagInfo> list;
    private LayoutInflater mInflater;
    /**
     * Must be an Activity for the WebViewActivity jump, which casts it.
     */
    private Context context;

    public PageRecycleTagAdapter(Context context, List<TagInfo> list) {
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
        View view = mInflater.inflate(R.layout.item_pagerecycle01, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.mImg = (ImageView) view.findViewById(R.id.img_main);
        holder.text_articletitle = (TextView) view.findViewById(R.id.text_articletitle);
        holder.rl_rootview = (RelativeLayout) view.findViewById(R.id.rl_rootview);
        holder.rl_tag = (RelativeLayout) view.findViewById(R.id.rl_tag);
        holder.text_tag = (TextView) view.findViewById(R.id.text_tag);
        holder.text_tagname = (TextView) view.findViewById(R.id.text_tagname);
        holder.imgBg = (ImageView) view.findViewById(R.id.img_bg);
        holder.img_point = (ImageView) view.findViewById(R.id.img_point);
        view.setTag(holder);
        return holder;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onBindViewHolder(ViewHolder holder, int position) {
        // This runs before the null check, so a null entry still gets a visible image, while the
        // rest of its row keeps whatever the recycled view held.
        holder.mImg.setVisibility(View.VISIBLE);
        final TagInfo info = list.get(position);
        if (info != null) {

        // A non-empty topic page URL selects the tag icon and description; otherwise the article
        // image and title are shown.
        if (info.getTopicPageUrl() != null && !TextUtils.isEmpty(info.getTopicPageUrl())) {
            Glide.with(App.instance).load(info.getTagIconUrl())
                    .transform( new GlideRoundCornerTransform(context,4))
                    .into(holder.mImg);
            holder.text_articletitle.setText(info.getTagDescript());
        } else {
            Glide.with(App.instance).load(info.getArticleImageUrl())
                    .transform( new GlideRoundCornerTransform(context,4))
                    .into(holder.mImg);
            holder.text_articletitle.setText(info.getArticleTitle());
        }
            holder.rl_rootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same URL test is repeated when the row is tapped, on the same captured
                    // info, so the destination matches the content chosen while binding.
                    if (info.getTopicPageUrl() != null && !TextUtils.isEmpty(info.getTopicPageUrl())) {
                        Bundle bundle =new Bundle();
                        bundle.putString("url",info.getTopicPageUrl());
                        ActivityJump.jumpActivity((Activity) context, WebViewActivity.class,bundle);
                    } else {
                        // The false is passed straight through as the third argument of
                        // TopicActivity.startMe.
                        TopicActivity.startMe(context,info.getTagId(),false);
                    }
                }
            });
        // The tag name goes into text_tagname inside rl_tag, and the whole rl_tag block is hidden
        // when the name is null or empty.
        if (info.getTagName() != null &&  !TextUtils.isEmpty(info.getTagName())) {
            holder.text_tagname.setText(info.getTagName());
            holder.rl_tag.setVisibility(View.VISIBLE);
        } else {
            holder.rl_tag.setVisibility(View.GONE);
        }
            holder.text_articletitle.setVisibility(View.VISIBLE);
            // This adapter never fills text_tag, so it is hidden on every bind.
            holder.text_tag.setVisibility(View.GONE);

            // Position modulo 3 cycles the three point drawables down the list: positions 0, 3 and
            // 6 get point01, position 4 gets point02 and position 5 gets point03.
            int index = position % 3;
            if (index == 0) {
                holder.img_point.setImageResource(R.drawable.point01);
            } else if (index ==1) {
                holder.img_point.setImageResource(R.drawable.point02);
            } else if (index ==2) {
                holder.img_point.setImageResource(R.drawable.point03);
            }
    }
    }

    /**
     * Fields are set by onCreateViewHolder right after construction; imgBg is cached but not read
     * by this adapter's bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView text_articletitle;
        RelativeLayout rl_rootview;
        RelativeLayout rl_tag;
        TextView text_tag;
        TextView text_tagname;
        ImageView  imgBg;
        ImageView img_point;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
