/*
 * Connects a CommentListActivity to its layout for ButterKnife: bind looks up each view by id in
 * source, casts it into the matching field of target, and attaches click listeners on four of them
 * that forward to target.onClick. unbind clears the same fields so the activity no longer holds
 * the views. bind must run after the layout has been set, because every lookup is required and
 * fails when an id is absent.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class CommentListActivity$$ViewBinder<T extends CommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing; the view is kept
    // in a local so the listener can be attached after the cast.
    view = finder.findRequiredView(source, R.id.text01, "field 'text01' and method 'onClick'");
    target.text01 = finder.castView(view, R.id.text01, "field 'text01'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, then calls doClick, which forwards to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are found and cast in one expression, with no local kept.
    target.textNum1 = finder.castView(finder.findRequiredView(source, R.id.text_num1, "field 'textNum1'"), R.id.text_num1, "field 'textNum1'");
    view = finder.findRequiredView(source, R.id.tex, "field 'tex' and method 'onClick'");
    target.tex = finder.castView(view, R.id.tex, "field 'tex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textNum2 = finder.castView(finder.findRequiredView(source, R.id.text_num2, "field 'textNum2'"), R.id.text_num2, "field 'textNum2'");
    target.img = finder.castView(finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
    target.list = finder.castView(finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
    target.llThink = finder.castView(finder.findRequiredView(source, R.id.ll_think, "field 'llThink'"), R.id.ll_think, "field 'llThink'");
    // The img_back view is stored in the field named detailBack; the description string names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.img_back, "field 'detailBack' and method 'onClick'");
    target.detailBack = finder.castView(view, R.id.img_back, "field 'detailBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.userHead = finder.castView(finder.findRequiredView(source, R.id.user_head, "field 'userHead'"), R.id.user_head, "field 'userHead'");
    target.edit = finder.castView(finder.findRequiredView(source, R.id.edit, "field 'edit'"), R.id.edit, "field 'edit'");
    // ll_edit forwards to onClick like the other three clickable views, where it opens the input
    // screen or the login screen.
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onClick'");
    target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
    target.llcomment = finder.castView(finder.findRequiredView(source, R.id.llcomment, "field 'llcomment'"), R.id.llcomment, "field 'llcomment'");
    target.friendlist = finder.castView(finder.findRequiredView(source, R.id.friendlist, "field 'friendlist'"), R.id.friendlist, "field 'friendlist'");
    target.llfriendcomment = finder.castView(finder.findRequiredView(source, R.id.llfriendcomment, "field 'llfriendcomment'"), R.id.llfriendcomment, "field 'llfriendcomment'");
  }

  /**
   * Sets every field bound above back to null, in the same order as bind.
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
