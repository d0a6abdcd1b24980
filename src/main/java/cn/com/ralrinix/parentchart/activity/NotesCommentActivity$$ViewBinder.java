/*
 * Binds NotesCommentActivity's fifteen views from its layout into the activity's fields. bind
 * finds each required view by id and casts it to the declared field type, including the custom
 * XListView and CircleImageView. Four of the views are clickable: the two tab labels (text01 and
 * tex), the back image and the edit bar. Each gets a debouncing listener that forwards to the
 * activity's one onClick, which switches on the view id. unbind nulls all fifteen fields. The
 * activity calls ButterKnife.bind after setContentView, so these fields exist before it registers
 * list listeners or loads data.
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

public class NotesCommentActivity$$ViewBinder<T extends NotesCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // text01 is the comment-tab label; its click reaches onClick, which switches to the comment
    // panel.
    view = finder.findRequiredView(source, R.id.text01, "field 'text01' and method 'onClick'");
    target.text01 = finder.castView(view, R.id.text01, "field 'text01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_num1, "field 'textNum1'");
    target.textNum1 = finder.castView(view, R.id.text_num1, "field 'textNum1'");
    // tex is the friend-comment tab label; its click selects that panel, and its left edge sets
    // how far the tab indicator slides.
    view = finder.findRequiredView(source, R.id.tex, "field 'tex' and method 'onClick'");
    target.tex = finder.castView(view, R.id.tex, "field 'tex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_num2, "field 'textNum2'");
    target.textNum2 = finder.castView(view, R.id.text_num2, "field 'textNum2'");
    // img has no listener; it is the indicator that setAnimation slides between the two tabs.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    // list and friendlist are the two pull-to-refresh lists, one per panel, and both share the
    // activity as their listener.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.ll_think, "field 'llThink'");
    target.llThink = finder.castView(view, R.id.ll_think, "field 'llThink'");
    // The field detailBack is bound to the id img_back, so the field name and the id differ;
    // onClick matches on R.id.img_back.
    view = finder.findRequiredView(source, R.id.img_back, "field 'detailBack' and method 'onClick'");
    target.detailBack = finder.castView(view, R.id.img_back, "field 'detailBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // userHead shows the logged-in user's avatar, which loadView fills through Glide.
    view = finder.findRequiredView(source, R.id.user_head, "field 'userHead'");
    target.userHead = finder.castView(view, R.id.user_head, "field 'userHead'");
    // The edit field is declared as a TextView, so castView casts the view to TextView even though
    // its id suggests an input.
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    // Tapping the edit bar opens the comment input screen, or the login screen when nobody is
    // logged in.
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onClick'");
    target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    // llcomment and llfriendcomment are the two panels whose visibility decides which list refresh
    // and load-more act on.
    view = finder.findRequiredView(source, R.id.llcomment, "field 'llcomment'");
    target.llcomment = finder.castView(view, R.id.llcomment, "field 'llcomment'");
    view = finder.findRequiredView(source, R.id.friendlist, "field 'friendlist'");
    target.friendlist = finder.castView(view, R.id.friendlist, "field 'friendlist'");
    view = finder.findRequiredView(source, R.id.llfriendcomment, "field 'llfriendcomment'");
    target.llfriendcomment = finder.castView(view, R.id.llfriendcomment, "field 'llfriendcomment'");
  }

  /**
   * Nulls every field bind assigned, including the four click targets.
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
