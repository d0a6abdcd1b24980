/*
 * Binds the tag flow layout to its field and sends taps on the close image to the activity's
 * onClick; the close image is not stored, so unbind clears only the flow layout field.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;

public class PreferredTagActivity$$ViewBinder<T extends PreferredTagActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.xcMenu = (XCFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.xc_menu, "field 'xcMenu'"), R.id.xc_menu, "field 'xcMenu'");
        view = (View) finder.findRequiredView(source, R.id.img_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the view lets onClick identify the close button by its id.
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.xcMenu = null;
    }
}
