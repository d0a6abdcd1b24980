/*
 * Fills the image, remove button and container fields of one picture row holder from that row's
 * item view, and nulls them again on unbind. The holder's constructor triggers it through
 * ButterKnife.bind, before it attaches the remove listener that relies on these fields.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

public class RalriNixActivity$ImageAdapter$ViewHolder$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.RalriNixActivity.ImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.img_remove, "field 'imgRemove'");
    target.imgRemove = finder.castView(view, R.id.img_remove, "field 'imgRemove'");
    view = finder.findRequiredView(source, R.id.rl_picture, "field 'rlPicture'");
    target.rlPicture = finder.castView(view, R.id.rl_picture, "field 'rlPicture'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.imgRemove = null;
    target.rlPicture = null;
  }
}
