/*
 * Binds the eight view fields of MerChantRecommentValueActivity from its inflated layout and wires
 * the back image to the activity's onClick, then nulls the same fields on unbind.
 * ButterKnife.bind(activity) reaches bind here, so the layout must already be set and every id
 * must exist, or binding fails.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class MerChantRecommentValueActivity$$ViewBinder<T extends MerChantRecommentValueActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, using the quoted description
    // in its message; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener drops further clicks until the main thread's next pass, so a quick
    // double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.textSavename = finder.castView(finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'"), R.id.text_savename, "field 'textSavename'");
    target.rlSave = finder.castView(finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'"), R.id.rl_save, "field 'rlSave'");
    target.imgSearch = finder.castView(finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'"), R.id.img_search, "field 'imgSearch'");
    target.textMerchantvalue = finder.castView(finder.findRequiredView(source, R.id.text_merchantvalue, "field 'textMerchantvalue'"), R.id.text_merchantvalue, "field 'textMerchantvalue'");
    target.list = finder.castView(finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
    target.llContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
  }

  /**
   * Clears exactly the fields set in bind, so the activity stops holding the views.
   */
  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.textSavename = null;
    target.rlSave = null;
    target.imgSearch = null;
    target.textMerchantvalue = null;
    target.list = null;
    target.llContent = null;
  }
}
