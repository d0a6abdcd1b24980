/*
 * Looks up the sc_anonymity view as a required view, casts it and stores it in the footer holder's
 * scAnonymity field. unbind sets that field back to null.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

public class WriteSchoolCommentImagesAdapter$FooterViewHolder$$ViewBinder<T extends WriteSchoolCommentImagesAdapter.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sc_anonymity, "field 'scAnonymity'");
    target.scAnonymity = finder.castView(view, R.id.sc_anonymity, "field 'scAnonymity'");
  }

  @Override public void unbind(T target) {
    target.scAnonymity = null;
  }
}
