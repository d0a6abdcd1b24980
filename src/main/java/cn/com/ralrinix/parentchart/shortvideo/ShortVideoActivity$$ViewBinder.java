/*
 * Connects the activity's layout views to its fields and click handler. bind looks up each id with
 * findRequiredView, which fails when the id is absent, casts the view to the field's type and
 * stores it. The four clickable views (gallery picker, cancel, complete and back) all forward to
 * the same target.onClick, which tells them apart by view id. unbind clears the view fields again.
 */
package cn.com.ralrinix.parentchart.shortvideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.RecordButton;

import com.google.android.cameraview.CameraView;

public class ShortVideoActivity$$ViewBinder<T extends ShortVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only names the field or method in the error raised when the view
    // cannot be found.
    view = finder.findRequiredView(source, R.id.camera, "field 'mCameraView'");
    target.mCameraView = finder.castView(view, R.id.camera, "field 'mCameraView'");
    view = finder.findRequiredView(source, R.id.btn_start_record, "field 'btnStartRecord'");
    target.btnStartRecord = finder.castView(view, R.id.btn_start_record, "field 'btnStartRecord'");
    view = finder.findRequiredView(source, R.id.pb_video, "field 'pbVideo'");
    target.pbVideo = finder.castView(view, R.id.pb_video, "field 'pbVideo'");
    view = finder.findRequiredView(source, R.id.iv_video_image, "field 'ivVideoImage'");
    target.ivVideoImage = finder.castView(view, R.id.iv_video_image, "field 'ivVideoImage'");
    view = finder.findRequiredView(source, R.id.ll_select_video, "field 'llSelectVideo' and method 'onClick'");
    target.llSelectVideo = finder.castView(view, R.id.ll_select_video, "field 'llSelectVideo'");
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_complete, "field 'ivComplete' and method 'onClick'");
    target.ivComplete = finder.castView(view, R.id.iv_complete, "field 'ivComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    // Back has no field, only a click listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mCameraView = null;
    target.btnStartRecord = null;
    target.pbVideo = null;
    target.ivVideoImage = null;
    target.llSelectVideo = null;
    target.ivCancel = null;
    target.ivComplete = null;
    target.tvProgress = null;
  }
}
