/*
 * Connects UserInfoActivity's view fields and its click handler to the inflated profile layout.
 * bind looks up each id in the source, casts the view to the field's type and stores it on the
 * target. For the twelve clickable ids it also installs a listener that forwards to
 * target.onClick. unbind later clears the same thirty-six fields. bind must run after the layout
 * has been set on the source, because every lookup is required, and unbind only undoes a bind that
 * has already run.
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

/**
 * The type parameter is bounded to UserInfoActivity so the field writes below compile against that
 * class's package-private fields, which is also why this class sits in the same package.
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For an activity the source is the activity itself. A required lookup throws if the id is
   * missing, and the description string in its message names the field and method. A layout
   * lacking one of these ids therefore stops binding at that id, and the fields after it stay
   * unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a listener, so one lookup serves both the
    // cast and setOnClickListener without searching the layout twice.
    View view;
    // The description names both the field and onClick because this single lookup feeds both
    // bindings; the text only appears in the error raised for a missing id.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    // castView checks the found view against the field's declared type, here ImageView, and puts
    // the id and description into its error if the cast fails.
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing base ignores further clicks on any debounced view until its re-enable
    // runnable has run on the main thread, so a quick double tap does not open two editor screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is the final parameter captured here, so the listener holds a reference to the
        // activity for as long as the view keeps the listener.
        target.onClick(p0);
      }
    });
    // Fields without a click binding are looked up and cast in one expression.
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.userinfo01 = finder.castView(finder.findRequiredView(source, R.id.userinfo01, "field 'userinfo01'"), R.id.userinfo01, "field 'userinfo01'");
    // Cast to CircleImageView, the type declared for imgHeadurl; a view of another type under this
    // id fails the cast.
    target.imgHeadurl = finder.castView(finder.findRequiredView(source, R.id.img_headurl, "field 'imgHeadurl'"), R.id.img_headurl, "field 'imgHeadurl'");
    // Every profile row follows the same pattern: an icon, a value text and a clickable
    // RelativeLayout whose clicks reach onClick, which tells the rows apart by view id.
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onClick'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userinfo02 = finder.castView(finder.findRequiredView(source, R.id.userinfo02, "field 'userinfo02'"), R.id.userinfo02, "field 'userinfo02'");
    target.textNickname = finder.castView(finder.findRequiredView(source, R.id.text_nickname, "field 'textNickname'"), R.id.text_nickname, "field 'textNickname'");
    view = finder.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname' and method 'onClick'");
    target.rlNickname = finder.castView(view, R.id.rl_nickname, "field 'rlNickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userinfo03 = finder.castView(finder.findRequiredView(source, R.id.userinfo03, "field 'userinfo03'"), R.id.userinfo03, "field 'userinfo03'");
    target.textUsername = finder.castView(finder.findRequiredView(source, R.id.text_username, "field 'textUsername'"), R.id.text_username, "field 'textUsername'");
    view = finder.findRequiredView(source, R.id.rl_username, "field 'rlUsername' and method 'onClick'");
    target.rlUsername = finder.castView(view, R.id.rl_username, "field 'rlUsername'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userinfo04 = finder.castView(finder.findRequiredView(source, R.id.userinfo04, "field 'userinfo04'"), R.id.userinfo04, "field 'userinfo04'");
    target.textGender = finder.castView(finder.findRequiredView(source, R.id.text_gender, "field 'textGender'"), R.id.text_gender, "field 'textGender'");
    view = finder.findRequiredView(source, R.id.rl_gender, "field 'rlGender' and method 'onClick'");
    target.rlGender = finder.castView(view, R.id.rl_gender, "field 'rlGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userinfo05 = finder.castView(finder.findRequiredView(source, R.id.userinfo05, "field 'userinfo05'"), R.id.userinfo05, "field 'userinfo05'");
    target.textPhonenumber = finder.castView(finder.findRequiredView(source, R.id.text_phonenumber, "field 'textPhonenumber'"), R.id.text_phonenumber, "field 'textPhonenumber'");
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onClick'");
    target.rlPhone = finder.castView(view, R.id.rl_phone, "field 'rlPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userinfo06 = finder.castView(finder.findRequiredView(source, R.id.userinfo06, "field 'userinfo06'"), R.id.userinfo06, "field 'userinfo06'");
    target.textAddress = finder.castView(finder.findRequiredView(source, R.id.text_address, "field 'textAddress'"), R.id.text_address, "field 'textAddress'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userinfo07 = finder.castView(finder.findRequiredView(source, R.id.userinfo07, "field 'userinfo07'"), R.id.userinfo07, "field 'userinfo07'");
    target.textBirthday = finder.castView(finder.findRequiredView(source, R.id.text_birthday, "field 'textBirthday'"), R.id.text_birthday, "field 'textBirthday'");
    view = finder.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onClick'");
    target.rlBirthday = finder.castView(view, R.id.rl_birthday, "field 'rlBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userinfo08 = finder.castView(finder.findRequiredView(source, R.id.userinfo08, "field 'userinfo08'"), R.id.userinfo08, "field 'userinfo08'");
    target.textIntroduce = finder.castView(finder.findRequiredView(source, R.id.text_introduce, "field 'textIntroduce'"), R.id.text_introduce, "field 'textIntroduce'");
    view = finder.findRequiredView(source, R.id.rl_introduce, "field 'rlIntroduce' and method 'onClick'");
    target.rlIntroduce = finder.castView(view, R.id.rl_introduce, "field 'rlIntroduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userinfo09 = finder.castView(finder.findRequiredView(source, R.id.userinfo09, "field 'userinfo09'"), R.id.userinfo09, "field 'userinfo09'");
    target.textAbstract = finder.castView(finder.findRequiredView(source, R.id.text_abstract, "field 'textAbstract'"), R.id.text_abstract, "field 'textAbstract'");
    view = finder.findRequiredView(source, R.id.rl_abstract, "field 'rlAbstract' and method 'onClick'");
    target.rlAbstract = finder.castView(view, R.id.rl_abstract, "field 'rlAbstract'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userinfo10 = finder.castView(finder.findRequiredView(source, R.id.userinfo10, "field 'userinfo10'"), R.id.userinfo10, "field 'userinfo10'");
    target.textRead = finder.castView(finder.findRequiredView(source, R.id.text_read, "field 'textRead'"), R.id.text_read, "field 'textRead'");
    view = finder.findRequiredView(source, R.id.rl_read, "field 'rlRead' and method 'onClick'");
    target.rlRead = finder.castView(view, R.id.rl_read, "field 'rlRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userinfo11 = finder.castView(finder.findRequiredView(source, R.id.userinfo11, "field 'userinfo11'"), R.id.userinfo11, "field 'userinfo11'");
    target.textRole = finder.castView(finder.findRequiredView(source, R.id.text_role, "field 'textRole'"), R.id.text_role, "field 'textRole'");
    view = finder.findRequiredView(source, R.id.rl_role, "field 'rlRole' and method 'onClick'");
    target.rlRole = finder.castView(view, R.id.rl_role, "field 'rlRole'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The dimming background is bound last and gets no listener; the activity only changes its
    // visibility and animation around popups.
    target.llBg = finder.castView(finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'"), R.id.ll_bg, "field 'llBg'");
  }

  /**
   * Clears every field set by bind so the activity holds no views after unbinding; the click
   * listeners stay on the views themselves, which are not touched here.
   */
  @Override public void unbind(T target) {
    // A binding added to bind needs a matching null assignment in this list, or that field keeps
    // its view after unbinding.
    target.imgBack = null;
    target.textTitle = null;
    target.userinfo01 = null;
    target.imgHeadurl = null;
    target.rlHead = null;
    target.userinfo02 = null;
    target.textNickname = null;
    target.rlNickname = null;
    target.userinfo03 = null;
    target.textUsername = null;
    target.rlUsername = null;
    target.userinfo04 = null;
    target.textGender = null;
    target.rlGender = null;
    target.userinfo05 = null;
    target.textPhonenumber = null;
    target.rlPhone = null;
    target.userinfo06 = null;
    target.textAddress = null;
    target.rlAddress = null;
    target.userinfo07 = null;
    target.textBirthday = null;
    target.rlBirthday = null;
    target.userinfo08 = null;
    target.textIntroduce = null;
    target.rlIntroduce = null;
    target.userinfo09 = null;
    target.textAbstract = null;
    target.rlAbstract = null;
    target.userinfo10 = null;
    target.textRead = null;
    target.rlRead = null;
    target.userinfo11 = null;
    target.textRole = null;
    target.rlRole = null;
    target.llBg = null;
  }
}
