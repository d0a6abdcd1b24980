/*
 * Attaches the activity's layout views to its fields, wires two click handlers, and later clears
 * those fields. bind looks up each view in the source by resource id, casts it to the field's
 * declared type and stores it on the target. For the back image and the first button it also
 * installs a debounced listener that forwards to the target's onClick. unbind reverses the field
 * assignments so the target no longer holds the views. bind must run after the layout is in place,
 * because every lookup expects the view to exist.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.NoScrollListView;

/**
 * The type parameter accepts any subclass of the activity, so one binder fills the fields declared
 * on CurriculumDetailActivity for a subtype instance too.
 */
public class CurriculumDetailActivity$$ViewBinder<T extends CurriculumDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: if an id is missing from the source hierarchy, findRequiredView
     * throws and names the field from the quoted description, so binding fails at once instead of
     * leaving a null field behind.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each listener attaches to whatever it holds
        // just after that lookup, so the find, cast and setOnClickListener steps must keep this
        // order.
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap on the back image reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_tag, "field 'textTag'");
        target.textTag = finder.castView(view, R.id.text_tag, "field 'textTag'");
        view = finder.findRequiredView(source, R.id.text_tagnum, "field 'textTagnum'");
        target.textTagnum = finder.castView(view, R.id.text_tagnum, "field 'textTagnum'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
        target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
        view = finder.findRequiredView(source, R.id.text_jiangshi, "field 'textJiangshi'");
        target.textJiangshi = finder.castView(view, R.id.text_jiangshi, "field 'textJiangshi'");
        view = finder.findRequiredView(source, R.id.img_flower, "field 'imgFlower'");
        target.imgFlower = finder.castView(view, R.id.img_flower, "field 'imgFlower'");
        view = finder.findRequiredView(source, R.id.text_flowernum, "field 'textFlowernum'");
        target.textFlowernum = finder.castView(view, R.id.text_flowernum, "field 'textFlowernum'");
        view = finder.findRequiredView(source, R.id.rl_flower, "field 'rlFlower'");
        target.rlFlower = finder.castView(view, R.id.rl_flower, "field 'rlFlower'");
        // btn_01 is the only button given a click listener; btn_02 is bound as a field only.
        view = finder.findRequiredView(source, R.id.btn_01, "field 'btn01' and method 'onClick'");
        target.btn01 = finder.castView(view, R.id.btn_01, "field 'btn01'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_02, "field 'btn02'");
        target.btn02 = finder.castView(view, R.id.btn_02, "field 'btn02'");
        // The cast targets NoScrollListView, so the view with this id in the layout must be of
        // that type or the cast fails.
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.text_commend, "field 'textCommend'");
        target.textCommend = finder.castView(view, R.id.text_commend, "field 'textCommend'");
        view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
        target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
        view = finder.findRequiredView(source, R.id.ll_after, "field 'llAfter'");
        target.llAfter = finder.castView(view, R.id.ll_after, "field 'llAfter'");
        view = finder.findRequiredView(source, R.id.img_pad, "field 'imgPad'");
        target.imgPad = finder.castView(view, R.id.img_pad, "field 'imgPad'");
        view = finder.findRequiredView(source, R.id.img_iphone, "field 'imgIphone'");
        target.imgIphone = finder.castView(view, R.id.img_iphone, "field 'imgIphone'");
        view = finder.findRequiredView(source, R.id.ll_before, "field 'llBefore'");
        target.llBefore = finder.castView(view, R.id.ll_before, "field 'llBefore'");
        view = finder.findRequiredView(source, R.id.img_main, "field 'imgMain'");
        target.imgMain = finder.castView(view, R.id.img_main, "field 'imgMain'");
        view = finder.findRequiredView(source, R.id.text_classtime, "field 'textClasstime'");
        target.textClasstime = finder.castView(view, R.id.text_classtime, "field 'textClasstime'");
        view = finder.findRequiredView(source, R.id.text_url, "field 'textUrl'");
        target.textUrl = finder.castView(view, R.id.text_url, "field 'textUrl'");
    }

    /**
     * Nulls each field that bind assigned, in the same order; the click listeners stay attached to
     * the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.imgBack = null;
        target.textTag = null;
        target.textTagnum = null;
        target.textTitle = null;
        target.textTime = null;
        target.textJiangshi = null;
        target.imgFlower = null;
        target.textFlowernum = null;
        target.rlFlower = null;
        target.btn01 = null;
        target.btn02 = null;
        target.list = null;
        target.textCommend = null;
        target.llComment = null;
        target.llAfter = null;
        target.imgPad = null;
        target.imgIphone = null;
        target.llBefore = null;
        target.imgMain = null;
        target.textClasstime = null;
        target.textUrl = null;
    }
}
