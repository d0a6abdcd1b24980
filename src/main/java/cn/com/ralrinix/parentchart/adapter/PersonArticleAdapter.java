/*
 * Shows ArticleListInfo items in a RecyclerView with two row kinds. Rows whose preview picture URL
 * is empty use a text-only layout, and the rest use a layout with a thumbnail and an optional play
 * icon. The view type from getItemViewType picks the holder in onCreateViewHolder, and
 * onBindViewHolder tells the kinds apart by holder class. The list, context, item listener and
 * createView helper come from the shared BaseAdapter superclass.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.ArticleListInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.obravex.common.glide.GlideRoundCornerTransform;
import com.obravex.common.utils.EmptyUtil;
import com.obravex.common.utils.ScreenUtil;
import com.obravex.common.view.BaseAdapter;

import java.util.List;

public class PersonArticleAdapter extends BaseAdapter {

    public PersonArticleAdapter(List list) {
        super(list);
    }


    @Override
    public int getItemViewType(int position) {
        // Type 0 means no picture, as judged by EmptyUtil.isStringEmpty on getPrePicUrl; type 1
        // means a thumbnail is shown.
        if (EmptyUtil.isStringEmpty(((ArticleListInfo) mList.get(position)).getPrePicUrl()))
            return 0;
        else
            return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new NoPictureArticleViewHolder(createView(parent, R.layout.item_no_picture_article));
        } else {
            return new ArticleViewHolder(createView(parent, R.layout.item_picture_article));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both branches fill title, tag and read count the same way; only the picture branch also
        // sets the play icon and loads the thumbnail.
        if (holder instanceof NoPictureArticleViewHolder) {
            NoPictureArticleViewHolder holder1 = (NoPictureArticleViewHolder) holder;
            ArticleListInfo info = (ArticleListInfo) mList.get(position);
            holder1.tvArticleTitle.setText(info.getTitle());
            // An empty tag hides the author view instead of leaving a blank gap; the other case
            // must make it visible again because rows are recycled.
            if (EmptyUtil.isStringEmpty(info.getTagName())) {
                holder1.tvArticleAuthor.setVisibility(View.GONE);
            } else {
                holder1.tvArticleAuthor.setVisibility(View.VISIBLE);
                holder1.tvArticleAuthor.setText(info.getTagName());
            }
            // A read count of 0 clears the text; any other count gets a suffix, so 25 becomes
            // 25人已阅读.
            if (info.getReadCount() == 0) {
                holder1.tvArticleReadNumber.setText("");
            } else {
                holder1.tvArticleReadNumber.setText(info.getReadCount() + "人已阅读");
            }
            holder1.tvTopic.setVisibility(info.isTopic() ? View.VISIBLE : View.GONE);

        } else {
            ArticleViewHolder holder1 = (ArticleViewHolder) holder;
            ArticleListInfo info = (ArticleListInfo) mList.get(position);
            holder1.tvArticleTitle.setText(info.getTitle());
            if (EmptyUtil.isStringEmpty(info.getTagName())) {
                holder1.tvArticleAuthor.setVisibility(View.GONE);
            } else {
                holder1.tvArticleAuthor.setVisibility(View.VISIBLE);
                holder1.tvArticleAuthor.setText(info.getTagName());
            }
            if (info.getReadCount() == 0) {
                holder1.tvArticleReadNumber.setText("");
            } else {
                holder1.tvArticleReadNumber.setText(info.getReadCount() + "人已阅读");
            }
            holder1.tvTopic.setVisibility(info.isTopic() ? View.VISIBLE : View.GONE);
            // The play icon shows only when the item has a non-empty play URL.
            holder1.imgPlay.setVisibility(TextUtils.isEmpty(info.getPlayUrl()) ? View.GONE : View.VISIBLE);
            // The thumbnail is requested with a resize query appended to the picture URL: if
            // dip2px(160) returns 320 and dip2px(90) returns 180, the request ends in
            // ?imageView2/1/w/320/h/180. The same corner drawable serves as placeholder and error
            // image, and the bitmap is drawn with rounded corners of radius 8.
            Glide.with(mContext)
                    .load(info.getPrePicUrl() + "?imageView2/1/w/" + ScreenUtil.dip2px(160) + "/h/" + ScreenUtil.dip2px(90))
                    .placeholder(R.drawable.bg_default_corner)
                    .error(R.drawable.bg_default_corner)
                    .transform(new BitmapTransformation[]{new GlideRoundCornerTransform(mContext, 8)})
                    .into(holder1.imgArticle);
        }

    }


    class NoPictureArticleViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_article_title)
        TextView tvArticleTitle;
        @Bind(R.id.tv_article_author)
        TextView tvArticleAuthor;
        @Bind(R.id.tv_article_read_number)
        TextView tvArticleReadNumber;
        @Bind(R.id.tv_topic)
        TextView tvTopic;

        public NoPictureArticleViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read at click time with getLayoutPosition, so a recycled holder
            // reports the item it currently shows; clicks are ignored while no listener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClick(itemView, getLayoutPosition(), mList.get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    class ArticleViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_article_title)
        TextView tvArticleTitle;
        @Bind(R.id.tv_article_author)
        TextView tvArticleAuthor;
        @Bind(R.id.tv_article_read_number)
        TextView tvArticleReadNumber;
        @Bind(R.id.img_article)
        ImageView imgArticle;
        @Bind(R.id.tv_topic)
        TextView tvTopic;
        @Bind(R.id.img_play)
        ImageView imgPlay;

        public ArticleViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Same click handling as the text-only holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClick(itemView, getLayoutPosition(), mList.get(getLayoutPosition()));
                    }
                }
            });
        }
    }
}
