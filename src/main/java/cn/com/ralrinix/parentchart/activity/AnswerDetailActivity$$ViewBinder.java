/*
 * Binds the answer-detail screen's views to AnswerDetailActivity's fields and wires its click
 * handlers. bind looks up each view by resource id in the source, casts it to the field's declared
 * type and stores it on the target; four of those views also get a click listener that forwards to
 * the target's single onClick(View). unbind sets every bound field back to null. The target must
 * already have its layout inflated before bind runs, because each lookup is a required one.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.NoScrollGridView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.ProgressView;
import cn.com.ralrinix.parentchart.view.RETextView;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;

import com.classic.common.MultipleStatusView;

/**
 * The type parameter lets the same binder serve AnswerDetailActivity or any subclass of it, so the
 * field writes compile against whichever concrete type ButterKnife passes in.
 */
public class AnswerDetailActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.AnswerDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each findRequiredView result is used at once, either
    // cast into a field or given a listener, before the next lookup overwrites it.
    View view;
    // findRequiredView fails with an exception naming the description string when the id is not in
    // the inflated layout, so a layout missing any of these ids stops binding at the first absent
    // one instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    // castView casts to the field's declared type and reports the same description if the view in
    // the layout has a different class, so changing a widget type in the XML must be matched in
    // the field declaration.
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'");
    target.refreshingIcon = finder.castView(view, R.id.refreshing_icon, "field 'refreshingIcon'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_sub, "field 'textSub'");
    target.textSub = finder.castView(view, R.id.text_sub, "field 'textSub'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
    view = finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
    target.imgGrid = finder.castView(view, R.id.img_grid, "field 'imgGrid'");
    view = finder.findRequiredView(source, R.id.text_status, "field 'textStatus'");
    target.textStatus = finder.castView(view, R.id.text_status, "field 'textStatus'");
    view = finder.findRequiredView(source, R.id.text_length, "field 'textLength'");
    target.textLength = finder.castView(view, R.id.text_length, "field 'textLength'");
    // The field rlAudio receives the view with id fram_audio, a FrameLayout; the activity later
    // uses it as the tap target that drives audio playback.
    view = finder.findRequiredView(source, R.id.fram_audio, "field 'rlAudio'");
    target.rlAudio = finder.castView(view, R.id.fram_audio, "field 'rlAudio'");
    view = finder.findRequiredView(source, R.id.text_commentbnum, "field 'textCommentbnum'");
    target.textCommentbnum = finder.castView(view, R.id.text_commentbnum, "field 'textCommentbnum'");
    view = finder.findRequiredView(source, R.id.img_pinglun, "field 'imgPinglun'");
    target.imgPinglun = finder.castView(view, R.id.img_pinglun, "field 'imgPinglun'");
    view = finder.findRequiredView(source, R.id.text_thumbnum, "field 'textThumbnum'");
    target.textThumbnum = finder.castView(view, R.id.text_thumbnum, "field 'textThumbnum'");
    view = finder.findRequiredView(source, R.id.img_collect, "field 'imgCollect'");
    target.imgCollect = finder.castView(view, R.id.img_collect, "field 'imgCollect'");
    view = finder.findRequiredView(source, R.id.sanjiao, "field 'sanjiao'");
    target.sanjiao = finder.castView(view, R.id.sanjiao, "field 'sanjiao'");
    view = finder.findRequiredView(source, R.id.answerlist, "field 'answerlist'");
    target.answerlist = finder.castView(view, R.id.answerlist, "field 'answerlist'");
    view = finder.findRequiredView(source, R.id.text_lookmore, "field 'textLookmore'");
    target.textLookmore = finder.castView(view, R.id.text_lookmore, "field 'textLookmore'");
    view = finder.findRequiredView(source, R.id.ll_answelist, "field 'llAnswelist'");
    target.llAnswelist = finder.castView(view, R.id.ll_answelist, "field 'llAnswelist'");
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
    // MultipleStatusView is the wrapper whose showLoading and showContent switch the whole screen
    // between a loading state and the real content.
    view = finder.findRequiredView(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
    target.mainMultiplestatusview = finder.castView(view, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
    // The description mentions both the field and the method because this view is stored in
    // detailBack and also gets a click listener below.
    view = finder.findRequiredView(source, R.id.img_detailback, "field 'detailBack' and method 'onClick'");
    target.detailBack = finder.castView(view, R.id.img_detailback, "field 'detailBack'");
    // ButterKnife's DebouncingOnClickListener disables all such listeners after one click and
    // re-enables them on the next main-loop pass, so a double tap that lands in the same pass
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, which tells the views apart by
        // switching on view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    // ll_edit and ll_pinglun below both lead to the same reply screen in the activity's onClick,
    // so both need a listener here.
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onClick'");
    target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.ll_pinglun, "field 'llPinglun' and method 'onClick'");
    target.llPinglun = finder.castView(view, R.id.ll_pinglun, "field 'llPinglun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cllect, "field 'llCllect'");
    target.llCllect = finder.castView(view, R.id.ll_cllect, "field 'llCllect'");
    view = finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'");
    target.textSavename = finder.castView(view, R.id.text_savename, "field 'textSavename'");
    view = finder.findRequiredView(source, R.id.img_play, "field 'imgPlay'");
    target.imgPlay = finder.castView(view, R.id.img_play, "field 'imgPlay'");
    view = finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progress_view, "field 'progressView'");
    // rl_save has no field in the activity, only a click handler, so the view is looked up just to
    // attach the listener.
    view = finder.findRequiredView(source, R.id.rl_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind is the counterpart of bind and nulls all 38 fields it set. The click listeners attached
   * in bind stay on the views; only the activity's references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.refreshingIcon = null;
    target.headView = null;
    target.headImg = null;
    target.textName = null;
    target.textSub = null;
    target.textTime = null;
    target.textContent = null;
    target.imgGrid = null;
    target.textStatus = null;
    target.textLength = null;
    target.rlAudio = null;
    target.textCommentbnum = null;
    target.imgPinglun = null;
    target.textThumbnum = null;
    target.imgCollect = null;
    target.sanjiao = null;
    target.answerlist = null;
    target.textLookmore = null;
    target.llAnswelist = null;
    target.pullupIcon = null;
    target.loadingIcon = null;
    target.loadstateTv = null;
    target.loadstateIv = null;
    target.loadmoreView = null;
    target.refreshView = null;
    target.contentView = null;
    target.mainMultiplestatusview = null;
    target.detailBack = null;
    target.edit = null;
    target.llEdit = null;
    target.rlTitle = null;
    target.llPinglun = null;
    target.llCllect = null;
    target.textSavename = null;
    target.imgPlay = null;
    target.progressView = null;
  }
}
