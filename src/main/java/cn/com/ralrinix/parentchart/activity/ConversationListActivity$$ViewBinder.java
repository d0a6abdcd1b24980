/*
 * Binds the views of a ConversationListActivity to its fields and connects the back button's click
 * to its onClick method. bind has to run after the activity's layout is set, because each id is
 * looked up in that layout. unbind clears the same four fields again.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class ConversationListActivity$$ViewBinder<T extends ConversationListActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // A debouncing listener drops a second tap that arrives before the first one is handled, so
    // finish is not called twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'");
    target.rlSave = finder.castView(view, R.id.rl_save, "field 'rlSave'");
    view = finder.findRequiredView(source, R.id.fl_chat, "field 'flChat'");
    target.flChat = finder.castView(view, R.id.fl_chat, "field 'flChat'");
  }

  /**
   * After unbind, any code that reads these fields gets null.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.rlSave = null;
    target.flChat = null;
  }
}
