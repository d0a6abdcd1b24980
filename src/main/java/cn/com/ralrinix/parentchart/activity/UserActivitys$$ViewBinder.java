/*
 * Wires the UserActivitys views from a layout source. bind finds six required views by id, casts
 * each one to its field type and stores it in the target. The back image alone gets a ButterKnife
 * debouncing listener that forwards a click to target.onClick(), and UserActivitys does not
 * replace that listener. unbind sets every bound field back to null, in the same order in which
 * bind assigned them.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.pull.XListView;

import com.classic.common.MultipleStatusView;

public class UserActivitys$$ViewBinder<T extends UserActivitys> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method, so a missing view reports
    // both bindings.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener ignores repeat clicks that arrive too quickly, so a double tap
    // produces a single finish() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'");
    target.rlSave = finder.castView(view, R.id.rl_save, "field 'rlSave'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
    // The MultipleStatusView type comes from an external library. It is cast like the others and
    // must match the view class in the layout.
    view = finder.findRequiredView(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
    target.mainMultiplestatusview = finder.castView(view, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
  }

  @Override
  public void unbind(T target) {
    // Releases the view references so the activity does not keep them after it is unbound.
    target.imgBack = null;
    target.textTitle = null;
    target.rlSave = null;
    target.list = null;
    target.contentView = null;
    target.mainMultiplestatusview = null;
  }
}
