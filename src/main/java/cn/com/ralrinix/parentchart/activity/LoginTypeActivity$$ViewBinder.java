/*
 * Connects the login-method screen's layout views to LoginTypeActivity's fields and click handler.
 * bind looks up nine views by id in the source and stores each in the matching target field. The
 * back image, the phone row and the WeChat row also get a debouncing listener that passes the
 * clicked view to target.onClick(View), which tells them apart by id. unbind clears the same nine
 * fields, so the fields are only usable between the two calls.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class LoginTypeActivity$$ViewBinder<T extends LoginTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the bound layout,
    // so a renamed or removed view stops the screen at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener ignores taps that arrive before the main thread has handled the
    // first one, so a fast double tap on back does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'");
    target.rlSave = finder.castView(view, R.id.rl_save, "field 'rlSave'");
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.text_phonenum, "field 'textPhonenum'");
    target.textPhonenum = finder.castView(view, R.id.text_phonenum, "field 'textPhonenum'");
    // rlPhone and rlWx share the target's single onClick, which receives the row itself as p0 and
    // switches on its id.
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onClick'");
    target.rlPhone = finder.castView(view, R.id.rl_phone, "field 'rlPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.text_bangding, "field 'textBangding'");
    target.textBangding = finder.castView(view, R.id.text_bangding, "field 'textBangding'");
    view = finder.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onClick'");
    target.rlWx = finder.castView(view, R.id.rl_wx, "field 'rlWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views for as long as those
    // views exist.
    target.imgBack = null;
    target.textTitle = null;
    target.rlSave = null;
    target.img1 = null;
    target.textPhonenum = null;
    target.rlPhone = null;
    target.img = null;
    target.textBangding = null;
    target.rlWx = null;
  }
}
