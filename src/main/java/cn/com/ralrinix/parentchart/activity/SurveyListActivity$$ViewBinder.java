/*
 * Connects SurveyListActivity's status view, pull-to-refresh layout and list container fields to
 * the matching layout ids, each lookup failing if its id is missing. unbind sets all three back to
 * null. No click handlers are bound here; the activity sets its own refresh listener after
 * binding.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

public class SurveyListActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.SurveyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msv_survey, "field 'msvSurvey'");
    target.msvSurvey = finder.castView(view, R.id.msv_survey, "field 'msvSurvey'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.ll_survey, "field 'llSurvey'");
    target.llSurvey = finder.castView(view, R.id.ll_survey, "field 'llSurvey'");
  }

  @Override
  public void unbind(T target) {
    target.msvSurvey = null;
    target.refreshView = null;
    target.llSurvey = null;
  }
}
