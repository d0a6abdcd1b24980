/*
 * ButterKnife binder for TabViewActivity. bind looks up the back image and the title text by id
 * and assigns them to the annotated fields. It also attaches a debouncing click listener to the
 * back image that calls the activity's onClick. unbind clears both fields.
 */
package cn.com.ralrinix.parentchart.table;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class TabViewActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.table.TabViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and the message names the field
    // and method that need it.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays on the view.
    target.imgBack = null;
    target.textTitle = null;
  }
}
