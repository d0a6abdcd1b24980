/*
 * Looks up nine views by id in the inflated source and stores each in the matching field of a
 * FindFragment. The enter and share images are also wired to the fragment's onClick. unbind clears
 * the same nine fields, so the fragment no longer holds its views; the fields stay null until bind
 * has run.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted description in its message, if the id is absent
    // from source, so every field here is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.img01, "field 'img01'");
    target.img01 = finder.castView(view, R.id.img01, "field 'img01'");
    view = finder.findRequiredView(source, R.id.img02, "field 'img02'");
    target.img02 = finder.castView(view, R.id.img02, "field 'img02'");
    view = finder.findRequiredView(source, R.id.img03, "field 'img03'");
    target.img03 = finder.castView(view, R.id.img03, "field 'img03'");
    view = finder.findRequiredView(source, R.id.img_enter, "field 'imgEnter' and method 'onClick'");
    target.imgEnter = finder.castView(view, R.id.img_enter, "field 'imgEnter'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches target.onClick once. Both clickable images call the
    // same method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
    target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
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

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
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
