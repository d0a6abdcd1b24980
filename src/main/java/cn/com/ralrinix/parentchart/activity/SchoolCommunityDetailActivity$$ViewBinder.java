/*
 * Connects SchoolCommunityDetailActivity's view fields to its inflated layout and later drops
 * those links. bind looks up each view id in source through the Finder, casts it to the field's
 * type and stores it on the target. Four of those views (back, search, edit bar and look-more)
 * also get a click listener that forwards to the target's onClick. unbind only clears the fields,
 * so it belongs after bind, and the target must not read them afterwards.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;

/**
 * The bound T is the activity or a subclass, so every field assigned below resolves to the
 * package-private fields declared there.
 */
public class SchoolCommunityDetailActivity$$ViewBinder<T extends SchoolCommunityDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused holder for the views that need both a field and a click listener, so each
        // looked-up view is cast once and then given its listener.
        View view;
        // findRequiredView throws if the id is absent from source and puts this description in the
        // message, so a layout that drops any of these ids fails at bind time rather than later
        // with a null field.
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        // castView throws when the found view cannot be assigned to the field's type, for example
        // if img_back were not an ImageView.
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
        // handled on the main thread, so a double tap on back calls onClick once; doClick passes
        // the real View so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Fields without a listener are found and cast in one expression; the description string
        // appears only in error messages.
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.textSavename = finder.castView(finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'"), R.id.text_savename, "field 'textSavename'");
        target.rlSave = finder.castView(finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'"), R.id.rl_save, "field 'rlSave'");
        view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
        target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llTitle = finder.castView(finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
        target.webview = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
        target.text01 = finder.castView(finder.findRequiredView(source, R.id.text01, "field 'text01'"), R.id.text01, "field 'text01'");
        target.textNum1 = finder.castView(finder.findRequiredView(source, R.id.text_num1, "field 'textNum1'"), R.id.text_num1, "field 'textNum1'");
        target.img = finder.castView(finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
        // The field is cast to NoScrollListView, the custom type declared in the activity, not to
        // a plain ListView.
        target.list = finder.castView(finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.text_lookmore, "field 'textLookmore' and method 'onClick'");
        target.textLookmore = finder.castView(view, R.id.text_lookmore, "field 'textLookmore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llThink = finder.castView(finder.findRequiredView(source, R.id.ll_think, "field 'llThink'"), R.id.ll_think, "field 'llThink'");
        target.userHead = finder.castView(finder.findRequiredView(source, R.id.user_head, "field 'userHead'"), R.id.user_head, "field 'userHead'");
        target.edit = finder.castView(finder.findRequiredView(source, R.id.edit, "field 'edit'"), R.id.edit, "field 'edit'");
        // ll_edit is the last of the four clickable views, and these four ids match the ids in the
        // activity's @OnClick annotation.
        view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onClick'");
        target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
        target.llBg = finder.castView(finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'"), R.id.ll_bg, "field 'llBg'");
        // From refreshing_icon through refresh_view the views are bound with no listener;
        // refresh_view is the PullToRefreshLayout that the activity registers itself on in
        // onCreate.
        target.refreshingIcon = finder.castView(finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'"), R.id.refreshing_icon, "field 'refreshingIcon'");
        target.headView = finder.castView(finder.findRequiredView(source, R.id.head_view, "field 'headView'"), R.id.head_view, "field 'headView'");
        target.scroll = finder.castView(finder.findRequiredView(source, R.id.scroll, "field 'scroll'"), R.id.scroll, "field 'scroll'");
        target.pullupIcon = finder.castView(finder.findRequiredView(source, R.id.pullup_icon, "field 'pullupIcon'"), R.id.pullup_icon, "field 'pullupIcon'");
        target.loadingIcon = finder.castView(finder.findRequiredView(source, R.id.loading_icon, "field 'loadingIcon'"), R.id.loading_icon, "field 'loadingIcon'");
        target.loadstateTv = finder.castView(finder.findRequiredView(source, R.id.loadstate_tv, "field 'loadstateTv'"), R.id.loadstate_tv, "field 'loadstateTv'");
        target.loadstateIv = finder.castView(finder.findRequiredView(source, R.id.loadstate_iv, "field 'loadstateIv'"), R.id.loadstate_iv, "field 'loadstateIv'");
        target.rl = finder.castView(finder.findRequiredView(source, R.id.rl, "field 'rl'"), R.id.rl, "field 'rl'");
        target.loadmoreView = finder.castView(finder.findRequiredView(source, R.id.loadmore_view, "field 'loadmoreView'"), R.id.loadmore_view, "field 'loadmoreView'");
        target.refreshView = finder.castView(finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'"), R.id.refresh_view, "field 'refreshView'");
    }

    /**
     * Nulls each field bound above so the activity no longer holds the views; the listeners set in
     * bind stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.imgBack = null;
        target.textTitle = null;
        target.textSavename = null;
        target.rlSave = null;
        target.imgSearch = null;
        target.llTitle = null;
        target.webview = null;
        target.text01 = null;
        target.textNum1 = null;
        target.img = null;
        target.list = null;
        target.textLookmore = null;
        target.llThink = null;
        target.userHead = null;
        target.edit = null;
        target.llEdit = null;
        target.rlTitle = null;
        target.llBg = null;
        target.refreshingIcon = null;
        target.headView = null;
        target.scroll = null;
        target.pullupIcon = null;
        target.loadingIcon = null;
        target.loadstateTv = null;
        target.loadstateIv = null;
        target.rl = null;
        target.loadmoreView = null;
        target.refreshView = null;
    }
}
