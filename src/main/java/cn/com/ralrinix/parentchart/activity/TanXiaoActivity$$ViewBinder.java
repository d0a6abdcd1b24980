/*
 * Finds each view of the target activity's layout by id, casts it to the type of the matching
 * field and stores it on the target. Only the back image gets a click listener, which calls the
 * target's no-argument onClick. Unbind clears the same seven fields again.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.SlidingTabView;

public class TanXiaoActivity$$ViewBinder<T extends TanXiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails binding with this description when the id is absent from the source,
    // so the layout must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener ignores a repeat tap that arrives while a click is still being
    // dispatched, so one fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.textSavename = finder.castView(finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'"), R.id.text_savename, "field 'textSavename'");
    target.rlSave = finder.castView(finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'"), R.id.rl_save, "field 'rlSave'");
    target.imgSearch = finder.castView(finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'"), R.id.img_search, "field 'imgSearch'");
    target.slidingview = finder.castView(finder.findRequiredView(source, R.id.slidingview, "field 'slidingview'"), R.id.slidingview, "field 'slidingview'");
    target.listZhaosheng = finder.castView(finder.findRequiredView(source, R.id.list_zhaosheng, "field 'listZhaosheng'"), R.id.list_zhaosheng, "field 'listZhaosheng'");
  }

  /**
   * Unbind nulls each field set in bind, so the activity stops holding references to its views.
   */
  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.textSavename = null;
    target.rlSave = null;
    target.imgSearch = null;
    target.slidingview = null;
    target.listZhaosheng = null;
  }
}
