/*
 * Connects each view field of a leader-board row holder to the view with the matching id inside a
 * source, and clears those fields again. bind looks each view up with findRequiredView, then casts
 * it to the field's declared type. unbind sets the same five fields back to null.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;

public class LeaderBoardDetailAdapter$MyViewHolder$$ViewBinder<T extends LeaderBoardDetailAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in the order shown. The description passed with each lookup names the target
   * field, and a failed lookup or cast reports that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_ranking_num, "field 'ivRankingNum'");
    target.ivRankingNum = finder.<ImageView>castView(view, R.id.iv_ranking_num, "field 'ivRankingNum'");
    view = finder.findRequiredView(source, R.id.tv_ranking_num, "field 'tvRankingNum'");
    target.tvRankingNum = finder.<TextView>castView(view, R.id.tv_ranking_num, "field 'tvRankingNum'");
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'tvSchoolName'");
    target.tvSchoolName = finder.<TextView>castView(view, R.id.tv_school_name, "field 'tvSchoolName'");
    view = finder.findRequiredView(source, R.id.tv_school_desc, "field 'tvSchoolDesc'");
    target.tvSchoolDesc = finder.<TextView>castView(view, R.id.tv_school_desc, "field 'tvSchoolDesc'");
    view = finder.findRequiredView(source, R.id.xcflowlayout, "field 'xcflowlayout'");
    target.xcflowlayout = finder.<XCFlowLayout>castView(view, R.id.xcflowlayout, "field 'xcflowlayout'");
  }

  /**
   * Clearing the references lets the holder release its row views. The holder must be bound again
   * before these fields are read.
   */
  @Override public void unbind(T target) {
    target.ivRankingNum = null;
    target.tvRankingNum = null;
    target.tvSchoolName = null;
    target.tvSchoolDesc = null;
    target.xcflowlayout = null;
  }
}
