/*
 * Finds the recycler view in the source and stores it in the target's recyclerTags field; unbind
 * clears that field again, and it runs when SelectRalriNixTagActivity's onDestroy calls
 * ButterKnife.unbind.
 */
package cn.com.ralrinix.parentchart.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

public class SelectRalriNixTagActivity$$ViewBinder<T extends SelectRalriNixTagActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_tags, "field 'recyclerTags'");
    target.recyclerTags = finder.castView(view, R.id.recycler_tags, "field 'recyclerTags'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerTags = null;
  }
}
