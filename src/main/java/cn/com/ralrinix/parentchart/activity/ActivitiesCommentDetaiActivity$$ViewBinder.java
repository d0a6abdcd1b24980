/*
 * Connects the comment-detail screen's layout to its activity. bind looks up fifteen views by
 * resource id and casts each one into the matching activity field. It also sends clicks on four of
 * them (the two tab labels, the back icon and the edit bar) to the activity's single
 * onClick(View). unbind clears the same fields. bind must run after the layout is set, because
 * every lookup is required and fails when the id is absent.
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

/**
 * The type bound lets one binder serve the activity or any subclass of it, writing straight into
 * the activity's package-visible fields.
 */
public class ActivitiesCommentDetaiActivity$$ViewBinder<T extends ActivitiesCommentDetaiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A single local view is reused, and each lookup overwrites it. A click listener must therefore
   * be attached right after its own lookup and before the next one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is missing or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.text01, "field 'text01' and method 'onClick'");
    target.text01 = finder.castView(view, R.id.text01, "field 'text01'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every wired view calls the same onClick, which tells the four sources apart by view id.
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
    view = finder.findRequiredView(source, R.id.detail_back, "field 'detailBack' and method 'onClick'");
    target.detailBack = finder.castView(view, R.id.detail_back, "field 'detailBack'");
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
   * Nulls exactly the fields that bind set. The listeners attached in bind are not removed here.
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
