/*
 * Binds the topic screen's views to the fields of a TopicActivity and routes its tappable views to
 * that activity's onClick. bind looks up each view by id in the given source, casts it to the
 * field's type and stores it. For the views that take taps, it also attaches a debouncing listener
 * that forwards the tapped view to target.onClick(View). unbind nulls every field it set, so it
 * must run only after bind on the same target. Layout ids are the only link to the layout, so
 * renaming an id means updating both the field and the listener wiring here.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

/**
 * The type bound is TopicActivity or a subclass, so every field and onClick referenced below must
 * stay reachable from this package.
 */
public class TopicActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.TopicActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs in one pass, in field order. Any id missing from the inflated layout makes
   * findRequiredView fail on that view, and the description string names the field or method in
   * the error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a listener, so the lookup happens once and
    // the same instance gets the listener.
    View view;
    // castView converts the found View to the field's declared type. A layout widget of a
    // different class fails here and reports the same description.
    target.textTopicname = finder.castView((View) finder.findRequiredView(source, R.id.text_topicname, "field 'textTopicname'"), R.id.text_topicname, "field 'textTopicname'");
    target.textTopdesc = finder.castView((View) finder.findRequiredView(source, R.id.text_topdesc, "field 'textTopdesc'"), R.id.text_topdesc, "field 'textTopdesc'");
    // The description names both the field and onClick because this one lookup serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.img_back, "field 'detailBack' and method 'onClick'");
    target.detailBack = finder.castView(view, R.id.img_back, "field 'detailBack'");
    // ButterKnife's DebouncingOnClickListener drops further taps until the current one has been
    // dispatched, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
    target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field names are copied as declared in the activity, underscores included. Renaming one there
    // requires the same rename here.
    target.rl_title = finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
    target.img01 = finder.castView((View) finder.findRequiredView(source, R.id.img01, "field 'img01'"), R.id.img01, "field 'img01'");
    target.img02 = finder.castView((View) finder.findRequiredView(source, R.id.img02, "field 'img02'"), R.id.img02, "field 'img02'");
    target.img03 = finder.castView((View) finder.findRequiredView(source, R.id.img03, "field 'img03'"), R.id.img03, "field 'img03'");
    target.img04 = finder.castView((View) finder.findRequiredView(source, R.id.img04, "field 'img04'"), R.id.img04, "field 'img04'");
    target.rl = finder.castView((View) finder.findRequiredView(source, R.id.rl, "field 'rl'"), R.id.rl, "field 'rl'");
    target.textFansNumber = finder.castView((View) finder.findRequiredView(source, R.id.text_fansnumber, "field 'textFansNumber'"), R.id.text_fansnumber, "field 'textFansNumber'");
    view = finder.findRequiredView(source, R.id.tv_body_attention, "field 'tvBodyAttention' and method 'onClick'");
    target.tvBodyAttention = finder.castView(view, R.id.tv_body_attention, "field 'tvBodyAttention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgBg = finder.castView((View) finder.findRequiredView(source, R.id.img_bg, "field 'imgBg'"), R.id.img_bg, "field 'imgBg'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvTitleAttention' and method 'onClick'");
    target.tvTitleAttention = finder.castView(view, R.id.tv_attention, "field 'tvTitleAttention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl01 = finder.castView((View) finder.findRequiredView(source, R.id.rl_01, "field 'rl01'"), R.id.rl_01, "field 'rl01'");
    target.rl02 = finder.castView((View) finder.findRequiredView(source, R.id.rl_02, "field 'rl02'"), R.id.rl_02, "field 'rl02'");
    target.rl03 = finder.castView((View) finder.findRequiredView(source, R.id.rl_03, "field 'rl03'"), R.id.rl_03, "field 'rl03'");
    target.rl04 = finder.castView((View) finder.findRequiredView(source, R.id.rl_04, "field 'rl04'"), R.id.rl_04, "field 'rl04'");
    target.recyclerPreferred = finder.castView((View) finder.findRequiredView(source, R.id.recycler_preferred, "field 'recyclerPreferred'"), R.id.recycler_preferred, "field 'recyclerPreferred'");
    target.recyclerArticle = finder.castView((View) finder.findRequiredView(source, R.id.recycler_article, "field 'recyclerArticle'"), R.id.recycler_article, "field 'recyclerArticle'");
    target.llContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'"), R.id.ll_container, "field 'llContainer'");
    target.refreshView = finder.castView((View) finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'"), R.id.refresh_view, "field 'refreshView'");
    target.llBodyArticle = finder.castView((View) finder.findRequiredView(source, R.id.ll_body_article, "field 'llBodyArticle'"), R.id.ll_body_article, "field 'llBodyArticle'");
    target.llBodyPreferred = finder.castView((View) finder.findRequiredView(source, R.id.ll_body_preferred, "field 'llBodyPreferred'"), R.id.ll_body_preferred, "field 'llBodyPreferred'");
    view = finder.findRequiredView(source, R.id.tv_article_more, "field 'tvArticleMore' and method 'onClick'");
    target.tvArticleMore = finder.castView(view, R.id.tv_article_more, "field 'tvArticleMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_preferred_more, "field 'tvPreferredMore' and method 'onClick'");
    target.tvPreferredMore = finder.castView(view, R.id.tv_preferred_more, "field 'tvPreferredMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No castView is needed because viewBottom is declared as a plain View.
    target.viewBottom = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    // This view gets a click listener but no field, so onClick must identify it by its id. unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_fans, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the references so the activity no longer points at its views. Listeners attached in
   * bind are left on the views themselves.
   */
  @Override
  public void unbind(T target) {
    // Same fields as bind, except the listener-only rl_fans. A field added to bind must also be
    // nulled here.
    target.textTopicname = null;
    target.textTopdesc = null;
    target.detailBack = null;
    target.imgShare = null;
    target.rl_title = null;
    target.img01 = null;
    target.img02 = null;
    target.img03 = null;
    target.img04 = null;
    target.rl = null;
    target.textFansNumber = null;
    target.tvBodyAttention = null;
    target.imgBg = null;
    target.tvTitle = null;
    target.tvTitleAttention = null;
    target.rl01 = null;
    target.rl02 = null;
    target.rl03 = null;
    target.rl04 = null;
    target.recyclerPreferred = null;
    target.recyclerArticle = null;
    target.llContainer = null;
    target.refreshView = null;
    target.llBodyArticle = null;
    target.llBodyPreferred = null;
    target.tvArticleMore = null;
    target.tvPreferredMore = null;
    target.viewBottom = null;
  }
}
