/*
 * Fills the view fields of PlayerActivity from its inflated layout and sends four buttons to its
 * onClick, in the form ButterKnife expects of a binder. bind looks up each id in source through
 * the Finder, casts the view to the field's type and stores it on the target. unbind clears the
 * same seventeen fields. ButterKnife.bind(this) in PlayerActivity.initView runs bind, so none of
 * these fields can be used before that call.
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

public class PlayerActivity$$ViewBinder<T extends PlayerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair looks the id up and then casts it. The quoted text only labels the error
        // raised when the id is missing from the layout or the view has the wrong type. A renamed
        // or removed id therefore fails here at bind time, not later as a null field.
        view = finder.findRequiredView(source, R.id.ll_container_small, "field 'llContainerSmall'");
        target.llContainerSmall = finder.castView(view, R.id.ll_container_small, "field 'llContainerSmall'");
        view = finder.findRequiredView(source, R.id.ll_container_big, "field 'llContainerBig'");
        target.llContainerBig = finder.castView(view, R.id.ll_container_big, "field 'llContainerBig'");
        view = finder.findRequiredView(source, R.id.chat_view, "field 'chatControllerView'");
        target.chatControllerView = finder.castView(view, R.id.chat_view, "field 'chatControllerView'");
        view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'");
        target.tvClassName = finder.castView(view, R.id.tv_class_name, "field 'tvClassName'");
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
        view = finder.findRequiredView(source, R.id.tv_class_name_b, "field 'tvClassNameB'");
        target.tvClassNameB = finder.castView(view, R.id.tv_class_name_b, "field 'tvClassNameB'");
        view = finder.findRequiredView(source, R.id.ll_share_container, "field 'llShareContainer'");
        target.llShareContainer = finder.castView(view, R.id.ll_share_container, "field 'llShareContainer'");
        view = finder.findRequiredView(source, R.id.img_user, "field 'imgUser'");
        target.imgUser = finder.castView(view, R.id.img_user, "field 'imgUser'");
        view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
        target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
        view = finder.findRequiredView(source, R.id.rl_guide, "field 'rlGuide'");
        target.rlGuide = finder.castView(view, R.id.rl_guide, "field 'rlGuide'");
        view = finder.findRequiredView(source, R.id.img_hand, "field 'imgHand'");
        target.imgHand = finder.castView(view, R.id.img_hand, "field 'imgHand'");
        view = finder.findRequiredView(source, R.id.rl_small, "field 'rlSmall'");
        target.rlSmall = finder.castView(view, R.id.rl_small, "field 'rlSmall'");
        view = finder.findRequiredView(source, R.id.img_default_camera, "field 'imgDefaultCamera'");
        target.imgDefaultCamera = finder.castView(view, R.id.img_default_camera, "field 'imgDefaultCamera'");
        // The four click targets are looked up but not stored. Each gets its own listener that
        // forwards to target.onClick, where the view id picks the action. These are the same ids
        // listed in the @OnClick annotation on that method.
        view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
        // DebouncingOnClickListener drops a further click that arrives right after one it has just
        // handled, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_share, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_share_b, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_full_screen, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the click listeners set in bind stay on
        // their views.
        target.llContainerSmall = null;
        target.llContainerBig = null;
        target.chatControllerView = null;
        target.tvClassName = null;
        target.tvSpeechName = null;
        target.tvSpeechDesc = null;
        target.tvNumber = null;
        target.rlBottom = null;
        target.rlTitle = null;
        target.tvClassNameB = null;
        target.llShareContainer = null;
        target.imgUser = null;
        target.cardView = null;
        target.rlGuide = null;
        target.imgHand = null;
        target.rlSmall = null;
        target.imgDefaultCamera = null;
    }
}
