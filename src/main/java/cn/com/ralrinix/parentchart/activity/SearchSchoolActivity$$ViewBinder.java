/*
 * Looks up the five views of SearchSchoolActivity in the given source and stores each one in the
 * matching field of the target. It also wires the back image and the cancle text so that both
 * forward their clicks to the target's single onClick, which tells them apart by view id. unbind
 * undoes bind by clearing the same five fields, so those fields are null once it has run.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class SearchSchoolActivity$$ViewBinder<T extends SearchSchoolActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with this description string in its message, when the id is missing
    // from the layout, so every view bound here has to exist in the inflated content.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on the back image
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_cancle, "field 'textCancle' and method 'onClick'");
    target.textCancle = finder.castView(view, R.id.text_cancle, "field 'textCancle'");
    // Like the back image, the cancle text sends its clicks to onClick, where its id starts the
    // keyword search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.list_searsult, "field 'listSearsult'");
    target.listSearsult = finder.castView(view, R.id.list_searsult, "field 'listSearsult'");
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.textCancle = null;
    target.editSearch = null;
    target.listSearsult = null;
  }
}
