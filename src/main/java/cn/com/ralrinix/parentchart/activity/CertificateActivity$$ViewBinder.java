/*
 * Connects CertificateActivity's fields to its layout. bind looks up each required view by id,
 * casts it to the field's type and assigns it, and gives the back image a debouncing listener that
 * calls the activity's onClick. unbind clears the same four fields so the activity no longer holds
 * the views.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

import com.classic.common.MultipleStatusView;

/**
 * Binds CertificateActivity's annotated views by id and routes back-button clicks to onClick(View).
 */
public class CertificateActivity$$ViewBinder<T extends CertificateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the inflated layout, so each of these
    // four ids must exist in the layout the activity sets.
    view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = (View) finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (ListView) finder.castView(view, R.id.list, "field 'list'");
    view = (View) finder.findRequiredView(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
    target.mainMultiplestatusview = (MultipleStatusView) finder.castView(view, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
  }

  @Override public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.list = null;
    target.mainMultiplestatusview = null;
  }
}
