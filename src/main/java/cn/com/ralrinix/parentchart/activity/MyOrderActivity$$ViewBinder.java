/*
 * Connects MyOrderActivity's back icon, title text, sliding tabs and pager to their views by id. A
 * tap on the back icon calls the activity's no-argument onClick. unbind clears the four fields
 * again.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class MyOrderActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both uses: the back icon is stored as a field and also gets a debounced
    // click listener.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each lookup here fails with the quoted field text if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'");
    target.slidingTabs = finder.castView(view, R.id.sliding_tabs, "field 'slidingTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.slidingTabs = null;
    target.viewpager = null;
  }
}
