/*
 * Binds the activity's llContainer field to the ll_container view, failing if the layout lacks
 * that id, and clears the field again in unbind.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

public class SurveyDetailActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.SurveyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
  }

  @Override
  public void unbind(T target) {
    target.llContainer = null;
  }
}
