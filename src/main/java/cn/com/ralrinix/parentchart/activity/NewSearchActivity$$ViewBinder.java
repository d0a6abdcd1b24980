/*
 * Connects the views of a NewSearchActivity to its fields by resource id and routes clicks on
 * three of those views to its onClick method. bind looks up each view with findRequiredView, which
 * fails with the given description if the id is absent from the layout, and then casts it to the
 * field's type. unbind clears the same eight fields but leaves the click listeners attached to the
 * views.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class NewSearchActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.NewSearchActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// edit_search is both a field and a click source, so the found view is stored and then
		// also given a listener.
		view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onClick'");
		target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
		// DebouncingOnClickListener drops a click that arrives while an earlier one is still being
		// handled, so a double tap calls target.onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tabLayout_search, "field 'tabLayout'");
		target.tabLayout = finder.castView(view, R.id.tabLayout_search, "field 'tabLayout'");
		view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshLayout'");
		target.refreshLayout = finder.castView(view, R.id.refresh_view, "field 'refreshLayout'");
		view = finder.findRequiredView(source, R.id.recycler_result, "field 'recyclerResult'");
		target.recyclerResult = finder.castView(view, R.id.recycler_result, "field 'recyclerResult'");
		view = finder.findRequiredView(source, R.id.ll_search_container, "field 'llSearchContainer'");
		target.llSearchContainer = finder.castView(view, R.id.ll_search_container, "field 'llSearchContainer'");
		view = finder.findRequiredView(source, R.id.scroll_search, "field 'scrollSearch'");
		target.scrollSearch = finder.castView(view, R.id.scroll_search, "field 'scrollSearch'");
		view = finder.findRequiredView(source, R.id.msv_result, "field 'multipleStatusView'");
		target.multipleStatusView = finder.castView(view, R.id.msv_result, "field 'multipleStatusView'");
		view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
		target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
		// img_back and tv_search are only click sources and get no field, so just a listener is
		// attached to each.
		view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only references are cleared here; the activity must not touch these fields after unbind.
		target.editSearch = null;
		target.tabLayout = null;
		target.refreshLayout = null;
		target.recyclerResult = null;
		target.llSearchContainer = null;
		target.scrollSearch = null;
		target.multipleStatusView = null;
		target.rlTitle = null;
	}
}
