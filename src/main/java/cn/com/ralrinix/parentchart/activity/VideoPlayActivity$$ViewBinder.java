/*
 * Binds the single VideoView field of VideoPlayActivity to its layout view and clears it on
 * unbind; a missing id stops binding with the field description.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.VideoView;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

public class VideoPlayActivity$$ViewBinder<T extends VideoPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.videoview = finder.castView(finder.<View>findRequiredView(source, R.id.videoview, "field 'videoview'"), R.id.videoview, "field 'videoview'");
  }

  @Override public void unbind(T target) {
    target.videoview = null;
  }
}
