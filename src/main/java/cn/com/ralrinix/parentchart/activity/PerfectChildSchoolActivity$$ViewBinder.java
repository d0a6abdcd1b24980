/*
 * Binds the views of PerfectChildSchoolActivity's layout into its fields and sends clicks on three
 * of them to its onClick. bind finds each id in the source with findRequiredView, casts the view
 * to the field's type with castView, and stores it on the target. For img_back, ll_area and
 * text_search it also attaches a DebouncingOnClickListener that forwards the click to
 * target.onClick. unbind sets to null the same fourteen fields that bind assigns, so the activity
 * stops holding those views; it leaves the click listeners on the views.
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

/**
 * Generic over T so the same binder also serves subclasses of the activity, which inherit the
 * bound fields and onClick.
 */
public class PerfectChildSchoolActivity$$ViewBinder<T extends PerfectChildSchoolActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the finder searches for ids in; each assignment writes straight to
   * package-visible fields of the target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method, and it appears in the error
    // ButterKnife raises when the id is missing from the layout; every lookup in this method is
    // required.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The listener is attached to the same view just stored in the field; the debouncing base
    // class drops a click that follows too closely on a previous one before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onClick'");
    target.llArea = finder.castView(view, R.id.ll_area, "field 'llArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_search, "field 'textSearch' and method 'onClick'");
    target.textSearch = finder.castView(view, R.id.text_search, "field 'textSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_searchcontent, "field 'editSearchcontent'");
    target.editSearchcontent = finder.castView(view, R.id.edit_searchcontent, "field 'editSearchcontent'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
    view = finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'");
    target.textSavename = finder.castView(view, R.id.text_savename, "field 'textSavename'");
    view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'");
    target.rlSave = finder.castView(view, R.id.rl_save, "field 'rlSave'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view = finder.findRequiredView(source, R.id.text_area, "field 'textArea'");
    target.textArea = finder.castView(view, R.id.text_area, "field 'textArea'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.img_noresult, "field 'imgNoresult'");
    target.imgNoresult = finder.castView(view, R.id.img_noresult, "field 'imgNoresult'");
    view = finder.findRequiredView(source, R.id.ll_noresult, "field 'llNoresult'");
    target.llNoresult = finder.castView(view, R.id.ll_noresult, "field 'llNoresult'");
  }

  /**
   * Clears exactly the fields set in bind; the listeners attached there remain on the views.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.llArea = null;
    target.textSearch = null;
    target.editSearchcontent = null;
    target.list = null;
    target.llBg = null;
    target.textSavename = null;
    target.rlSave = null;
    target.imgSearch = null;
    target.textArea = null;
    target.llTitle = null;
    target.imgNoresult = null;
    target.llNoresult = null;
  }
}
