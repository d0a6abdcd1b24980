/*
 * Binds the photo-and-panorama screen's views to the activity's fields and later detaches them.
 * bind looks up each of ten views by id in the source, casts it to the field's type and assigns
 * it, and also wires the back image to the activity's onClick. unbind clears the same ten fields
 * to null, so it must come after bind, and the fields must not be used once it has run.
 */
package cn.com.ralrinix.parentchart.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.VZoomImageView.MyViewPager;

import com.baidu.lbsapi.panoramaview.PanoramaView;

public class SchoolPagerActivity$$ViewBinder<T extends SchoolPagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id bound
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener ignores repeat clicks that follow too quickly, so a fast double tap
    // on back reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'");
    target.textSavename = finder.castView(view, R.id.text_savename, "field 'textSavename'");
    view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'");
    target.rlSave = finder.castView(view, R.id.rl_save, "field 'rlSave'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view = finder.findRequiredView(source, R.id.imgl, "field 'imgl'");
    target.imgl = finder.castView(view, R.id.imgl, "field 'imgl'");
    view = finder.findRequiredView(source, R.id.recycler_gallery, "field 'recyclerGallery'");
    target.recyclerGallery = finder.castView(view, R.id.recycler_gallery, "field 'recyclerGallery'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.panorama, "field 'panorama'");
    target.panorama = finder.castView(view, R.id.panorama, "field 'panorama'");
  }

  /**
   * Only the fields are cleared here; the click listener set in bind stays on the back view.
   */
  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.textSavename = null;
    target.rlSave = null;
    target.imgSearch = null;
    target.imgl = null;
    target.recyclerGallery = null;
    target.llBottom = null;
    target.viewpager = null;
    target.panorama = null;
  }
}
