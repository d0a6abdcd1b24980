/*
 * Connects each view id in the input layout to the matching field of an InputActivity, and sends
 * clicks on five of those views to its onClick. bind finds each view with findRequiredView and
 * casts it with castView to the field's type. For the five clickable views it also attaches a
 * DebouncingOnClickListener that passes the tapped view on, so the activity tells them apart by
 * id. The description strings name the field and method, so a missing required view is reported by
 * name. unbind sets all fourteen fields to null, so the activity must not use them again until
 * bind runs.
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
import cn.com.ralrinix.parentchart.view.REditText;

public class InputActivity$$ViewBinder<T extends InputActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for ids. The single view local is reused for each
   * lookup, so each listener is attached to the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.ll_input, "field 'llInput'");
    target.llInput = finder.castView(view, R.id.ll_input, "field 'llInput'");
    view = finder.findRequiredView(source, R.id.toot, "field 'toot'");
    target.toot = finder.castView(view, R.id.toot, "field 'toot'");
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    // The debouncing listener ignores further clicks until the main thread has posted again, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_picture, "field 'imgPicture' and method 'onClick'");
    target.imgPicture = finder.castView(view, R.id.img_picture, "field 'imgPicture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recycler, counter, content and picture views get fields only and no click handling here.
    view = finder.findRequiredView(source, R.id.recycler_gallery, "field 'recyclerGallery'");
    target.recyclerGallery = finder.castView(view, R.id.recycler_gallery, "field 'recyclerGallery'");
    view = finder.findRequiredView(source, R.id.text_tvnum, "field 'textTvnum'");
    target.textTvnum = finder.castView(view, R.id.text_tvnum, "field 'textTvnum'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
    view = finder.findRequiredView(source, R.id.btn_people, "field 'btnPeople' and method 'onClick'");
    target.btnPeople = finder.castView(view, R.id.btn_people, "field 'btnPeople'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sat, "field 'btnSat' and method 'onClick'");
    target.btnSat = finder.castView(view, R.id.btn_sat, "field 'btnSat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_send, "field 'textSend' and method 'onClick'");
    target.textSend = finder.castView(view, R.id.text_send, "field 'textSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_picture, "field 'llPicture'");
    target.llPicture = finder.castView(view, R.id.ll_picture, "field 'llPicture'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.llBg = null;
    target.edit = null;
    target.llInput = null;
    target.toot = null;
    target.imgClose = null;
    target.imgPicture = null;
    target.recyclerGallery = null;
    target.textTvnum = null;
    target.llContent = null;
    target.textContent = null;
    target.btnPeople = null;
    target.btnSat = null;
    target.textSend = null;
    target.llPicture = null;
  }
}
