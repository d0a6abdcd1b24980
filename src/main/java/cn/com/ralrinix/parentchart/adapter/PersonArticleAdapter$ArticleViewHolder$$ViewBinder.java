/*
 * Connects the six view fields of an ArticleViewHolder to the views with matching ids inside its
 * row, and clears them again on unbind. Each lookup goes through ButterKnife's Finder, which fails
 * when a required id is absent from the layout, and the quoted field names appear in those error
 * messages.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

public class PersonArticleAdapter$ArticleViewHolder$$ViewBinder<T extends PersonArticleAdapter.ArticleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field is found with findRequiredView and then cast to its declared type, so
        // item_picture_article must contain all six ids with compatible view classes.
        view = finder.findRequiredView(source, R.id.tv_article_title, "field 'tvArticleTitle'");
        target.tvArticleTitle = (TextView) finder.castView(view, R.id.tv_article_title, "field 'tvArticleTitle'");
        view = finder.findRequiredView(source, R.id.tv_article_author, "field 'tvArticleAuthor'");
        target.tvArticleAuthor = (TextView) finder.castView(view, R.id.tv_article_author, "field 'tvArticleAuthor'");
        view = finder.findRequiredView(source, R.id.tv_article_read_number, "field 'tvArticleReadNumber'");
        target.tvArticleReadNumber = (TextView) finder.castView(view, R.id.tv_article_read_number, "field 'tvArticleReadNumber'");
        view = finder.findRequiredView(source, R.id.img_article, "field 'imgArticle'");
        target.imgArticle = (ImageView) finder.castView(view, R.id.img_article, "field 'imgArticle'");
        view = finder.findRequiredView(source, R.id.tv_topic, "field 'tvTopic'");
        target.tvTopic = (TextView) finder.castView(view, R.id.tv_topic, "field 'tvTopic'");
        view = finder.findRequiredView(source, R.id.img_play, "field 'imgPlay'");
        target.imgPlay = (ImageView) finder.castView(view, R.id.img_play, "field 'imgPlay'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the row's views after unbinding.
        target.tvArticleTitle = null;
        target.tvArticleAuthor = null;
        target.tvArticleReadNumber = null;
        target.imgArticle = null;
        target.tvTopic = null;
        target.imgPlay = null;
    }
}
