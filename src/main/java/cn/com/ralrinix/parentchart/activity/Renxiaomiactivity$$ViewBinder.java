/*
 * Connects the views of Renxiaomiactivity's layout to its fields and click handler through
 * ButterKnife. bind looks up each view by id under source, casts it to the field's type and stores
 * it on target. Ten of those views also get a listener that forwards clicks to target.onClick,
 * where the view id picks the action. unbind clears every field that bind filled, so bind has to
 * run after the content view exists and before the activity touches any of these fields.
 */
package cn.com.ralrinix.parentchart.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.MyScroView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;

import com.classic.common.MultipleStatusView;

/**
 * T is Renxiaomiactivity or a subclass, and the binder writes its package-private fields directly,
 * which works because both classes sit in the same package.
 */
public class Renxiaomiactivity$$ViewBinder<T extends Renxiaomiactivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes the same two steps: findRequiredView finds the view by id under source, and
   * castView converts it to the field's declared type. The quoted text names the field, and the
   * method where there is one, in the error ButterKnife raises when the id is absent or the type
   * does not match. A layout without one of these ids therefore fails here instead of leaving a
   * null field to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_collectrecords, "field 'listCollectrecords'");
    target.listCollectrecords = finder.castView(view, R.id.list_collectrecords, "field 'listCollectrecords'");
    view = finder.findRequiredView(source, R.id.list_no, "field 'listNo'");
    target.listNo = finder.castView(view, R.id.list_no, "field 'listNo'");
    view = finder.findRequiredView(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
    target.mainMultiplestatusview = finder.castView(view, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
    // recycleview gets its horizontal layout manager and its adapter only later, in the activity's
    // loadView, and ChangeFriend swaps the adapter again.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    // For views that also carry the click method, the description names both, so a missing view
    // reports every binding that depends on it.
    view = finder.findRequiredView(source, R.id.img_xiaomi, "field 'imgXiaomi' and method 'onClick'");
    target.imgXiaomi = finder.castView(view, R.id.img_xiaomi, "field 'imgXiaomi'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onClick once. Every listener set here calls the same
    // target.onClick, so adding a clickable id means adding a case to that switch as well.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the clicked view itself; its id is what onClick switches on, so the same
          // listener body works for every bound view.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_add, "field 'rlAdd'");
    target.rlAdd = finder.castView(view, R.id.rl_add, "field 'rlAdd'");
    view = finder.findRequiredView(source, R.id.ll_Landlordcard, "field 'llLandlordcard' and method 'onClick'");
    target.llLandlordcard = finder.castView(view, R.id.ll_Landlordcard, "field 'llLandlordcard'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_task, "field 'llTask' and method 'onClick'");
    target.llTask = finder.castView(view, R.id.ll_task, "field 'llTask'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_raiders, "field 'llRaiders' and method 'onClick'");
    target.llRaiders = finder.castView(view, R.id.ll_raiders, "field 'llRaiders'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.rlBg = finder.castView(view, R.id.rl_bg, "field 'rlBg'");
    view = finder.findRequiredView(source, R.id.img_userhead, "field 'imgUserhead'");
    target.imgUserhead = finder.castView(view, R.id.img_userhead, "field 'imgUserhead'");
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
    view = finder.findRequiredView(source, R.id.text_lookmore, "field 'textLookmore' and method 'onClick'");
    target.textLookmore = finder.castView(view, R.id.text_lookmore, "field 'textLookmore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_otherh, "field 'textOtherh'");
    target.textOtherh = finder.castView(view, R.id.text_otherh, "field 'textOtherh'");
    view = finder.findRequiredView(source, R.id.img_otherhead, "field 'imgOtherhead'");
    target.imgOtherhead = finder.castView(view, R.id.img_otherhead, "field 'imgOtherhead'");
    view = finder.findRequiredView(source, R.id.text_level, "field 'textLevel'");
    target.textLevel = finder.castView(view, R.id.text_level, "field 'textLevel'");
    view = finder.findRequiredView(source, R.id.text_othername, "field 'textOthername'");
    target.textOthername = finder.castView(view, R.id.text_othername, "field 'textOthername'");
    // rl_no1 is the top-friend card; its onClick branch does nothing while the activity's
    // frieninfo is still null.
    view = finder.findRequiredView(source, R.id.rl_no1, "field 'rlNo1' and method 'onClick'");
    target.rlNo1 = finder.castView(view, R.id.rl_no1, "field 'rlNo1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_lookmorefriend, "field 'textLookmorefriend' and method 'onClick'");
    target.textLookmorefriend = finder.castView(view, R.id.text_lookmorefriend, "field 'textLookmorefriend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_paihang, "field 'llPaihang'");
    target.llPaihang = finder.castView(view, R.id.ll_paihang, "field 'llPaihang'");
    view = finder.findRequiredView(source, R.id.ll_changfriend, "field 'llChangfriend' and method 'onClick'");
    target.llChangfriend = finder.castView(view, R.id.ll_changfriend, "field 'llChangfriend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // rlTitle and rlTitle1 are separate bars. Only rlTitle1 is shown or hidden by the activity's
    // scroll listener, while img_back and img_back1 both lead to finish().
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.img_back1, "field 'imgBack1' and method 'onClick'");
    target.imgBack1 = finder.castView(view, R.id.img_back1, "field 'imgBack1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_title1, "field 'rlTitle1'");
    target.rlTitle1 = finder.castView(view, R.id.rl_title1, "field 'rlTitle1'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.text_userlevel, "field 'textUserlevel'");
    target.textUserlevel = finder.castView(view, R.id.text_userlevel, "field 'textUserlevel'");
    // The id img_otherbg is bound to a field called rlOtherBg; the names differ, so a search of
    // the layout for the field name will not find the view.
    view = finder.findRequiredView(source, R.id.img_otherbg, "field 'rlOtherBg'");
    target.rlOtherBg = finder.castView(view, R.id.img_otherbg, "field 'rlOtherBg'");
    view = finder.findRequiredView(source, R.id.text_meihao, "field 'textMeihao'");
    target.textMeihao = finder.castView(view, R.id.text_meihao, "field 'textMeihao'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.ll_noresylt, "field 'llNoresylt'");
    target.llNoresylt = finder.castView(view, R.id.ll_noresylt, "field 'llNoresylt'");
    view = finder.findRequiredView(source, R.id.ll_activities, "field 'llActivities'");
    target.llActivities = finder.castView(view, R.id.ll_activities, "field 'llActivities'");
  }

  /**
   * Sets each field that bind filled back to null so the target no longer holds the views. The
   * click listeners added in bind stay on the views; only the fields are cleared, so target code
   * that reads one of these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.listCollectrecords = null;
    target.listNo = null;
    target.mainMultiplestatusview = null;
    target.recycleview = null;
    target.imgXiaomi = null;
    target.rlAdd = null;
    target.llLandlordcard = null;
    target.llTask = null;
    target.llRaiders = null;
    target.rlBg = null;
    target.imgUserhead = null;
    target.textUserName = null;
    target.textLevel1 = null;
    target.textH = null;
    target.rlUser = null;
    target.img = null;
    target.textLookmore = null;
    target.textOtherh = null;
    target.imgOtherhead = null;
    target.textLevel = null;
    target.textOthername = null;
    target.rlNo1 = null;
    target.textLookmorefriend = null;
    target.llPaihang = null;
    target.llChangfriend = null;
    target.scroll = null;
    target.imgBack = null;
    target.rlTitle = null;
    target.imgBack1 = null;
    target.rlTitle1 = null;
    target.contentView = null;
    target.textUserlevel = null;
    target.rlOtherBg = null;
    target.textMeihao = null;
    target.rlHead = null;
    target.llNoresylt = null;
    target.llActivities = null;
  }
}
