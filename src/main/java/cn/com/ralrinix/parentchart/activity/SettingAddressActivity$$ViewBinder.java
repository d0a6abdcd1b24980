/*
 * Connects SettingAddressActivity's widget fields and click handling to an inflated layout for
 * ButterKnife. bind runs once per layout: for each of nineteen ids it finds the required view in
 * source, casts it to the field's widget type and stores it on target. For five of those ids it
 * also attaches a debouncing listener that forwards to target.onClick, where a switch on the view
 * id picks the action. unbind sets all nineteen fields back to null.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.NoScrollListView;

public class SettingAddressActivity$$ViewBinder<T extends SettingAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each id that needs both a field and a click listener, so the
        // looked-up view gets the cast and the listener.
        View view;
        // findRequiredView fails with the given description when the layout lacks the id, so every
        // id here must exist in the layout the activity sets. The description names both the field
        // and the method bound to this view.
        view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
        // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive in quick
        // succession, so a fast double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same onClick, and the activity tells them apart only
                // by v.getId().
                target.onClick(v);
            }
        });
        // Fields without a click binding are found, cast and assigned in one expression. castView
        // fails with the field description if the view's type does not match the cast.
        target.textTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
        view = (View) finder.findRequiredView(source, R.id.text_cancleinput, "field 'textCancleinput' and method 'onClick'");
        target.textCancleinput = (TextView) finder.castView(view, R.id.text_cancleinput, "field 'textCancleinput'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.edit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit, "field 'edit'"), R.id.edit, "field 'edit'");
        target.rlSearch = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'"), R.id.rl_search, "field 'rlSearch'");
        view = (View) finder.findRequiredView(source, R.id.text_address, "field 'textAddress' and method 'onClick'");
        target.textAddress = (TextView) finder.castView(view, R.id.text_address, "field 'textAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_refresh, "field 'imgRefresh' and method 'onClick'");
        target.imgRefresh = (ImageView) finder.castView(view, R.id.img_refresh, "field 'imgRefresh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onClick'");
        target.imgDelete = (ImageView) finder.castView(view, R.id.img_delete, "field 'imgDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // listHistory and listEmpty are cast to NoScrollListView while listResult is a plain
        // ListView, so each cast type must match the widget the layout declares.
        target.listHistory = (NoScrollListView) finder.castView((View) finder.findRequiredView(source, R.id.list_history, "field 'listHistory'"), R.id.list_history, "field 'listHistory'");
        target.llHistory = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_history, "field 'llHistory'"), R.id.ll_history, "field 'llHistory'");
        target.listResult = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list_result, "field 'listResult'"), R.id.list_result, "field 'listResult'");
        target.llContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
        target.textSavename = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'"), R.id.text_savename, "field 'textSavename'");
        target.rlSave = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'"), R.id.rl_save, "field 'rlSave'");
        target.imgSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'"), R.id.img_search, "field 'imgSearch'");
        target.rootView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'");
        target.listEmpty = (NoScrollListView) finder.castView((View) finder.findRequiredView(source, R.id.list_empty, "field 'listEmpty'"), R.id.list_empty, "field 'listEmpty'");
        target.llSearchemptylist = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_searchemptylist, "field 'llSearchemptylist'"), R.id.ll_searchemptylist, "field 'llSearchemptylist'");
    }

    @Override
    public void unbind(T target) {
        // Only the references are cleared; the listeners attached in bind stay on the views. Any
        // use of these fields after unbind sees null.
        target.imgBack = null;
        target.textTitle = null;
        target.img = null;
        target.textCancleinput = null;
        target.edit = null;
        target.rlSearch = null;
        target.textAddress = null;
        target.imgRefresh = null;
        target.imgDelete = null;
        target.listHistory = null;
        target.llHistory = null;
        target.listResult = null;
        target.llContent = null;
        target.textSavename = null;
        target.rlSave = null;
        target.imgSearch = null;
        target.rootView = null;
        target.listEmpty = null;
        target.llSearchemptylist = null;
    }
}
