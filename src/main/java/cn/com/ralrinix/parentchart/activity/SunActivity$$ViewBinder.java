/*
 * Connects SunActivity's view fields to the views in its layout and routes taps on the back image
 * to the activity's onClick. bind looks up each id in the given source, failing if the id is
 * absent, and casts the view to the field's type. unbind later sets the same eight fields back to
 * null, so the activity no longer refers to those views.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class SunActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.SunActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener drops a tap that arrives before the previous one has been
    // dispatched, so a fast double tap on the back image calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.rlSave = finder.castView(finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'"), R.id.rl_save, "field 'rlSave'");
    target.textShouru = finder.castView(finder.findRequiredView(source, R.id.text_shouru, "field 'textShouru'"), R.id.text_shouru, "field 'textShouru'");
    target.textZhichu = finder.castView(finder.findRequiredView(source, R.id.text_zhichu, "field 'textZhichu'"), R.id.text_zhichu, "field 'textZhichu'");
    target.slidingTabs = finder.castView(finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'"), R.id.sliding_tabs, "field 'slidingTabs'");
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.textAll = finder.castView(finder.findRequiredView(source, R.id.text_all, "field 'textAll'"), R.id.text_all, "field 'textAll'");
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.rlSave = null;
    target.textShouru = null;
    target.textZhichu = null;
    target.slidingTabs = null;
    target.viewpager = null;
    target.textAll = null;
  }
}
