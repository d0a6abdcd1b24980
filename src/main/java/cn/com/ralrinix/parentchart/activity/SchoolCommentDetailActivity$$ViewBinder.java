/*
 * Binds the ten views of the comment-detail screen by id into the activity's fields. It attaches
 * no listeners. unbind nulls each field again so the activity stops referencing its views after
 * teardown.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.RoundImageView;

import com.obravex.common.view.NoScrollRecyclerView;

public class SchoolCommentDetailActivity$$ViewBinder<T extends SchoolCommentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails through findRequiredView if the id is missing from the inflated layout,
    // and the quoted field name appears in the error. Renaming a layout id therefore means
    // updating both this binder and the matching Bind annotation in the activity.
    view = finder.findRequiredView(source, R.id.riv_user_head, "field 'rivUserHead'");
    target.rivUserHead = finder.castView(view, R.id.riv_user_head, "field 'rivUserHead'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.rb_comment, "field 'rbComment'");
    target.rbComment = finder.castView(view, R.id.rb_comment, "field 'rbComment'");
    view = finder.findRequiredView(source, R.id.recycler_gallery, "field 'recyclerGallery'");
    // castView fails if the view found under this id is not a NoScrollRecyclerView, so the
    // layout's element type must match the activity field.
    target.recyclerGallery = finder.castView(view, R.id.recycler_gallery, "field 'recyclerGallery'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ll_not_check, "field 'llNotCheck'");
    target.llNotCheck = finder.castView(view, R.id.ll_not_check, "field 'llNotCheck'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
    view = finder.findRequiredView(source, R.id.tv_look_num, "field 'tvLookNum'");
    target.tvLookNum = finder.castView(view, R.id.tv_look_num, "field 'tvLookNum'");
    view = finder.findRequiredView(source, R.id.sv_detail, "field 'svDetail'");
    target.svDetail = finder.castView(view, R.id.sv_detail, "field 'svDetail'");
  }

  /**
   * Only the activity's references are dropped; the views themselves are left untouched.
   */
  @Override
  public void unbind(T target) {
    target.rivUserHead = null;
    target.tvUserName = null;
    target.tvDate = null;
    target.rbComment = null;
    target.recyclerGallery = null;
    target.tvContent = null;
    target.llNotCheck = null;
    target.tvRank = null;
    target.tvLookNum = null;
    target.svDetail = null;
  }
}
