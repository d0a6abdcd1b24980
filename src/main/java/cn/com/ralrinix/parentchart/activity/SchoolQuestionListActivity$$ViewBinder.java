/*
 * Binds the ten view fields of a SchoolQuestionListActivity to views found by resource id in the
 * given source, and clears them again. bind looks up each id through the Finder, casts the view to
 * the field's type and stores it on the target. The back image also gets a click listener that
 * calls the target's onClick. unbind nulls the same ten fields, so they are usable only between
 * the two calls.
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

public class SchoolQuestionListActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.SchoolQuestionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method this view serves, for use in the error
    // if the id cannot be found.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The listener must be attached here, before view is reused for the next lookup; the
    // debouncing base class drops clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'");
    target.textSavename = finder.castView(view, R.id.text_savename, "field 'textSavename'");
    view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'");
    target.rlSave = finder.castView(view, R.id.rl_save, "field 'rlSave'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.empty_view_tv, "field 'emptyViewTv'");
    target.emptyViewTv = finder.castView(view, R.id.empty_view_tv, "field 'emptyViewTv'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.ll_noresult, "field 'llNoresult'");
    target.llNoresult = finder.castView(view, R.id.ll_noresult, "field 'llNoresult'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, so the activity no longer holds its views; reading any of
    // them after this gives null.
    target.imgBack = null;
    target.textTitle = null;
    target.textSavename = null;
    target.rlSave = null;
    target.imgSearch = null;
    target.list = null;
    target.llTitle = null;
    target.emptyViewTv = null;
    target.emptyView = null;
    target.llNoresult = null;
  }
}
