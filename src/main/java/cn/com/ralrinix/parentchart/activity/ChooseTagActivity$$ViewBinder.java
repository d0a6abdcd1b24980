/*
 * Binds the view with id list to the activity's list field, throwing if the layout lacks that id
 * or holds a view of another type, and clears the field on unbind.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

public class ChooseTagActivity$$ViewBinder<T extends ChooseTagActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override public void unbind(T target) {
    target.list = null;
  }
}
