/*
 * Binds the views of a SystemMessageActivity to its annotated fields. bind looks up each required
 * view in source by id, casts it to the field's type and assigns it, and it routes clicks on the
 * back image to the activity's onClick. unbind sets the same six fields back to null so the
 * activity stops holding those views.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class SystemMessageActivity$$ViewBinder<T extends SystemMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout; the description string names
    // both the field and the method that depend on it, for that failure message.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // Clicks go through ButterKnife's debouncing listener, so rapid repeated taps do not each
    // trigger onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each remaining field takes a single find-then-cast step keyed by the same id.
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.rlSave = finder.castView(finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'"), R.id.rl_save, "field 'rlSave'");
    target.videolist = finder.castView(finder.findRequiredView(source, R.id.videolist, "field 'videolist'"), R.id.videolist, "field 'videolist'");
    target.contentView = finder.castView(finder.findRequiredView(source, R.id.content_view, "field 'contentView'"), R.id.content_view, "field 'contentView'");
    target.mainMultiplestatusview = finder.castView(finder.findRequiredView(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'"), R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.rlSave = null;
    target.videolist = null;
    target.contentView = null;
    target.mainMultiplestatusview = null;
  }
}
