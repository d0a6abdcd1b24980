/*
 * Connects PreferredFragment's six view fields to the inflated layout and later undoes that link.
 * bind looks up each view by id in source, casts it to the field's type and stores it on the
 * target, and also routes clicks on the gift box image to target.onClick; unbind sets every one of
 * those fields back to null.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

import com.obravex.common.tablayout.scale.DachshundTabLayout;

public class PreferredFragment$$ViewBinder<T extends PreferredFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout_preferred, "field 'tabLayoutPreferred'");
    target.tabLayoutPreferred = finder.castView(view, R.id.tabLayout_preferred, "field 'tabLayoutPreferred'");
    view = finder.findRequiredView(source, R.id.vp_preferred, "field 'vpPreferred'");
    target.vpPreferred = finder.castView(view, R.id.vp_preferred, "field 'vpPreferred'");
    // The description names both the field and the click method, because this one lookup serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.img_gift_box, "field 'imgGiftBox' and method 'onClick'");
    target.imgGiftBox = finder.castView(view, R.id.img_gift_box, "field 'imgGiftBox'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fm_guide, "field 'fmGuide'");
    target.fmGuide = finder.castView(view, R.id.fm_guide, "field 'fmGuide'");
    view = finder.findRequiredView(source, R.id.rl_guide, "field 'rlGuide'");
    target.rlGuide = finder.castView(view, R.id.rl_guide, "field 'rlGuide'");
    view = finder.findRequiredView(source, R.id.img_hand, "field 'imgHand'");
    target.imgHand = finder.castView(view, R.id.img_hand, "field 'imgHand'");
  }

  /**
   * Clearing the fields lets PreferredFragment's null check on tabLayoutPreferred detect that its
   * views are gone when a late service reply arrives.
   */
  @Override public void unbind(T target) {
    target.tabLayoutPreferred = null;
    target.vpPreferred = null;
    target.imgGiftBox = null;
    target.fmGuide = null;
    target.rlGuide = null;
    target.imgHand = null;
  }
}
