/*
 * Binds each view of the question home page layout to its field on the target fragment, and routes
 * clicks on ten of those views to the fragment's single onClick method. bind finds each id inside
 * source with findRequiredView and then casts the view to the field's type with castView. It
 * attaches a DebouncingOnClickListener where the description names a method. unbind sets to null
 * the same fields that bind assigned, so bind must run after the layout is inflated and before any
 * field is read.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

/**
 * T is bounded by the fragment type, so bind and unbind can write its package-private fields
 * directly; the fragment reaches this class through ButterKnife.bind(this, view) and
 * ButterKnife.unbind(this).
 */
public class PageHomeQuestionFragment$$ViewBinder<T extends PageHomeQuestionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root view handed to ButterKnife.bind, and the finder resolves ids
   * inside it. Each description string names the field, and the method where there is one, that
   * the id serves, so a missing id or a view of the wrong type fails with a message naming the
   * member instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each findRequiredView overwrites it before the cast
    // and before any setOnClickListener, so a listener always lands on the view that was just
    // found.
    View view;
    view = finder.findRequiredView(source, R.id.img_01, "field 'img01'");
    target.img01 = finder.castView(view, R.id.img_01, "field 'img01'");
    view = finder.findRequiredView(source, R.id.text_title1, "field 'textTitle1'");
    target.textTitle1 = finder.castView(view, R.id.text_title1, "field 'textTitle1'");
    view = finder.findRequiredView(source, R.id.img_02, "field 'img02'");
    target.img02 = finder.castView(view, R.id.img_02, "field 'img02'");
    view = finder.findRequiredView(source, R.id.text_title2, "field 'textTitle2'");
    target.textTitle2 = finder.castView(view, R.id.text_title2, "field 'textTitle2'");
    view = finder.findRequiredView(source, R.id.img_03, "field 'img03'");
    target.img03 = finder.castView(view, R.id.img_03, "field 'img03'");
    view = finder.findRequiredView(source, R.id.text_title3, "field 'textTitle3'");
    target.textTitle3 = finder.castView(view, R.id.text_title3, "field 'textTitle3'");
    // The description names both a field and a method because this id is both stored on the
    // fragment and wired to onClick; the castView description that follows names only the field.
    view = finder.findRequiredView(source, R.id.ll_choosetype, "field 'llChoosetype' and method 'onClick'");
    target.llChoosetype = finder.castView(view, R.id.ll_choosetype, "field 'llChoosetype'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click's dispatch has been released, so a fast double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick, which switches on p0.getId(),
        // so the view's id alone decides which action runs.
        target.onClick(p0);
      }
    });
    // The cast target is the field's declared type, XCFlowLayout, and castView fails at bind time
    // if the layout uses a different view class for this id.
    view = finder.findRequiredView(source, R.id.xcflowlayout, "field 'xcflowlayout'");
    target.xcflowlayout = finder.castView(view, R.id.xcflowlayout, "field 'xcflowlayout'");
    view = finder.findRequiredView(source, R.id.text_choose, "field 'textChoose'");
    target.textChoose = finder.castView(view, R.id.text_choose, "field 'textChoose'");
    view = finder.findRequiredView(source, R.id.rl_choose, "field 'rlChoose' and method 'onClick'");
    target.rlChoose = finder.castView(view, R.id.rl_choose, "field 'rlChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // listView is declared as a NoScrollListView on the fragment, so the view inflated for this id
    // must be that class or a subclass of it.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.ll_loadingcentnt, "field 'llLoadingcentnt'");
    target.llLoadingcentnt = finder.castView(view, R.id.ll_loadingcentnt, "field 'llLoadingcentnt'");
    view = finder.findRequiredView(source, R.id.text_title01, "field 'textTitle01'");
    target.textTitle01 = finder.castView(view, R.id.text_title01, "field 'textTitle01'");
    view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
    target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_line, "field 'imgLine'");
    target.imgLine = finder.castView(view, R.id.img_line, "field 'imgLine'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.img_ask, "field 'imgAsk' and method 'onClick'");
    target.imgAsk = finder.castView(view, R.id.img_ask, "field 'imgAsk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_tishi, "field 'imgTishi'");
    target.imgTishi = finder.castView(view, R.id.img_tishi, "field 'imgTishi'");
    view = finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'");
    target.refreshingIcon = finder.castView(view, R.id.refreshing_icon, "field 'refreshingIcon'");
    view = finder.findRequiredView(source, R.id.text_status, "field 'textStatus'");
    target.textStatus = finder.castView(view, R.id.text_status, "field 'textStatus'");
    // The following ids belong to the pull-to-refresh layout; the fragment drives refreshView and
    // scroll through their own methods, and the rest are looked up only so they are present as
    // fields.
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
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
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.loadmore_view, "field 'loadmoreView'");
    target.loadmoreView = finder.castView(view, R.id.loadmore_view, "field 'loadmoreView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    // rlXuanfu1, rlXuanfu2 and rlNeixuanfu are all required because the fragment moves rlNeixuanfu
    // between the two containers while the page scrolls.
    view = finder.findRequiredView(source, R.id.rl_xuanfu1, "field 'rlXuanfu1'");
    target.rlXuanfu1 = finder.castView(view, R.id.rl_xuanfu1, "field 'rlXuanfu1'");
    view = finder.findRequiredView(source, R.id.rl_xuanfu2, "field 'rlXuanfu2'");
    target.rlXuanfu2 = finder.castView(view, R.id.rl_xuanfu2, "field 'rlXuanfu2'");
    view = finder.findRequiredView(source, R.id.rl_neixuanfu, "field 'rlNeixuanfu'");
    target.rlNeixuanfu = finder.castView(view, R.id.rl_neixuanfu, "field 'rlNeixuanfu'");
    view = finder.findRequiredView(source, R.id.text_bottom, "field 'textBottom'");
    target.textBottom = finder.castView(view, R.id.text_bottom, "field 'textBottom'");
    view = finder.findRequiredView(source, R.id.rl_tag03, "field 'rlTag03' and method 'onClick'");
    target.rlTag03 = finder.castView(view, R.id.rl_tag03, "field 'rlTag03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tag02, "field 'rlTag02' and method 'onClick'");
    target.rlTag02 = finder.castView(view, R.id.rl_tag02, "field 'rlTag02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
    view = finder.findRequiredView(source, R.id.rl_tag01, "field 'rlTag01' and method 'onClick'");
    target.rlTag01 = finder.castView(view, R.id.rl_tag01, "field 'rlTag01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_tag1, "field 'imgTag1'");
    target.imgTag1 = finder.castView(view, R.id.img_tag1, "field 'imgTag1'");
    view = finder.findRequiredView(source, R.id.img_tag2, "field 'imgTag2'");
    target.imgTag2 = finder.castView(view, R.id.img_tag2, "field 'imgTag2'");
    view = finder.findRequiredView(source, R.id.img_tag3, "field 'imgTag3'");
    target.imgTag3 = finder.castView(view, R.id.img_tag3, "field 'imgTag3'");
    view = finder.findRequiredView(source, R.id.error_view_tv, "field 'errorViewTv'");
    target.errorViewTv = finder.castView(view, R.id.error_view_tv, "field 'errorViewTv'");
    // errorRetryView is a TextView that also gets the click listener; the fragment answers a click
    // on it by showing the loading view and calling getData again.
    view = finder.findRequiredView(source, R.id.error_retry_view, "field 'errorRetryView' and method 'onClick'");
    target.errorRetryView = finder.castView(view, R.id.error_retry_view, "field 'errorRetryView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.error_view, "field 'errorView'");
    view = finder.findRequiredView(source, R.id.ll_noresult, "field 'llNoresult'");
    // llNoresult is the last lookup; the fragment makes it visible when the first load fails and
    // hides it whenever a list is shown.
    target.llNoresult = finder.castView(view, R.id.ll_noresult, "field 'llNoresult'");
  }

  /**
   * Sets to null every field that bind assigned, in the same order. The fragment calls it from
   * onDestroyView, so any network callback that returns later sees null fields, which is why the
   * fragment's callbacks test refreshView for null before they touch any view.
   */
  @Override public void unbind(T target) {
    target.img01 = null;
    target.textTitle1 = null;
    target.img02 = null;
    target.textTitle2 = null;
    target.img03 = null;
    target.textTitle3 = null;
    target.llChoosetype = null;
    target.xcflowlayout = null;
    target.textChoose = null;
    target.rlChoose = null;
    target.listView = null;
    target.llContent = null;
    target.llLoadingcentnt = null;
    target.textTitle01 = null;
    target.imgShare = null;
    target.imgSearch = null;
    target.imgLine = null;
    target.rlTitle = null;
    target.textTitle = null;
    target.llTitle = null;
    target.imgAsk = null;
    target.imgTishi = null;
    target.refreshingIcon = null;
    target.textStatus = null;
    target.headView = null;
    target.scroll = null;
    target.pullupIcon = null;
    target.loadingIcon = null;
    target.loadstateTv = null;
    target.loadstateIv = null;
    target.rl = null;
    target.loadmoreView = null;
    target.refreshView = null;
    target.rlXuanfu1 = null;
    target.rlXuanfu2 = null;
    target.rlNeixuanfu = null;
    target.textBottom = null;
    target.rlTag03 = null;
    target.rlTag02 = null;
    target.llBg = null;
    target.rlTag01 = null;
    target.imgTag1 = null;
    target.imgTag2 = null;
    target.imgTag3 = null;
    target.errorViewTv = null;
    target.errorRetryView = null;
    target.errorView = null;
    // No listener is removed here; the listeners stay on views that are discarded along with the
    // destroyed view tree.
    target.llNoresult = null;
  }
}
