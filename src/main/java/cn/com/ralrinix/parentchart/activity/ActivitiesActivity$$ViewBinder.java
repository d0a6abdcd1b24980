/*
 * Connects the activity's annotated view fields to views found by id in its layout and wires the
 * back button's click to the activity's onClick, then clears those fields again on unbind. Each
 * lookup is required, so bind must run after the content view containing these ids is set, or it
 * fails on the first missing id.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.NoScrollListView;

import com.classic.common.MultipleStatusView;

public class ActivitiesActivity$$ViewBinder<T extends ActivitiesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
    target.mainMultiplestatusview = finder.castView(view, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener collapses rapid repeated taps into a single doClick, so finish is
    // not triggered several times by one burst of taps.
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
    view = finder.findRequiredView(source, R.id.list, "field 'listview'");
    target.listview = finder.castView(view, R.id.list, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field stops the activity from holding on to its views after teardown;
    // any use of these fields after unbind sees null.
    target.mainMultiplestatusview = null;
    target.imgBack = null;
    target.textTitle = null;
    target.rlSave = null;
    target.listview = null;
  }
}
