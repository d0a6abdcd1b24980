/*
 * Binds TopicArticle search results to RecyclerView rows built from item_topic_article. Each row
 * gets a title with the query highlighted, the tag name, a read count, a topic badge, a play icon
 * when a preview video URL exists, and a rounded cover picture. The list, context and click
 * listener come from the base adapter as mList, mContext and mListener. Clicks are forwarded from
 * each holder with the row's current position and its item.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
 * Article search results, in the rows of the topic article list; the first match of searchWord in
 * each title is colored, as in NewSearchQuestionAdapter.
 */
public class SearchArticleAdapter extends BaseAdapter<TopicArticle> {
    /**
     * The text to highlight; null or empty turns highlighting off.
     */
    private String searchWord;

    public SearchArticleAdapter(List<TopicArticle> list, String searchWord) {
        super(list);
        this.searchWord = searchWord;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArticleViewHolder(createView(parent, R.layout.item_topic_article));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
        TopicArticle topicArticle = mList.get(position);
        // A null title is treated as empty, which gives index -1 and plain text.
        String title = topicArticle.getTitle() == null ? "" : topicArticle.getTitle();
        // The match is case-sensitive, and only the first occurrence is colored. For the title
        // "sleep tips for sleep" and the query "sleep", index is 0, so characters 0 to 5 are
        // colored and the second "sleep" stays plain.
        int index = TextUtils.isEmpty(searchWord) ? -1 : title.indexOf(searchWord);
        if (index == -1) {
            articleViewHolder.tvArticleTitle.setText(title);
        } else {
            SpannableString ss = new SpannableString(title);
            // SPAN_EXCLUSIVE_EXCLUSIVE limits the color to the range [index, index + query length)
            // and does not let it spread to text inserted at either edge.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#F76548")), index, index + searchWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            articleViewHolder.tvArticleTitle.setText(ss);
        }
        articleViewHolder.tvArticleAuthor.setText(topicArticle.getTagName());
        // A zero count clears the field instead of showing 0; any other count is followed by a
        // fixed read-count suffix.
        if (topicArticle.getReadCount() == 0) {
            articleViewHolder.tvArticleReadNumber.setText("");
        } else {
            articleViewHolder.tvArticleReadNumber.setText(topicArticle.getReadCount() + "人已阅读");
        }
        // Both visibilities are set on every bind because a recycled holder keeps the last row's
        // state.
        articleViewHolder.tvTopic.setVisibility(topicArticle.isTopic() ? View.VISIBLE : View.GONE);
        articleViewHolder.imgPlay.setVisibility(TextUtils.isEmpty(topicArticle.getPreVedioUrl()) ? View.GONE : View.VISIBLE);
        // The cover URL gets a query carrying the 160 by 90 dp box, converted to pixels by
        // ScreenUtil.dip2px.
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

        public ArticleViewHolder(final View itemView) {
            super(itemView);
            tvArticleTitle = (TextView) itemView.findViewById(R.id.tv_article_title);
            tvArticleAuthor = (TextView) itemView.findViewById(R.id.tv_article_author);
            tvArticleReadNumber = (TextView) itemView.findViewById(R.id.tv_article_read_number);
            imgArticle = (ImageView) itemView.findViewById(R.id.img_article);
            tvTopic = (TextView) itemView.findViewById(R.id.tv_topic);
            imgPlay = (ImageView) itemView.findViewById(R.id.img_play);
            // The listener field is read at click time, so a listener set after the holder was
            // built still fires. getLayoutPosition gives the row's current position rather than
            // the one at bind time.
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
