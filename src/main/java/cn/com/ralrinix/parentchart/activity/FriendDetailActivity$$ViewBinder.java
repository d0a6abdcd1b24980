/*
 * Binds the 23 view fields of a FriendDetailActivity to views in its layout and wires up click
 * forwarding. bind looks up each view by id through the Finder, casts it to the field's type and
 * stores it on the target. For the seven views that also back onClick, it attaches a debouncing
 * listener that calls target.onClick with the clicked view. unbind nulls the same set of fields,
 * so bind must run before any field is read, and unbind releases the view references afterwards.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

/**
 * T can be FriendDetailActivity or a subclass, so every field written here must be reachable from
 * this package; in the activity they are package-private.
 */
public class FriendDetailActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.FriendDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is missing from source, and
    // the last argument only describes the binding in that error. view is reused as scratch for
    // every lookup, so each listener is attached right after its own lookup, before view is
    // overwritten.
    view = finder.findRequiredView(source, R.id.img_xiaomi, "field 'imgXiaomi' and method 'onClick'");
    target.imgXiaomi = finder.castView(view, R.id.img_xiaomi, "field 'imgXiaomi'");
    // Every listener here forwards to the same target.onClick, which tells views apart by id. The
    // debouncing base class drops a second click that arrives before it re-enables itself on the
    // next main-thread message, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_add gets no listener; it is only the container to which the activity adds its bubble
    // views.
    view = finder.findRequiredView(source, R.id.rl_add, "field 'rlAdd'");
    target.rlAdd = finder.castView(view, R.id.rl_add, "field 'rlAdd'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onClick'");
    target.llMessage = finder.castView(view, R.id.ll_message, "field 'llMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sun, "field 'llSun' and method 'onClick'");
    target.llSun = finder.castView(view, R.id.ll_sun, "field 'llSun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.rlBg = finder.castView(view, R.id.rl_bg, "field 'rlBg'");
    view = finder.findRequiredView(source, R.id.img_userhead, "field 'imgUserhead' and method 'onClick'");
    target.imgUserhead = finder.castView(view, R.id.img_userhead, "field 'imgUserhead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_userlevel, "field 'textUserlevel'");
    target.textUserlevel = finder.castView(view, R.id.text_userlevel, "field 'textUserlevel'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.text_userName, "field 'textUserName'");
    target.textUserName = finder.castView(view, R.id.text_userName, "field 'textUserName'");
    view = finder.findRequiredView(source, R.id.text_level1, "field 'textLevel1'");
    target.textLevel1 = finder.castView(view, R.id.text_level1, "field 'textLevel1'");
    view = finder.findRequiredView(source, R.id.text_h, "field 'textH'");
    target.textH = finder.castView(view, R.id.text_h, "field 'textH'");
    view = finder.findRequiredView(source, R.id.rl_user, "field 'rlUser'");
    target.rlUser = finder.castView(view, R.id.rl_user, "field 'rlUser'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.list_collectrecords, "field 'listCollectrecords'");
    target.listCollectrecords = finder.castView(view, R.id.list_collectrecords, "field 'listCollectrecords'");
    view = finder.findRequiredView(source, R.id.text_lookmore, "field 'textLookmore' and method 'onClick'");
    target.textLookmore = finder.castView(view, R.id.text_lookmore, "field 'textLookmore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.img_back1, "field 'imgBack1' and method 'onClick'");
    target.imgBack1 = finder.castView(view, R.id.img_back1, "field 'imgBack1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title1, "field 'rlTitle1'");
    target.rlTitle1 = finder.castView(view, R.id.rl_title1, "field 'rlTitle1'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
    // main_multiplestatusview is looked up like any other view; the activity uses it to switch
    // between loading, content and error states.
    view = finder.findRequiredView(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
    target.mainMultiplestatusview = finder.castView(view, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
    view = finder.findRequiredView(source, R.id.img_sun, "field 'imgSun'");
    target.imgSun = finder.castView(view, R.id.img_sun, "field 'imgSun'");
  }

  /**
   * Clears all 23 fields set by bind so the target no longer holds the views; the click listeners
   * stay on the views themselves and are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.imgXiaomi = null;
    target.rlAdd = null;
    target.llMessage = null;
    target.llSun = null;
    target.rlBg = null;
    target.imgUserhead = null;
    target.textUserlevel = null;
    target.rlHead = null;
    target.textUserName = null;
    target.textLevel1 = null;
    target.textH = null;
    target.rlUser = null;
    target.img = null;
    target.listCollectrecords = null;
    target.textLookmore = null;
    target.scroll = null;
    target.imgBack = null;
    target.rlTitle = null;
    target.imgBack1 = null;
    target.rlTitle1 = null;
    target.contentView = null;
    target.mainMultiplestatusview = null;
    target.imgSun = null;
  }
}
