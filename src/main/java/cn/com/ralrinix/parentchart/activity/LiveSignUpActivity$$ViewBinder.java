/*
 * Connects the layout views of LiveSignUpActivity to its fields and click handler. bind finds each
 * view by id in the source and stores four of them in the activity's fields. It also routes clicks
 * on the stage selector, close icon and commit button to the single onClick method. unbind clears
 * the same four fields.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class LiveSignUpActivity$$ViewBinder<T extends LiveSignUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when an id is absent, so the layout must
    // contain every id listed here.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_child_stage, "field 'tvChildStage'");
    target.tvChildStage = (TextView) finder.castView(view, R.id.tv_child_stage, "field 'tvChildStage'");
    view = (View) finder.findRequiredView(source, R.id.edit_phone_number, "field 'editPhoneNumber'");
    target.editPhoneNumber = (EditText) finder.castView(view, R.id.edit_phone_number, "field 'editPhoneNumber'");
    view = (View) finder.findRequiredView(source, R.id.edit_parent_name, "field 'editParentName'");
    target.editParentName = (EditText) finder.castView(view, R.id.edit_parent_name, "field 'editParentName'");
    view = (View) finder.findRequiredView(source, R.id.tv_select_stage, "field 'tvSelectStage' and method 'onClick'");
    target.tvSelectStage = (TextView) finder.castView(view, R.id.tv_select_stage, "field 'tvSelectStage'");
    // The stage selector is both a field and a click source, so the view found above also gets the
    // listener. DebouncingOnClickListener drops rapid repeat clicks before forwarding them to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the four field references are nulled; the listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.tvChildStage = null;
    target.editPhoneNumber = null;
    target.editParentName = null;
    target.tvSelectStage = null;
  }
}
