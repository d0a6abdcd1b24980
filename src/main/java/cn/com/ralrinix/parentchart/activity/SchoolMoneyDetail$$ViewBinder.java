/*
 * Binds SchoolMoneyDetail's five view fields to their layout ids using required lookups and casts,
 * and nulls them in unbind. No click listeners are attached here; the activity sets up the back
 * image's click itself.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.RoundColorProgressBar;

public class SchoolMoneyDetail$$ViewBinder<T extends SchoolMoneyDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * An id missing from source, or bound to a view of the wrong type, makes findRequiredView or
   * castView throw. The layout passed to setContentView must therefore contain all five ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.money_progress, "field 'moneyProgress'");
    target.moneyProgress = finder.castView(view, R.id.money_progress, "field 'moneyProgress'");
    view = finder.findRequiredView(source, R.id.text_allmoney, "field 'textAllmoney'");
    target.textAllmoney = finder.castView(view, R.id.text_allmoney, "field 'textAllmoney'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.text_desc, "field 'textDesc'");
    target.textDesc = finder.castView(view, R.id.text_desc, "field 'textDesc'");
  }

  @Override public void unbind(T target) {
    target.imgBack = null;
    target.moneyProgress = null;
    target.textAllmoney = null;
    target.list = null;
    target.textDesc = null;
  }
}
