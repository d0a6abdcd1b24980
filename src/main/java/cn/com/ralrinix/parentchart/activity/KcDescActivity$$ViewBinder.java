/*
 * Binds two text views and a close image onto the activity and routes close taps to its
 * no-argument onClick; unbind clears the three fields.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

public class KcDescActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.KcDescActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_tilte, "field 'textTilte'");
    target.textTilte = finder.castView(view, R.id.text_tilte, "field 'textTilte'");
    view = finder.findRequiredView(source, R.id.text_desc, "field 'textDesc'");
    target.textDesc = finder.castView(view, R.id.text_desc, "field 'textDesc'");
    // The close image is both stored and clickable. The debouncing listener drops a repeat tap
    // that arrives before its posted re-enable runs, so a quick double tap closes only once.
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          // The View argument is discarded because the target's onClick takes none.
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.textTilte = null;
    target.textDesc = null;
    target.imgClose = null;
  }
}
