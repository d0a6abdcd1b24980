/*
 * Connects CourserPlayActivity's view fields to the views of its layout and routes clicks to its
 * single onClick handler. bind looks up each id in the source, casts the view to the field's
 * declared type and stores it on the target. For the six clickable ids it also installs a listener
 * that passes the clicked view to target.onClick, which tells them apart by id. unbind clears the
 * same fourteen fields. bind must run after the layout has been set, because every lookup is
 * required.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class CourserPlayActivity$$ViewBinder<T extends CourserPlayActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView throws an exception naming the quoted field when the id is absent, so
     * binding stops there instead of leaving a null field. The quoted strings only feed those
     * error messages.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The found view is kept in a local so the same instance gets both the field assignment
        // and the click listener.
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // DebouncingOnClickListener drops a click that arrives before its posted re-enable has
        // run, so a quick double tap reaches onClick once. All six listeners pass the view through
        // unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.textName = finder.castView(finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.imgHead = finder.castView(finder.findRequiredView(source, R.id.img_head, "field 'imgHead'"), R.id.img_head, "field 'imgHead'");
        target.textIntroduce = finder.castView(finder.findRequiredView(source, R.id.text_introduce, "field 'textIntroduce'"), R.id.text_introduce, "field 'textIntroduce'");
        target.textTime = finder.castView(finder.findRequiredView(source, R.id.text_time, "field 'textTime'"), R.id.text_time, "field 'textTime'");
        target.seekbar = finder.castView(finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'"), R.id.seekbar, "field 'seekbar'");
        view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
        target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onClick'");
        target.imgPlay = finder.castView(view, R.id.img_play, "field 'imgPlay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'");
        target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_change, "field 'imgChange' and method 'onClick'");
        target.imgChange = finder.castView(view, R.id.img_change, "field 'imgChange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgBg = finder.castView(finder.findRequiredView(source, R.id.img_bg, "field 'imgBg'"), R.id.img_bg, "field 'imgBg'");
        view = finder.findRequiredView(source, R.id.courseh5, "field 'courseh5' and method 'onClick'");
        target.courseh5 = finder.castView(view, R.id.courseh5, "field 'courseh5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llBg = finder.castView(finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'"), R.id.ll_bg, "field 'llBg'");
    }

    /**
     * Only the field references are cleared. The click listeners stay attached to the views and
     * still hold the target.
     */
    @Override public void unbind(T target) {
        target.imgBack = null;
        target.textTitle = null;
        target.textName = null;
        target.imgHead = null;
        target.textIntroduce = null;
        target.textTime = null;
        target.seekbar = null;
        target.imgLeft = null;
        target.imgPlay = null;
        target.imgRight = null;
        target.imgChange = null;
        target.imgBg = null;
        target.courseh5 = null;
        target.llBg = null;
    }
}
