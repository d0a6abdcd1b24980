/*
 * Binds the question screen's views to the activity's fields and routes taps on two of them to the
 * activity's onClick. bind looks up each id in the given source, casts it to the field's declared
 * type and stores it on the target. Only img_back and img_ask get click listeners. unbind clears
 * the same fields bind filled, so it is meant to run after bind once the views are no longer used.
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
import cn.com.ralrinix.parentchart.view.ChildViewPager;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;

import com.androidkun.xtablayout.XTabLayout;

/**
 * T is bounded by QAndAActivity so bind can write the activity's package-visible fields directly
 * and call its onClick.
 */
public class QAndAActivity$$ViewBinder<T extends QAndAActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each assignment overwrites the previous view.
    View view;
    // img_back is both a field and a click target, so this single lookup serves the cast and the
    // listener; the description string names both uses so a missing view can be reported with
    // them.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener keeps a quick double tap from reaching onClick twice in a row, which
    // here would otherwise call finish or open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'");
    target.rlSave = (RelativeLayout) finder.castView(view, R.id.rl_save, "field 'rlSave'");
    view = finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'");
    target.refreshingIcon = (ImageView) finder.castView(view, R.id.refreshing_icon, "field 'refreshingIcon'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (RelativeLayout) finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.img_bg, "field 'imgBg'");
    target.imgBg = (ImageView) finder.castView(view, R.id.img_bg, "field 'imgBg'");
    view = finder.findRequiredView(source, R.id.xTablayout, "field 'xTablayout'");
    target.xTablayout = (XTabLayout) finder.castView(view, R.id.xTablayout, "field 'xTablayout'");
    view = finder.findRequiredView(source, R.id.ll2, "field 'll2'");
    target.ll2 = (LinearLayout) finder.castView(view, R.id.ll2, "field 'll2'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    // The cast fails if the layout declares a different class for this id, so the layout and the
    // field type must change together.
    target.viewpager = (ChildViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.pullup_icon, "field 'pullupIcon'");
    target.pullupIcon = (ImageView) finder.castView(view, R.id.pullup_icon, "field 'pullupIcon'");
    view = finder.findRequiredView(source, R.id.loading_icon, "field 'loadingIcon'");
    target.loadingIcon = (ImageView) finder.castView(view, R.id.loading_icon, "field 'loadingIcon'");
    view = finder.findRequiredView(source, R.id.loadstate_tv, "field 'loadstateTv'");
    target.loadstateTv = (TextView) finder.castView(view, R.id.loadstate_tv, "field 'loadstateTv'");
    view = finder.findRequiredView(source, R.id.loadstate_iv, "field 'loadstateIv'");
    target.loadstateIv = (ImageView) finder.castView(view, R.id.loadstate_iv, "field 'loadstateIv'");
    view = finder.findRequiredView(source, R.id.loadmore_view, "field 'loadmoreView'");
    target.loadmoreView = (RelativeLayout) finder.castView(view, R.id.loadmore_view, "field 'loadmoreView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    // refreshView and scroll must be the custom pull-to-refresh classes, because the activity
    // registers itself on them as refresh and scroll listener.
    target.refreshView = (PullToRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
    target.ll1 = (LinearLayout) finder.castView(view, R.id.ll1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = (PullableScrollView) finder.castView(view, R.id.scroll, "field 'scroll'");
    // img_ask has no field, so it is looked up only to attach the listener, nothing is cast, and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_ask, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.rlSave = null;
    target.refreshingIcon = null;
    target.headView = null;
    target.imgBg = null;
    target.xTablayout = null;
    target.ll2 = null;
    target.viewpager = null;
    target.pullupIcon = null;
    target.loadingIcon = null;
    target.loadstateTv = null;
    target.loadstateIv = null;
    target.loadmoreView = null;
    target.refreshView = null;
    target.ll1 = null;
    target.scroll = null;
  }
}
