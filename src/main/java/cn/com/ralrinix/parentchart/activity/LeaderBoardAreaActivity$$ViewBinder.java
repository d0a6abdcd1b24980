/*
 * Binds six views of the leaderboard area layout into the activity's fields by resource id, and
 * clears those same six fields on unbind. Each lookup uses findRequiredView, so ButterKnife throws
 * if an id is missing from the inflated layout. The descriptive strings name the target field and
 * appear only in that error message. Every view except viewBg is cast to the concrete type of its
 * field.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

public class LeaderBoardAreaActivity$$ViewBinder<T extends LeaderBoardAreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg_top, "field 'ivBgTop'");
    target.ivBgTop = (ImageView) finder.castView(view, R.id.iv_bg_top, "field 'ivBgTop'");
    view = finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    // viewBg is stored as a plain View, so no cast is needed.
    target.viewBg = view;
    view = finder.findRequiredView(source, R.id.ll_container_area, "field 'llContainerArea'");
    target.llContainerArea = (LinearLayout) finder.castView(view, R.id.ll_container_area, "field 'llContainerArea'");
    view = finder.findRequiredView(source, R.id.iv_bg_bottom, "field 'ivBgBottom'");
    target.ivBgBottom = (ImageView) finder.castView(view, R.id.iv_bg_bottom, "field 'ivBgBottom'");
    view = finder.findRequiredView(source, R.id.tv_copyright, "field 'tvCopyright'");
    target.tvCopyright = (TextView) finder.castView(view, R.id.tv_copyright, "field 'tvCopyright'");
    view = finder.findRequiredView(source, R.id.ll_gp, "field 'llGp'");
    target.llGp = (LinearLayout) finder.castView(view, R.id.ll_gp, "field 'llGp'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field stops the activity from holding view references after unbinding;
    // any later use of these fields needs a new bind.
    target.ivBgTop = null;
    target.viewBg = null;
    target.llContainerArea = null;
    target.ivBgBottom = null;
    target.tvCopyright = null;
    target.llGp = null;
  }
}
