/*
 * Binds the tag picker's close icon and flow layout into the activity's fields. Taps on the close
 * icon are routed to the activity's no-argument onClick, and unbind nulls both fields.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;

public class NewChooseTagActivity$$ViewBinder<T extends NewChooseTagActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on because the target onClick takes no argument.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.xc_Layout, "field 'xcLayout'");
    target.xcLayout = finder.castView(view, R.id.xc_Layout, "field 'xcLayout'");
  }

  @Override
  public void unbind(T target) {
    target.imgClose = null;
    target.xcLayout = null;
  }
}
