/*
 * Wires SchoolSearchActivity's views to its fields once its layout is inflated, and clears them
 * again. bind looks up each id through the Finder, casts the view to the field's widget type and
 * stores it on the target. Five of the views (back, delete history, mode toggle, location option,
 * school option) also get a debounced click listener that forwards to the target's single onClick,
 * which tells them apart by id. unbind nulls the same fields, so bind must run before any field is
 * read, and nothing should use the views after unbind.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class SchoolSearchActivity$$ViewBinder<T extends SchoolSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; after each findRequiredView it holds the view that the following
    // cast and optional listener act on.
    View view;
    // findRequiredView fails with the given description if the id is absent from source, so a
    // layout missing any of these ids stops binding here instead of leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    // castView checks the found view against the field's declared type and fails with the
    // description on a mismatch.
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener suppresses a click that arrives while a previous debounced click
    // is still pending, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view through, and onClick switches on its id to choose
        // the action.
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
    view = (View) finder.findRequiredView(source, R.id.img_deletehisot, "field 'imgDeletehisot' and method 'onClick'");
    target.imgDeletehisot = (ImageView) finder.castView(view, R.id.img_deletehisot, "field 'imgDeletehisot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_history, "field 'rlHistory'");
    target.rlHistory = (RelativeLayout) finder.castView(view, R.id.rl_history, "field 'rlHistory'");
    view = (View) finder.findRequiredView(source, R.id.listsearch, "field 'listsearch'");
    target.listsearch = (ListView) finder.castView(view, R.id.listsearch, "field 'listsearch'");
    view = (View) finder.findRequiredView(source, R.id.text_status, "field 'textStatus'");
    target.textStatus = (TextView) finder.castView(view, R.id.text_status, "field 'textStatus'");
    view = (View) finder.findRequiredView(source, R.id.text_sanjiao, "field 'textSanjiao'");
    // The field is typed ImageView, so the view under this id must be an ImageView for the cast to
    // pass.
    target.textSanjiao = (ImageView) finder.castView(view, R.id.text_sanjiao, "field 'textSanjiao'");
    view = (View) finder.findRequiredView(source, R.id.ll_chang, "field 'llChang' and method 'onClick'");
    target.llChang = (LinearLayout) finder.castView(view, R.id.ll_chang, "field 'llChang'");
    // ll_chang toggles the mode menu, and text_location and text_school below pick a mode; all of
    // them land in the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = (EditText) finder.castView(view, R.id.edit, "field 'edit'");
    view = (View) finder.findRequiredView(source, R.id.llsearch, "field 'llsearch'");
    target.llsearch = (LinearLayout) finder.castView(view, R.id.llsearch, "field 'llsearch'");
    view = (View) finder.findRequiredView(source, R.id.text_location, "field 'textLocation' and method 'onClick'");
    target.textLocation = (TextView) finder.castView(view, R.id.text_location, "field 'textLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
    target.imgArrow = (ImageView) finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
    view = (View) finder.findRequiredView(source, R.id.text_school, "field 'textSchool' and method 'onClick'");
    target.textSchool = (TextView) finder.castView(view, R.id.text_school, "field 'textSchool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_status, "field 'llStatus'");
    target.llStatus = (LinearLayout) finder.castView(view, R.id.ll_status, "field 'llStatus'");
  }

  /**
   * Drops the references in the same set of fields that bind assigned; listeners set in bind stay
   * attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.imgBack = null;

    target.textTitle = null;

    target.textSavename = null;

    target.rlSave = null;

    target.imgSearch = null;

    target.imgDeletehisot = null;

    target.rlHistory = null;

    target.listsearch = null;

    target.textStatus = null;

    target.textSanjiao = null;

    target.llChang = null;

    target.edit = null;

    target.llsearch = null;

    target.textLocation = null;

    target.imgArrow = null;

    target.textSchool = null;

    target.llStatus = null;
  }
}
