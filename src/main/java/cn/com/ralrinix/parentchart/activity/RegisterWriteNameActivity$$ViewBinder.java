/*
 * Binds RegisterWriteNameActivity's name field and forwards clicks on the close and commit views
 * to its onClick. Only the name field is stored on the target. The two clickable views are looked
 * up just to attach listeners, so unbind has one field to clear.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class RegisterWriteNameActivity$$ViewBinder<T extends RegisterWriteNameActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    target.editChildName = finder.castView(finder.findRequiredView(source, R.id.edit_child_name, "field 'editChildName'"), R.id.edit_child_name, "field 'editChildName'");
    // The description names only the method because this view has no field; if the view is
    // missing, binding still fails.
    view = finder.findRequiredView(source, R.id.img_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.editChildName = null;
  }
}
