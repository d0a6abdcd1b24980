/*
 * Connects MainActivity's annotated view fields and its onClick handler to the inflated layout.
 * bind looks up each view by resource id through the given Finder, casts it to the field's
 * declared type and stores it on the target. For the six clickable containers it also installs a
 * listener that forwards to target.onClick. unbind undoes the field half, setting every bound
 * field back to null. bind needs the layout to exist already, which MainActivity.onCreate ensures
 * by calling ButterKnife.bind after setContentView.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.CircleImageView;

/**
 * The type parameter lets the same binder fill any subclass of MainActivity. Fields are written
 * directly, so they must stay non-private in MainActivity.
 */
public class MainActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the Finder searches, here the activity's view hierarchy. findRequiredView
   * throws with the quoted description when an id is absent, so a layout missing one of these ids
   * stops binding at that view. Fields assigned before that point stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused so that, for views that also take a click, the listener goes on the
    // same instance that was stored in the field.
    view = finder.findRequiredView(source, R.id.bottom_ll_homepage, "field 'bottomLlHomepage' and method 'onClick'");
    target.bottomLlHomepage = finder.castView(view, R.id.bottom_ll_homepage, "field 'bottomLlHomepage'");
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick call. target is
    // final so the anonymous listener can capture it. Every clickable view funnels into the single
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_ll_user, "field 'bottomLlUser' and method 'onClick'");
    target.bottomLlUser = finder.castView(view, R.id.bottom_ll_user, "field 'bottomLlUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one expression. castView throws if the
    // view is not of the field's type, for example if text_push were not a TextView.
    target.bottomImageUser = finder.castView(finder.findRequiredView(source, R.id.bottom_image_user, "field 'bottomImageUser'"), R.id.bottom_image_user, "field 'bottomImageUser'");
    target.bottomTextUser = finder.castView(finder.findRequiredView(source, R.id.bottom_text_user, "field 'bottomTextUser'"), R.id.bottom_text_user, "field 'bottomTextUser'");
    target.textPush = finder.castView(finder.findRequiredView(source, R.id.text_push, "field 'textPush'"), R.id.text_push, "field 'textPush'");
    view = finder.findRequiredView(source, R.id.ll_jpush, "field 'llJpush' and method 'onClick'");
    target.llJpush = finder.castView(view, R.id.ll_jpush, "field 'llJpush'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the container that MainActivity.switchContent adds its tab fragments into.
    target.fragment = finder.castView(finder.findRequiredView(source, R.id.fragment, "field 'fragment'"), R.id.fragment, "field 'fragment'");
    target.bottomImageHomepage = finder.castView(finder.findRequiredView(source, R.id.bottom_image_homepage, "field 'bottomImageHomepage'"), R.id.bottom_image_homepage, "field 'bottomImageHomepage'");
    target.bottomTextHomepage = finder.castView(finder.findRequiredView(source, R.id.bottom_text_homepage, "field 'bottomTextHomepage'"), R.id.bottom_text_homepage, "field 'bottomTextHomepage'");
    target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    target.imgSanjiao = finder.castView(finder.findRequiredView(source, R.id.img_sanjiao, "field 'imgSanjiao'"), R.id.img_sanjiao, "field 'imgSanjiao'");
    target.toot = finder.castView(finder.findRequiredView(source, R.id.toot, "field 'toot'"), R.id.toot, "field 'toot'");
    target.bottomImageQuestion = finder.castView(finder.findRequiredView(source, R.id.bottom_image_question, "field 'bottomImageQuestion'"), R.id.bottom_image_question, "field 'bottomImageQuestion'");
    target.bottomTextQuestion = finder.castView(finder.findRequiredView(source, R.id.bottom_text_question, "field 'bottomTextQuestion'"), R.id.bottom_text_question, "field 'bottomTextQuestion'");
    view = finder.findRequiredView(source, R.id.bottom_ll_question, "field 'bottomLlQuestion' and method 'onClick'");
    target.bottomLlQuestion = finder.castView(view, R.id.bottom_ll_question, "field 'bottomLlQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomImagePreferred = finder.castView(finder.findRequiredView(source, R.id.bottom_image_preferred, "field 'bottomImagePreferred'"), R.id.bottom_image_preferred, "field 'bottomImagePreferred'");
    target.bottomTextPreferred = finder.castView(finder.findRequiredView(source, R.id.bottom_text_preferred, "field 'bottomTextPreferred'"), R.id.bottom_text_preferred, "field 'bottomTextPreferred'");
    view = finder.findRequiredView(source, R.id.bottom_ll_preferred, "field 'bottomLlPreferred' and method 'onClick'");
    target.bottomLlPreferred = finder.castView(view, R.id.bottom_ll_preferred, "field 'bottomLlPreferred'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgPoint = finder.castView(finder.findRequiredView(source, R.id.img_point, "field 'imgPoint'"), R.id.img_point, "field 'imgPoint'");
    target.rlHavemission = finder.castView(finder.findRequiredView(source, R.id.rl_havemission, "field 'rlHavemission'"), R.id.rl_havemission, "field 'rlHavemission'");
    // Cast to CircleImageView; loadView later loads the service icon into it.
    target.img = finder.castView(finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.bottom_ll_web, "field 'bottomLlWeb' and method 'onClick'");
    target.bottomLlWeb = finder.castView(view, R.id.bottom_ll_web, "field 'bottomLlWeb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each of the 22 fields set by bind, so the activity stops holding the views. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.bottomLlHomepage = null;
    target.bottomLlUser = null;
    target.bottomImageUser = null;
    target.bottomTextUser = null;
    target.textPush = null;
    target.llJpush = null;
    target.fragment = null;
    target.bottomImageHomepage = null;
    target.bottomTextHomepage = null;
    target.llBottom = null;
    target.imgSanjiao = null;
    target.toot = null;
    target.bottomImageQuestion = null;
    target.bottomTextQuestion = null;
    target.bottomLlQuestion = null;
    target.bottomImagePreferred = null;
    target.bottomTextPreferred = null;
    target.bottomLlPreferred = null;
    target.imgPoint = null;
    target.rlHavemission = null;
    target.img = null;
    target.bottomLlWeb = null;
  }
}
