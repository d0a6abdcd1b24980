/*
 * Binds the activity's five views from its layout by id, casting each to its field type. It wires
 * the back and share icons to the activity's onClick through debouncing listeners. unbind clears
 * the same five fields so the activity no longer holds the views.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the inflated layout, so every id bound
        // here must exist in the activity's layout before bind runs.
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // The debouncing listener ignores further clicks until it resets on the main thread, so a
        // rapid double tap on either icon reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.webview = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        // The same view variable is reused. Each listener is attached right after its view is
        // found, before the next lookup replaces the variable.
        view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
        target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llBg = finder.castView(finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'"), R.id.ll_bg, "field 'llBg'");
    }

    @Override
    public void unbind(T target) {
        target.imgBack = null;
        target.webview = null;
        target.textTitle = null;
        target.imgSearch = null;
        target.llBg = null;
    }
}
