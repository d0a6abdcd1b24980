/*
 * Fills the view fields of SchoolCommunityActivity from its layout, wires its click handlers, and
 * clears the fields again on unbind. ButterKnife.bind(activity) reaches bind. For each bound
 * field, bind looks the view up by resource id, casts it to the field's type and stores it on the
 * target. Five views (back, share, add, question list and active-parent row) also get a debounced
 * listener that forwards to the activity's single onClick, which tells them apart by view id.
 * unbind only nulls the fields and leaves the listeners attached.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

/**
 * T is bounded to the activity so the binder can assign its package-private fields directly, and
 * the generic castView returns each field's own type without explicit casts.
 */
public class SchoolCommunityActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.SchoolCommunityActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For an activity target, source is the activity itself and finder searches its content views.
   * Every lookup is required, so the first missing id stops binding with an exception that quotes
   * the description string.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'");
    // castView fails if the found view is not the field's type, for example if refreshing_icon
    // were a TextView instead of the ImageView this field expects.
    target.refreshingIcon = finder.castView(view, R.id.refreshing_icon, "field 'refreshingIcon'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    // The description names both the field and onClick because this one view serves both, so an
    // error for it reports both uses.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through unchanged, so onClick's switch on getId decides what
        // happens.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
    target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_schoolLevel, "field 'textSchoolLevel'");
    target.textSchoolLevel = finder.castView(view, R.id.text_schoolLevel, "field 'textSchoolLevel'");
    view = finder.findRequiredView(source, R.id.text_schoolschoolnature, "field 'textSchoolschoolnature'");
    target.textSchoolschoolnature = finder.castView(view, R.id.text_schoolschoolnature, "field 'textSchoolschoolnature'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
    view = finder.findRequiredView(source, R.id.img01, "field 'img01'");
    target.img01 = finder.castView(view, R.id.img01, "field 'img01'");
    view = finder.findRequiredView(source, R.id.img02, "field 'img02'");
    target.img02 = finder.castView(view, R.id.img02, "field 'img02'");
    view = finder.findRequiredView(source, R.id.img03, "field 'img03'");
    target.img03 = finder.castView(view, R.id.img03, "field 'img03'");
    view = finder.findRequiredView(source, R.id.img04, "field 'img04'");
    target.img04 = finder.castView(view, R.id.img04, "field 'img04'");
    view = finder.findRequiredView(source, R.id.img05, "field 'img05'");
    target.img05 = finder.castView(view, R.id.img05, "field 'img05'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.pullup_icon, "field 'pullupIcon'");
    target.pullupIcon = finder.castView(view, R.id.pullup_icon, "field 'pullupIcon'");
    view = finder.findRequiredView(source, R.id.loading_icon, "field 'loadingIcon'");
    target.loadingIcon = finder.castView(view, R.id.loading_icon, "field 'loadingIcon'");
    view = finder.findRequiredView(source, R.id.loadstate_tv, "field 'loadstateTv'");
    target.loadstateTv = finder.castView(view, R.id.loadstate_tv, "field 'loadstateTv'");
    view = finder.findRequiredView(source, R.id.loadstate_iv, "field 'loadstateIv'");
    target.loadstateIv = finder.castView(view, R.id.loadstate_iv, "field 'loadstateIv'");
    view = finder.findRequiredView(source, R.id.loadmore_view, "field 'loadmoreView'");
    target.loadmoreView = finder.castView(view, R.id.loadmore_view, "field 'loadmoreView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    // The add button is both a field, which onScroll slides up and down, and a click source that
    // opens the share dialog.
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name viewpager differs from the id quesviewpager; the @Bind annotation on the
    // field, not its name, picks the id.
    view = finder.findRequiredView(source, R.id.quesviewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.quesviewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.ll_questionlist, "field 'llQuestionlist' and method 'onClick'");
    target.llQuestionlist = finder.castView(view, R.id.ll_questionlist, "field 'llQuestionlist'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_person, "field 'rlPerson' and method 'onClick'");
    target.rlPerson = finder.castView(view, R.id.rl_person, "field 'rlPerson'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
    view = finder.findRequiredView(source, R.id.ll_question, "field 'llQuestion'");
    target.llQuestion = finder.castView(view, R.id.ll_question, "field 'llQuestion'");
    view = finder.findRequiredView(source, R.id.text_schoolname, "field 'textSchoolname'");
    target.textSchoolname = finder.castView(view, R.id.text_schoolname, "field 'textSchoolname'");
    view = finder.findRequiredView(source, R.id.text_schoolshi, "field 'textSchoolshi'");
    target.textSchoolshi = finder.castView(view, R.id.text_schoolshi, "field 'textSchoolshi'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the activity stops holding its views.
   * The views keep their click listeners, and those still reference the target.
   */
  @Override public void unbind(T target) {
    target.refreshingIcon = null;
    target.headView = null;
    target.imgBack = null;
    target.imgShare = null;
    target.textSchoolLevel = null;
    target.textSchoolschoolnature = null;
    target.img = null;
    target.imgArrow = null;
    target.img01 = null;
    target.img02 = null;
    target.img03 = null;
    target.img04 = null;
    target.img05 = null;
    target.rl = null;
    target.list = null;
    target.scroll = null;
    target.pullupIcon = null;
    target.loadingIcon = null;
    target.loadstateTv = null;
    target.loadstateIv = null;
    target.loadmoreView = null;
    target.refreshView = null;
    target.imgAdd = null;
    target.viewpager = null;
    target.llQuestionlist = null;
    target.rlPerson = null;
    target.llBg = null;
    target.llQuestion = null;
    target.textSchoolname = null;
    target.textSchoolshi = null;
  }
}
