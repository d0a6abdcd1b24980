/*
 * Connects VideoTypeFragment's view fields to its inflated layout and later releases them. bind
 * looks up each id in source, casts the view to the field's type and stores it on target. Three
 * views, the two tag tiles and the tag-list icon, also get a click listener that forwards to
 * target.onClick, which tells them apart by id. unbind sets the same fields back to null, and the
 * fragment's network callbacks check for that null before touching the layout.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.MarqueeView;
import cn.com.ralrinix.parentchart.view.NoScrollGridView;
import cn.com.ralrinix.parentchart.view.pull.XListView;

/**
 * The fields this binder writes have no access modifier in VideoTypeFragment, so the binder has to
 * stay in the same package to reach them.
 */
public class VideoTypeFragment$$ViewBinder<T extends VideoTypeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when source lacks the id, and
   * castView fails the same way when the view is not of the field's type. A layout change that
   * drops or retypes any of these ids therefore breaks binding at once instead of leaving a null
   * field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_viewpager, "field 'videoViewpager'");
    target.videoViewpager = finder.castView(view, R.id.video_viewpager, "field 'videoViewpager'");
    view = finder.findRequiredView(source, R.id.marquee_view, "field 'marqueeView'");
    target.marqueeView = finder.castView(view, R.id.marquee_view, "field 'marqueeView'");
    view = finder.findRequiredView(source, R.id.text_videotime, "field 'textVideotime'");
    target.textVideotime = finder.castView(view, R.id.text_videotime, "field 'textVideotime'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.text_zimu, "field 'textZimu'");
    target.textZimu = finder.castView(view, R.id.text_zimu, "field 'textZimu'");
    view = finder.findRequiredView(source, R.id.text_videolength, "field 'textVideolength'");
    target.textVideolength = finder.castView(view, R.id.text_videolength, "field 'textVideolength'");
    view = finder.findRequiredView(source, R.id.text_videotitle, "field 'textVideotitle'");
    target.textVideotitle = finder.castView(view, R.id.text_videotitle, "field 'textVideotitle'");
    view = finder.findRequiredView(source, R.id.img_01, "field 'img01'");
    target.img01 = finder.castView(view, R.id.img_01, "field 'img01'");
    view = finder.findRequiredView(source, R.id.text_videotype01, "field 'textVideotype01'");
    target.textVideotype01 = finder.castView(view, R.id.text_videotype01, "field 'textVideotype01'");
    // The description names both the field and onClick because this one view is stored on target
    // and also given the click listener below.
    view = finder.findRequiredView(source, R.id.rl_video01, "field 'rlVideo01' and method 'onClick'");
    target.rlVideo01 = finder.castView(view, R.id.rl_video01, "field 'rlVideo01'");
    // DebouncingOnClickListener ignores a click that arrives before its re-enable, posted after
    // the previous click, has run, so a fast double tap reaches onClick once and opens one screen
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_02, "field 'img02'");
    target.img02 = finder.castView(view, R.id.img_02, "field 'img02'");
    view = finder.findRequiredView(source, R.id.text_videotype02, "field 'textVideotype02'");
    target.textVideotype02 = finder.castView(view, R.id.text_videotype02, "field 'textVideotype02'");
    view = finder.findRequiredView(source, R.id.rl_video02, "field 'rlVideo02' and method 'onClick'");
    target.rlVideo02 = finder.castView(view, R.id.rl_video02, "field 'rlVideo02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grid_videotype, "field 'gridVideotype'");
    target.gridVideotype = finder.castView(view, R.id.grid_videotype, "field 'gridVideotype'");
    view = finder.findRequiredView(source, R.id.ll_2, "field 'll2'");
    target.ll2 = finder.castView(view, R.id.ll_2, "field 'll2'");
    view = finder.findRequiredView(source, R.id.recycler_gallery, "field 'recyclerGallery'");
    target.recyclerGallery = finder.castView(view, R.id.recycler_gallery, "field 'recyclerGallery'");
    // The tag-list icon is the third view that feeds onClick; it gets the same debounced
    // forwarding as the two tiles.
    view = finder.findRequiredView(source, R.id.img_totaglist, "field 'imgTotaglist' and method 'onClick'");
    target.imgTotaglist = finder.castView(view, R.id.img_totaglist, "field 'imgTotaglist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.videolist, "field 'videolist'");
    target.videolist = finder.castView(view, R.id.videolist, "field 'videolist'");
    view = finder.findRequiredView(source, R.id.ll_1, "field 'll1'");
    target.ll1 = finder.castView(view, R.id.ll_1, "field 'll1'");
  }

  /**
   * Clears all twenty fields that bind set. The click listeners set in bind are not removed here;
   * they stay on the views.
   */
  @Override public void unbind(T target) {
    target.videoViewpager = null;
    target.marqueeView = null;
    target.textVideotime = null;
    target.llBottom = null;
    target.imageView = null;
    target.textZimu = null;
    target.textVideolength = null;
    target.textVideotitle = null;
    target.img01 = null;
    target.textVideotype01 = null;
    target.rlVideo01 = null;
    target.img02 = null;
    target.textVideotype02 = null;
    target.rlVideo02 = null;
    target.gridVideotype = null;
    target.ll2 = null;
    target.recyclerGallery = null;
    target.imgTotaglist = null;
    target.videolist = null;
    target.ll1 = null;
  }
}
