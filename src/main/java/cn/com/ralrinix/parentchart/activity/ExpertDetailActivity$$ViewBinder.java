/*
 * Wires the views of the expert detail screen to the fields of an ExpertDetailActivity and clears
 * them again. bind looks up each view by id in source through the finder, casts it to the field's
 * declared type and stores it on target. The back image and the arrow row also get click listeners
 * that forward the clicked view to target.onClick. unbind sets the same fields back to null and
 * leaves the click listeners on the views.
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
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;

/**
 * T is bounded by ExpertDetailActivity so bind and unbind can reach its package-private view
 * fields and its onClick(View) directly.
 */
public class ExpertDetailActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.ExpertDetailActivity>
        implements ButterKnife.ViewBinder<T>
{
    public ExpertDetailActivity$$ViewBinder() {}
    
    /**
     * finder decides how source is searched, such as an activity or a view. Every lookup here is
     * required: a missing id makes findRequiredView throw with the quoted field description in its
     * message, and a view of the wrong class makes castView throw the same way. Binding stops at
     * the first such failure, so later fields stay unset.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View backView;
        (backView = (View)finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // Passes the clicked view on, and onClick switches on its id to tell the back button
            // from the arrow row.
            public void doClick(View clicked) { target.onClick(clicked); }
            
        });
        target.imgBack = ((ImageView)finder.castView(backView, R.id.img_back, "field 'imgBack'"));
        // The remaining lookups follow one pattern: find the required view by id, then cast it to
        // the field's type, e.g. text_score becomes the TextView textScore.
        target.textTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'"));
        target.textSavename = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'"), R.id.text_savename, "field 'textSavename'"));
        target.rlSave = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'"), R.id.rl_save, "field 'rlSave'"));
        target.imgSearch = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'"), R.id.img_search, "field 'imgSearch'"));
        target.llTitle = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'"));
        target.refreshingIcon = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'"), R.id.refreshing_icon, "field 'refreshingIcon'"));
        target.headView = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.head_view, "field 'headView'"), R.id.head_view, "field 'headView'"));
        target.imgHead = ((CircleImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_head, "field 'imgHead'"), R.id.img_head, "field 'imgHead'"));
        target.textScore = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_score, "field 'textScore'"), R.id.text_score, "field 'textScore'"));
        target.textLayout = ((XCFlowLayout)finder.castView((View)finder.findRequiredView(source, R.id.text_layout, "field 'textLayout'"), R.id.text_layout, "field 'textLayout'"));
        target.arrow = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.arrow, "field 'arrow'"), R.id.arrow, "field 'arrow'"));
        View arrowView;
        (arrowView = (View)finder.findRequiredView(source, R.id.rl_arrow, "field 'rlArrow' and method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) { target.onClick(clicked); }
            
        });
        target.rlArrow = ((RelativeLayout)finder.castView(arrowView, R.id.rl_arrow, "field 'rlArrow'"));
        target.textSubject = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_subject, "field 'textSubject'"), R.id.text_subject, "field 'textSubject'"));
        target.listComment = ((NoScrollListView)finder.castView((View)finder.findRequiredView(source, R.id.list_comment, "field 'listComment'"), R.id.list_comment, "field 'listComment'"));
        target.llCommenlist = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_commenlist, "field 'llCommenlist'"), R.id.ll_commenlist, "field 'llCommenlist'"));
        target.scroll = ((PullableScrollView)finder.castView((View)finder.findRequiredView(source, R.id.scroll, "field 'scroll'"), R.id.scroll, "field 'scroll'"));
        target.pullupIcon = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.pullup_icon, "field 'pullupIcon'"), R.id.pullup_icon, "field 'pullupIcon'"));
        target.loadingIcon = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.loading_icon, "field 'loadingIcon'"), R.id.loading_icon, "field 'loadingIcon'"));
        target.loadstateTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.loadstate_tv, "field 'loadstateTv'"), R.id.loadstate_tv, "field 'loadstateTv'"));
        target.loadstateIv = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.loadstate_iv, "field 'loadstateIv'"), R.id.loadstate_iv, "field 'loadstateIv'"));
        target.loadmoreView = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.loadmore_view, "field 'loadmoreView'"), R.id.loadmore_view, "field 'loadmoreView'"));
        // refresh_view is the PullToRefreshLayout that the activity registers itself on for
        // refresh and load-more callbacks.
        target.refreshView = ((PullToRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'"), R.id.refresh_view, "field 'refreshView'"));
        target.llLookmore = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_lookmore, "field 'llLookmore'"), R.id.ll_lookmore, "field 'llLookmore'"));
        target.textPingjianum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_pingjianum, "field 'textPingjianum'"), R.id.text_pingjianum, "field 'textPingjianum'"));
    }
    
    /**
     * Nulls every field bind assigned, in the same order, so the activity no longer holds the
     * views; listeners set in bind are not removed.
     */
    public void unbind(T target)
    {
        target.imgBack = null;
        target.textTitle = null;
        target.textSavename = null;
        target.rlSave = null;
        target.imgSearch = null;
        target.llTitle = null;
        target.refreshingIcon = null;
        target.headView = null;
        target.imgHead = null;
        target.textScore = null;
        target.textLayout = null;
        target.arrow = null;
        target.rlArrow = null;
        target.textSubject = null;
        target.listComment = null;
        target.llCommenlist = null;
        target.scroll = null;
        target.pullupIcon = null;
        target.loadingIcon = null;
        target.loadstateTv = null;
        target.loadstateIv = null;
        target.loadmoreView = null;
        target.refreshView = null;
        target.llLookmore = null;
        target.textPingjianum = null;
    }
}
