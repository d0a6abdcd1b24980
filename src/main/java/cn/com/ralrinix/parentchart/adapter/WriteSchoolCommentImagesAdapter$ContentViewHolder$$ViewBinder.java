/*
 * Fills a content holder's img and ivPlayer fields from the views with ids img and iv_player, each
 * looked up as required and then cast to the field's type. unbind sets both fields back to null.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

public class WriteSchoolCommentImagesAdapter$ContentViewHolder$$ViewBinder<T extends WriteSchoolCommentImagesAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.iv_player, "field 'ivPlayer'");
    target.ivPlayer = finder.castView(view, R.id.iv_player, "field 'ivPlayer'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.ivPlayer = null;
  }
}
