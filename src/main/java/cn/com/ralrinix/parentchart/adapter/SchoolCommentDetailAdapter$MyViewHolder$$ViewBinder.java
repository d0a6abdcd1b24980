/*
 * Connects the four view fields of SchoolCommentDetailAdapter.MyViewHolder to the views with
 * matching IDs in a picture cell. bind looks up each view by ID and casts it to the field's type.
 * If a required view is missing or has the wrong type, the error raised names the field given in
 * that lookup's description string.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

public class SchoolCommentDetailAdapter$MyViewHolder$$ViewBinder<T extends SchoolCommentDetailAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
        target.ivPlayer = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_player, "field 'ivPlayer'"), R.id.iv_player, "field 'ivPlayer'");
        target.tvPictureNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_picture_number, "field 'tvPictureNumber'"), R.id.tv_picture_number, "field 'tvPictureNumber'");
        target.llPictureNumber = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_picture_number, "field 'llPictureNumber'"), R.id.ll_picture_number, "field 'llPictureNumber'");
    }

    /**
     * Sets every field bound above to null, so the holder no longer keeps the cell's views.
     */
    @Override
    public void unbind(T target) {
        target.img = null;
        target.ivPlayer = null;
        target.tvPictureNumber = null;
        target.llPictureNumber = null;
    }
}
