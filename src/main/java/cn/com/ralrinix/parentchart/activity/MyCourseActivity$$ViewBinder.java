/*
 * Connects MyCourseActivity's annotated fields to the views in its layout and sends phone-icon
 * taps to its onClick. bind looks up each view by resource id through the finder, casts it to the
 * field's type and stores it on the target. unbind later clears the same eight fields, so the
 * activity no longer holds its views.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class MyCourseActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.MyCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field text when the id is missing from the
    // layout, so each id here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.round_img_people, "field 'roundImageView'");
    target.roundImageView = finder.castView(view, R.id.round_img_people, "field 'roundImageView'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.tv_service_time, "field 'tvServiceTime'");
    target.tvServiceTime = finder.castView(view, R.id.tv_service_time, "field 'tvServiceTime'");
    view = finder.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin'");
    target.tvWeixin = finder.castView(view, R.id.tv_weixin, "field 'tvWeixin'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is declared as a plain View, so it needs no cast.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.img_phone, "method 'onClick'");
    // The debouncing listener drops taps that come too close together, then passes the tapped view
    // to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.pager = null;
    target.tabLayout = null;
    target.appBarLayout = null;
    target.roundImageView = null;
    target.tvTeacherName = null;
    target.tvServiceTime = null;
    target.tvWeixin = null;
    target.viewLine = null;
  }
}
