/*
 * Binds the tag selection screen's five views to the activity's fields by id, and forwards
 * debounced clicks on the back and save views to the activity's single onClick. unbind nulls the
 * same five fields.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class ReadActivity$$ViewBinder<T extends ReadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    // rl_save is both stored and made clickable here, so this listener is what starts a save.
    view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onClick'");
    target.rlSave = finder.castView(view, R.id.rl_save, "field 'rlSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two grids are only stored; the activity sets up their item clicks itself.
    target.gridStudy = finder.castView(finder.findRequiredView(source, R.id.grid_study, "field 'gridStudy'"), R.id.grid_study, "field 'gridStudy'");
    target.gridCcomplishment = finder.castView(finder.findRequiredView(source, R.id.grid_ccomplishment, "field 'gridCcomplishment'"), R.id.grid_ccomplishment, "field 'gridCcomplishment'");
  }

  @Override public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.rlSave = null;
    target.gridStudy = null;
    target.gridCcomplishment = null;
  }
}
