/*
 * Binds the views of a ParentsSayFragment layout to its fields and sends their clicks to its
 * single onClick method. bind looks up each required view by id in source, casts it to the field's
 * type and assigns it. For the clickable ids it also attaches a debouncing listener that forwards
 * to target.onClick. unbind clears the same eleven fields, so it belongs after bind.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

import com.obravex.common.tablayout.normal.DachshundTabLayout;

/**
 * The type parameter lets the same binder serve ParentsSayFragment and any subclass, writing
 * straight into its package-visible fields.
 */
public class ParentsSayFragment$$ViewBinder<T extends ParentsSayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    // The description names both the field and the method because this view is stored and also
    // given a click listener.
    view = finder.findRequiredView(source, R.id.text_jiazhangshuo, "field 'textJiazhangshuo' and method 'onClick'");
    target.textJiazhangshuo = finder.castView(view, R.id.text_jiazhangshuo, "field 'textJiazhangshuo'");
    // DebouncingOnClickListener passes a click to doClick and holds back rapid repeat clicks, so a
    // double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_wenjiazhang, "field 'textWenjiazhang' and method 'onClick'");
    target.textWenjiazhang = finder.castView(view, R.id.text_wenjiazhang, "field 'textWenjiazhang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_ask, "field 'imgAsk' and method 'onClick'");
    target.imgAsk = finder.castView(view, R.id.img_ask, "field 'imgAsk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.img_main, "field 'imgMain'");
    target.imgMain = finder.castView(view, R.id.img_main, "field 'imgMain'");
    view = finder.findRequiredView(source, R.id.rl_web, "field 'rlWeb' and method 'onClick'");
    target.rlWeb = finder.castView(view, R.id.rl_web, "field 'rlWeb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // img_search and img_selecttag get a listener but no field, so the fragment can only reach
    // them through onClick.
    view = finder.findRequiredView(source, R.id.img_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_selecttag, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.rlTitle = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.rlContent = null;
    target.textJiazhangshuo = null;
    target.textWenjiazhang = null;
    target.imgAsk = null;
    target.llTitle = null;
    target.textTitle = null;
    target.imgMain = null;
    target.rlWeb = null;
  }
}
