/*
 * Binds six views of the topic-answer screen to TopicAnswerActivity's fields. bind finds each id
 * in source, casts the view and stores it on target. Only img_back gets a listener here: a
 * debouncing one that calls target.onClick() with no argument. unbind sets all six fields back to
 * null.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.pull.XListView;

public class TopicAnswerActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.TopicAnswerActivity>
    implements ButterKnife.ViewBinder<T>
{

  public TopicAnswerActivity$$ViewBinder()
  {
  }

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    // The listener set on img_back here can be replaced later; the activity's onCreate installs
    // its own listener on this view after binding.
    view = (View)finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = (ImageView)finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0)
      {
        target.onClick();
      }
    });

    view = (View)finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = (TextView)finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = (View)finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'");
    target.textSavename = (TextView)finder.castView(view, R.id.text_savename, "field 'textSavename'");
    view = (View)finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'");
    target.rlSave = (RelativeLayout)finder.castView(view, R.id.rl_save, "field 'rlSave'");
    view = (View)finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
    target.imgSearch = (ImageView)finder.castView(view, R.id.img_search, "field 'imgSearch'");
    // The list is bound as the pull-to-refresh XListView that drives the activity's refresh and
    // load-more callbacks.
    view = (View)finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (XListView)finder.castView(view, R.id.list, "field 'list'");
  }

  @Override
  public void unbind(T t)
  {
    t.imgBack = null;
    t.textTitle = null;
    t.textSavename = null;
    t.rlSave = null;
    t.imgSearch = null;
    t.list = null;
  }
}
