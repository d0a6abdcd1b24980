/*
 * ButterKnife binder that finds six child views of a SchoolDetailPictureView by resource id and
 * assigns them to its package-visible fields. bind looks each view up in source and casts it to
 * the field's type, failing if any id is absent, while unbind clears the same six fields.
 */
package cn.com.ralrinix.parentchart.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

public class SchoolDetailPictureView$$ViewBinder<T extends SchoolDetailPictureView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised if the id is not found or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.iv_main, "field 'ivMain'");
    target.ivMain = finder.castView(view, R.id.iv_main, "field 'ivMain'");
    view = finder.findRequiredView(source, R.id.iv_3d, "field 'iv3d'");
    target.iv3d = finder.castView(view, R.id.iv_3d, "field 'iv3d'");
    view = finder.findRequiredView(source, R.id.tv_picture_number, "field 'tvPictureNumber'");
    target.tvPictureNumber = finder.castView(view, R.id.tv_picture_number, "field 'tvPictureNumber'");
    view = finder.findRequiredView(source, R.id.rl_look_more_pictures, "field 'rlLookMorePictures'");
    target.rlLookMorePictures = finder.castView(view, R.id.rl_look_more_pictures, "field 'rlLookMorePictures'");
    view = finder.findRequiredView(source, R.id.rl_upload_picture, "field 'rlUploadPicture'");
    target.rlUploadPicture = finder.castView(view, R.id.rl_upload_picture, "field 'rlUploadPicture'");
    view = finder.findRequiredView(source, R.id.rl_video, "field 'rlVideo'");
    target.rlVideo = finder.castView(view, R.id.rl_video, "field 'rlVideo'");
  }

  @Override public void unbind(T target) {
    target.ivMain = null;
    target.iv3d = null;
    target.tvPictureNumber = null;
    target.rlLookMorePictures = null;
    target.rlUploadPicture = null;
    target.rlVideo = null;
  }
}
