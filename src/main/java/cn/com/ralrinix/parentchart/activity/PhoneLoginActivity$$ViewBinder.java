/*
 * Binds the login screen's views into the activity's fields and sends clicks on back, the get-code
 * text, the login button, the agreement row and the img view to the one onClick(View) method,
 * which branches on the view id. unbind nulls the six fields again.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class PhoneLoginActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.PhoneLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          // Every listener forwards the tapped view itself, which is how onClick tells the sources
          // apart by id.
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    // The activity toggles this view's clickable flag during the code countdown, which keeps taps
    // from reaching this listener until the countdown ends.
    view = finder.findRequiredView(source, R.id.text_getchode, "field 'textGetchode' and method 'onClick'");
    target.textGetchode = finder.castView(view, R.id.text_getchode, "field 'textGetchode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_xieyi, "field 'llXieyi' and method 'onClick'");
    target.llXieyi = finder.castView(view, R.id.ll_xieyi, "field 'llXieyi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    // This view has no field, so only the click listener is attached and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.img, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.editPhone = null;
    target.editCode = null;
    target.textGetchode = null;
    target.btnLogin = null;
    target.llXieyi = null;
  }
}
