/*
 * Binds a PreferredChildFragment to its layout. bind looks up five required views by id, casts
 * each to its field's type and stores it on the target. It also sends clicks on the all-tags label
 * to the fragment's onClick. unbind clears those five fields again.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.XRecyclerView;

import com.classic.common.RefreshMultipleStatusView;

public class PreferredChildFragment$$ViewBinder<T extends PreferredChildFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming this description when the id is absent,
        // so every one of these ids must exist in the fragment's layout.
        view = finder.findRequiredView(source, R.id.recycler_list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_list, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_view, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.xc_all_menu, "field 'xcMenu'");
        target.xcMenu = finder.castView(view, R.id.xc_all_menu, "field 'xcMenu'");
        view = finder.findRequiredView(source, R.id.rl_menu, "field 'rlMenu'");
        target.rlMenu = finder.castView(view, R.id.rl_menu, "field 'rlMenu'");
        view = finder.findRequiredView(source, R.id.msv_preferred, "field 'msvPreferred'");
        target.msvPreferred = finder.castView(view, R.id.msv_preferred, "field 'msvPreferred'");
        view = finder.findRequiredView(source, R.id.tv_all_tag, "method 'onClick'");
        // The debouncing listener drops rapid repeat clicks, so a double tap opens the tag picker
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared; the click listener set in bind stays on its view.
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.xcMenu = null;
        target.rlMenu = null;
        target.msvPreferred = null;
    }
}
