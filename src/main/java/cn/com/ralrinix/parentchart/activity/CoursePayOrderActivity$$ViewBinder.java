/*
 * Looks up each view the order activity uses by resource id, casts it into the matching activity
 * field, and wires the back and pay views to the activity's onClick. bind must run after the
 * layout is set, because every lookup is required and fails if an id is missing from the inflated
 * hierarchy. unbind later clears the same fields. The description strings passed with each lookup
 * only feed error messages and must stay in step with the field names.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class CoursePayOrderActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.CoursePayOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches, here the activity itself. The view local is reused so that
   * each of the two clickable views can be stored in its field and also given a listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops further clicks until its re-enable runs on the main thread,
    // so a quick double tap reaches onClick once. That flag is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.imgCourse = finder.castView(finder.findRequiredView(source, R.id.img_course, "field 'imgCourse'"), R.id.img_course, "field 'imgCourse'");
    target.tvCourseDesc = finder.castView(finder.findRequiredView(source, R.id.tv_course_desc, "field 'tvCourseDesc'"), R.id.tv_course_desc, "field 'tvCourseDesc'");
    target.llAddress = finder.castView(finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'"), R.id.ll_address, "field 'llAddress'");
    target.editCustomerName = finder.castView(finder.findRequiredView(source, R.id.edit_customer_name, "field 'editCustomerName'"), R.id.edit_customer_name, "field 'editCustomerName'");
    target.editCustomerAddress = finder.castView(finder.findRequiredView(source, R.id.edit_customer_address, "field 'editCustomerAddress'"), R.id.edit_customer_address, "field 'editCustomerAddress'");
    target.editCustomerPhone = finder.castView(finder.findRequiredView(source, R.id.edit_customer_phone, "field 'editCustomerPhone'"), R.id.edit_customer_phone, "field 'editCustomerPhone'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContainerMultiple = finder.castView(finder.findRequiredView(source, R.id.ll_container_multiple, "field 'llContainerMultiple'"), R.id.ll_container_multiple, "field 'llContainerMultiple'");
    target.llContainerSingle = finder.castView(finder.findRequiredView(source, R.id.ll_container_single, "field 'llContainerSingle'"), R.id.ll_container_single, "field 'llContainerSingle'");
    target.llMultipleVoice = finder.castView(finder.findRequiredView(source, R.id.ll_multiple_voice, "field 'llMultipleVoice'"), R.id.ll_multiple_voice, "field 'llMultipleVoice'");
    target.llSingleVoice = finder.castView(finder.findRequiredView(source, R.id.ll_single_voice, "field 'llSingleVoice'"), R.id.ll_single_voice, "field 'llSingleVoice'");
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views and still hold the target
   * until those views are released.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.imgCourse = null;
    target.tvCourseDesc = null;
    target.llAddress = null;
    target.editCustomerName = null;
    target.editCustomerAddress = null;
    target.editCustomerPhone = null;
    target.tvPrice = null;
    target.tvPay = null;
    target.llContainerMultiple = null;
    target.llContainerSingle = null;
    target.llMultipleVoice = null;
    target.llSingleVoice = null;
  }
}
