/*
 * Connects the activity's eight view fields to their views in the inflated layout, and later
 * releases them. bind looks up each required view by resource id in the given source and casts it
 * into the matching field on the target. For the gallery button and the tag selector it also
 * installs click listeners that forward to the activity's onClick. unbind clears the same fields
 * so the activity no longer holds its views after it is destroyed.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class RalriNixActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.RalriNixActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_title, "field 'editTitle'");
    target.editTitle = finder.castView(view, R.id.edit_title, "field 'editTitle'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.recycler_gallery, "field 'recyclerGallery'");
    target.recyclerGallery = finder.castView(view, R.id.recycler_gallery, "field 'recyclerGallery'");
    view = finder.findRequiredView(source, R.id.ll_container_tags, "field 'llContainerTags'");
    target.llContainerTags = finder.castView(view, R.id.ll_container_tags, "field 'llContainerTags'");
    // The description string is only used in the error raised when the id is missing; the view
    // itself gets both the field and the click handler.
    view = finder.findRequiredView(source, R.id.btn_gallery, "field 'btnGallery' and method 'onClick'");
    target.btnGallery = finder.castView(view, R.id.btn_gallery, "field 'btnGallery'");
    // ButterKnife's debouncing listener drops repeated taps that arrive in quick succession, so a
    // double tap does not open the gallery twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_select_tag, "field 'imgSelectTag' and method 'onClick'");
    target.imgSelectTag = finder.castView(view, R.id.img_select_tag, "field 'imgSelectTag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.keyboard, "field 'keyboard'");
    target.keyboard = finder.castView(view, R.id.keyboard, "field 'keyboard'");
  }

  /**
   * Sets to null exactly the fields that bind assigned; ButterKnife.unbind in onDestroy reaches
   * this method.
   */
  @Override public void unbind(T target) {
    target.editTitle = null;
    target.editContent = null;
    target.recyclerGallery = null;
    target.llContainerTags = null;
    target.btnGallery = null;
    target.imgSelectTag = null;
    target.rlBottom = null;
    target.keyboard = null;
  }
}
