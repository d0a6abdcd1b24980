/*
 * Wires the ZhuanTiWebViewActivity views from a layout source. bind casts and assigns the three
 * required views by id, and gives the back image a debouncing listener that calls
 * target.onClick(). unbind nulls all three fields.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class ZhuanTiWebViewActivity$$ViewBinder<T extends ZhuanTiWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // Repeat clicks that come too quickly are dropped before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
  }

  @Override
  public void unbind(T target) {
    // Releases the references, including the WebView.
    target.imgBack = null;
    target.webview = null;
    target.textTitle = null;
  }
}
