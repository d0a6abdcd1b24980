/*
 * Connects each view field of LivePayActivity to its layout view by id, and clears those fields
 * again. bind looks up every required view in the source, casts it to the field's type and stores
 * it on the target. The back image and the pay text also get a debounced click listener that
 * forwards to the activity's onClick. unbind sets the same fields back to null, so it is meant to
 * run after bind, once the views should no longer be held.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

/**
 * The type bound lets one binder serve LivePayActivity or any subclass, since it only writes
 * fields declared on LivePayActivity.
 */
public class LivePayActivity$$ViewBinder<T extends LivePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for the two views that need both a field and a click listener, so the found
    // view can be cast and given a listener without a second lookup.
    View view;
    // findRequiredView throws when the id is absent from the layout, and its message uses the
    // description string naming the field and method, so a layout without img_back cannot bind at
    // all.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops further clicks that arrive before the pending one has been
    // handled, so a quick double tap on back does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each remaining field is found and cast in one expression; castView throws with the field
    // description if the view's type does not match the field.
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.textSavename = finder.castView(finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'"), R.id.text_savename, "field 'textSavename'");
    target.rlSave = finder.castView(finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'"), R.id.rl_save, "field 'rlSave'");
    target.imgSearch = finder.castView(finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'"), R.id.img_search, "field 'imgSearch'");
    // viewLine is declared as a plain View, so no cast is needed and the found view is stored
    // directly.
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    // Same pattern as the back button: the pay view is stored and also wired to onClick, which
    // starts order creation for this id.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBottom = finder.castView(finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'"), R.id.rl_bottom, "field 'rlBottom'");
    target.imgCourse = finder.castView(finder.findRequiredView(source, R.id.img_course, "field 'imgCourse'"), R.id.img_course, "field 'imgCourse'");
    target.tvCourseDesc = finder.castView(finder.findRequiredView(source, R.id.tv_course_desc, "field 'tvCourseDesc'"), R.id.tv_course_desc, "field 'tvCourseDesc'");
    target.llContainerMultiple = finder.castView(finder.findRequiredView(source, R.id.ll_container_multiple, "field 'llContainerMultiple'"), R.id.ll_container_multiple, "field 'llContainerMultiple'");
    target.llMultipleVoice = finder.castView(finder.findRequiredView(source, R.id.ll_multiple_voice, "field 'llMultipleVoice'"), R.id.ll_multiple_voice, "field 'llMultipleVoice'");
    target.llContainerSingle = finder.castView(finder.findRequiredView(source, R.id.ll_container_single, "field 'llContainerSingle'"), R.id.ll_container_single, "field 'llContainerSingle'");
    target.llSingleVoice = finder.castView(finder.findRequiredView(source, R.id.ll_single_voice, "field 'llSingleVoice'"), R.id.ll_single_voice, "field 'llSingleVoice'");
    target.editCustomerName = finder.castView(finder.findRequiredView(source, R.id.edit_customer_name, "field 'editCustomerName'"), R.id.edit_customer_name, "field 'editCustomerName'");
    target.editCustomerPhone = finder.castView(finder.findRequiredView(source, R.id.edit_customer_phone, "field 'editCustomerPhone'"), R.id.edit_customer_phone, "field 'editCustomerPhone'");
    target.editCustomerAddress = finder.castView(finder.findRequiredView(source, R.id.edit_customer_address, "field 'editCustomerAddress'"), R.id.edit_customer_address, "field 'editCustomerAddress'");
    target.llAddress = finder.castView(finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'"), R.id.ll_address, "field 'llAddress'");
    target.scrollContent = finder.castView(finder.findRequiredView(source, R.id.scroll_content, "field 'scrollContent'"), R.id.scroll_content, "field 'scrollContent'");
    target.llSingletitle = finder.castView(finder.findRequiredView(source, R.id.ll_singletitle, "field 'llSingletitle'"), R.id.ll_singletitle, "field 'llSingletitle'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned, all 21 of them, so the target stops holding
    // references into the view tree.
    target.imgBack = null;
    target.textTitle = null;
    target.textSavename = null;
    target.rlSave = null;
    target.imgSearch = null;
    target.viewLine = null;
    target.tvPrice = null;
    target.tvPay = null;
    target.rlBottom = null;
    target.imgCourse = null;
    target.tvCourseDesc = null;
    target.llContainerMultiple = null;
    target.llMultipleVoice = null;
    target.llContainerSingle = null;
    target.llSingleVoice = null;
    target.editCustomerName = null;
    target.editCustomerPhone = null;
    target.editCustomerAddress = null;
    target.llAddress = null;
    target.scrollContent = null;
    target.llSingletitle = null;
  }
}
