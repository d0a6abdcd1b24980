/*
 * Connects StreamingActivity's bound fields and click handlers to the views of its inflated
 * layout. bind looks up each view by resource id through the Finder, casts it into the matching
 * target field and, for clickable ids, attaches a DebouncingOnClickListener that forwards to
 * target.onClick. unbind later nulls the same fields so the activity stops holding view
 * references. A few ids receive only a click listener and no field.
 */
package cn.com.ralrinix.parentchart.live;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.live.view.ChatControllerView;
import cn.com.ralrinix.parentchart.view.RoundImageView;

/**
 * T is bounded by StreamingActivity so the binder can assign the activity's package-private view
 * fields and call its onClick directly.
 */
public class StreamingActivity$$ViewBinder<T extends StreamingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for views in. The reused local view holds the current
   * lookup only until its field or listener has been set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the error the Finder raises when a required id is
    // absent from the layout. Every lookup here is required, so a layout missing any of these ids
    // fails at bind time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.ll_container_small, "field 'llContainerSmall'");
    target.llContainerSmall = finder.castView(view, R.id.ll_container_small, "field 'llContainerSmall'");
    view = finder.findRequiredView(source, R.id.ll_container_big, "field 'llContainerBig'");
    target.llContainerBig = finder.castView(view, R.id.ll_container_big, "field 'llContainerBig'");
    view = finder.findRequiredView(source, R.id.chat_view, "field 'chatControllerView'");
    target.chatControllerView = finder.castView(view, R.id.chat_view, "field 'chatControllerView'");
    view = finder.findRequiredView(source, R.id.img_voice, "field 'imgVoice'");
    target.imgVoice = finder.castView(view, R.id.img_voice, "field 'imgVoice'");
    // This description names both the field and the method because this one view serves both
    // bindings, and the same view object is then given the click listener below.
    view = finder.findRequiredView(source, R.id.img_close_live, "field 'imgCloseLive' and method 'onClick'");
    target.imgCloseLive = finder.castView(view, R.id.img_close_live, "field 'imgCloseLive'");
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession and
    // passes the rest to doClick. All listeners forward to the same target.onClick, which tells
    // the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, R.id.tv_class_name, "field 'tvClassName'");
    view = finder.findRequiredView(source, R.id.tv_class_name_b, "field 'tvClassNameB'");
    target.tvClassNameB = finder.castView(view, R.id.tv_class_name_b, "field 'tvClassNameB'");
    view = finder.findRequiredView(source, R.id.tv_speech_name, "field 'tvSpeechName'");
    target.tvSpeechName = finder.castView(view, R.id.tv_speech_name, "field 'tvSpeechName'");
    view = finder.findRequiredView(source, R.id.tv_speech_desc, "field 'tvSpeechDesc'");
    target.tvSpeechDesc = finder.castView(view, R.id.tv_speech_desc, "field 'tvSpeechDesc'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.ll_share_container, "field 'llShareContainer'");
    target.llShareContainer = finder.castView(view, R.id.ll_share_container, "field 'llShareContainer'");
    view = finder.findRequiredView(source, R.id.tv_live_state, "field 'tvLiveState'");
    target.tvLiveState = finder.castView(view, R.id.tv_live_state, "field 'tvLiveState'");
    // The full-screen button follows the same pattern: a field plus a forwarded click.
    view = finder.findRequiredView(source, R.id.img_full_screen, "field 'imgFullScreen' and method 'onClick'");
    target.imgFullScreen = finder.castView(view, R.id.img_full_screen, "field 'imgFullScreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_user, "field 'imgUser'");
    target.imgUser = finder.castView(view, R.id.img_user, "field 'imgUser'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
    // The start-broadcast label is clickable as well, so it gets both a field and a listener.
    view = finder.findRequiredView(source, R.id.tv_start_push, "field 'tvStartPush' and method 'onClick'");
    target.tvStartPush = finder.castView(view, R.id.tv_start_push, "field 'tvStartPush'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_guide, "field 'rlGuide'");
    target.rlGuide = finder.castView(view, R.id.rl_guide, "field 'rlGuide'");
    view = finder.findRequiredView(source, R.id.img_hand, "field 'imgHand'");
    target.imgHand = finder.castView(view, R.id.img_hand, "field 'imgHand'");
    view = finder.findRequiredView(source, R.id.rl_small, "field 'rlSmall'");
    target.rlSmall = finder.castView(view, R.id.rl_small, "field 'rlSmall'");
    // The remaining five ids are bound for clicks only. No field is assigned for them, so unbind
    // has nothing of theirs to clear, and their listeners stay attached to the views.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_share_b, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_detail_b, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the twenty-one fields assigned in bind, in the same order. The click listeners
   * are not removed and remain on the views.
   */
  @Override public void unbind(T target) {
    target.llContainerSmall = null;
    target.llContainerBig = null;
    target.chatControllerView = null;
    target.imgVoice = null;
    target.imgCloseLive = null;
    target.tvClassName = null;
    target.tvClassNameB = null;
    target.tvSpeechName = null;
    target.tvSpeechDesc = null;
    target.tvNumber = null;
    target.rlBottom = null;
    target.rlTitle = null;
    target.llShareContainer = null;
    target.tvLiveState = null;
    target.imgFullScreen = null;
    target.imgUser = null;
    target.cardView = null;
    target.tvStartPush = null;
    target.rlGuide = null;
    target.imgHand = null;
    target.rlSmall = null;
  }
}
