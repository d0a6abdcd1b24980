/*
 * Binds the seven view fields of the personal question-and-answer screen by id. It attaches no
 * click handlers, so the activity sets its own listeners on the back icon and the list after
 * binding. unbind nulls each field so the activity stops referring to the views.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

public class PersonQAActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.PersonQAActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each findRequiredView call fails with the quoted field description when its id is missing
    // from the activity's layout. That layout therefore has to contain all seven ids,
    // activity_main included.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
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
    view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
    target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.textSavename = null;
    target.rlSave = null;
    target.imgSearch = null;
    target.list = null;
    target.activityMain = null;
  }
}
