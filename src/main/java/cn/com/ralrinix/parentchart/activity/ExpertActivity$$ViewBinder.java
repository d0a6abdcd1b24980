/*
 * Copies the views of ExpertActivity's layout into its fields and wires its clicks. bind looks up
 * each view by id in source, casts it to the field's declared type and stores it on target. For
 * the back image, the introduction arrow row and the pay text, bind also installs a listener that
 * forwards to target.onClick. unbind clears the same fields afterwards, and bind must run after
 * the layout has been set, because every lookup is required.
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
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;

public class ExpertActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.ExpertActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in; finder hides whether that is an activity, a
   * view or a dialog.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the description text if the id is absent, so a layout without
    // img_back stops binding here instead of leaving a null field; the one local view is reused
    // for each lookup.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    // castView casts to the field's type, ImageView here, and reports the same description if the
    // view has a different class.
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onClick tells the three click sources apart by its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'");
    target.textSavename = finder.castView(view, R.id.text_savename, "field 'textSavename'");
    view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'");
    target.rlSave = finder.castView(view, R.id.rl_save, "field 'rlSave'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'");
    target.refreshingIcon = finder.castView(view, R.id.refreshing_icon, "field 'refreshingIcon'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.text_layout, "field 'textLayout'");
    target.textLayout = finder.castView(view, R.id.text_layout, "field 'textLayout'");
    view = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
    target.arrow = finder.castView(view, R.id.arrow, "field 'arrow'");
    // loadView later switches the clickable flag of this row, and that flag decides whether this
    // listener fires.
    view = finder.findRequiredView(source, R.id.rl_arrow, "field 'rlArrow' and method 'onClick'");
    target.rlArrow = finder.castView(view, R.id.rl_arrow, "field 'rlArrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_subject, "field 'textSubject'");
    target.textSubject = finder.castView(view, R.id.text_subject, "field 'textSubject'");
    view = finder.findRequiredView(source, R.id.list_comment, "field 'listComment'");
    target.listComment = finder.castView(view, R.id.list_comment, "field 'listComment'");
    view = finder.findRequiredView(source, R.id.ll_commenlist, "field 'llCommenlist'");
    target.llCommenlist = finder.castView(view, R.id.ll_commenlist, "field 'llCommenlist'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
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
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.text_money1, "field 'textMoney1'");
    target.textMoney1 = finder.castView(view, R.id.text_money1, "field 'textMoney1'");
    // text_pay starts the payment flow through onClick; the activity turns its clickable flag off
    // while a payment dialog is pending.
    view = finder.findRequiredView(source, R.id.text_pay, "field 'textPay' and method 'onClick'");
    target.textPay = finder.castView(view, R.id.text_pay, "field 'textPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_score, "field 'textScore'");
    target.textScore = finder.castView(view, R.id.text_score, "field 'textScore'");
    view = finder.findRequiredView(source, R.id.ll_lookmore, "field 'llLookmore'");
    target.llLookmore = finder.castView(view, R.id.ll_lookmore, "field 'llLookmore'");
    view = finder.findRequiredView(source, R.id.text_answernum, "field 'textAnswernum'");
    target.textAnswernum = finder.castView(view, R.id.text_answernum, "field 'textAnswernum'");
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    // The order matches bind, so any field added to bind needs a matching line here.
    target.imgBack = null;
    target.textTitle = null;
    target.textSavename = null;
    target.rlSave = null;
    target.imgSearch = null;
    target.llTitle = null;
    target.refreshingIcon = null;
    target.headView = null;
    target.imgHead = null;
    target.textLayout = null;
    target.arrow = null;
    target.rlArrow = null;
    target.textSubject = null;
    target.listComment = null;
    target.llCommenlist = null;
    target.scroll = null;
    target.pullupIcon = null;
    target.loadingIcon = null;
    target.loadstateTv = null;
    target.loadstateIv = null;
    target.loadmoreView = null;
    target.refreshView = null;
    target.textMoney = null;
    target.textMoney1 = null;
    target.textPay = null;
    target.textScore = null;
    target.llLookmore = null;
    target.textAnswernum = null;
  }
}
