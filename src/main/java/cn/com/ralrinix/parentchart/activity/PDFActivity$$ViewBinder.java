/*
 * Wires PDFActivity's annotated view fields to the views found in the source and hooks the back
 * image's click to the activity's onClick(). bind looks up each id with findRequiredView, so a
 * layout missing any of these ids fails at bind time instead of leaving a null field. unbind
 * clears the same seven fields, so the activity keeps no view references afterwards.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

import com.github.barteksc.pdfviewer.PDFView;

public class PDFActivity$$ViewBinder<T extends PDFActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted description string is used only in the error raised when the id is missing or
        // the view has the wrong type.
        target.pdfView = finder.castView((View) finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'"), R.id.pdfView, "field 'pdfView'");
        target.relativeLayout = finder.castView((View) finder.findRequiredView(source, R.id.rl_root, "field 'relativeLayout'"), R.id.rl_root, "field 'relativeLayout'");
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // DebouncingOnClickListener sends the tap through doClick and drops repeat taps until it
        // re-enables itself, so a double tap does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.textSavename = finder.castView((View) finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'"), R.id.text_savename, "field 'textSavename'");
        target.rlSave = finder.castView((View) finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'"), R.id.rl_save, "field 'rlSave'");
        target.imgSearch = finder.castView((View) finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'"), R.id.img_search, "field 'imgSearch'");
    }

    @Override public void unbind(T target) {
        target.pdfView = null;
        target.relativeLayout = null;
        target.imgBack = null;
        target.textTitle = null;
        target.textSavename = null;
        target.rlSave = null;
        target.imgSearch = null;
    }
}
