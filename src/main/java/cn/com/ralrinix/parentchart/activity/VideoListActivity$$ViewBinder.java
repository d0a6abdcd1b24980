/*
 * Binds VideoListActivity's back image, tab strip, search image and pager to the views of its
 * layout. Clicks on the two images go to the activity's onClick along with the clicked view. Each
 * lookup is required, so a missing id stops binding with the given description, and unbind clears
 * the four fields.
 */
package cn.com.ralrinix.parentchart.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.SlidingTabLayout;

public class VideoListActivity$$ViewBinder<T extends VideoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.slidingTabs = finder.castView(finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'"), R.id.sliding_tabs, "field 'slidingTabs'");
    // The search image shares onClick with the back image; onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    target.imgBack = null;
    target.slidingTabs = null;
    target.imgSearch = null;
    target.viewpager = null;
  }
}
