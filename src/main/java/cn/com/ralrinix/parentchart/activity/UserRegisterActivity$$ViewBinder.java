/*
 * Connects UserRegisterActivity to its inflated layout. bind looks up each view by resource id,
 * stores it in the matching activity field, and attaches click listeners that forward to the
 * activity's onClick, onDeviceViewClicked or onTimeViewClicked. unbind later clears the stored
 * view fields. Every lookup here is required, so bind must run after the layout is set; the
 * activity calls ButterKnife.bind(this) right after setContentView.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

/**
 * View Binder
 */
public class UserRegisterActivity$$ViewBinder<T extends UserRegisterActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Resolves every bound id in a fixed sequence, reusing the one local view for each lookup. The
     * finder decides how ids are resolved within source, which is the activity here. target is
     * final so the anonymous listeners can call back into it long after bind returns.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the description string when the id is
        // missing, so a layout without R.id.list stops binding here instead of leaving list null.
        // castView then casts the view to the field's declared type, ListView.
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
        target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
        // The debouncing listener drops a repeat click that arrives while an earlier one is still
        // being handled, so a double tap does not start two requests. doClick passes the clicked
        // view on so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_grade, "field 'rlGrade'");
        target.rlGrade = finder.castView(view, R.id.rl_grade, "field 'rlGrade'");
        view = finder.findRequiredView(source, R.id.rl_course_info, "field 'rlCourseInfo'");
        target.rlCourseInfo = finder.castView(view, R.id.rl_course_info, "field 'rlCourseInfo'");
        view = finder.findRequiredView(source, R.id.tv_select_grade, "field 'tvSelectGrade' and method 'onClick'");
        target.tvSelectGrade = finder.castView(view, R.id.tv_select_grade, "field 'tvSelectGrade'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_child_name, "field 'editChildName'");
        target.editChildName = finder.castView(view, R.id.edit_child_name, "field 'editChildName'");
        // The five device views all share onDeviceViewClicked, which tells them apart by view id
        // and records the selected one in the activity's device array.
        view = finder.findRequiredView(source, R.id.tv_ipad, "field 'tvIpad' and method 'onDeviceViewClicked'");
        target.tvIpad = finder.castView(view, R.id.tv_ipad, "field 'tvIpad'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onDeviceViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_android_pad, "field 'tvAndroidPad' and method 'onDeviceViewClicked'");
        target.tvAndroidPad = finder.castView(view, R.id.tv_android_pad, "field 'tvAndroidPad'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onDeviceViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_computer, "field 'tvComputer' and method 'onDeviceViewClicked'");
        target.tvComputer = finder.castView(view, R.id.tv_computer, "field 'tvComputer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onDeviceViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_iphone, "field 'tvIphone' and method 'onDeviceViewClicked'");
        target.tvIphone = finder.castView(view, R.id.tv_iphone, "field 'tvIphone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onDeviceViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_android_phone, "field 'tvAndroidPhone' and method 'onDeviceViewClicked'");
        target.tvAndroidPhone = finder.castView(view, R.id.tv_android_phone, "field 'tvAndroidPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onDeviceViewClicked(p0);
            }
        });
        // The visibility of svGetCourse decides which panel onClick hides when the grade selector
        // is tapped.
        view = finder.findRequiredView(source, R.id.sv_get_course, "field 'svGetCourse'");
        target.svGetCourse = finder.castView(view, R.id.sv_get_course, "field 'svGetCourse'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_images, "field 'llImages'");
        target.llImages = finder.castView(view, R.id.ll_images, "field 'llImages'");
        // From here on, views are bound only for their click handlers. The description names just
        // the method and no field is assigned, so the activity reaches these views only through
        // the view passed to the handler.
        view = finder.findRequiredView(source, R.id.iv_btn_receive, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancel_receiver, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // All seven weekday containers forward to onTimeViewClicked. That handler compares the
        // tapped id with the one stored in weekday[1], so binding all seven is what lets any day
        // replace the current pick.
        view = finder.findRequiredView(source, R.id.ll_monday, "method 'onTimeViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTimeViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_tuesday, "method 'onTimeViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTimeViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_wednesday, "method 'onTimeViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTimeViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_thursday, "method 'onTimeViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTimeViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_friday, "method 'onTimeViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTimeViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_saturday, "method 'onTimeViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTimeViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_sunday, "method 'onTimeViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTimeViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the fifteen fields assigned in bind, so the activity stops holding its views. The
     * click listeners set in bind stay attached to the views, and views bound without a field have
     * nothing to clear here.
     */
    @Override public void unbind(T target) {
        target.list = null;
        target.tvComplete = null;
        target.rlGrade = null;
        target.rlCourseInfo = null;
        target.tvSelectGrade = null;
        target.editChildName = null;
        target.tvIpad = null;
        target.tvAndroidPad = null;
        target.tvComputer = null;
        target.tvIphone = null;
        target.tvAndroidPhone = null;
        target.svGetCourse = null;
        target.title = null;
        target.tvBack = null;
        target.llImages = null;
    }
}
