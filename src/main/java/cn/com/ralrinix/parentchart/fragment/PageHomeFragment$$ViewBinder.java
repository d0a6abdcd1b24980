/*
 * Connects PageHomeFragment's layout views to its fields and to its click handler through
 * ButterKnife. bind looks up each id under the given source, casts the result to the field's
 * declared type and stores it on the target. It also puts a debouncing listener on the six
 * clickable views, and each of those listeners forwards to the target's single onClick. unbind
 * clears the same fields, so it must run after bind. PageHomeFragment calls it from onDestroyView.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.HorizontalScrollView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;

public class PageHomeFragment$$ViewBinder<T extends PageHomeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is bound in two steps. findRequiredView throws, quoting the description string,
     * when the id is absent under source; castView then converts the found View to the field's
     * type. A layout that lacks one of these ids, or holds a different widget class under it,
     * stops binding at that id.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup. Each setOnClickListener acts on whatever
        // view was found last, so it has to stay directly after its own findRequiredView.
        View view;
        view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
        target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
        view = finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'");
        target.refreshingIcon = finder.castView(view, R.id.refreshing_icon, "field 'refreshingIcon'");
        view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
        view = finder.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onClick'");
        target.ll1 = finder.castView(view, R.id.ll_1, "field 'll1'");
        // DebouncingOnClickListener passes a click on to doClick only when no other debounced
        // click is still being handled, so a rapid double tap on ll_1 reaches onClick once. target
        // is declared final so the anonymous class can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onClick'");
        target.ll2 = finder.castView(view, R.id.ll_2, "field 'll2'");
        // ll_2 through ll_4, rl_topic and ll_search all forward to the same target.onClick, which
        // tells the sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onClick'");
        target.ll3 = finder.castView(view, R.id.ll_3, "field 'll3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onClick'");
        target.ll4 = finder.castView(view, R.id.ll_4, "field 'll4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
        target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
        view = finder.findRequiredView(source, R.id.pullup_icon, "field 'pullupIcon'");
        target.pullupIcon = finder.castView(view, R.id.pullup_icon, "field 'pullupIcon'");
        view = finder.findRequiredView(source, R.id.loading_icon, "field 'loadingIcon'");
        target.loadingIcon = finder.castView(view, R.id.loading_icon, "field 'loadingIcon'");
        view = finder.findRequiredView(source, R.id.loadstate_tv, "field 'loadstateTv'");
        target.loadstateTv = finder.castView(view, R.id.loadstate_tv, "field 'loadstateTv'");
        view = finder.findRequiredView(source, R.id.loadstate_iv, "field 'loadstateIv'");
        target.loadstateIv = finder.castView(view, R.id.loadstate_iv, "field 'loadstateIv'");
        view = finder.findRequiredView(source, R.id.loadmore_view, "field 'loadmoreView'");
        target.loadmoreView = finder.castView(view, R.id.loadmore_view, "field 'loadmoreView'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
        target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
        view = finder.findRequiredView(source, R.id.viewpagerbg, "field 'viewpagerbg'");
        target.viewpagerbg = finder.castView(view, R.id.viewpagerbg, "field 'viewpagerbg'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.text_status, "field 'textStatus'");
        target.textStatus = finder.castView(view, R.id.text_status, "field 'textStatus'");
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
        view = finder.findRequiredView(source, R.id.text_hotcontent1, "field 'textHotcontent'");
        target.textHotcontent = finder.castView(view, R.id.text_hotcontent1, "field 'textHotcontent'");
        view = finder.findRequiredView(source, R.id.text_comment, "field 'textComment'");
        target.textComment = finder.castView(view, R.id.text_comment, "field 'textComment'");
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.rl_topic, "field 'rlTopic' and method 'onClick'");
        target.rlTopic = finder.castView(view, R.id.rl_topic, "field 'rlTopic'");
        // The hot-article row forwards here too; onClick reads the target's current hot article
        // when this fires, not at bind time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.text_tag, "field 'textTag'");
        target.textTag = finder.castView(view, R.id.text_tag, "field 'textTag'");
        view = finder.findRequiredView(source, R.id.vll_point, "field 'vllPoint'");
        target.vllPoint = finder.castView(view, R.id.vll_point, "field 'vllPoint'");
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
        target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
        target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
        // The search box is both a bound field and a click source. The fragment also resizes it
        // and changes its visibility at run time, and the listener stays attached through those
        // changes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears exactly the 28 fields that bind assigned and leaves the click listeners on the views.
     * Once viewpager and viewpagerbg are null, the fragment's timer runnables stop advancing and
     * reposting.
     */
    @Override
    public void unbind(T target) {
        target.llBg = null;
        target.refreshingIcon = null;
        target.headView = null;
        target.ll1 = null;
        target.ll2 = null;
        target.ll3 = null;
        target.ll4 = null;
        target.scroll = null;
        target.pullupIcon = null;
        target.loadingIcon = null;
        target.loadstateTv = null;
        target.loadstateIv = null;
        target.loadmoreView = null;
        target.refreshView = null;
        target.contentView = null;
        target.viewpagerbg = null;
        target.viewpager = null;
        target.textStatus = null;
        target.img = null;
        target.textHotcontent = null;
        target.textComment = null;
        target.list = null;
        target.rlTopic = null;
        target.scrollView = null;
        target.textTag = null;
        target.vllPoint = null;
        target.tvSearch = null;
        target.llSearch = null;
    }
}
