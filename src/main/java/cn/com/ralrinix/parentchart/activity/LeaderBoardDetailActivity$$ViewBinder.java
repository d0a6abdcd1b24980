/*
 * Binds the rv_list RecyclerView into LeaderBoardDetailActivity's recycler field, letting
 * ButterKnife throw if the id is missing, and clears that field on unbind.
 */
package cn.com.ralrinix.parentchart.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

public class LeaderBoardDetailActivity$$ViewBinder<T extends LeaderBoardDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'recycler'");
    target.recycler = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'recycler'");
  }

  @Override
  public void unbind(T target) {
    target.recycler = null;
  }
}
