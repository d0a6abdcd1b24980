/*
 * Binds a gallery tile's thumbnail, play badge and background container from one inflated item
 * view onto its view holder. A missing id fails at bind time with the quoted field name; unbind
 * nulls the same three fields.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

public class SchoolPreviewPagerActivity$ImageAdapter$ImageViewHolder$$ViewBinder<T extends SchoolPreviewPagerActivity.ImageAdapter.ImageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The holder's constructor calls this bind, so the fields are set before onBindViewHolder uses
    // them.
    view = finder.findRequiredView(source, R.id.img_content, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.img_content, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.rlbg, "field 'rlbg'");
    target.rlbg = finder.castView(view, R.id.rlbg, "field 'rlbg'");
  }

  @Override
  public void unbind(T target) {
    target.imgContent = null;
    target.ivPlay = null;
    target.rlbg = null;
  }
}
