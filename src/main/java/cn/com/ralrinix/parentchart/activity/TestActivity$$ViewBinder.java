/*
 * Connects the test screen's two buttons to its fields. Each view is looked up by id, cast and
 * stored on the target, then given a debouncing click listener that forwards to the target's
 * onClick. Unbind clears both fields.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class TestActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.TestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onClick'");
    target.btnCreate = finder.castView(view, R.id.btn_create, "field 'btnCreate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onClick'");
    target.btnJoin = finder.castView(view, R.id.btn_join, "field 'btnJoin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay on the
    // views.
    target.btnCreate = null;
    target.btnJoin = null;
  }
}
