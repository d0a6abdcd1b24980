/*
 * Connects CompanyReflectActivity's layout to its sixteen view fields and its click handler. bind
 * looks up each required id in source and casts the view into the field of the same name. For
 * img_back, text_phone, text_sure and text_complete it also attaches a listener that passes the
 * tapped view to target.onClick(View), where the view's id picks the action. unbind sets the same
 * sixteen fields back to null. Because every lookup is required, the layout set before binding
 * must contain each of these ids.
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

public class CompanyReflectActivity$$ViewBinder<T extends CompanyReflectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The found view is kept in view so one object gets both the field and the listener; the
        // same pattern repeats for the other three clickable ids.
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // Each listener forwards the tapped view p0 rather than a fixed id, so the switch on getId
        // in onClick tells the four buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        // Views with no handler are found and cast in one statement each; the description string
        // names the field in the error raised for a missing or mismatched view.
        target.textSavename = finder.castView(finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'"), R.id.text_savename, "field 'textSavename'");
        target.rlSave = finder.castView(finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'"), R.id.rl_save, "field 'rlSave'");
        target.imgSearch = finder.castView(finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'"), R.id.img_search, "field 'imgSearch'");
        target.textCompanyname = finder.castView(finder.findRequiredView(source, R.id.text_companyname, "field 'textCompanyname'"), R.id.text_companyname, "field 'textCompanyname'");
        target.textAccount = finder.castView(finder.findRequiredView(source, R.id.text_account, "field 'textAccount'"), R.id.text_account, "field 'textAccount'");
        target.textBankname = finder.castView(finder.findRequiredView(source, R.id.text_bankname, "field 'textBankname'"), R.id.text_bankname, "field 'textBankname'");
        target.textMoney = finder.castView(finder.findRequiredView(source, R.id.text_money, "field 'textMoney'"), R.id.text_money, "field 'textMoney'");
        // text_phone is both a field, which loadView fills with the customer service number, and a
        // tap target that starts the call-permission flow.
        view = finder.findRequiredView(source, R.id.text_phone, "field 'textPhone' and method 'onClick'");
        target.textPhone = finder.castView(view, R.id.text_phone, "field 'textPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_sure, "field 'textSure' and method 'onClick'");
        target.textSure = finder.castView(view, R.id.text_sure, "field 'textSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llReflect and llReflectresult are the two panels Commit swaps between, so both must be
        // bound before any submit.
        target.llReflect = finder.castView(finder.findRequiredView(source, R.id.ll_reflect, "field 'llReflect'"), R.id.ll_reflect, "field 'llReflect'");
        target.textWxname1 = finder.castView(finder.findRequiredView(source, R.id.text_wxname1, "field 'textWxname1'"), R.id.text_wxname1, "field 'textWxname1'");
        target.textMoney1 = finder.castView(finder.findRequiredView(source, R.id.text_money1, "field 'textMoney1'"), R.id.text_money1, "field 'textMoney1'");
        view = finder.findRequiredView(source, R.id.text_complete, "field 'textComplete' and method 'onClick'");
        target.textComplete = finder.castView(view, R.id.text_complete, "field 'textComplete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llReflectresult = finder.castView(finder.findRequiredView(source, R.id.ll_reflectresult, "field 'llReflectresult'"), R.id.ll_reflectresult, "field 'llReflectresult'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set, so a field added there needs a matching line here.
        target.imgBack = null;
        target.textTitle = null;
        target.textSavename = null;
        target.rlSave = null;
        target.imgSearch = null;
        target.textCompanyname = null;
        target.textAccount = null;
        target.textBankname = null;
        target.textMoney = null;
        target.textPhone = null;
        target.textSure = null;
        target.llReflect = null;
        target.textWxname1 = null;
        target.textMoney1 = null;
        target.textComplete = null;
        target.llReflectresult = null;
    }
}
