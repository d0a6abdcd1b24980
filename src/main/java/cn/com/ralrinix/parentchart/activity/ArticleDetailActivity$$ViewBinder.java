/*
 * Binds every view that the article-detail screen's fields need and wires its clickable views to
 * one click handler. bind looks up each id in source through the ButterKnife Finder, casts the
 * view to the field's declared type, and stores it on the target. For views that react to taps, it
 * attaches a listener that forwards to target.onClick. unbind later sets each of those fields back
 * to null, so it belongs after bind, once the views are no longer used.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.MyViewTo;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;

public class ArticleDetailActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.ArticleDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree is searched, and target receives the fields. The quoted
   * description strings appear only in the exception that findRequiredView or castView throws when
   * an id is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookup and cast are separate calls so that each failure can name the field. Every binding
    // here is required, so a layout without one of these ids stops bind with an exception instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'");
    target.refreshingIcon = finder.castView(view, R.id.refreshing_icon, "field 'refreshingIcon'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.img01, "field 'img01'");
    target.img01 = finder.castView(view, R.id.img01, "field 'img01'");
    view = finder.findRequiredView(source, R.id.img02, "field 'img02'");
    target.img02 = finder.castView(view, R.id.img02, "field 'img02'");
    view = finder.findRequiredView(source, R.id.img03, "field 'img03'");
    target.img03 = finder.castView(view, R.id.img03, "field 'img03'");
    view = finder.findRequiredView(source, R.id.img04, "field 'img04'");
    target.img04 = finder.castView(view, R.id.img04, "field 'img04'");
    view = finder.findRequiredView(source, R.id.img05, "field 'img05'");
    target.img05 = finder.castView(view, R.id.img05, "field 'img05'");
    view = finder.findRequiredView(source, R.id.text_likenumber, "field 'textLikenumber'");
    target.textLikenumber = finder.castView(view, R.id.text_likenumber, "field 'textLikenumber'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.text_lookmore, "field 'textLookmore' and method 'onClick'");
    target.textLookmore = finder.castView(view, R.id.text_lookmore, "field 'textLookmore'");
    // DebouncingOnClickListener ignores further clicks until its re-enable step, posted to the
    // main thread, has run. A fast double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All clickable views share target.onClick, which tells them apart by view id, so a view
        // added to this group needs a matching case there.
        target.onClick(p0);
      }
    });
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
    // The field is named detailBack but is bound to R.id.img_back. The activity's click switch
    // matches on the id, not the field name.
    view = finder.findRequiredView(source, R.id.img_back, "field 'detailBack' and method 'onClick'");
    target.detailBack = finder.castView(view, R.id.img_back, "field 'detailBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
    target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_collection, "field 'imgCollection' and method 'onClick'");
    target.imgCollection = finder.castView(view, R.id.img_collection, "field 'imgCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_like, "field 'rlLike' and method 'onClick'");
    target.rlLike = finder.castView(view, R.id.rl_like, "field 'rlLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onClick'");
    target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the views are only stored as fields, with no listener, up to text_reviewnum.
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.ll_think, "field 'llThink'");
    target.llThink = finder.castView(view, R.id.ll_think, "field 'llThink'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.recommendlist, "field 'recommendlist'");
    target.recommendlist = finder.castView(view, R.id.recommendlist, "field 'recommendlist'");
    view = finder.findRequiredView(source, R.id.ll_recomend, "field 'llRecomend'");
    target.llRecomend = finder.castView(view, R.id.ll_recomend, "field 'llRecomend'");
    view = finder.findRequiredView(source, R.id.myvideoview, "field 'myvideoview'");
    target.myvideoview = finder.castView(view, R.id.myvideoview, "field 'myvideoview'");
    view = finder.findRequiredView(source, R.id.lll_vidoe, "field 'lllVidoe'");
    target.lllVidoe = finder.castView(view, R.id.lll_vidoe, "field 'lllVidoe'");
    view = finder.findRequiredView(source, R.id.text_collectnum, "field 'textCollectnum'");
    target.textCollectnum = finder.castView(view, R.id.text_collectnum, "field 'textCollectnum'");
    // text_reviewnum is both a field and a click source, in the same way as text_lookmore and the
    // header icons.
    view = finder.findRequiredView(source, R.id.text_reviewnum, "field 'textReviewnum' and method 'onClick'");
    target.textReviewnum = finder.castView(view, R.id.text_reviewnum, "field 'textReviewnum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_reviewnum gets a click listener but no field. That is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.rl_reviewnum, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the 35 fields that bind assigned, in the same order, so the activity keeps no
   * references to the view tree. The listeners attached in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.refreshingIcon = null;
    target.headView = null;
    target.webview = null;
    target.img01 = null;
    target.img02 = null;
    target.img03 = null;
    target.img04 = null;
    target.img05 = null;
    target.textLikenumber = null;
    target.list = null;
    target.textLookmore = null;
    target.pullupIcon = null;
    target.loadingIcon = null;
    target.loadstateTv = null;
    target.loadstateIv = null;
    target.loadmoreView = null;
    target.refreshView = null;
    target.contentView = null;
    target.detailBack = null;
    target.imgShare = null;
    target.imgCollection = null;
    target.rlLike = null;
    target.llEdit = null;
    target.rl = null;
    target.llThink = null;
    target.scroll = null;
    target.rlTitle = null;
    target.llBg = null;
    target.edit = null;
    target.recommendlist = null;
    target.llRecomend = null;
    target.myvideoview = null;
    target.lllVidoe = null;
    target.textCollectnum = null;
    target.textReviewnum = null;
  }
}
