/*
 * Connects PaySuccessActivity's annotated fields to views in the source. It routes taps on the
 * back image, the continue text and the order text to the activity's single onClick(View). Each
 * listener passes the tapped view along, so onClick tells the three apart by the view's id. bind
 * requires every id to be present with the declared type, and unbind nulls all six fields.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.NoScrollListView;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // Each DebouncingOnClickListener drops repeat taps until it re-enables itself. A fast
        // double tap therefore cannot, for example, open the order screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        // The local view variable is reused for each clickable view. Its listener must be attached
        // before view is reassigned to the next lookup.
        view = finder.findRequiredView(source, R.id.text_continue, "field 'textContinue' and method 'onClick'");
        target.textContinue = finder.castView(view, R.id.text_continue, "field 'textContinue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_lookorder, "field 'textLookorder' and method 'onClick'");
        target.textLookorder = finder.castView(view, R.id.text_lookorder, "field 'textLookorder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // list and llTuijian get no listener here. The list's item click is attached later, in the
        // activity's loadView.
        target.list = finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
        target.llTuijian = finder.castView((View) finder.findRequiredView(source, R.id.ll_tuijian, "field 'llTuijian'"), R.id.ll_tuijian, "field 'llTuijian'");
    }

    @Override public void unbind(T target) {
        target.imgBack = null;
        target.textTitle = null;
        target.textContinue = null;
        target.textLookorder = null;
        target.list = null;
        target.llTuijian = null;
    }
}
