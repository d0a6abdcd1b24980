/*
 * Connects SearchPeopleActivity's annotated fields to the views in its inflated layout, and later
 * undoes that link. bind looks up each id through the Finder and casts the view into the matching
 * target field. For the three clickable views (the two cancel texts and the dim background) it
 * also installs a listener that forwards to target.onClick. unbind clears the same eleven fields.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.MyLetterListView;

public class SearchPeopleActivity$$ViewBinder<T extends SearchPeopleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the description string if the id is
    // absent, so every id used here must exist in the layout given as source.
    view = finder.findRequiredView(source, R.id.text_cancle, "field 'textCancle' and method 'onClick'");
    target.textCancle = finder.castView(view, R.id.text_cancle, "field 'textCancle'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share target.onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    // Fields without a click handler only need the lookup and cast, so the lookup result is passed
    // straight to castView.
    target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.text_cancleinput, "field 'textCancleinput' and method 'onClick'");
    target.textCancleinput = finder.castView(view, R.id.text_cancleinput, "field 'textCancleinput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit = finder.castView(finder.findRequiredView(source, R.id.edit, "field 'edit'"), R.id.edit, "field 'edit'");
    target.rlSearch = finder.castView(finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'"), R.id.rl_search, "field 'rlSearch'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    target.MyLetterListView = finder.castView(finder.findRequiredView(source, R.id.MyLetterListView, "field 'MyLetterListView'"), R.id.MyLetterListView, "field 'MyLetterListView'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg' and method 'onClick'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootView = finder.castView(finder.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'");
    target.llContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    target.listResult = finder.castView(finder.findRequiredView(source, R.id.list_result, "field 'listResult'"), R.id.list_result, "field 'listResult'");
  }

  @Override
  public void unbind(T target) {
    target.textCancle = null;
    target.rlTitle = null;
    target.textCancleinput = null;
    target.edit = null;
    target.rlSearch = null;
    target.listView = null;
    target.MyLetterListView = null;
    target.llBg = null;
    target.rootView = null;
    target.llContent = null;
    target.listResult = null;
  }
}
