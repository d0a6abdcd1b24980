/*
 * Connects the four text fields of a NoPictureArticleViewHolder to views by id in its row and
 * clears them on unbind. A missing required id makes the lookup fail, with the quoted field name
 * used in the error.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

public class PersonArticleAdapter$NoPictureArticleViewHolder$$ViewBinder<T extends PersonArticleAdapter.NoPictureArticleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // No image ids are looked up here, so item_no_picture_article only needs the title,
        // author, read count and topic views.
        view = finder.findRequiredView(source, R.id.tv_article_title, "field 'tvArticleTitle'");
        target.tvArticleTitle = (TextView) finder.castView(view, R.id.tv_article_title, "field 'tvArticleTitle'");
        view = finder.findRequiredView(source, R.id.tv_article_author, "field 'tvArticleAuthor'");
        target.tvArticleAuthor = (TextView) finder.castView(view, R.id.tv_article_author, "field 'tvArticleAuthor'");
        view = finder.findRequiredView(source, R.id.tv_article_read_number, "field 'tvArticleReadNumber'");
        target.tvArticleReadNumber = (TextView) finder.castView(view, R.id.tv_article_read_number, "field 'tvArticleReadNumber'");
        view = finder.findRequiredView(source, R.id.tv_topic, "field 'tvTopic'");
        target.tvTopic = (TextView) finder.castView(view, R.id.tv_topic, "field 'tvTopic'");
    }

    @Override
    public void unbind(T target) {
        // Sets each bound field back to null so the holder no longer refers to the row's views.
        target.tvArticleTitle = null;
        target.tvArticleAuthor = null;
        target.tvArticleReadNumber = null;
        target.tvTopic = null;
    }
}
