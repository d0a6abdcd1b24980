/*
 * Fills the fragment's three view fields by looking each view up by resource id in the source and
 * casting it to the field's type, and sets the same three fields back to null on unbind.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

public class ParentsSayListFragment$$ViewBinder<T extends ParentsSayListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a required view that is missing can be reported
    // under that field's name.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.img_noresult, "field 'imgNoresult'");
    target.imgNoresult = finder.castView(view, R.id.img_noresult, "field 'imgNoresult'");
    view = finder.findRequiredView(source, R.id.ll_noresult, "field 'llNoresult'");
    target.llNoresult = finder.castView(view, R.id.ll_noresult, "field 'llNoresult'");
  }

  @Override
  public void unbind(T target) {
    target.list = null;
    target.imgNoresult = null;
    target.llNoresult = null;
  }
}
