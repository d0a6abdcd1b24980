/*
 * Looks up five views on the activity's layout by id and stores each one in the matching activity
 * field; unbind clears the same five fields. Each lookup goes through findRequiredView, so a
 * layout that lacks one of these ids fails at bind time with the quoted field name in the message
 * instead of leaving a null field to crash later.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

public class SchoolPreviewPagerActivity$$ViewBinder<T extends SchoolPreviewPagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.recycler_gallery, "field 'recyclerGallery'");
    target.recyclerGallery = finder.castView(view, R.id.recycler_gallery, "field 'recyclerGallery'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references keeps the activity from holding on to its views after it unbinds.
    target.imgBack = null;
    target.textTitle = null;
    target.recyclerGallery = null;
    target.viewPager = null;
    target.llContainer = null;
  }
}
