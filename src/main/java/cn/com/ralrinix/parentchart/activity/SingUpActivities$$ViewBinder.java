/*
 * Connects a SingUpActivities instance to the views of its layout. bind looks up each view by
 * resource id under source, casts it to the type of the matching field and assigns it. For
 * img_back, text_sinup and text_childbirthday it also installs a click listener that forwards to
 * the target's onClick. unbind sets every field that bind filled back to null. bind has to run
 * after the layout has been inflated into source, and the fields are null after unbind.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

/**
 * T may be SingUpActivities or a subclass. bind and unbind assign the target's fields directly, so
 * every field named here must stay visible to this class (not private) in the activity.
 */
public class SingUpActivities$$ViewBinder<T extends SingUpActivities> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with its description string when the id is missing from source. A
   * layout that lacks one of these ids therefore stops binding at that view, and the later fields
   * stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for the three views that need both a field and a click listener, so the listener goes
    // onto the same instance that was just assigned.
    View view;
    // The description names both the field and the method, so a failure message shows that onClick
    // also depends on this id.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops a tap that arrives before its re-enable post from the
    // previous tap has run on the main thread. doClick hands the view to the target's onClick,
    // which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need only a field are found and cast in one expression. castView reports a type
    // mismatch using the same description.
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.rlSave = finder.castView(finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'"), R.id.rl_save, "field 'rlSave'");
    target.textTitle1 = finder.castView(finder.findRequiredView(source, R.id.text_title1, "field 'textTitle1'"), R.id.text_title1, "field 'textTitle1'");
    target.imgHead = finder.castView(finder.findRequiredView(source, R.id.img_head, "field 'imgHead'"), R.id.img_head, "field 'imgHead'");
    target.textName = finder.castView(finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
    target.textTime = finder.castView(finder.findRequiredView(source, R.id.text_time, "field 'textTime'"), R.id.text_time, "field 'textTime'");
    target.textDesc = finder.castView(finder.findRequiredView(source, R.id.text_desc, "field 'textDesc'"), R.id.text_desc, "field 'textDesc'");
    target.textRule = finder.castView(finder.findRequiredView(source, R.id.text_rule, "field 'textRule'"), R.id.text_rule, "field 'textRule'");
    target.editPhone = finder.castView(finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'"), R.id.edit_phone, "field 'editPhone'");
    target.img = finder.castView(finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
    target.editCode = finder.castView(finder.findRequiredView(source, R.id.edit_code, "field 'editCode'"), R.id.edit_code, "field 'editCode'");
    target.textGetchode = finder.castView(finder.findRequiredView(source, R.id.text_getchode, "field 'textGetchode'"), R.id.text_getchode, "field 'textGetchode'");
    target.llPhone = finder.castView(finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'"), R.id.ll_phone, "field 'llPhone'");
    target.textCancle = finder.castView(finder.findRequiredView(source, R.id.text_cancle, "field 'textCancle'"), R.id.text_cancle, "field 'textCancle'");
    target.textresetphone = finder.castView(finder.findRequiredView(source, R.id.textresetphone, "field 'textresetphone'"), R.id.textresetphone, "field 'textresetphone'");
    target.llNum = finder.castView(finder.findRequiredView(source, R.id.ll_num, "field 'llNum'"), R.id.ll_num, "field 'llNum'");
    // Same field-plus-listener pattern as img_back; through onClick this view starts the sign-up.
    view = finder.findRequiredView(source, R.id.text_sinup, "field 'textSinup' and method 'onClick'");
    target.textSinup = finder.castView(view, R.id.text_sinup, "field 'textSinup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups resume here. These views are only read or toggled by the activity, never
    // clicked through this binder.
    target.imgIsshare = finder.castView(finder.findRequiredView(source, R.id.img_isshare, "field 'imgIsshare'"), R.id.img_isshare, "field 'imgIsshare'");
    target.llShare = finder.castView(finder.findRequiredView(source, R.id.ll_share, "field 'llShare'"), R.id.ll_share, "field 'llShare'");
    target.textphonenumber = finder.castView(finder.findRequiredView(source, R.id.textphonenumber, "field 'textphonenumber'"), R.id.textphonenumber, "field 'textphonenumber'");
    target.editJoinreason = finder.castView(finder.findRequiredView(source, R.id.edit_joinreason, "field 'editJoinreason'"), R.id.edit_joinreason, "field 'editJoinreason'");
    target.editName = finder.castView(finder.findRequiredView(source, R.id.edit_name, "field 'editName'"), R.id.edit_name, "field 'editName'");
    target.femaleGroupID = finder.castView(finder.findRequiredView(source, R.id.femaleGroupID, "field 'femaleGroupID'"), R.id.femaleGroupID, "field 'femaleGroupID'");
    target.maleGroupID = finder.castView(finder.findRequiredView(source, R.id.maleGroupID, "field 'maleGroupID'"), R.id.maleGroupID, "field 'maleGroupID'");
    target.radioGroupID = finder.castView(finder.findRequiredView(source, R.id.radioGroupID, "field 'radioGroupID'"), R.id.radioGroupID, "field 'radioGroupID'");
    target.editAddress = finder.castView(finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'"), R.id.edit_address, "field 'editAddress'");
    target.yesGroupID = finder.castView(finder.findRequiredView(source, R.id.yesGroupID, "field 'yesGroupID'"), R.id.yesGroupID, "field 'yesGroupID'");
    target.noGroupID = finder.castView(finder.findRequiredView(source, R.id.noGroupID, "field 'noGroupID'"), R.id.noGroupID, "field 'noGroupID'");
    target.parRentadioGroupID = finder.castView(finder.findRequiredView(source, R.id.parRentadioGroupID, "field 'parRentadioGroupID'"), R.id.parRentadioGroupID, "field 'parRentadioGroupID'");
    // Third and last listener; onClick opens the birthday date picker when this view is tapped.
    view = finder.findRequiredView(source, R.id.text_childbirthday, "field 'textChildbirthday' and method 'onClick'");
    target.textChildbirthday = finder.castView(view, R.id.text_childbirthday, "field 'textChildbirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textSavename = finder.castView(finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'"), R.id.text_savename, "field 'textSavename'");
    target.imgSearch = finder.castView(finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'"), R.id.img_search, "field 'imgSearch'");
    target.llTitle = finder.castView(finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
    target.llRealname = finder.castView(finder.findRequiredView(source, R.id.ll_realname, "field 'llRealname'"), R.id.ll_realname, "field 'llRealname'");
    target.llRealsex = finder.castView(finder.findRequiredView(source, R.id.ll_realsex, "field 'llRealsex'"), R.id.ll_realsex, "field 'llRealsex'");
    target.llRealaddress = finder.castView(finder.findRequiredView(source, R.id.ll_realaddress, "field 'llRealaddress'"), R.id.ll_realaddress, "field 'llRealaddress'");
    target.llIsparent = finder.castView(finder.findRequiredView(source, R.id.ll_isparent, "field 'llIsparent'"), R.id.ll_isparent, "field 'llIsparent'");
    target.llBirthday = finder.castView(finder.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday'"), R.id.ll_birthday, "field 'llBirthday'");
    // Last lookup. Once bind returns without failing, every field listed in unbind has been set.
    target.textMoney = finder.castView(finder.findRequiredView(source, R.id.text_money, "field 'textMoney'"), R.id.text_money, "field 'textMoney'");
  }

  /**
   * Clears the same fields bind set, in the same order. The click listeners stay on the views, but
   * the activity's fields no longer refer to them.
   */
  @Override
  public void unbind(T target) {
    // Fields only. Reading any of these views from the target yields null until bind runs again.
    target.imgBack = null;
    target.textTitle = null;
    target.rlSave = null;
    target.textTitle1 = null;
    target.imgHead = null;
    target.textName = null;
    target.textTime = null;
    target.textDesc = null;
    target.textRule = null;
    target.editPhone = null;
    target.img = null;
    target.editCode = null;
    target.textGetchode = null;
    target.llPhone = null;
    target.textCancle = null;
    target.textresetphone = null;
    target.llNum = null;
    target.textSinup = null;
    target.imgIsshare = null;
    target.llShare = null;
    target.textphonenumber = null;
    target.editJoinreason = null;
    target.editName = null;
    target.femaleGroupID = null;
    target.maleGroupID = null;
    target.radioGroupID = null;
    target.editAddress = null;
    target.yesGroupID = null;
    target.noGroupID = null;
    target.parRentadioGroupID = null;
    target.textChildbirthday = null;
    target.textSavename = null;
    target.imgSearch = null;
    target.llTitle = null;
    target.llRealname = null;
    target.llRealsex = null;
    target.llRealaddress = null;
    target.llIsparent = null;
    target.llBirthday = null;
    target.textMoney = null;
  }
}
