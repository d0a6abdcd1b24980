/*
 * Connects LuQuActivity's layout views to its fields. bind looks up eight views by id, casts each
 * to its field's type, and gives only the back image a click listener. That listener calls the
 * target's no-argument onClick, so the handler gets no view to inspect. unbind clears the eight
 * fields again.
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

public class LuQuActivity$$ViewBinder<T extends LuQuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted description, so every one of these
    // views must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // Debouncing drops further taps until the main thread has handled the first, so a rapid double
    // tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'");
    target.textSavename = finder.castView(view, R.id.text_savename, "field 'textSavename'");
    view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'");
    target.rlSave = finder.castView(view, R.id.rl_save, "field 'rlSave'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    // castView casts to the field's declared type, SlidingTabView here and NoScrollListView for
    // listZhaosheng, and fails with the description if the layout holds a different view class.
    view = finder.findRequiredView(source, R.id.slidingview, "field 'slidingview'");
    target.slidingview = finder.castView(view, R.id.slidingview, "field 'slidingview'");
    view = finder.findRequiredView(source, R.id.text_zhaoshengtitle, "field 'textZhaoshengTitle'");
    target.textZhaoshengTitle = finder.castView(view, R.id.text_zhaoshengtitle, "field 'textZhaoshengTitle'");
    view = finder.findRequiredView(source, R.id.list_zhaosheng, "field 'listZhaosheng'");
    target.listZhaosheng = finder.castView(view, R.id.list_zhaosheng, "field 'listZhaosheng'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields leaves the click listener on imgBack.
    target.imgBack = null;
    target.textTitle = null;
    target.textSavename = null;
    target.rlSave = null;
    target.imgSearch = null;
    target.slidingview = null;
    target.textZhaoshengTitle = null;
    target.listZhaosheng = null;
  }
}
