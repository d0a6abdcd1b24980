/*
 * Binds the views of a HotTopicActivity to its fields: the back image, title, save bar, article
 * list, content container and status view. It also connects the back image's click to the
 * activity's onClick. bind must run after the activity's layout is set so that every id can be
 * found. unbind sets each of the six fields back to null.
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
import cn.com.ralrinix.parentchart.view.pull.XListView;

import com.classic.common.MultipleStatusView;

public class HotTopicActivity$$ViewBinder<T extends HotTopicActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // A debouncing listener ignores a second tap that arrives before the first is handled, so
    // finish runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'");
    target.rlSave = finder.castView(view, R.id.rl_save, "field 'rlSave'");
    // The list is cast to the XListView type, which the activity relies on for its pull-to-refresh
    // calls.
    view = finder.findRequiredView(source, R.id.hottopiclist, "field 'hottopiclist'");
    target.hottopiclist = finder.castView(view, R.id.hottopiclist, "field 'hottopiclist'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
    // The status view switches the screen between loading, error and content states, so the
    // activity needs it bound before it shows the loading state.
    view = finder.findRequiredView(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
    target.mainMultiplestatusview = finder.castView(view, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
  }

  /**
   * The activity's callbacks touch hottopiclist and mainMultiplestatusview. If they run after
   * unbind, they will find null fields.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.rlSave = null;
    target.hottopiclist = null;
    target.contentView = null;
    target.mainMultiplestatusview = null;
  }
}
