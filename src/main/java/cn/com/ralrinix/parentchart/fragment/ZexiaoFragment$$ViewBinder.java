/*
 * Connects a ZexiaoFragment's layout views to its fields and click handler. bind looks up each
 * required view by resource id in the source, casts it to the field's type and stores it on the
 * target. unbind clears the same nine fields. The enter and share image buttons both forward their
 * clicks to the target's single onClick method.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class ZexiaoFragment$$ViewBinder<T extends cn.com.ralrinix.parentchart.fragment.ZexiaoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted description if the id is absent from the source, so
    // every field set here is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.img01, "field 'img01'");
    target.img01 = finder.castView(view, R.id.img01, "field 'img01'");
    view = finder.findRequiredView(source, R.id.img02, "field 'img02'");
    target.img02 = finder.castView(view, R.id.img02, "field 'img02'");
    view = finder.findRequiredView(source, R.id.img03, "field 'img03'");
    target.img03 = finder.castView(view, R.id.img03, "field 'img03'");
    view = finder.findRequiredView(source, R.id.img_enter, "field 'imgEnter' and method 'onClick'");
    target.imgEnter = finder.castView(view, R.id.img_enter, "field 'imgEnter'");
    // Clicks pass through a debouncing listener before reaching onClick, which tells enter and
    // share apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
    target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.rl_center, "field 'rlCenter'");
    target.rlCenter = finder.castView(view, R.id.rl_center, "field 'rlCenter'");
    view = finder.findRequiredView(source, R.id.rl_container, "field 'rlContainer'");
    target.rlContainer = finder.castView(view, R.id.rl_container, "field 'rlContainer'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's references to the views; the click listeners set in
    // bind stay on the views themselves.
    target.img01 = null;
    target.img02 = null;
    target.img03 = null;
    target.imgEnter = null;
    target.imgShare = null;
    target.llBg = null;
    target.rl = null;
    target.rlCenter = null;
    target.rlContainer = null;
  }
}
