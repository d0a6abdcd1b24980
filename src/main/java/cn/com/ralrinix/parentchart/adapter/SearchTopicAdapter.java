/*
 * Shows topic tags found by a search in a RecyclerView, each with a rounded thumbnail, the name
 * with its search match coloured, a follower count and a follow-status button. It relies on a
 * shared generic base adapter for the list, the context and view creation. It also uses two
 * listeners: one for whole-row taps, which gets the tapped item, and one for taps on the status
 * button. The status button carries its bound position as a tag so the button's receiver can tell
 * which row it came from.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.TagInfo;

import com.bumptech.glide.Glide;
import com.obravex.common.glide.GlideRoundCornerTransform;
import com.obravex.common.utils.ScreenUtil;
import com.obravex.common.view.BaseAdapter;

import java.util.List;

public class SearchTopicAdapter extends BaseAdapter<TagInfo> {

    private String searchWord;

    public SearchTopicAdapter(List list) {
        super(list);
    }

    public SearchTopicAdapter(List mList, String searchWord) {
        super(mList);
        this.searchWord = searchWord;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicViewHolder(createView(parent, R.layout.item_search_topic));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TopicViewHolder holder = (TopicViewHolder) viewHolder;
        TagInfo tagInfo = mList.get(position);

        // The URL gets a fixed query whose width and height are 50 dp converted to pixels, so the
        // requested size follows screen density; the default drawable covers both loading and
        // failure, and the bitmap is center-cropped before its corners are rounded with radius 6.
        Glide.with(mContext)
                .load(tagInfo.getMainImageUrl() + "?imageView2/1/w/" + ScreenUtil.dip2px(50) + "/h/" + ScreenUtil.dip2px(50))
                .asBitmap().placeholder(R.drawable.bg_default).error(R.drawable.bg_default).centerCrop()
                .transform(new GlideRoundCornerTransform(mContext, 6))
                .into(holder.imgHead);

        String text = tagInfo.getTagName();
        // searchWord must be non-null here, and only the two-argument constructor sets it; indexOf
        // finds only the first match, so only that one is coloured.
        int start = text.indexOf(searchWord);
        if (start == -1) {//没找到
            holder.tvName.setText(text);
        } else {
            int end = start + searchWord.length();
            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F76548"));
            spannableString.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvName.setText(spannableString);
        }

        // A zero or negative count sets empty text, so a recycled row does not keep an old count.
        if (tagInfo.getFollowerNumber() > 0)
            holder.tvSub.setText(tagInfo.getFollowerNumber() + "人关注");
        else
            holder.tvSub.setText("");

        // Set on every bind because holders are recycled; the status listener passes this view on,
        // and its tag is how the row position reaches the receiver.
        holder.tvStatus.setTag(position);
        // Both branches set text, background and colour, so a recycled button never mixes the
        // followed and unfollowed looks.
        if (tagInfo.isFollowed()) {
            holder.tvStatus.setText("已关注");
            holder.tvStatus.setBackgroundResource(R.drawable.shape_bggray);
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color4A));
        } else {
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvStatus.setBackgroundResource(R.drawable.shape_e96c53);
            holder.tvStatus.setText("关注");
        }

    }

    class TopicViewHolder extends RecyclerView.ViewHolder {

        TextView tvStatus;
        TextView tvName;
        TextView tvSub;
        ImageView imgHead;

        public TopicViewHolder(View view) {
            super(view);

            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvSub = (TextView) view.findViewById(R.id.tv_sub);
            imgHead = (ImageView) view.findViewById(R.id.img_head);

            // Listeners are attached once for each holder; a tap on the clickable status button
            // goes to this listener, not to the row's listener.
            tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickListener != null) mClickListener.onClick(view);
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null)
                        mListener.onItemClick(v, getLayoutPosition(), mList.get(getLayoutPosition()));
                }
            });

        }
    }
}
