/*
 * Connects the authentication screen's views to its activity fields. bind looks up each required
 * view by id in the given source through the Finder, casts it to the field's type and stores it on
 * the target, and adds a click handler to the back image. bind must run before any bound field is
 * read, and unbind clears the same six fields so the activity stops holding its views.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class PocketAuthenticationActivity$$ViewBinder<T extends PocketAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back image is looked up once and used both as the stored field and as the click
        // source, so its description names the field and the method together.
        view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap on the back image
        // calls onClick, and therefore finish, once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.textTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.textSavename = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'"), R.id.text_savename, "field 'textSavename'");
        target.rlSave = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'"), R.id.rl_save, "field 'rlSave'");
        target.imgSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'"), R.id.img_search, "field 'imgSearch'");
        target.textContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_content, "field 'textContent'"), R.id.text_content, "field 'textContent'");
    }

    @Override
    public void unbind(T target) {
        target.imgBack = null;
        target.textTitle = null;
        target.textSavename = null;
        target.rlSave = null;
        target.imgSearch = null;
        target.textContent = null;
    }
}
