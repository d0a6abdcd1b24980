/*
 * Finds the preview screen's pager, its dot-indicator row and its back button by resource id and
 * stores them in the activity's fields; unbind clears the same three fields.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

public class PreviewPagerActivity$$ViewBinder<T extends PreviewPagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is missing from the source, so
    // the layout must contain all three views.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ll_point, "field 'llPoint'");
    target.llPoint = finder.castView(view, R.id.ll_point, "field 'llPoint'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.llPoint = null;
    target.ivBack = null;
  }
}
