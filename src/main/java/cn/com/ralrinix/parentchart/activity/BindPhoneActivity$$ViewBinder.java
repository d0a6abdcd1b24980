package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

/**
 * Binds BindPhoneActivity's views by id and routes clicks on img_back, text_getchode and btn to
 * onClick.
 */
public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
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
        view = finder.findRequiredView(source, R.id.btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.imgBack = null;
        target.textTitle = null;
        target.imgHead = null;
        target.textName = null;
        target.editPhone = null;
        target.textGetchode = null;
        target.editCode = null;
    }
}
