/*
 * Connects the fragment's layout to its fields and its click handler. bind looks up each required
 * view by id in the source, casts it to the field's type and stores it on the target. For six ids,
 * bind also installs a listener that forwards clicks to the target's onClick. unbind later sets
 * the view fields back to null, which is why callbacks in the fragment check a view field for null
 * before touching the layout.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.VerticalViewPager;
import cn.com.ralrinix.parentchart.view.banner.BannerView;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;

/**
 * The type bound T lets the same binder serve HomeDomesticFragment or a subclass, assigning
 * directly to its package-visible fields.
 */
public class HomeDomesticFragment$$ViewBinder<T extends HomeDomesticFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only to build an error message: findRequiredView fails with
    // it when the id is absent from the layout, rather than returning null.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshLayout'");
    // castView converts the view to the declared field type, here PullToRefreshLayout, and reports
    // the same field description if the view is of another class.
    target.mRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.scroll_domestic, "field 'scrollDomestic'");
    target.scrollDomestic = finder.castView(view, R.id.scroll_domestic, "field 'scrollDomestic'");
    view = finder.findRequiredView(source, R.id.vp_news, "field 'vpNews'");
    target.vpNews = finder.castView(view, R.id.vp_news, "field 'vpNews'");
    view = finder.findRequiredView(source, R.id.img_01, "field 'img01'");
    target.img01 = finder.castView(view, R.id.img_01, "field 'img01'");
    view = finder.findRequiredView(source, R.id.img_02, "field 'img02'");
    target.img02 = finder.castView(view, R.id.img_02, "field 'img02'");
    view = finder.findRequiredView(source, R.id.img_03, "field 'img03'");
    target.img03 = finder.castView(view, R.id.img_03, "field 'img03'");
    view = finder.findRequiredView(source, R.id.img_04, "field 'img04'");
    target.img04 = finder.castView(view, R.id.img_04, "field 'img04'");
    view = finder.findRequiredView(source, R.id.text_01, "field 'text01'");
    target.text01 = finder.castView(view, R.id.text_01, "field 'text01'");
    view = finder.findRequiredView(source, R.id.text_02, "field 'text02'");
    target.text02 = finder.castView(view, R.id.text_02, "field 'text02'");
    view = finder.findRequiredView(source, R.id.text_03, "field 'text03'");
    target.text03 = finder.castView(view, R.id.text_03, "field 'text03'");
    view = finder.findRequiredView(source, R.id.text_04, "field 'text04'");
    target.text04 = finder.castView(view, R.id.text_04, "field 'text04'");
    view = finder.findRequiredView(source, R.id.bannerView, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.bannerView, "field 'bannerView'");
    // tv_address is looked up once but serves twice, as the tvAddress field and as a click source,
    // hence the combined description.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // DebouncingOnClickListener drops a repeated click that arrives before it re-enables itself,
    // so a fast double tap reaches onClick once; doClick receives the tapped view so onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
    view = finder.findRequiredView(source, R.id.ll_special_topic, "field 'llSpecialTopic'");
    target.llSpecialTopic = finder.castView(view, R.id.ll_special_topic, "field 'llSpecialTopic'");
    // The next five ids have no field; each view is fetched only to attach a click listener, yet
    // it still must exist in the layout or bind fails.
    view = finder.findRequiredView(source, R.id.ll_care_classes, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_kindergarten, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_primary_school, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_international_school, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_news, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fifteen fields are cleared. The click listeners stay on the views, and any later code
   * reading these fields sees null.
   */
  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.scrollDomestic = null;
    target.vpNews = null;
    target.img01 = null;
    target.img02 = null;
    target.img03 = null;
    target.img04 = null;
    target.text01 = null;
    target.text02 = null;
    target.text03 = null;
    target.text04 = null;
    target.bannerView = null;
    target.tvAddress = null;
    target.llBg = null;
    target.llSpecialTopic = null;
  }
}
