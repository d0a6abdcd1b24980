/*
 * Wires the views of LiveReviewActivity's layout to its fields and to its click handling. bind
 * looks up each id in source through the finder, casts the view into the matching target field,
 * and for eight of the ids attaches a listener that forwards to target.onClick, so that one method
 * switches on the view id. unbind later clears the same thirty fields, while the listeners stay
 * attached to their views. bind needs the layout to be set on the activity first, since every
 * lookup is required.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.LiveVideoPlay;

/**
 * The type parameter accepts LiveReviewActivity or a subclass, so the same field assignments work
 * on any subclass instance handed to bind.
 */
public class LiveReviewActivity$$ViewBinder<T extends LiveReviewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in declaration order and reuse the local view for each id. The first missing id
   * stops binding with an exception, leaving later fields unassigned. The description strings only
   * feed the error text that names which field or method needed the view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source. castView then fails if the view is
    // not the declared field type, here LiveVideoPlay.
    view = finder.findRequiredView(source, R.id.livevideoview, "field 'livevideoview'");
    target.livevideoview = finder.castView(view, R.id.livevideoview, "field 'livevideoview'");
    view = finder.findRequiredView(source, R.id.rl_video, "field 'rlVideo'");
    target.rlVideo = finder.castView(view, R.id.rl_video, "field 'rlVideo'");
    view = finder.findRequiredView(source, R.id.rl_audio, "field 'rlAudio'");
    target.rlAudio = finder.castView(view, R.id.rl_audio, "field 'rlAudio'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.text_num, "field 'textNum'");
    target.textNum = finder.castView(view, R.id.text_num, "field 'textNum'");
    // This description names both the field and the click method because the same view gets a
    // listener below.
    view = finder.findRequiredView(source, R.id.textclick01, "field 'textclick01' and method 'onClick'");
    target.textclick01 = finder.castView(view, R.id.textclick01, "field 'textclick01'");
    // DebouncingOnClickListener drops a second click that lands before the main thread has
    // re-enabled clicks, so a quick double tap reaches target.onClick once. p0 is the clicked
    // view, and onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textclick02, "field 'textclick02' and method 'onClick'");
    target.textclick02 = finder.castView(view, R.id.textclick02, "field 'textclick02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tab_bottom_img, "field 'ivTabBottomImg'");
    target.ivTabBottomImg = finder.castView(view, R.id.iv_tab_bottom_img, "field 'ivTabBottomImg'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.img_line, "field 'imgLine'");
    target.imgLine = finder.castView(view, R.id.img_line, "field 'imgLine'");
    view = finder.findRequiredView(source, R.id.img_zhankai, "field 'imgZhankai' and method 'onClick'");
    target.imgZhankai = finder.castView(view, R.id.img_zhankai, "field 'imgZhankai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back is bound without a listener, unlike the share and audio controls, so a tap on it does
    // not reach onClick through this binder.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
    target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.rl_chat, "field 'rlChat'");
    target.rlChat = finder.castView(view, R.id.rl_chat, "field 'rlChat'");
    // Both list views are only bound here; the activity sets their adapters and the chat scroll
    // listener after the room data arrives.
    view = finder.findRequiredView(source, R.id.list_picture, "field 'listPicture'");
    target.listPicture = finder.castView(view, R.id.list_picture, "field 'listPicture'");
    view = finder.findRequiredView(source, R.id.list_chat, "field 'listChat'");
    target.listChat = finder.castView(view, R.id.list_chat, "field 'listChat'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_desc, "field 'textDesc'");
    target.textDesc = finder.castView(view, R.id.text_desc, "field 'textDesc'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.img_main, "field 'imgMain'");
    target.imgMain = finder.castView(view, R.id.img_main, "field 'imgMain'");
    view = finder.findRequiredView(source, R.id.img_audioback, "field 'imgAudioback' and method 'onClick'");
    target.imgAudioback = finder.castView(view, R.id.img_audioback, "field 'imgAudioback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_audi0title, "field 'textAudi0title'");
    target.textAudi0title = finder.castView(view, R.id.text_audi0title, "field 'textAudi0title'");
    view = finder.findRequiredView(source, R.id.img_audioshare, "field 'imgAudioshare' and method 'onClick'");
    target.imgAudioshare = finder.castView(view, R.id.img_audioshare, "field 'imgAudioshare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_audiotime, "field 'textAudiotime'");
    target.textAudiotime = finder.castView(view, R.id.text_audiotime, "field 'textAudiotime'");
    view = finder.findRequiredView(source, R.id.text_audioalltime, "field 'textAudioalltime'");
    target.textAudioalltime = finder.castView(view, R.id.text_audioalltime, "field 'textAudioalltime'");
    // seekbar gets no listener here; the activity attaches its own change listener in initView
    // after binding.
    view = finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
    target.seekbar = finder.castView(view, R.id.seekbar, "field 'seekbar'");
    view = finder.findRequiredView(source, R.id.img_audioplay, "field 'imgAudioplay' and method 'onClick'");
    target.imgAudioplay = finder.castView(view, R.id.img_audioplay, "field 'imgAudioplay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_fullscreen is bound for its click only. No field holds it, so it has no castView and no
    // entry in unbind.
    view = finder.findRequiredView(source, R.id.img_fullscreen, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every field that bind assigned back to null, so the activity stops referring to its
   * views, and a field read after this is null. Click listeners remain on the views and still hold
   * target.
   */
  @Override public void unbind(T target) {
    target.livevideoview = null;
    target.rlVideo = null;
    target.rlAudio = null;
    target.imgHead = null;
    target.textNum = null;
    target.textclick01 = null;
    target.textclick02 = null;
    target.ivTabBottomImg = null;
    target.llContent = null;
    target.imgLine = null;
    target.imgZhankai = null;
    target.back = null;
    target.title = null;
    target.imgShare = null;
    target.rlTitle = null;
    target.rlChat = null;
    target.listPicture = null;
    target.listChat = null;
    target.textName = null;
    target.textDesc = null;
    target.llBg = null;
    target.textTitle = null;
    target.imgMain = null;
    target.imgAudioback = null;
    target.textAudi0title = null;
    target.imgAudioshare = null;
    target.textAudiotime = null;
    target.textAudioalltime = null;
    target.seekbar = null;
    target.imgAudioplay = null;
  }
}
