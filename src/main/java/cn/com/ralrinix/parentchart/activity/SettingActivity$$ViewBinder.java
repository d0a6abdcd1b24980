/*
 * Wires SettingActivity's views for ButterKnife. bind looks up each id in the source, casts the
 * view into the matching field on the target and, for clickable ids, attaches a debouncing
 * listener that forwards to target.onClick. unbind nulls the same fields again. bind must run
 * before any bound field is read, and SettingActivity does this through ButterKnife.bind in
 * onCreate. rl_privacy gets only a listener and no field.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

/**
 * Typed on T so that the same binder also serves subclasses of SettingActivity, whose inherited
 * fields it fills.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a listener, so a single lookup serves the
    // cast and the setOnClickListener call.
    View view;
    // findRequiredView throws if the id is missing from the layout. The description string naming
    // the field and method goes into that error message, so a renamed layout id fails at bind time
    // and not on first use.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has finished dispatching, across all debounced views. A fast double tap therefore runs
    // onClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable view routes to the one onClick method, which tells the views apart by
        // view.getId().
        target.onClick(p0);
      }
    });
    // Views with no click method are found and cast in one expression, with no listener attached.
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onClick'");
    target.rlAbout = finder.castView(view, R.id.rl_about, "field 'rlAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onClick'");
    target.rlService = finder.castView(view, R.id.rl_service, "field 'rlService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_evaluate, "field 'rlEvaluate' and method 'onClick'");
    target.rlEvaluate = finder.castView(view, R.id.rl_evaluate, "field 'rlEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_report, "field 'rlReport' and method 'onClick'");
    target.rlReport = finder.castView(view, R.id.rl_report, "field 'rlReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onClick'");
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining display-only views are bound in the same way. Each lookup is still required,
    // so each of these ids must exist in the layout.
    target.textVersion = finder.castView(finder.findRequiredView(source, R.id.text_version, "field 'textVersion'"), R.id.text_version, "field 'textVersion'");
    target.textSavename = finder.castView(finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'"), R.id.text_savename, "field 'textSavename'");
    target.rlSave = finder.castView(finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'"), R.id.rl_save, "field 'rlSave'");
    target.imgSearch = finder.castView(finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'"), R.id.img_search, "field 'imgSearch'");
    target.llTitle = finder.castView(finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
    target.imgUser03 = finder.castView(finder.findRequiredView(source, R.id.img_user03, "field 'imgUser03'"), R.id.img_user03, "field 'imgUser03'");
    view = finder.findRequiredView(source, R.id.rl_reducephone, "field 'rlReducephone' and method 'onClick'");
    target.rlReducephone = finder.castView(view, R.id.rl_reducephone, "field 'rlReducephone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgUser04 = finder.castView(finder.findRequiredView(source, R.id.img_user04, "field 'imgUser04'"), R.id.img_user04, "field 'imgUser04'");
    // textBangding is clickable even though it is a TextView. Its tap starts the WeChat binding in
    // the activity.
    view = finder.findRequiredView(source, R.id.text_bangding, "field 'textBangding' and method 'onClick'");
    target.textBangding = finder.castView(view, R.id.text_bangding, "field 'textBangding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlChangwx = finder.castView(finder.findRequiredView(source, R.id.rl_changwx, "field 'rlChangwx'"), R.id.rl_changwx, "field 'rlChangwx'");
    target.img = finder.castView(finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
    // rl_privacy has no field on the activity. Only the listener refers to the view, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_privacy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields that bind set. Listeners attached in bind stay on the views, and any
   * bound field read after this returns null.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.rlAbout = null;
    target.rlService = null;
    target.rlEvaluate = null;
    target.rlReport = null;
    target.btnExit = null;
    target.textVersion = null;
    target.textSavename = null;
    target.rlSave = null;
    target.imgSearch = null;
    target.llTitle = null;
    target.imgUser03 = null;
    target.rlReducephone = null;
    target.imgUser04 = null;
    target.textBangding = null;
    target.rlChangwx = null;
    target.img = null;
  }
}
