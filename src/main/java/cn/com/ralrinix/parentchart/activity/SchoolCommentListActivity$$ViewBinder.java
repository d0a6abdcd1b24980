/*
 * Looks up the comment list activity's three views by id on bind and sets the same fields back to
 * null on unbind, so bind must run after the layout has been inflated.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.XRecyclerView;

import com.classic.common.RefreshMultipleStatusView;

public class SchoolCommentListActivity$$ViewBinder<T extends SchoolCommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // inflated layout, so renaming a layout id needs the matching change here.
    view = finder.findRequiredView(source, R.id.msv_comment, "field 'msvComment'");
    target.msvComment = finder.<RefreshMultipleStatusView>castView(view, R.id.msv_comment, "field 'msvComment'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.<PullToRefreshLayout>castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'recycler'");
    target.recycler = finder.<XRecyclerView>castView(view, R.id.rv_list, "field 'recycler'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the view references after unbind; the activity must not use them
    // afterwards.
    target.msvComment = null;
    target.refreshView = null;
    target.recycler = null;
  }
}
