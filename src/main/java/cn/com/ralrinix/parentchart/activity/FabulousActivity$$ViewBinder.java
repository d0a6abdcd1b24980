/*
 * Binds FabulousActivity's views into its fields and wires the back button's click. bind must run
 * after the content view is set, and unbind clears every field that bind assigned.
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

public class FabulousActivity$$ViewBinder<T extends FabulousActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws at bind time if img_back is missing from the layout, and castView
    // throws if it is not an ImageView. The description string names the field and the method in
    // that error.
    view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener drops further taps until it re-enables itself on the main thread, so
    // a rapid burst does not call onClick, and so finish, several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });

    view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = (View) finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'");
    target.rlSave = (RelativeLayout) finder.castView(view, R.id.rl_save, "field 'rlSave'");
    view = (View) finder.findRequiredView(source, R.id.videolist, "field 'videolist'");
    target.videolist = (XListView) finder.castView(view, R.id.videolist, "field 'videolist'");
    view = (View) finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = (LinearLayout) finder.castView(view, R.id.content_view, "field 'contentView'");
    view = (View) finder.findRequiredView(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
    target.mainMultiplestatusview = (MultipleStatusView) finder.castView(view, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
  }

  @Override public void unbind(T target) {
    // Nulls each field set in bind so the activity no longer references its views once unbound.
    target.imgBack = null;
    target.textTitle = null;
    target.rlSave = null;
    target.videolist = null;
    target.contentView = null;
    target.mainMultiplestatusview = null;
  }
}
