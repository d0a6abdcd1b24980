/*
 * Connects the views of ChooseCouponActivity's layout to its twelve fields and sends clicks from
 * three of them to its onClick method. bind finds each view by id in source and casts it to the
 * field's declared type, including the XListView list field. The back image, the redeem text and
 * the no-coupon row also get debouncing listeners that pass the view to target.onClick, which
 * switches on the id. unbind sets all twelve fields back to null.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class ChooseCouponActivity$$ViewBinder<T extends ChooseCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click listener; the string names both uses in the
    // lookup's error message.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.textSavename = finder.castView(finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'"), R.id.text_savename, "field 'textSavename'");
    target.rlSave = finder.castView(finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'"), R.id.rl_save, "field 'rlSave'");
    target.imgSearch = finder.castView(finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'"), R.id.img_search, "field 'imgSearch'");
    target.llKeyong = finder.castView(finder.findRequiredView(source, R.id.ll_keyong, "field 'llKeyong'"), R.id.ll_keyong, "field 'llKeyong'");
    // castView returns whatever type the field needs, so the same call fills XListView, EditText
    // and layout fields alike.
    target.list = finder.castView(finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
    target.editCouponnum = finder.castView(finder.findRequiredView(source, R.id.edit_couponnum, "field 'editCouponnum'"), R.id.edit_couponnum, "field 'editCouponnum'");
    view = finder.findRequiredView(source, R.id.text_duihuan, "field 'textDuihuan' and method 'onClick'");
    target.textDuihuan = finder.castView(view, R.id.text_duihuan, "field 'textDuihuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgUnselect = finder.castView(finder.findRequiredView(source, R.id.img_unselect, "field 'imgUnselect'"), R.id.img_unselect, "field 'imgUnselect'");
    // rl_unselect is both stored and clickable; tapping it makes the activity return "-1".
    view = finder.findRequiredView(source, R.id.rl_unselect, "field 'rlUnselect' and method 'onClick'");
    target.rlUnselect = finder.castView(view, R.id.rl_unselect, "field 'rlUnselect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textCouponnum = finder.castView(finder.findRequiredView(source, R.id.text_couponnum, "field 'textCouponnum'"), R.id.text_couponnum, "field 'textCouponnum'");
  }

  /**
   * Only the fields are cleared; the listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.textSavename = null;
    target.rlSave = null;
    target.imgSearch = null;
    target.llKeyong = null;
    target.list = null;
    target.editCouponnum = null;
    target.textDuihuan = null;
    target.imgUnselect = null;
    target.rlUnselect = null;
    target.textCouponnum = null;
  }
}
