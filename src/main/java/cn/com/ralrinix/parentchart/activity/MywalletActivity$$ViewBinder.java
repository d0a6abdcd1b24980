/*
 * Looks up each view of the wallet screen by resource id and stores it in the activity's matching
 * field. Four of them (back icon, details row, withdraw button, withdrawal-notes row) also get
 * click listeners. All four call the activity's single onClick(View), which switches on the view
 * id. unbind clears the same fields so the activity stops holding the views.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class MywalletActivity$$ViewBinder<T extends MywalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id, and the description string is
    // only used in that failure message.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // and passes the tapped view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener here: the title and most views below are only written to, while clicks are wired
    // for just the four views named "and method 'onClick'".
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'");
    target.textSavename = finder.castView(view, R.id.text_savename, "field 'textSavename'");
    view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onClick'");
    target.rlSave = finder.castView(view, R.id.rl_save, "field 'rlSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.text_reflect, "field 'textReflect' and method 'onClick'");
    target.textReflect = finder.castView(view, R.id.text_reflect, "field 'textReflect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reflectknow, "field 'llReflectknow' and method 'onClick'");
    target.llReflectknow = finder.castView(view, R.id.ll_reflectknow, "field 'llReflectknow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_jijiang, "field 'textJijiang'");
    target.textJijiang = finder.castView(view, R.id.text_jijiang, "field 'textJijiang'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the nine fields bind assigned, in the same order.
    target.imgBack = null;
    target.textTitle = null;
    target.textSavename = null;
    target.rlSave = null;
    target.imgSearch = null;
    target.textMoney = null;
    target.textReflect = null;
    target.llReflectknow = null;
    target.textJijiang = null;
  }
}
