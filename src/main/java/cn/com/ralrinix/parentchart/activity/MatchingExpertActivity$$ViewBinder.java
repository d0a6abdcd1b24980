/*
 * Connects MatchingExpertActivity's six layout views to its fields and sends back-image taps to
 * the target's no-argument onClick. Each lookup reads the source's views by id and fails with the
 * quoted description if one is missing, so bind must run after the layout is set. unbind clears
 * all six fields.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class MatchingExpertActivity$$ViewBinder<T extends MatchingExpertActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener ignores taps that arrive before the main thread has processed the
    // previous one.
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
    view = finder.findRequiredView(source, R.id.img_bg, "field 'imgBg'");
    target.imgBg = finder.castView(view, R.id.img_bg, "field 'imgBg'");
    // imgSearchexpert is the view the activity animates while it waits for a match.
    view = finder.findRequiredView(source, R.id.img_searchexpert, "field 'imgSearchexpert'");
    target.imgSearchexpert = finder.castView(view, R.id.img_searchexpert, "field 'imgSearchexpert'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the back image keeps its listener.
    target.imgBack = null;
    target.textTitle = null;
    target.textSavename = null;
    target.rlSave = null;
    target.imgBg = null;
    target.imgSearchexpert = null;
  }
}
