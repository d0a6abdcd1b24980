/*
 * Binds the views of the composer layout onto the fields of InputActivityTo and routes clicks on
 * five views to its single onClick method. bind looks up each view by id and casts it into its
 * field. For the clickable views it also installs a listener that forwards to target.onClick.
 * unbind clears the fields again.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class InputActivityTo$$ViewBinder<T extends InputActivityTo> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from the source layout; the quoted string only
   * names the field or method in that failure message. One local view variable is reused for every
   * lookup, so each listener is attached right after its own lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.ll_input, "field 'llInput'");
    target.llInput = finder.castView(view, R.id.ll_input, "field 'llInput'");
    view = finder.findRequiredView(source, R.id.toot, "field 'toot'");
    target.toot = finder.castView(view, R.id.toot, "field 'toot'");
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so one tap cannot run onClick twice. That matters for text_send, which starts an
    // upload and send chain.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_picture, "field 'imgPicture' and method 'onClick'");
    target.imgPicture = finder.castView(view, R.id.img_picture, "field 'imgPicture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_gallery, "field 'recyclerGallery'");
    target.recyclerGallery = finder.castView(view, R.id.recycler_gallery, "field 'recyclerGallery'");
    view = finder.findRequiredView(source, R.id.text_tvnum, "field 'textTvnum'");
    target.textTvnum = finder.castView(view, R.id.text_tvnum, "field 'textTvnum'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.text_send, "field 'textSend' and method 'onClick'");
    target.textSend = finder.castView(view, R.id.text_send, "field 'textSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_people and btn_sat get a click listener but no field, so the activity can reach these
    // views only through the View passed to onClick.
    view = finder.findRequiredView(source, R.id.btn_people, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eleven bound fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.llBg = null;
    target.edit = null;
    target.llInput = null;
    target.toot = null;
    target.imgClose = null;
    target.imgPicture = null;
    target.recyclerGallery = null;
    target.textTvnum = null;
    target.textContent = null;
    target.llContent = null;
    target.textSend = null;
  }
}
