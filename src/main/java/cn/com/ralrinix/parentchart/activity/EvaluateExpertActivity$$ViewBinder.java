/*
 * Binds each view field of the evaluation screen by looking up its id in the source through the
 * Finder, casting the view to the field's declared type and assigning it to the target. Seven of
 * the views (the back button, the save area and the five star images) also get a click listener
 * that forwards to the target's single onClick, which tells them apart by view id. unbind nulls
 * all seventeen fields that bind assigned, so the activity stops referring to its views. bind has
 * to run after the layout is inflated, since every lookup here requires its id to be present.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;

/**
 * Typed on T, a subtype of the activity, so it can write the package-private fields and call
 * onClick directly from the same package.
 */
public class EvaluateExpertActivity$$ViewBinder<T extends EvaluateExpertActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the views are searched in; findRequiredView fails with an error quoting the
   * description string when the id is absent, so a layout missing any of these ids stops binding
   * at that point.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is held in a local because the same lookup feeds both the field assignment
    // and the listener below.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // fast double tap on a star or the save area does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Fields without a click handler are only looked up and cast; castView fails, naming the
    // field, if the view's class does not match, e.g. text_layout must really be an XCFlowLayout.
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.textSavename = finder.castView(finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'"), R.id.text_savename, "field 'textSavename'");
    view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onClick'");
    target.rlSave = finder.castView(view, R.id.rl_save, "field 'rlSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgSearch = finder.castView(finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'"), R.id.img_search, "field 'imgSearch'");
    target.imgHead = finder.castView(finder.findRequiredView(source, R.id.img_head, "field 'imgHead'"), R.id.img_head, "field 'imgHead'");
    target.textName = finder.castView(finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
    target.text = finder.castView(finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.img01, "field 'img01' and method 'onClick'");
    target.img01 = finder.castView(view, R.id.img01, "field 'img01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.img02, "field 'img02' and method 'onClick'");
    target.img02 = finder.castView(view, R.id.img02, "field 'img02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.img03, "field 'img03' and method 'onClick'");
    target.img03 = finder.castView(view, R.id.img03, "field 'img03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.img04, "field 'img04' and method 'onClick'");
    target.img04 = finder.castView(view, R.id.img04, "field 'img04'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.img05, "field 'img05' and method 'onClick'");
    target.img05 = finder.castView(view, R.id.img05, "field 'img05'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll = finder.castView(finder.findRequiredView(source, R.id.ll, "field 'll'"), R.id.ll, "field 'll'");
    target.textStatus = finder.castView(finder.findRequiredView(source, R.id.text_status, "field 'textStatus'"), R.id.text_status, "field 'textStatus'");
    target.textLayout = finder.castView(finder.findRequiredView(source, R.id.text_layout, "field 'textLayout'"), R.id.text_layout, "field 'textLayout'");
    target.editContent = finder.castView(finder.findRequiredView(source, R.id.edit_content, "field 'editContent'"), R.id.edit_content, "field 'editContent'");
  }

  /**
   * Only clears references; listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.textSavename = null;
    target.rlSave = null;
    target.imgSearch = null;
    target.imgHead = null;
    target.textName = null;
    target.text = null;
    target.img01 = null;
    target.img02 = null;
    target.img03 = null;
    target.img04 = null;
    target.img05 = null;
    target.ll = null;
    target.textStatus = null;
    target.textLayout = null;
    target.editContent = null;
  }
}
