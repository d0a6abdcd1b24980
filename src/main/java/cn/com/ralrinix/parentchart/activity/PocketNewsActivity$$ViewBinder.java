/*
 * Connects the news list screen's fields to its layout: bind finds each required view by id, casts
 * it to the field type and assigns it, and sends taps on the back image to the activity's onClick
 * along with the tapped view. The list, the pull-to-refresh container and the status view get no
 * listeners here; the activity attaches those itself after binding. unbind nulls all four fields.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.XRecyclerView;

import com.classic.common.RefreshMultipleStatusView;

public class PocketNewsActivity$$ViewBinder<T extends PocketNewsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on so the activity's shared onClick can branch on its
                // id.
                target.onClick(p0);
            }
        });
        target.recyclerView = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_news, "field 'recyclerView'"), R.id.recycler_news, "field 'recyclerView'");
        target.refreshLayout = (PullToRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_view, "field 'refreshLayout'"), R.id.refresh_view, "field 'refreshLayout'");
        target.msvPreferred = (RefreshMultipleStatusView) finder.castView((View) finder.findRequiredView(source, R.id.msv_preferred, "field 'msvPreferred'"), R.id.msv_preferred, "field 'msvPreferred'");
    }

    @Override
    public void unbind(T target) {
        target.imgBack = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.msvPreferred = null;
    }
}
