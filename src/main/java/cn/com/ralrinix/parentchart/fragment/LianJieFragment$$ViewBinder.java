/*
 * Wires the fragment's layout views to its fields and its click handler. bind looks up each of ten
 * views by id in the source, casts it to the field's widget type and stores it on the target. The
 * cancel text, clear icon and close icon also get a listener that forwards to the target's
 * onClick. unbind sets the same ten fields back to null when the view is torn down.
 */
package cn.com.ralrinix.parentchart.fragment;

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

public class LianJieFragment$$ViewBinder<T extends LianJieFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception carrying this description if the id is absent
        // from the layout; the found view is kept in view so the click listener can be attached
        // after the cast.
        view = (View) finder.findRequiredView(source, R.id.text_cancleinput, "field 'textCancleinput' and method 'onClick'");
        target.textCancleinput = (TextView) finder.castView(view, R.id.text_cancleinput, "field 'textCancleinput'");
        // The debouncing listener suppresses rapid repeat clicks, so the target's onClick runs
        // once per tap; all three click views route to the same onClick, which switches on the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handling are found and cast in one expression; castView reports the
        // field name if the view is not of the expected widget type.
        target.edit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit, "field 'edit'"), R.id.edit, "field 'edit'");
        target.rlSearch = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'"), R.id.rl_search, "field 'rlSearch'");
        view = (View) finder.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onClick'");
        target.imgClear = (ImageView) finder.castView(view, R.id.img_clear, "field 'imgClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.listHistory = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list_history, "field 'listHistory'"), R.id.list_history, "field 'listHistory'");
        target.llHistory = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_history, "field 'llHistory'"), R.id.ll_history, "field 'llHistory'");
        target.listSearchresult = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list_searchresult, "field 'listSearchresult'"), R.id.list_searchresult, "field 'listSearchresult'");
        target.llSearchresult = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_searchresult, "field 'llSearchresult'"), R.id.ll_searchresult, "field 'llSearchresult'");
        target.rlHistory = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_history, "field 'rlHistory'"), R.id.rl_history, "field 'rlHistory'");
        view = (View) finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
        target.imgClose = (ImageView) finder.castView(view, R.id.img_close, "field 'imgClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the listeners set in bind stay attached to the
        // views themselves.
        target.textCancleinput = null;
        target.edit = null;
        target.rlSearch = null;
        target.imgClear = null;
        target.listHistory = null;
        target.llHistory = null;
        target.listSearchresult = null;
        target.llSearchresult = null;
        target.rlHistory = null;
        target.imgClose = null;
    }
}
