/*
 * Connects an AssetDetailActivity's fields to views found in a given source and releases them
 * again. bind looks up each of ten ids with findRequiredView, which fails with the quoted field
 * description when a view is absent. It then casts each view to its field's type and stores it on
 * the target. The back image also gets a debouncing click listener that forwards to
 * target.onClick(). unbind nulls the same ten fields, so the activity stops referencing its views;
 * bind must have run before any bound field is read.
 */
package cn.com.ralrinix.parentchart.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.SlidingTabLayout;

public class AssetDetailActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.AssetDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap cannot run the back action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'");
    target.textSavename = finder.castView(view, R.id.text_savename, "field 'textSavename'");
    view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'");
    target.rlSave = finder.castView(view, R.id.rl_save, "field 'rlSave'");
    view = finder.findRequiredView(source, R.id.img_line, "field 'imgLine'");
    target.imgLine = finder.castView(view, R.id.img_line, "field 'imgLine'");
    view = finder.findRequiredView(source, R.id.text_income, "field 'textIncome'");
    target.textIncome = finder.castView(view, R.id.text_income, "field 'textIncome'");
    view = finder.findRequiredView(source, R.id.text_outcome, "field 'textOutcome'");
    target.textOutcome = finder.castView(view, R.id.text_outcome, "field 'textOutcome'");
    view = finder.findRequiredView(source, R.id.text_cashout, "field 'textCashout'");
    target.textCashout = finder.castView(view, R.id.text_cashout, "field 'textCashout'");
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'");
    target.slidingTabs = finder.castView(view, R.id.sliding_tabs, "field 'slidingTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  /**
   * Clears every field set in bind; the click listener set there stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.textSavename = null;
    target.rlSave = null;
    target.imgLine = null;
    target.textIncome = null;
    target.textOutcome = null;
    target.textCashout = null;
    target.slidingTabs = null;
    target.viewpager = null;
  }
}
