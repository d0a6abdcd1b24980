/*
 * Connects UserSubjectActivity to its layout. bind finds four required views by id and stores each
 * one in the activity field of the same name. Clicks on the back image and the save row go to the
 * activity's onClick(View), which tells them apart by id. unbind sets the same four fields back to
 * null.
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

public class UserSubjectActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.UserSubjectActivity>
        implements ButterKnife.ViewBinder<T> {
    public UserSubjectActivity$$ViewBinder() {
    }

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View
                view;
        // When img_back is missing, findRequiredView throws and the description string names the
        // field and method in the error. So a layout mismatch shows up as soon as the screen
        // binds.
        view = (View) finder.findRequiredView(source, R.id.img_back, "field \'imgBack\' and method \'onClick\'");
        target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field \'imgBack\'");
        // The debouncing listener ignores a repeat click that comes in before the earlier click
        // has been handled.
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
        // The subject is edited in a view with id edit_intro, the same id the introduction screen
        // uses, held here in the field editIntro.
        target.editIntro = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_intro, "field \'editIntro\'"), R.id.edit_intro, "field \'editIntro\'");
    }

    public void unbind(T target) {
        target.imgBack = null;
        target.textTitle = null;
        target.rlSave = null;
        target.editIntro = null;
    }
}
