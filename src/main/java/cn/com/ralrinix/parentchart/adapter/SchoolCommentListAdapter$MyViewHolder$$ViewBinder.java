/*
 * Connects the nine view fields of SchoolCommentListAdapter.MyViewHolder to the views with
 * matching IDs in a comment row. bind finds each view by ID. Seven views are cast to their field
 * types, while the two divider lines stay plain Views and only need to exist. The description
 * string passed with each lookup names the field in the error raised when a required view is
 * missing or has the wrong type.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.RoundImageView;

public class SchoolCommentListAdapter$MyViewHolder$$ViewBinder<T extends SchoolCommentListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rivUserHead = (RoundImageView) finder.castView((View) finder.findRequiredView(source, R.id.riv_user_head, "field 'rivUserHead'"), R.id.riv_user_head, "field 'rivUserHead'");
        target.tvUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
        target.tvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
        target.rbComment = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rb_comment, "field 'rbComment'"), R.id.rb_comment, "field 'rbComment'");
        target.tvRank = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'"), R.id.tv_rank, "field 'tvRank'");
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.recyclerGallery = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_gallery, "field 'recyclerGallery'"), R.id.recycler_gallery, "field 'recyclerGallery'");
        // No cast is made here because these fields are declared as View, so any view type at
        // these IDs is accepted.
        target.viewLineWide = (View) finder.findRequiredView(source, R.id.view_line_wide, "field 'viewLineWide'");
        target.viewLineThin = (View) finder.findRequiredView(source, R.id.view_line_thin, "field 'viewLineThin'");
    }

    /**
     * Sets every field bound above to null, so the holder stops holding the row's views.
     */
    @Override
    public void unbind(T target) {
        target.rivUserHead = null;
        target.tvUserName = null;
        target.tvDate = null;
        target.rbComment = null;
        target.tvRank = null;
        target.tvContent = null;
        target.recyclerGallery = null;
        target.viewLineWide = null;
        target.viewLineThin = null;
    }
}
