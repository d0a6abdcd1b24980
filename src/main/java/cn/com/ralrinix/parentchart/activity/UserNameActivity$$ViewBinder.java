/*
 * Connects UserNameActivity to its layout. bind looks up five required views and casts each one
 * into the matching activity field. It attaches click listeners to three of them: the back image,
 * the save row and the cancel row. All three go to onClick(View). unbind sets all five fields back
 * to null.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class UserNameActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.UserNameActivity>
        implements ButterKnife.ViewBinder<T> {
    public UserNameActivity$$ViewBinder() {
    }

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View
                view;
        // findRequiredView throws when img_back is absent from the layout. The description string
        // names both the field and the handler method in that error.
        view = (View) finder.findRequiredView(source, R.id.img_back, "field \'imgBack\' and method \'onClick\'");
        target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field \'imgBack\'");
        // Each debouncing listener drops a click that arrives while an earlier click is still
        // pending, so a quick double tap on save counts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.textTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field \'textTitle\'"), R.id.text_title, "field \'textTitle\'");
        view = (View) finder.findRequiredView(source, R.id.rl_save, "field \'rlSave\' and method \'onClick\'");
        target.rlSave = (RelativeLayout) finder.castView(view, R.id.rl_save, "field \'rlSave\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.editNickname = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_nickname, "field \'editNickname\'"), R.id.edit_nickname, "field \'editNickname\'");
        // The cancel row is the extra view this screen has compared with the introduction screen.
        // It shares the same onClick entry point.
        view = (View) finder.findRequiredView(source, R.id.rl_cancle, "field \'rlCancle\' and method \'onClick\'");
        target.rlCancle = (RelativeLayout) finder.castView(view, R.id.rl_cancle, "field \'rlCancle\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls the five fields so the activity stops holding references to the views once unbind
     * runs.
     */
    public void unbind(T target) {
        target.imgBack = null;
        target.textTitle = null;
        target.rlSave = null;
        target.editNickname = null;
        target.rlCancle = null;
    }
}
