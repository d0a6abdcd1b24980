/*
 * Connects the views of a TopicArListActivity layout to its fields and its click handler. bind
 * finds each required view by resource id through the Finder, casts it to the field's type and
 * stores it on the target, which fails when a required view is absent. It then routes clicks on
 * the all-tags view to the activity's onClick through a debouncing listener. unbind nulls the five
 * view fields again.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.XRecyclerView;

import com.classic.common.RefreshMultipleStatusView;

public class TopicArListActivity$$ViewBinder<T extends TopicArListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_view, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.xc_all_menu, "field 'xcMenu'");
    target.xcMenu = finder.castView(view, R.id.xc_all_menu, "field 'xcMenu'");
    view = finder.findRequiredView(source, R.id.rl_menu, "field 'rlMenu'");
    target.rlMenu = finder.castView(view, R.id.rl_menu, "field 'rlMenu'");
    view = finder.findRequiredView(source, R.id.msv_status, "field 'msvStatus'");
    target.msvStatus = finder.castView(view, R.id.msv_status, "field 'msvStatus'");
    // The all-tags view is looked up only to attach the click listener. It is stored in no field,
    // so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_all_tag, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.xcMenu = null;
    target.rlMenu = null;
    target.msvStatus = null;
  }
}
