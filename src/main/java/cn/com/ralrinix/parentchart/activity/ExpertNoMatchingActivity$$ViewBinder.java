/*
 * Connects ExpertNoMatchingActivity to its inflated layout. bind looks up each view by resource
 * id, casts it to the declared field type and stores it on the activity. It also attaches a
 * listener to three of those views that forwards clicks to the activity's onClick. unbind clears
 * every field that bind set. bind has to run after the layout is in place, because each lookup
 * requires the view to exist.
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
 * The type parameter lets this binder serve ExpertNoMatchingActivity or any subclass, since it
 * only touches fields and the onClick method that T inherits.
 */
public class ExpertNoMatchingActivity$$ViewBinder<T extends ExpertNoMatchingActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root that finder searches (the activity itself when ButterKnife.bind(this) is
     * used). Lookups run in field order, and the first missing or mistyped id ends binding with an
     * exception, which leaves every later field unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for the three ids that need both a field and a listener, so one lookup
        // result is both cast into the field and given the listener.
        View view;
        // The description string goes into the exception message when the id is absent, naming
        // both the field and the click method that depend on it.
        view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
        // DebouncingOnClickListener ignores further clicks on debounced views until a runnable it
        // posts after a click has run, so a fast double tap reaches onClick once. doClick passes
        // on the tapped view, and onClick switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // Views without listeners are found and cast in one expression. The id is given twice
        // because findRequiredView and castView each report it if they fail.
        target.textTitle = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.textSavename = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.text_savename, "field 'textSavename'"), R.id.text_savename, "field 'textSavename'");
        target.rlSave = (RelativeLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.rl_save, "field 'rlSave'"), R.id.rl_save, "field 'rlSave'");
        target.imgSearch = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.img_search, "field 'imgSearch'"), R.id.img_search, "field 'imgSearch'");
        target.llTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
        target.refreshingIcon = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.refreshing_icon, "field 'refreshingIcon'"), R.id.refreshing_icon, "field 'refreshingIcon'");
        target.headView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.head_view, "field 'headView'"), R.id.head_view, "field 'headView'");
        target.imgHead = (CircleImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.img_head, "field 'imgHead'"), R.id.img_head, "field 'imgHead'");
        target.textLayout = (XCFlowLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.text_layout, "field 'textLayout'"), R.id.text_layout, "field 'textLayout'");
        target.arrow = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.arrow, "field 'arrow'"), R.id.arrow, "field 'arrow'");
        // setOnClickListener makes rl_arrow clickable here, but loadView runs later and calls
        // setClickable itself, so that later call decides whether taps on it reach onClick.
        view = (View) finder.findRequiredView(source, R.id.rl_arrow, "field 'rlArrow' and method 'onClick'");
        target.rlArrow = (RelativeLayout) finder.castView(view, R.id.rl_arrow, "field 'rlArrow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.textSubject = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.text_subject, "field 'textSubject'"), R.id.text_subject, "field 'textSubject'");
        target.listComment = (NoScrollListView) finder.castView((View) finder.findRequiredView(source,
                R.id.list_comment, "field 'listComment'"), R.id.list_comment, "field 'listComment'");
        target.llCommenlist = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.ll_commenlist, "field 'llCommenlist'"), R.id.ll_commenlist, "field 'llCommenlist'");
        target.scroll = (PullableScrollView) finder.castView((View) finder.findRequiredView(source,
                R.id.scroll, "field 'scroll'"), R.id.scroll, "field 'scroll'");
        target.pullupIcon = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.pullup_icon, "field 'pullupIcon'"), R.id.pullup_icon, "field 'pullupIcon'");
        target.loadingIcon = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.loading_icon, "field 'loadingIcon'"), R.id.loading_icon, "field 'loadingIcon'");
        target.loadstateTv = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.loadstate_tv, "field 'loadstateTv'"), R.id.loadstate_tv, "field 'loadstateTv'");
        target.loadstateIv = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.loadstate_iv, "field 'loadstateIv'"), R.id.loadstate_iv, "field 'loadstateIv'");
        target.loadmoreView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.loadmore_view, "field 'loadmoreView'"), R.id.loadmore_view, "field 'loadmoreView'");
        target.refreshView = (PullToRefreshLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.refresh_view, "field 'refreshView'"), R.id.refresh_view, "field 'refreshView'");
        target.textMoney = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.text_money, "field 'textMoney'"), R.id.text_money, "field 'textMoney'");
        target.textMoney1 = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.text_money1, "field 'textMoney1'"), R.id.text_money1, "field 'textMoney1'");
        // This is the activity's pay button. The pay dialog's layout uses the same id for its own
        // button, which gets a separate listener in the activity and is not bound here.
        view = (View) finder.findRequiredView(source, R.id.text_pay, "field 'textPay' and method 'onClick'");
        target.textPay = (TextView) finder.castView(view, R.id.text_pay, "field 'textPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.textScore = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.text_score, "field 'textScore'"), R.id.text_score, "field 'textScore'");
        target.llLookmore = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.ll_lookmore, "field 'llLookmore'"), R.id.ll_lookmore, "field 'llLookmore'");
        target.imgHuangguan = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.img_huangguan, "field 'imgHuangguan'"), R.id.img_huangguan, "field 'imgHuangguan'");
        target.rlHead = (RelativeLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.rl_head, "field 'rlHead'"), R.id.rl_head, "field 'rlHead'");
        target.textAnswernum = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.text_answernum, "field 'textAnswernum'"), R.id.text_answernum, "field 'textAnswernum'");
    }

    /**
     * Nulls each of the thirty fields set in bind. The click listeners from bind are not removed,
     * so those views keep referencing the target through them.
     */
    @Override
    public void unbind(T target) {
        target.imgBack = null;
        target.textTitle = null;
        target.textSavename = null;
        target.rlSave = null;
        target.imgSearch = null;
        target.llTitle = null;
        target.refreshingIcon = null;
        target.headView = null;
        target.imgHead = null;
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
        target.textMoney = null;
        target.textMoney1 = null;
        target.textPay = null;
        target.textScore = null;
        target.llLookmore = null;
        target.imgHuangguan = null;
        target.rlHead = null;
        target.textAnswernum = null;
    }
}
