/*
 * Shows topic articles in a RecyclerView through a shared generic base adapter that provides the
 * list, context, view creation and an item click listener. Each bound row gets title, tag name,
 * read count, a topic marker, a play icon when a preview video exists and a resized rounded main
 * picture. Clicks are wired once per holder and report the holder's current position and the
 * matching list item to the base adapter's listener.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.TopicArticle;

import com.bumptech.glide.Glide;
import com.obravex.common.glide.GlideRoundCornerTransform;
import com.obravex.common.utils.ScreenUtil;
import com.obravex.common.view.BaseAdapter;

import java.util.List;

/**
 * 话题文章列表Adapter
 */
public class TopicArticleAdapter extends BaseAdapter<TopicArticle> {

    public TopicArticleAdapter(List<TopicArticle> list) {
        super(list);
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout regardless of view type.
        return new ArticleViewHolder(createView(parent, R.layout.item_topic_article));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
        TopicArticle topicArticle = mList.get(position);
        articleViewHolder.tvArticleTitle.setText(topicArticle.getTitle());
        articleViewHolder.tvArticleAuthor.setText(topicArticle.getTagName());
        // A read count of zero shows empty text; for example 35 becomes "35人已阅读".
        if (topicArticle.getReadCount() == 0) {
            articleViewHolder.tvArticleReadNumber.setText("");

        } else {
            articleViewHolder.tvArticleReadNumber.setText(topicArticle.getReadCount() + "人已阅读");
        }
        // Visibility is set in both cases so a recycled row does not keep a previous article's
        // marker.
        articleViewHolder.tvTopic.setVisibility(topicArticle.isTopic() ? View.VISIBLE : View.GONE);

        // The play icon appears only when the preview video URL is non-empty.
        articleViewHolder.imgPlay.setVisibility(TextUtils.isEmpty(topicArticle.getPreVedioUrl()) ? View.GONE : View.VISIBLE);
        // Appends a query that asks for a picture sized in pixels for a 160 by 90 dp box; for
        // example, if dip2px gives 480 and 270, the query ends "/w/480/h/270". The same drawable
        // covers loading and failure.
        Glide.with(mContext)
                .load(topicArticle.getMainPicUrl() + "?imageView2/1/w/" + ScreenUtil.dip2px(160) + "/h/" + ScreenUtil.dip2px(90))
                .placeholder(R.drawable.bg_default_corner)
                .error(R.drawable.bg_default_corner)
                .transform(new GlideRoundCornerTransform(mContext, 8))
                .into(articleViewHolder.imgArticle);
    }

    class ArticleViewHolder extends RecyclerView.ViewHolder {
        TextView tvArticleTitle, tvArticleAuthor, tvArticleReadNumber, tvTopic;
        ImageView imgArticle, imgPlay;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            tvArticleTitle = (TextView) itemView.findViewById(R.id.tv_article_title);
            tvArticleAuthor = (TextView) itemView.findViewById(R.id.tv_article_author);
            tvArticleReadNumber = (TextView) itemView.findViewById(R.id.tv_article_read_number);
            imgArticle = (ImageView) itemView.findViewById(R.id.img_article);
            tvTopic = (TextView) itemView.findViewById(R.id.tv_topic);
            imgPlay = (ImageView) itemView.findViewById(R.id.img_play);
            // Set once per holder; the position is read at click time, so the reported item
            // follows the row's current layout position.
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
