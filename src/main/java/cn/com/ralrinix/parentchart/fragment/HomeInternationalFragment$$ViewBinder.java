/*
 * Connects the international home fragment's fields to the views in its layout and routes their
 * taps to the fragment, then releases those fields again. bind looks up each required view by id
 * in source, casts it to the field's type and assigns it. It attaches a debouncing click listener
 * to four views, each forwarding to target.onClick, which switches on the view id. unbind clears
 * all eleven fields, so the fragment must not touch them after unbind until bind runs again.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class HomeInternationalFragment$$ViewBinder<T extends cn.com.ralrinix.parentchart.fragment.HomeInternationalFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Views are resolved in a fixed order from the same source. Any missing id stops binding
     * partway with an error that names the description string.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description when the id is not found, so every id bound
        // here must exist in the fragment's layout.
        view = finder.findRequiredView(source, R.id.recycler_special_topic, "field 'recyclerSpecialTopic'");
        // castView casts to the field's declared type; a layout widget of another type fails here
        // rather than later in fragment code.
        target.recyclerSpecialTopic = finder.castView(view, R.id.recycler_special_topic, "field 'recyclerSpecialTopic'");
        view = finder.findRequiredView(source, R.id.recycler_service_config, "field 'recyclerServiceConfig'");
        target.recyclerServiceConfig = finder.castView(view, R.id.recycler_service_config, "field 'recyclerServiceConfig'");
        view = finder.findRequiredView(source, R.id.scroll_international, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scroll_international, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_view, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
        target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
        // The debouncing listener filters rapid repeated taps before forwarding, so target.onClick
        // is not run many times for one burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'onClick'");
        target.rlSchool = finder.castView(view, R.id.rl_school, "field 'rlSchool'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_scroll_top, "field 'imgScrollTop' and method 'onClick'");
        target.imgScrollTop = finder.castView(view, R.id.img_scroll_top, "field 'imgScrollTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tag_title, "field 'tvTagTitle'");
        target.tvTagTitle = finder.castView(view, R.id.tv_tag_title, "field 'tvTagTitle'");
        view = finder.findRequiredView(source, R.id.tv_school_num, "field 'tvSchoolNum'");
        target.tvSchoolNum = finder.castView(view, R.id.tv_school_num, "field 'tvSchoolNum'");
        view = finder.findRequiredView(source, R.id.include_mini_program, "field 'llMiniProgram'");
        target.llMiniProgram = finder.castView(view, R.id.include_mini_program, "field 'llMiniProgram'");
        view = finder.findRequiredView(source, R.id.iv_mini_program, "field 'ivMiniIcon'");
        target.ivMiniIcon = finder.castView(view, R.id.iv_mini_program, "field 'ivMiniIcon'");
        // img_consultation has only a click handler and no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.img_consultation, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears every field set in bind, except img_consultation which has none. The listeners stay
     * on the views, which are released with the layout.
     */
    @Override public void unbind(T target) {
        target.recyclerSpecialTopic = null;
        target.recyclerServiceConfig = null;
        target.scrollView = null;
        target.refreshLayout = null;
        target.tvMore = null;
        target.rlSchool = null;
        target.imgScrollTop = null;
        target.tvTagTitle = null;
        target.tvSchoolNum = null;
        target.llMiniProgram = null;
        target.ivMiniIcon = null;
    }
}
