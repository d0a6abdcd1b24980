/*
 * Wires the activity's layout views into its fields and routes clicks to its single onClick
 * handler. bind looks up each required view by resource id in source, casts it to the field's
 * declared type and stores it on target. For eight of those views it also attaches a debouncing
 * listener that forwards the tapped view to target.onClick. unbind sets every field that bind
 * filled back to null, in the same order. bind must run before any bound field is read, and unbind
 * only after bind, once the layout is no longer in use.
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
import cn.com.ralrinix.parentchart.view.NoScrollGridView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;

import com.classic.common.MultipleStatusView;

/**
 * The type parameter lets any subclass of ActivitiesDetailActivity reuse this binder. Fields are
 * assigned directly from this class, so none of the bound fields on the activity may be private.
 */
public class ActivitiesDetailActivity$$ViewBinder<T extends ActivitiesDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. After each findRequiredView it holds
        // the view just found, which is why a setOnClickListener call right after a cast attaches
        // to that same view.
        View view;
        // findRequiredView fails with an exception instead of returning null when source has no
        // view with this id. The description string names the field, so the failure message shows
        // which binding broke.
        view = finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'");
        // castView checks the found view against the field's declared type, here ImageView. A
        // layout that uses a different widget for this id fails here with the same description,
        // rather than later at first use.
        target.refreshingIcon = finder.castView(view, R.id.refreshing_icon, "field 'refreshingIcon'");
        view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
        view = finder.findRequiredView(source, R.id.text_num1, "field 'textNum1'");
        target.textNum1 = finder.castView(view, R.id.text_num1, "field 'textNum1'");
        // The description names both the field and onClick because this one view is stored and
        // also used as a click source. The lookup happens once and both uses share it.
        view = finder.findRequiredView(source, R.id.tex, "field 'tex' and method 'onClick'");
        target.tex = finder.castView(view, R.id.tex, "field 'tex'");
        // DebouncingOnClickListener ignores further taps until the current one has been handled,
        // so a fast double tap reaches onClick only once. The view itself is passed on so onClick
        // can tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so the anonymous listener can capture it. The listener holds a
                // reference to the activity for as long as the view holds the listener.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_num2, "field 'textNum2'");
        target.textNum2 = finder.castView(view, R.id.text_num2, "field 'textNum2'");
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
        // The field for this id is a NoScrollListView, so the layout must use that widget or a
        // subclass of it here.
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        // text_lookmore follows the same field-plus-click pattern as tex above, with its own
        // debounced listener forwarding to the same onClick.
        view = finder.findRequiredView(source, R.id.text_lookmore, "field 'textLookmore' and method 'onClick'");
        target.textLookmore = finder.castView(view, R.id.text_lookmore, "field 'textLookmore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        // refresh_view must be a PullToRefreshLayout, because the activity registers itself on it
        // as the refresh and load-more listener right after binding.
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        // The layout id img_back is stored in a field named detailBack. The id and the field name
        // differ, so search by the id when tracing this view.
        view = finder.findRequiredView(source, R.id.img_back, "field 'detailBack' and method 'onClick'");
        target.detailBack = finder.castView(view, R.id.img_back, "field 'detailBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
        target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onClick'");
        target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_think, "field 'llThink'");
        target.llThink = finder.castView(view, R.id.ll_think, "field 'llThink'");
        // scroll is cast to PullableScrollView, the type on which the activity later sets its
        // scroll listener.
        view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
        target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
        view = finder.findRequiredView(source, R.id.user_head, "field 'userHead'");
        target.userHead = finder.castView(view, R.id.user_head, "field 'userHead'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
        view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
        target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
        view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
        target.edit = finder.castView(view, R.id.edit, "field 'edit'");
        view = finder.findRequiredView(source, R.id.recommendlist, "field 'recommendlist'");
        target.recommendlist = finder.castView(view, R.id.recommendlist, "field 'recommendlist'");
        view = finder.findRequiredView(source, R.id.ll_recomend, "field 'llRecomend'");
        target.llRecomend = finder.castView(view, R.id.ll_recomend, "field 'llRecomend'");
        view = finder.findRequiredView(source, R.id.img_main, "field 'imgMain'");
        target.imgMain = finder.castView(view, R.id.img_main, "field 'imgMain'");
        view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
        target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
        view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
        target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
        // The five img0N views are bound one at a time. The activity later groups them into an
        // array in this same order, so their position there follows these ids.
        view = finder.findRequiredView(source, R.id.img01, "field 'img01'");
        target.img01 = finder.castView(view, R.id.img01, "field 'img01'");
        view = finder.findRequiredView(source, R.id.img02, "field 'img02'");
        target.img02 = finder.castView(view, R.id.img02, "field 'img02'");
        view = finder.findRequiredView(source, R.id.img03, "field 'img03'");
        target.img03 = finder.castView(view, R.id.img03, "field 'img03'");
        view = finder.findRequiredView(source, R.id.img04, "field 'img04'");
        target.img04 = finder.castView(view, R.id.img04, "field 'img04'");
        view = finder.findRequiredView(source, R.id.img05, "field 'img05'");
        target.img05 = finder.castView(view, R.id.img05, "field 'img05'");
        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
        target.rl = finder.castView(view, R.id.rl, "field 'rl'");
        view = finder.findRequiredView(source, R.id.text_likenumber, "field 'textLikenumber'");
        target.textLikenumber = finder.castView(view, R.id.text_likenumber, "field 'textLikenumber'");
        view = finder.findRequiredView(source, R.id.rl_like, "field 'rlLike'");
        target.rlLike = finder.castView(view, R.id.rl_like, "field 'rlLike'");
        // The field for img_sinup is declared as a TextView, so the view with this id in the
        // layout must be a TextView or a subclass.
        view = finder.findRequiredView(source, R.id.img_sinup, "field 'imgSinup' and method 'onClick'");
        target.imgSinup = finder.castView(view, R.id.img_sinup, "field 'imgSinup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.text_desc, "field 'textDesc'");
        target.textDesc = finder.castView(view, R.id.text_desc, "field 'textDesc'");
        view = finder.findRequiredView(source, R.id.text_rule, "field 'textRule'");
        target.textRule = finder.castView(view, R.id.text_rule, "field 'textRule'");
        view = finder.findRequiredView(source, R.id.img_joinline, "field 'imgJoinline'");
        target.imgJoinline = finder.castView(view, R.id.img_joinline, "field 'imgJoinline'");
        // ll_join is a LinearLayout used as a click source. Its listener is the same kind of
        // debounced forwarder as the others.
        view = finder.findRequiredView(source, R.id.ll_join, "field 'llJoin' and method 'onClick'");
        target.llJoin = finder.castView(view, R.id.ll_join, "field 'llJoin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
        target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
        view = finder.findRequiredView(source, R.id.rll, "field 'rll'");
        target.rll = finder.castView(view, R.id.rll, "field 'rll'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
        view = finder.findRequiredView(source, R.id.img_main01, "field 'imgMain01'");
        target.imgMain01 = finder.castView(view, R.id.img_main01, "field 'imgMain01'");
        // grid_picture must be a NoScrollGridView. Its item clicks are not wired here; the
        // activity sets them itself each time it redraws.
        view = finder.findRequiredView(source, R.id.grid_picture, "field 'gridPicture'");
        target.gridPicture = finder.castView(view, R.id.grid_picture, "field 'gridPicture'");
        // img_closepicture is the last of the eight views given a click listener in this method.
        view = finder.findRequiredView(source, R.id.img_closepicture, "field 'imgClosepicture' and method 'onClick'");
        target.imgClosepicture = finder.castView(view, R.id.img_closepicture, "field 'imgClosepicture'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_lasttime, "field 'textLasttime'");
        target.textLasttime = finder.castView(view, R.id.text_lasttime, "field 'textLasttime'");
        view = finder.findRequiredView(source, R.id.ll_lasttime, "field 'llLasttime'");
        target.llLasttime = finder.castView(view, R.id.ll_lasttime, "field 'llLasttime'");
        view = finder.findRequiredView(source, R.id.text01, "field 'text01'");
        target.text01 = finder.castView(view, R.id.text01, "field 'text01'");
        // This is the last lookup. If any earlier lookup or cast fails, bind stops at that point
        // and every later field, including this status view, stays unassigned.
        view = finder.findRequiredView(source, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
        target.mainMultiplestatusview = finder.castView(view, R.id.main_multiplestatusview, "field 'mainMultiplestatusview'");
    }

    /**
     * Drops the activity's references to its views. Only the fields are touched; the click
     * listeners set in bind are not removed from their views here.
     */
    @Override
    public void unbind(T target) {
        // Clearing starts with the first field bound and follows bind's order, which makes the two
        // lists easy to compare when a binding is added or removed.
        target.refreshingIcon = null;
        target.headView = null;
        target.webview = null;
        target.textNum1 = null;
        target.tex = null;
        target.textNum2 = null;
        target.img = null;
        target.list = null;
        target.textLookmore = null;
        target.pullupIcon = null;
        target.loadingIcon = null;
        target.loadstateTv = null;
        target.loadstateIv = null;
        target.loadmoreView = null;
        target.refreshView = null;
        target.detailBack = null;
        target.imgShare = null;
        target.llEdit = null;
        target.llThink = null;
        target.scroll = null;
        target.userHead = null;
        target.rlTitle = null;
        target.llBg = null;
        target.edit = null;
        target.recommendlist = null;
        target.llRecomend = null;
        target.imgMain = null;
        target.imgHead = null;
        target.textName = null;
        target.textTime = null;
        target.img01 = null;
        target.img02 = null;
        target.img03 = null;
        target.img04 = null;
        target.img05 = null;
        target.rl = null;
        target.textLikenumber = null;
        target.rlLike = null;
        target.imgSinup = null;
        target.textTitle = null;
        target.textDesc = null;
        target.textRule = null;
        target.imgJoinline = null;
        target.llJoin = null;
        target.textMoney = null;
        target.rll = null;
        target.llContent = null;
        target.imgMain01 = null;
        target.gridPicture = null;
        target.imgClosepicture = null;
        target.textLasttime = null;
        target.llLasttime = null;
        target.text01 = null;
        // The status view is cleared last. Any code that runs after unbind and reads one of these
        // fields gets null.
        target.mainMultiplestatusview = null;
    }
}
