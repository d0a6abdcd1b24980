/*
 * Connects ReflectActivity's views to the fields and click handler it declares, and releases them
 * again. bind looks up thirteen views in source by resource id and stores each one, cast to its
 * field's type, in the target. Four of them (back image, get-code, confirm and complete) also get
 * a listener that forwards to the target's single onClick, which tells them apart by view id.
 * unbind clears the same thirteen fields.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

/**
 * T is bounded by ReflectActivity so the binder can write that class's package-private view fields
 * directly, which is why it lives in the same package.
 */
public class ReflectActivity$$ViewBinder<T extends ReflectActivity> implements ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type stops binding with an exception whose text uses the
   * quoted description, for example the field 'imgBack' part.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The same view both fills imgBack and receives the click listener, so it is fetched once into
    // view and reused.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing wrapper lets one click through and drops further clicks until that one has
    // been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.textMoney = finder.castView(finder.findRequiredView(source, R.id.text_money, "field 'textMoney'"), R.id.text_money, "field 'textMoney'");
    target.textWxname = finder.castView(finder.findRequiredView(source, R.id.text_wxname, "field 'textWxname'"), R.id.text_wxname, "field 'textWxname'");
    target.textPhonenumber = finder.castView(finder.findRequiredView(source, R.id.text_phonenumber, "field 'textPhonenumber'"), R.id.text_phonenumber, "field 'textPhonenumber'");
    target.editCode = finder.castView(finder.findRequiredView(source, R.id.edit_code, "field 'editCode'"), R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.text_getchode, "field 'textGetchode' and method 'onClick'");
    target.textGetchode = finder.castView(view, R.id.text_getchode, "field 'textGetchode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.text_sure, "field 'textSure' and method 'onClick'");
    target.textSure = finder.castView(view, R.id.text_sure, "field 'textSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // llReflect and llReflectresult are the two panels the activity swaps between.
    target.llReflect = finder.castView(finder.findRequiredView(source, R.id.ll_reflect, "field 'llReflect'"), R.id.ll_reflect, "field 'llReflect'");
    target.textWxname1 = finder.castView(finder.findRequiredView(source, R.id.text_wxname1, "field 'textWxname1'"), R.id.text_wxname1, "field 'textWxname1'");
    target.textMoney1 = finder.castView(finder.findRequiredView(source, R.id.text_money1, "field 'textMoney1'"), R.id.text_money1, "field 'textMoney1'");
    target.llReflectresult = finder.castView(finder.findRequiredView(source, R.id.ll_reflectresult, "field 'llReflectresult'"), R.id.ll_reflectresult, "field 'llReflectresult'");
    view = finder.findRequiredView(source, R.id.text_complete, "field 'textComplete' and method 'onClick'");
    target.textComplete = finder.castView(view, R.id.text_complete, "field 'textComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Nulling each field drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.textMoney = null;
    target.textWxname = null;
    target.textPhonenumber = null;
    target.editCode = null;
    target.textGetchode = null;
    target.textSure = null;
    target.llReflect = null;
    target.textWxname1 = null;
    target.textMoney1 = null;
    target.llReflectresult = null;
    target.textComplete = null;
  }
}
