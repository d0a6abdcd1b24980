/*
 * Connects LoginActivity's fields and click handling to the views in its inflated layout. bind
 * looks up seven views by id and stores five of them in the activity's fields. It routes clicks on
 * four of them to the single onClick(View) method, and that method switches on the view id. unbind
 * runs after bind and clears the five field references.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class LoginActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails the bind if the id is absent from the layout, and the description
    // string names the field in that error.
    target.editChode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_chode, "field 'editChode'"), R.id.edit_chode, "field 'editChode'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.loginwx, "field 'loginwx' and method 'onClick'");
    target.loginwx = (LinearLayout) finder.castView(view, R.id.loginwx, "field 'loginwx'");
    // DebouncingOnClickListener drops a click that arrives right after an accepted one, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'"), R.id.edit_phone, "field 'editPhone'");
    view = (View) finder.findRequiredView(source, R.id.text_getchode, "field 'textGetchode' and method 'onClick'");
    target.textGetchode = (TextView) finder.castView(view, R.id.text_getchode, "field 'textGetchode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProtocol = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol'"), R.id.tv_protocol, "field 'tvProtocol'");
    // ll_back and text_login only get click routing and have no field in the activity.
    view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared, and the click listeners stay attached to the views.
    target.editChode = null;
    target.loginwx = null;
    target.editPhone = null;
    target.textGetchode = null;
    target.tvProtocol = null;
  }
}
