/*
 * Binds eight views of FansActivity's layout to its fields and routes back-button clicks to
 * onClick with the clicked view. unbind clears the same eight fields.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.pull.XListView;

import com.classic.common.MultipleStatusView;

public class FansActivity$$ViewBinder<T extends FansActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws at bind time if its id is missing from the layout, and castView
    // throws if the view is not of the field's type. So the layout must contain all these ids with
    // matching widget types.
    view = (View) finder.findRequiredView(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
    target.mainMultiplestatusview = (MultipleStatusView) finder.castView(view, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
    view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener drops further taps until it re-enables itself on the main thread, so
    // rapid taps do not trigger several onClick calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because FansActivity.onClick switches on its id.
        target.onClick(p0);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = (View) finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'");
    target.textSavename = (TextView) finder.castView(view, R.id.text_savename, "field 'textSavename'");
    view = (View) finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'");
    target.rlSave = (RelativeLayout) finder.castView(view, R.id.rl_save, "field 'rlSave'");
    view = (View) finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
    target.imgSearch = (ImageView) finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view = (View) finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (XListView) finder.castView(view, R.id.list, "field 'list'");
    view = (View) finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = (LinearLayout) finder.castView(view, R.id.content_view, "field 'contentView'");
  }

  @Override public void unbind(T target) {
    // Clears every field set in bind so the activity keeps no references to its views after
    // unbinding.
    target.mainMultiplestatusview = null;
    target.imgBack = null;
    target.textTitle = null;
    target.textSavename = null;
    target.rlSave = null;
    target.imgSearch = null;
    target.list = null;
    target.contentView = null;
  }
}
