/*
 * Connects UserwendaActivity's annotated view fields to the views in its layout and routes two
 * click targets to its onClick method. bind looks up each required id in source, casts it to the
 * field's type and stores it on the target. For the back image and the save row it also installs a
 * listener that forwards the clicked view, so onClick can switch on its id. unbind clears the same
 * seven fields so the activity no longer holds the views.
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

public class UserwendaActivity$$ViewBinder<T extends UserwendaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with this description text if the id is absent, so every id
    // used here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener drops taps that come in quick succession, so a double tap does not
    // finish the activity twice or open QRCodeActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.textSavename = finder.castView(finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'"), R.id.text_savename, "field 'textSavename'");
    view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onClick'");
    target.rlSave = finder.castView(view, R.id.rl_save, "field 'rlSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
    target.slidingTabs = finder.castView(finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'"), R.id.sliding_tabs, "field 'slidingTabs'");
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.textSavename = null;
    target.rlSave = null;
    target.rlTitle = null;
    target.slidingTabs = null;
    target.viewpager = null;
  }
}
