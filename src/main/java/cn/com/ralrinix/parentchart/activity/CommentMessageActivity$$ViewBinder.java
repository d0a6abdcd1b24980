/*
 * Wires CommentMessageActivity's views to its fields. bind looks up each id in source, casts the
 * view into the matching field and attaches the back button's tap to onClick; unbind clears the
 * same six fields. bind must run after the layout is set, since every lookup is required and a
 * missing id fails the binding.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.pull.XListView;

import com.classic.common.MultipleStatusView;

public class CommentMessageActivity$$ViewBinder<T extends CommentMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The found view is kept in a local because it is used twice: once cast into imgBack and
        // once given the click listener.
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
        // handled, so a quick double tap reaches onClick, and so finish, once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.rlSave = finder.castView(finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'"), R.id.rl_save, "field 'rlSave'");
        target.videolist = finder.castView(finder.findRequiredView(source, R.id.videolist, "field 'videolist'"), R.id.videolist, "field 'videolist'");
        target.contentView = finder.castView(finder.findRequiredView(source, R.id.content_view, "field 'contentView'"), R.id.content_view, "field 'contentView'");
        target.mainMultiplestatusview = finder.castView(finder.findRequiredView(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'"), R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
    }

    @Override
    public void unbind(T target) {
        // Nulling mirrors bind field for field, so a field added to bind needs a matching line
        // here or the activity keeps holding that view.
        target.imgBack = null;
        target.textTitle = null;
        target.rlSave = null;
        target.videolist = null;
        target.contentView = null;
        target.mainMultiplestatusview = null;
    }
}
