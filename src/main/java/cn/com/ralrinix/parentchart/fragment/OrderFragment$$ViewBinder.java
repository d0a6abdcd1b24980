/*
 * Generated ButterKnife binder that looks up the list, the no-result image and the no-result
 * layout in an OrderFragment view and stores them in its fields, then clears those fields again on
 * unbind.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.pull.XListView;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails for any missing id, and the quoted field name goes into that error
   * message, so every field is set once bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.img_noresult, "field 'imgNoresult'");
    target.imgNoresult = finder.castView(view, R.id.img_noresult, "field 'imgNoresult'");
    view = finder.findRequiredView(source, R.id.ll_noresult, "field 'llNoresult'");
    target.llNoresult = finder.castView(view, R.id.ll_noresult, "field 'llNoresult'");
  }

  /**
   * Nulling the fields lets the fragment's asynchronous callbacks detect a destroyed view by
   * testing the field for null.
   */
  @Override public void unbind(T target) {
    target.list = null;
    target.imgNoresult = null;
    target.llNoresult = null;
  }
}
