/*
 * Wires the search screen's layout into a SearchActivituy instance for ButterKnife: bind looks up
 * each required view by its resource id in the given source, casts it to the field's declared type
 * and stores it on the target, and unbind clears those same fields again. The two methods are kept
 * as a pair, so a field added to one needs a matching line in the other. The only listener
 * installed is a debounced click on the text_commit view, which forwards to the target's onClick.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class SearchActivituy$$ViewBinder<T extends SearchActivituy> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails here instead
   * of leaving a null field. The description string names the field in that failure message. The
   * order of the pairs does not matter, since each one writes a separate field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_cancle, "field 'textCancle'");
    target.textCancle = finder.castView(view, R.id.text_cancle, "field 'textCancle'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.text_layout, "field 'textLayout'");
    target.textLayout = finder.castView(view, R.id.text_layout, "field 'textLayout'");
    view = finder.findRequiredView(source, R.id.grid_study, "field 'gridStudy'");
    target.gridStudy = finder.castView(view, R.id.grid_study, "field 'gridStudy'");
    view = finder.findRequiredView(source, R.id.grid_ccomplishment, "field 'gridCcomplishment'");
    target.gridCcomplishment = finder.castView(view, R.id.grid_ccomplishment, "field 'gridCcomplishment'");
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'llTag'");
    target.llTag = finder.castView(view, R.id.ll_tag, "field 'llTag'");
    view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
    target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
    view = finder.findRequiredView(source, R.id.rl_delete, "field 'rlDelete'");
    target.rlDelete = finder.castView(view, R.id.rl_delete, "field 'rlDelete'");
    view = finder.findRequiredView(source, R.id.list_history, "field 'listHistory'");
    target.listHistory = finder.castView(view, R.id.list_history, "field 'listHistory'");
    view = finder.findRequiredView(source, R.id.ll_history, "field 'llHistory'");
    target.llHistory = finder.castView(view, R.id.ll_history, "field 'llHistory'");
    view = finder.findRequiredView(source, R.id.list_tag, "field 'listTag'");
    target.listTag = finder.castView(view, R.id.list_tag, "field 'listTag'");
    view = finder.findRequiredView(source, R.id.list_user, "field 'listUser'");
    target.listUser = finder.castView(view, R.id.list_user, "field 'listUser'");
    view = finder.findRequiredView(source, R.id.ll_user, "field 'llUser'");
    target.llUser = finder.castView(view, R.id.ll_user, "field 'llUser'");
    view = finder.findRequiredView(source, R.id.list_artil, "field 'listArtil'");
    target.listArtil = finder.castView(view, R.id.list_artil, "field 'listArtil'");
    view = finder.findRequiredView(source, R.id.ll_artil, "field 'llArtil'");
    target.llArtil = finder.castView(view, R.id.ll_artil, "field 'llArtil'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    // The description names both the field and the method because this one view serves two
    // bindings. It is cast and stored like the others before its listener is attached.
    view = finder.findRequiredView(source, R.id.text_commit, "field 'textCommit' and method 'onClick'");
    target.textCommit = finder.castView(view, R.id.text_commit, "field 'textCommit'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap runs target.onClick once. The View argument is not
    // used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_noresylt, "field 'llNoresylt'");
    target.llNoresylt = finder.castView(view, R.id.ll_noresylt, "field 'llNoresylt'");
    view = finder.findRequiredView(source, R.id.ll_searchresult, "field 'llSearchresult'");
    target.llSearchresult = finder.castView(view, R.id.ll_searchresult, "field 'llSearchresult'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
  }

  /**
   * Sets every field that bind wrote back to null, so the target no longer holds the views. The
   * click listener stays attached to the text_commit view itself.
   */
  @Override public void unbind(T target) {
    target.textCancle = null;
    target.editSearch = null;
    target.textLayout = null;
    target.gridStudy = null;
    target.gridCcomplishment = null;
    target.llTag = null;
    target.imgDelete = null;
    target.rlDelete = null;
    target.listHistory = null;
    target.llHistory = null;
    target.listTag = null;
    target.listUser = null;
    target.llUser = null;
    target.listArtil = null;
    target.llArtil = null;
    target.scroll = null;
    target.textCommit = null;
    target.llNoresylt = null;
    target.llSearchresult = null;
    target.imgBack = null;
  }
}
