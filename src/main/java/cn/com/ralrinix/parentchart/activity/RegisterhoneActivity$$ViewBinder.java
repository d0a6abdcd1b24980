/*
 * Connects RegisterhoneActivity's layout to its fields and its click handler. bind looks up each
 * view id in the source and casts the view into the matching field. For img_back, text_getchode
 * and btn it also attaches a debouncing listener that forwards the click to target.onClick. unbind
 * nulls the ten fields again, so the activity keeps no view references after it runs.
 * findRequiredView reports the given description when an id is missing, so every id listed here
 * must exist in the inflated layout.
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
import cn.com.ralrinix.parentchart.view.CircleImageView;

public class RegisterhoneActivity$$ViewBinder<T extends RegisterhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the listener, so a view that is both stored and
        // clickable is searched for only once.
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A view with no click handler is found and cast in one expression; castView checks it
        // against the field's declared type, so img_head, for example, must be a CircleImageView
        // in the layout.
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.textSavename = finder.castView(finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'"), R.id.text_savename, "field 'textSavename'");
        target.rlSave = finder.castView(finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'"), R.id.rl_save, "field 'rlSave'");
        target.imgSearch = finder.castView(finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'"), R.id.img_search, "field 'imgSearch'");
        target.imgHead = finder.castView(finder.findRequiredView(source, R.id.img_head, "field 'imgHead'"), R.id.img_head, "field 'imgHead'");
        target.textName = finder.castView(finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.editPhone = finder.castView(finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'"), R.id.edit_phone, "field 'editPhone'");
        view = finder.findRequiredView(source, R.id.text_getchode, "field 'textGetchode' and method 'onClick'");
        target.textGetchode = finder.castView(view, R.id.text_getchode, "field 'textGetchode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editCode = finder.castView(finder.findRequiredView(source, R.id.edit_code, "field 'editCode'"), R.id.edit_code, "field 'editCode'");
        // btn only gets a listener, because the activity declares no field for it.
        view = finder.findRequiredView(source, R.id.btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the listeners set in bind stay attached to their
     * views.
     */
    @Override public void unbind(T target) {
        target.imgBack = null;
        target.textTitle = null;
        target.textSavename = null;
        target.rlSave = null;
        target.imgSearch = null;
        target.imgHead = null;
        target.textName = null;
        target.editPhone = null;
        target.textGetchode = null;
        target.editCode = null;
    }
}
