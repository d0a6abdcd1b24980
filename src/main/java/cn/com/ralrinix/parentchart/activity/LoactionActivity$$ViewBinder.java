/*
 * Wires the location screen's views to the target's fields. bind looks up each view by id under
 * the given source, casts it to the field's type and stores it on the target, and unbind clears
 * those same fields. Only the back button and the address text also get a click listener, and both
 * forward to target.onClick, which tells them apart by view id. bind must run after the layout is
 * set, because every lookup here is a required one.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

/**
 * ButterKnife.bind finds this class by the target's class name plus the $$ViewBinder suffix, so
 * renaming the activity without this class breaks binding. The generic bound lets it write the
 * activity's package-private fields directly.
 */
public class LoactionActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.LoactionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root searched for each id. findRequiredView throws with the quoted description
   * when an id is absent, so a layout missing any of these ids fails during bind rather than later
   * with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener, which is why the description names both.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener drops a repeat click that arrives before its posted reset runs, so a
    // fast double tap on back cannot reach onClick twice in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'");
    target.rlSave = finder.castView(view, R.id.rl_save, "field 'rlSave'");
    view = finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'");
    target.refreshingIcon = finder.castView(view, R.id.refreshing_icon, "field 'refreshingIcon'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    // The address text follows the same pattern as the back button: it is both stored and
    // clickable, and onClick separates the two by getId().
    view = finder.findRequiredView(source, R.id.textaddress, "field 'textaddress' and method 'onClick'");
    target.textaddress = finder.castView(view, R.id.textaddress, "field 'textaddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_refresh, "field 'textRefresh'");
    target.textRefresh = finder.castView(view, R.id.text_refresh, "field 'textRefresh'");
    view = finder.findRequiredView(source, R.id.queslist, "field 'queslist'");
    target.queslist = finder.castView(view, R.id.queslist, "field 'queslist'");
    view = finder.findRequiredView(source, R.id.ll_question, "field 'llQuestion'");
    target.llQuestion = finder.castView(view, R.id.ll_question, "field 'llQuestion'");
    view = finder.findRequiredView(source, R.id.userlist, "field 'userlist'");
    target.userlist = finder.castView(view, R.id.userlist, "field 'userlist'");
    view = finder.findRequiredView(source, R.id.ll_user, "field 'llUser'");
    target.llUser = finder.castView(view, R.id.ll_user, "field 'llUser'");
    view = finder.findRequiredView(source, R.id.activitieslist, "field 'activitieslist'");
    target.activitieslist = finder.castView(view, R.id.activitieslist, "field 'activitieslist'");
    view = finder.findRequiredView(source, R.id.ll_activities, "field 'llActivities'");
    target.llActivities = finder.castView(view, R.id.ll_activities, "field 'llActivities'");
    view = finder.findRequiredView(source, R.id.pullup_icon, "field 'pullupIcon'");
    target.pullupIcon = finder.castView(view, R.id.pullup_icon, "field 'pullupIcon'");
    view = finder.findRequiredView(source, R.id.loading_icon, "field 'loadingIcon'");
    target.loadingIcon = finder.castView(view, R.id.loading_icon, "field 'loadingIcon'");
    view = finder.findRequiredView(source, R.id.loadstate_tv, "field 'loadstateTv'");
    target.loadstateTv = finder.castView(view, R.id.loadstate_tv, "field 'loadstateTv'");
    view = finder.findRequiredView(source, R.id.loadstate_iv, "field 'loadstateIv'");
    target.loadstateIv = finder.castView(view, R.id.loadstate_iv, "field 'loadstateIv'");
    view = finder.findRequiredView(source, R.id.loadmore_view, "field 'loadmoreView'");
    target.loadmoreView = finder.castView(view, R.id.loadmore_view, "field 'loadmoreView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
    // The activity calls showLoading on this view right after binding, so bind must have set it
    // before it returns.
    view = finder.findRequiredView(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
    target.mainMultiplestatusview = finder.castView(view, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
  }

  /**
   * Clears each field that bind set, in the same order. The click listeners attached to img_back
   * and textaddress are not removed here and still refer to the target.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.rlSave = null;
    target.refreshingIcon = null;
    target.headView = null;
    target.textaddress = null;
    target.textRefresh = null;
    target.queslist = null;
    target.llQuestion = null;
    target.userlist = null;
    target.llUser = null;
    target.activitieslist = null;
    target.llActivities = null;
    target.pullupIcon = null;
    target.loadingIcon = null;
    target.loadstateTv = null;
    target.loadstateIv = null;
    target.loadmoreView = null;
    target.refreshView = null;
    target.contentView = null;
    target.mainMultiplestatusview = null;
  }
}
