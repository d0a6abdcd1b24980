/*
 * Connects fifteen fields of the comment detail activity to views found by id in the given source,
 * and sends clicks on four of them (text01, tex, ll_edit, img_back) to the activity's one onClick.
 * Every lookup is required, so bind throws if the layout lacks one of the ids or holds a view of
 * an incompatible type. unbind nulls every field, so the activity keeps no view references
 * afterwards.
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
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.pull.XListView;

public class CommentDetaiActivity$$ViewBinder<T extends CommentDetaiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // When the id is absent, this description appears in the exception message, naming both the
    // field and the click method that depend on it.
    view = finder.findRequiredView(source, R.id.text01, "field 'text01' and method 'onClick'");
    target.text01 = finder.castView(view, R.id.text01, "field 'text01'");
    // Clicks pass through ButterKnife's debouncing listener, which drops a repeat click arriving
    // before the first is handled. The clicked view is then forwarded, so onClick can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_num1, "field 'textNum1'");
    target.textNum1 = finder.castView(view, R.id.text_num1, "field 'textNum1'");
    view = finder.findRequiredView(source, R.id.tex, "field 'tex' and method 'onClick'");
    target.tex = finder.castView(view, R.id.tex, "field 'tex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_num2, "field 'textNum2'");
    target.textNum2 = finder.castView(view, R.id.text_num2, "field 'textNum2'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.ll_think, "field 'llThink'");
    target.llThink = finder.castView(view, R.id.ll_think, "field 'llThink'");
    // The img_back view is stored in the field detailBack; the id and the field name differ, so
    // the description names the field.
    view = finder.findRequiredView(source, R.id.img_back, "field 'detailBack' and method 'onClick'");
    target.detailBack = finder.castView(view, R.id.img_back, "field 'detailBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_head, "field 'userHead'");
    target.userHead = finder.castView(view, R.id.user_head, "field 'userHead'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onClick'");
    target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.llcomment, "field 'llcomment'");
    target.llcomment = finder.castView(view, R.id.llcomment, "field 'llcomment'");
    view = finder.findRequiredView(source, R.id.friendlist, "field 'friendlist'");
    target.friendlist = finder.castView(view, R.id.friendlist, "field 'friendlist'");
    view = finder.findRequiredView(source, R.id.llfriendcomment, "field 'llfriendcomment'");
    target.llfriendcomment = finder.castView(view, R.id.llfriendcomment, "field 'llfriendcomment'");
  }

  /**
   * Nulls the same fields bind set; after this, any access to them in the activity throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.text01 = null;
    target.textNum1 = null;
    target.tex = null;
    target.textNum2 = null;
    target.img = null;
    target.list = null;
    target.llThink = null;
    target.detailBack = null;
    target.userHead = null;
    target.edit = null;
    target.llEdit = null;
    target.rlTitle = null;
    target.llcomment = null;
    target.friendlist = null;
    target.llfriendcomment = null;
  }
}
