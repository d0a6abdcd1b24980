/*
 * Wires the views of UserFragment's layout into the fragment's fields and its single click
 * handler. bind looks up each id in source through the ButterKnife finder, casts the view to the
 * field's declared type and stores it on target. For clickable ids it also attaches a debouncing
 * listener that forwards to target.onClick, which tells the views apart by id. unbind clears every
 * field that bind assigned, so the fragment holds no views after its view is torn down. The fields
 * are usable only between a bind call and the next unbind.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;

/**
 * The binder writes the fragment's package-private fields directly, so it has to live in the same
 * package as UserFragment; T also admits subclasses of the fragment.
 */
public class UserFragment$$ViewBinder<T extends UserFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds a looked-up view while both its field and its click listener are set, and is
        // reused for each clickable id in turn.
        View view;
        // findRequiredView throws when the id is absent from source, and the description string
        // names the field and method so the error points at the binding that broke. A failure
        // partway through leaves the earlier fields set and the later ones null.
        view = (View) finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
        // castView checks the found view against the field type; a layout that puts another widget
        // class under this id fails here rather than at first use.
        target.imgShare = (ImageView) finder.castView(view, R.id.img_share, "field 'imgShare'");
        // The debouncing listener drops extra clicks that arrive before it re-arms, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same onClick; the fragment switches on v.getId(), so an
                // id bound here needs a matching case there or the tap does nothing.
                target.onClick(v);
            }
        });
        // Display-only views get a single lookup and cast, with no listener attached.
        target.textTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.rlTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
        target.textUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_userName, "field 'textUserName'"), R.id.text_userName, "field 'textUserName'");
        target.textDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_desc, "field 'textDesc'"), R.id.text_desc, "field 'textDesc'");
        target.textFollownumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_follownumber, "field 'textFollownumber'"), R.id.text_follownumber, "field 'textFollownumber'");
        // Views that are both a field and a click target use the two-step form: look up into view,
        // cast into the field, then attach the listener to the same view object.
        view = (View) finder.findRequiredView(source, R.id.ll_guanzhu, "field 'llGuanzhu' and method 'onClick'");
        target.llGuanzhu = (LinearLayout) finder.castView(view, R.id.ll_guanzhu, "field 'llGuanzhu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.textFansnumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_fansnumber, "field 'textFansnumber'"), R.id.text_fansnumber, "field 'textFansnumber'");
        view = (View) finder.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onClick'");
        target.llFans = (LinearLayout) finder.castView(view, R.id.ll_fans, "field 'llFans'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onClick'");
        target.llWallet = (LinearLayout) finder.castView(view, R.id.ll_wallet, "field 'llWallet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onClick'");
        target.llOrder = (LinearLayout) finder.castView(view, R.id.ll_order, "field 'llOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onClick'");
        target.llCoupon = (LinearLayout) finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_activities, "field 'llActivities' and method 'onClick'");
        target.llActivities = (LinearLayout) finder.castView(view, R.id.ll_activities, "field 'llActivities'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgXiaomi = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_xiaomi, "field 'imgXiaomi'"), R.id.img_xiaomi, "field 'imgXiaomi'");
        target.text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
        // The layout must declare this id as CircleImageView (or a subclass), or the cast fails.
        target.imgXiaomipoint = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_xiaomipoint, "field 'imgXiaomipoint'"), R.id.img_xiaomipoint, "field 'imgXiaomipoint'");
        view = (View) finder.findRequiredView(source, R.id.rl_xiaomi, "field 'rlXiaomi' and method 'onClick'");
        target.rlXiaomi = (RelativeLayout) finder.castView(view, R.id.rl_xiaomi, "field 'rlXiaomi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgUser02 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_user02, "field 'imgUser02'"), R.id.img_user02, "field 'imgUser02'");
        target.textA = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_a, "field 'textA'"), R.id.text_a, "field 'textA'");
        target.textDraft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_draft, "field 'textDraft'"), R.id.text_draft, "field 'textDraft'");
        view = (View) finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onClick'");
        target.rlMessage = (RelativeLayout) finder.castView(view, R.id.rl_message, "field 'rlMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgUser03 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_user03, "field 'imgUser03'"), R.id.img_user03, "field 'imgUser03'");
        view = (View) finder.findRequiredView(source, R.id.rl_apply, "field 'rlApply' and method 'onClick'");
        target.rlApply = (RelativeLayout) finder.castView(view, R.id.rl_apply, "field 'rlApply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgUser04 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_user04, "field 'imgUser04'"), R.id.img_user04, "field 'imgUser04'");
        view = (View) finder.findRequiredView(source, R.id.rl_perfectinfo, "field 'rlPerfectinfo' and method 'onClick'");
        target.rlPerfectinfo = (RelativeLayout) finder.castView(view, R.id.rl_perfectinfo, "field 'rlPerfectinfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgUser01 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_user01, "field 'imgUser01'"), R.id.img_user01, "field 'imgUser01'");
        view = (View) finder.findRequiredView(source, R.id.rl_userinfo, "field 'rlUserinfo' and method 'onClick'");
        target.rlUserinfo = (RelativeLayout) finder.castView(view, R.id.rl_userinfo, "field 'rlUserinfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgUser05 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_user05, "field 'imgUser05'"), R.id.img_user05, "field 'imgUser05'");
        view = (View) finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClick'");
        target.rlSetting = (RelativeLayout) finder.castView(view, R.id.rl_setting, "field 'rlSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Must be a PullableScrollView, because onCreateView installs the fragment as its scroll
        // listener right after bind returns.
        target.scroll = (PullableScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll, "field 'scroll'"), R.id.scroll, "field 'scroll'");
        view = (View) finder.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onClick'");
        target.imgHead = (CircleImageView) finder.castView(view, R.id.img_head, "field 'imgHead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgLine = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_line, "field 'imgLine'"), R.id.img_line, "field 'imgLine'");
        target.imgLevel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_level, "field 'imgLevel'"), R.id.img_level, "field 'imgLevel'");
        view = (View) finder.findRequiredView(source, R.id.img_member, "field 'imgMember' and method 'onClick'");
        target.imgMember = (ImageView) finder.castView(view, R.id.img_member, "field 'imgMember'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgUser06 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_user06, "field 'imgUser06'"), R.id.img_user06, "field 'imgUser06'");
        target.textTask = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_task, "field 'textTask'"), R.id.text_task, "field 'textTask'");
        target.imgTask = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_task, "field 'imgTask'"), R.id.img_task, "field 'imgTask'");
        view = (View) finder.findRequiredView(source, R.id.rl_task, "field 'rlTask' and method 'onClick'");
        target.rlTask = (RelativeLayout) finder.castView(view, R.id.rl_task, "field 'rlTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_live, "field 'rlLive' and method 'onClick'");
        target.rlLive = (RelativeLayout) finder.castView(view, R.id.rl_live, "field 'rlLive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgLiveNew = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_live_new, "field 'imgLiveNew'"), R.id.img_live_new, "field 'imgLiveNew'");
        // This id only gets a click listener; no field stores it, so unbind has nothing to clear
        // for it and the fragment reaches it only through onClick.
        view = (View) finder.findRequiredView(source, R.id.rl_my_course, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.imgShare = null;
        target.textTitle = null;
        target.rlTitle = null;
        target.textUserName = null;
        target.textDesc = null;
        target.textFollownumber = null;
        target.llGuanzhu = null;
        target.textFansnumber = null;
        target.llFans = null;
        target.llWallet = null;
        target.llOrder = null;
        target.llCoupon = null;
        target.llActivities = null;
        target.imgXiaomi = null;
        target.text = null;
        target.imgXiaomipoint = null;
        target.rlXiaomi = null;
        target.imgUser02 = null;
        target.textA = null;
        target.textDraft = null;
        target.rlMessage = null;
        target.imgUser03 = null;
        target.rlApply = null;
        target.imgUser04 = null;
        target.rlPerfectinfo = null;
        target.imgUser01 = null;
        target.rlUserinfo = null;
        target.imgUser05 = null;
        target.rlSetting = null;
        // After these assignments any late callback in the fragment sees null views, which is why
        // its async result handler checks textFansnumber for null before drawing.
        target.scroll = null;
        target.imgHead = null;
        target.imgLine = null;
        target.imgLevel = null;
        target.imgMember = null;
        target.imgUser06 = null;
        target.textTask = null;
        target.imgTask = null;
        target.rlTask = null;
        target.rlLive = null;
        target.imgLiveNew = null;
    }
}
