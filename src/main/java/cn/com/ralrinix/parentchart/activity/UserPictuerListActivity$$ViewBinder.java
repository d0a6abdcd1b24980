/*
 * Connects UserPictuerListActivity to its layout. bind looks up four required views by id and
 * casts each one into the activity's fields, with the pager cast to the custom MyViewPager type.
 * Only the back image gets a click listener. unbind clears the four fields.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.VZoomImageView.MyViewPager;

public class UserPictuerListActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.UserPictuerListActivity>
        implements ButterKnife.ViewBinder<T> {
    public UserPictuerListActivity$$ViewBinder() {
    }

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View
                view;
        view = (View) finder.findRequiredView(source, R.id.img_back, "field \'imgBack\' and method \'onClick\'");
        target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field \'imgBack\'");
        // This handler calls the no-argument onClick(), matching the activity's method. The
        // editing screens instead pass the clicked View.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.rlTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field \'rlTitle\'"), R.id.rl_title, "field \'rlTitle\'");
        target.textPnum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_pnum, "field \'textPnum\'"), R.id.text_pnum, "field \'textPnum\'");
        // castView throws if the view with this id is not a MyViewPager, so the layout must
        // declare that class for this id.
        target.viewpager = (MyViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field \'viewpager\'"), R.id.viewpager, "field \'viewpager\'");
    }

    public void unbind(T target) {
        target.imgBack = null;
        target.rlTitle = null;
        target.textPnum = null;
        target.viewpager = null;
    }
}
