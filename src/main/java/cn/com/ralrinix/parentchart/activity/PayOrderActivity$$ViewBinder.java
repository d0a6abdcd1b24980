/*
 * Connects PayOrderActivity's view fields to the views of its inflated layout and wires four of
 * those views to the activity's click handler. bind looks up each view by resource id through the
 * Finder, casts it to the field's type and assigns it. img_back, img_delete, img_add and text_pay
 * also get a debounced listener that forwards to target.onClick. unbind sets every field that bind
 * assigned back to null, so it must come after bind, and the fields cannot be used after it.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;

/**
 * The type parameter lets one binder serve PayOrderActivity or a subclass, since it only touches
 * fields and the onClick method declared on PayOrderActivity.
 */
public class PayOrderActivity$$ViewBinder<T extends PayOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the views are searched in, here the activity itself when bound through
     * ButterKnife.bind(this). findRequiredView throws an exception naming the quoted field when
     * the id is absent, and castView throws when the view is not of the field's type. A layout
     * change that drops or retypes any of these ids therefore breaks binding for the whole screen.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view is both stored in a field and given a listener, so it is looked up once into
        // the shared local and reused for both steps.
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // DebouncingOnClickListener ignores a click that arrives before the previous one has
        // finished being dispatched, so a fast double tap on back, quantity or pay does not reach
        // onClick twice. The clicked view is passed on so that onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are found and cast in a single expression. The description
        // string only appears in the error raised when the lookup or the cast fails.
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.textSavename = finder.castView(finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'"), R.id.text_savename, "field 'textSavename'");
        target.rlSave = finder.castView(finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'"), R.id.rl_save, "field 'rlSave'");
        target.imgSearch = finder.castView(finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'"), R.id.img_search, "field 'imgSearch'");
        view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onClick'");
        target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.textnum = finder.castView(finder.findRequiredView(source, R.id.textnum, "field 'textnum'"), R.id.textnum, "field 'textnum'");
        view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
        target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.textMoney = finder.castView(finder.findRequiredView(source, R.id.text_money, "field 'textMoney'"), R.id.text_money, "field 'textMoney'");
        view = finder.findRequiredView(source, R.id.text_pay, "field 'textPay' and method 'onClick'");
        target.textPay = finder.castView(view, R.id.text_pay, "field 'textPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.editName = finder.castView(finder.findRequiredView(source, R.id.edit_name, "field 'editName'"), R.id.edit_name, "field 'editName'");
        target.editPhone = finder.castView(finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'"), R.id.edit_phone, "field 'editPhone'");
        target.editAddress = finder.castView(finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'"), R.id.edit_address, "field 'editAddress'");
        target.llAddress = finder.castView(finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'"), R.id.ll_address, "field 'llAddress'");
        // Each of the three specification rows binds a title, an XCFlowLayout container for option
        // chips and a row LinearLayout whose visibility the activity toggles.
        target.textTypeTitle1 = finder.castView(finder.findRequiredView(source, R.id.text_type_title1, "field 'textTypeTitle1'"), R.id.text_type_title1, "field 'textTypeTitle1'");
        target.typeLayout1 = finder.castView(finder.findRequiredView(source, R.id.type_layout1, "field 'typeLayout1'"), R.id.type_layout1, "field 'typeLayout1'");
        target.llType1 = finder.castView(finder.findRequiredView(source, R.id.ll_type1, "field 'llType1'"), R.id.ll_type1, "field 'llType1'");
        target.llType = finder.castView(finder.findRequiredView(source, R.id.ll_type, "field 'llType'"), R.id.ll_type, "field 'llType'");
        target.textTypeTitle2 = finder.castView(finder.findRequiredView(source, R.id.text_type_title2, "field 'textTypeTitle2'"), R.id.text_type_title2, "field 'textTypeTitle2'");
        target.typeLayout2 = finder.castView(finder.findRequiredView(source, R.id.type_layout2, "field 'typeLayout2'"), R.id.type_layout2, "field 'typeLayout2'");
        target.llType2 = finder.castView(finder.findRequiredView(source, R.id.ll_type2, "field 'llType2'"), R.id.ll_type2, "field 'llType2'");
        target.textTypeTitle3 = finder.castView(finder.findRequiredView(source, R.id.text_type_title3, "field 'textTypeTitle3'"), R.id.text_type_title3, "field 'textTypeTitle3'");
        target.typeLayout3 = finder.castView(finder.findRequiredView(source, R.id.type_layout3, "field 'typeLayout3'"), R.id.type_layout3, "field 'typeLayout3'");
        target.llType3 = finder.castView(finder.findRequiredView(source, R.id.ll_type3, "field 'llType3'"), R.id.ll_type3, "field 'llType3'");
        target.editRemark = finder.castView(finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark'"), R.id.edit_remark, "field 'editRemark'");
    }

    /**
     * Clears the same 25 fields that bind filled, so the activity no longer holds the views after
     * unbinding. The listeners attached in bind are left on the views.
     */
    @Override public void unbind(T target) {
        target.imgBack = null;
        target.textTitle = null;
        target.textSavename = null;
        target.rlSave = null;
        target.imgSearch = null;
        target.imgDelete = null;
        target.textnum = null;
        target.imgAdd = null;
        target.textMoney = null;
        target.textPay = null;
        target.editName = null;
        target.editPhone = null;
        target.editAddress = null;
        target.llAddress = null;
        target.textTypeTitle1 = null;
        target.typeLayout1 = null;
        target.llType1 = null;
        target.llType = null;
        target.textTypeTitle2 = null;
        target.typeLayout2 = null;
        target.llType2 = null;
        target.textTypeTitle3 = null;
        target.typeLayout3 = null;
        target.llType3 = null;
        target.editRemark = null;
    }
}
