/*
 * Called through ButterKnife.bind from the tags adapter's ViewHolder to fill cbSelect and
 * tvTagName from the row view. unbind sets both fields back to null.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

/**
 * Binds the two views of RalriNixTagsAdapter.ViewHolder by id. findRequiredView fails if either
 * id is absent from the inflated layout.
 */
public class RalriNixTagsAdapter$ViewHolder$$ViewBinder<T extends RalriNixTagsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_select, "field 'cbSelect'");
    // castView gets the same field description as the lookup, for use in its error message.
    target.cbSelect = (CheckBox) finder.castView(view, R.id.cb_select, "field 'cbSelect'");
    view = finder.findRequiredView(source, R.id.tv_tag_name, "field 'tvTagName'");
    target.tvTagName = (TextView) finder.castView(view, R.id.tv_tag_name, "field 'tvTagName'");
  }

  @Override public void unbind(T target) {
    target.cbSelect = null;
    target.tvTagName = null;
  }
}
