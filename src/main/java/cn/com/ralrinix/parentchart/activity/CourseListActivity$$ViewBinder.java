/*
 * Looks up the list, back image and title views by resource id and casts them into the activity's
 * fields. Taps on the back image go through a debouncing listener to the activity's onClick.
 * unbind later nulls the same three fields.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.pull.XListView;

public class CourseListActivity$$ViewBinder<T extends CourseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.<XListView>castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.<ImageView>castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener suppresses clicks that arrive in quick succession, so onClick runs
    // once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.<TextView>castView(view, R.id.text_title, "field 'textTitle'");
  }

  /**
   * Dropping the view references means the activity no longer holds these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.list = null;
    target.imgBack = null;
    target.textTitle = null;
  }
}
