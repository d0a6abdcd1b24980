/*
 * Connects RoleActivity's layout to its seven view fields. Clicks on img_back, rl_save,
 * img_havachild, img_nochild and rl_day all go to the one target.onClick, which tells them apart
 * by view id. Each clickable view is looked up once, and that reference both fills the field and
 * receives a DebouncingOnClickListener; text_title and text_day are only found and cast. unbind
 * nulls all seven fields but leaves the listeners in place.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class RoleActivity$$ViewBinder<T extends RoleActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // Debouncing drops further clicks that arrive right after one is handled, so a quick
        // double tap on rl_save does not call save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onClick'");
        target.rlSave = finder.castView(view, R.id.rl_save, "field 'rlSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_havachild, "field 'imgHavachild' and method 'onClick'");
        target.imgHavachild = finder.castView(view, R.id.img_havachild, "field 'imgHavachild'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_nochild, "field 'imgNochild' and method 'onClick'");
        target.imgNochild = finder.castView(view, R.id.img_nochild, "field 'imgNochild'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // text_day gets no listener; taps on the birthday row reach onClick through rl_day, which
        // contains it.
        target.textDay = finder.castView(finder.findRequiredView(source, R.id.text_day, "field 'textDay'"), R.id.text_day, "field 'textDay'");
        view = finder.findRequiredView(source, R.id.rl_day, "field 'rlDay' and method 'onClick'");
        target.rlDay = finder.castView(view, R.id.rl_day, "field 'rlDay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.imgBack = null;
        target.textTitle = null;
        target.rlSave = null;
        target.imgHavachild = null;
        target.imgNochild = null;
        target.textDay = null;
        target.rlDay = null;
    }
}
