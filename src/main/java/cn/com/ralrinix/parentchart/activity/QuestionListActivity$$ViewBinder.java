/*
 * Binds QuestionListActivity's view fields to its layout and sends clicks on five of those views
 * to the activity's onClick. bind looks up each required view by id from source through the
 * Finder, casts it into the matching target field, and gives img_back, img_search, ll_choosetype,
 * rl_choose and img_ask a DebouncingOnClickListener. unbind nulls the same fourteen fields, so it
 * belongs after bind, once the target no longer uses them.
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
import cn.com.ralrinix.parentchart.view.XCFlowLayout;
import cn.com.ralrinix.parentchart.view.pull.XListView;

/**
 * The generic bound lets one binder serve QuestionListActivity and any subclass of it, since every
 * field and onClick it touches is declared there.
 */
public class QuestionListActivity$$ViewBinder<T extends QuestionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view that needs both a field and a click listener is kept here, so the cast and the
    // listener use the same lookup.
    View view;
    // findRequiredView fails with the description string instead of returning null when the id is
    // missing from the layout, so each of these views must exist in the content view.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that get no click listener are looked up and cast in one expression.
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.textSavename = finder.castView(finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'"), R.id.text_savename, "field 'textSavename'");
    target.rlSave = finder.castView(finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'"), R.id.rl_save, "field 'rlSave'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list = finder.castView(finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.ll_choosetype, "field 'llChoosetype' and method 'onClick'");
    target.llChoosetype = finder.castView(view, R.id.ll_choosetype, "field 'llChoosetype'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xcflowlayout = finder.castView(finder.findRequiredView(source, R.id.xcflowlayout, "field 'xcflowlayout'"), R.id.xcflowlayout, "field 'xcflowlayout'");
    target.textChoose = finder.castView(finder.findRequiredView(source, R.id.text_choose, "field 'textChoose'"), R.id.text_choose, "field 'textChoose'");
    view = finder.findRequiredView(source, R.id.rl_choose, "field 'rlChoose' and method 'onClick'");
    target.rlChoose = finder.castView(view, R.id.rl_choose, "field 'rlChoose'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlNeixuanfu = finder.castView(finder.findRequiredView(source, R.id.rl_neixuanfu, "field 'rlNeixuanfu'"), R.id.rl_neixuanfu, "field 'rlNeixuanfu'");
    view = finder.findRequiredView(source, R.id.img_ask, "field 'imgAsk' and method 'onClick'");
    target.imgAsk = finder.castView(view, R.id.img_ask, "field 'imgAsk'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgNoresult = finder.castView(finder.findRequiredView(source, R.id.img_noresult, "field 'imgNoresult'"), R.id.img_noresult, "field 'imgNoresult'");
    target.llNoresult = finder.castView(finder.findRequiredView(source, R.id.ll_noresult, "field 'llNoresult'"), R.id.ll_noresult, "field 'llNoresult'");
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.textSavename = null;
    target.rlSave = null;
    target.imgSearch = null;
    target.list = null;
    target.llChoosetype = null;
    target.xcflowlayout = null;
    target.textChoose = null;
    target.rlChoose = null;
    target.rlNeixuanfu = null;
    target.imgAsk = null;
    target.imgNoresult = null;
    target.llNoresult = null;
  }
}
