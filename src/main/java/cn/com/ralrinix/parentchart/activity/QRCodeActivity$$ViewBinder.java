/*
 * Binds the QR code screen's views to the activity's fields and sends clicks on three of them to
 * the activity's single onClick. bind looks up each view by id in source through the finder, casts
 * it to the field's type and stores it on target, so a missing id fails during bind rather than
 * later. The back, save and copy views also get debounced click listeners that forward to onClick.
 * unbind clears the same eleven fields so the activity stops holding its views.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class QRCodeActivity$$ViewBinder<T extends QRCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string passed with each lookup names the field and method, and is used in the error
    // message if the view is absent.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener ignores further clicks that arrive right after one is handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.textSavename = finder.castView(finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'"), R.id.text_savename, "field 'textSavename'");
    target.rlSave = finder.castView(finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'"), R.id.rl_save, "field 'rlSave'");
    target.imgSearch = finder.castView(finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'"), R.id.img_search, "field 'imgSearch'");
    target.editMuch = finder.castView(finder.findRequiredView(source, R.id.edit_much, "field 'editMuch'"), R.id.edit_much, "field 'editMuch'");
    // The same view object is cast into textSave and given the listener, so the field and the
    // click source are one TextView.
    view = finder.findRequiredView(source, R.id.text_save, "field 'textSave' and method 'onClick'");
    target.textSave = finder.castView(view, R.id.text_save, "field 'textSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgQrcode = finder.castView(finder.findRequiredView(source, R.id.img_qrcode, "field 'imgQrcode'"), R.id.img_qrcode, "field 'imgQrcode'");
    target.textUrl = finder.castView(finder.findRequiredView(source, R.id.text_url, "field 'textUrl'"), R.id.text_url, "field 'textUrl'");
    view = finder.findRequiredView(source, R.id.text_copy, "field 'textCopy' and method 'onClick'");
    target.textCopy = finder.castView(view, R.id.text_copy, "field 'textCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBg = finder.castView(finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'"), R.id.ll_bg, "field 'llBg'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.textSavename = null;
    target.rlSave = null;
    target.imgSearch = null;
    target.editMuch = null;
    target.textSave = null;
    target.imgQrcode = null;
    target.textUrl = null;
    target.textCopy = null;
    target.llBg = null;
  }
}
