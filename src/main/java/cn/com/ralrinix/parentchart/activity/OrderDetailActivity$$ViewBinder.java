/*
 * Connects an order-detail activity's fields to the views of its inflated layout, and later clears
 * them. bind looks up each required view by resource id through the Finder, casts it to the
 * field's declared type and stores it on the target. For five ids it also installs a debouncing
 * click listener that forwards to the target's onClick. unbind nulls every field that bind set. So
 * bind must run after the layout is in place and before any field is read, and unbind drops the
 * view references.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.view.NoScrollGridView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;

/**
 * Generic in T so the same binder works for the activity or any subclass of it. It keeps no fields
 * of its own, so nothing carries over between bind calls.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView raises an error instead of returning null when an id is absent from source,
     * and castView does the same on a type mismatch. The description strings only feed those error
     * messages, naming the field and, where present, the click method.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused only for ids that also get a click listener, because the listener has to
        // be set on the found View after its cast to the field type.
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // DebouncingOnClickListener ignores a click while an earlier debounced click's re-enable
        // is still waiting on the main thread. So a double tap within one frame reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                // p0 is the clicked view; the target's onClick switches on its id to choose the
                // action, so every listener here can share that one method.
                target.onClick(p0);
            }
        });
        // Fields with no click handler are found and cast in one expression; the id and field name
        // appear twice because each call reports them if it fails.
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.textSavename = finder.castView(finder.findRequiredView(source, R.id.text_savename, "field 'textSavename'"), R.id.text_savename, "field 'textSavename'");
        target.rlSave = finder.castView(finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'"), R.id.rl_save, "field 'rlSave'");
        target.imgSearch = finder.castView(finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'"), R.id.img_search, "field 'imgSearch'");
        target.textShipname = finder.castView(finder.findRequiredView(source, R.id.text_shipname, "field 'textShipname'"), R.id.text_shipname, "field 'textShipname'");
        target.textShipcode = finder.castView(finder.findRequiredView(source, R.id.text_shipcode, "field 'textShipcode'"), R.id.text_shipcode, "field 'textShipcode'");
        // The shipment-code copy view is both stored and given a click listener, so it follows the
        // same two-step pattern as the back button.
        view = finder.findRequiredView(source, R.id.text_copyshipcode, "field 'textCopyshipcode' and method 'onClick'");
        target.textCopyshipcode = finder.castView(view, R.id.text_copyshipcode, "field 'textCopyshipcode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
        target.llShipment = finder.castView(finder.findRequiredView(source, R.id.ll_shipment, "field 'llShipment'"), R.id.ll_shipment, "field 'llShipment'");
        target.textAddname = finder.castView(finder.findRequiredView(source, R.id.text_addname, "field 'textAddname'"), R.id.text_addname, "field 'textAddname'");
        target.textPhone = finder.castView(finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'"), R.id.text_phone, "field 'textPhone'");
        target.textAddress = finder.castView(finder.findRequiredView(source, R.id.text_address, "field 'textAddress'"), R.id.text_address, "field 'textAddress'");
        target.llAddress = finder.castView(finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'"), R.id.ll_address, "field 'llAddress'");
        target.textTime = finder.castView(finder.findRequiredView(source, R.id.text_time, "field 'textTime'"), R.id.text_time, "field 'textTime'");
        target.llWaitepay = finder.castView(finder.findRequiredView(source, R.id.ll_waitepay, "field 'llWaitepay'"), R.id.ll_waitepay, "field 'llWaitepay'");
        target.imgIcon = finder.castView(finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'"), R.id.img_icon, "field 'imgIcon'");
        target.textName = finder.castView(finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.textOrderstate = finder.castView(finder.findRequiredView(source, R.id.text_orderstate, "field 'textOrderstate'"), R.id.text_orderstate, "field 'textOrderstate'");
        // The product list is cast to the custom NoScrollListView type, so the layout element for
        // this id must be that view or a subclass.
        target.productlist = finder.castView(finder.findRequiredView(source, R.id.productlist, "field 'productlist'"), R.id.productlist, "field 'productlist'");
        // Contact, cancel and pay views follow, each both stored and wired to the shared onClick.
        view = finder.findRequiredView(source, R.id.text_contanct, "field 'textContanct' and method 'onClick'");
        target.textContanct = finder.castView(view, R.id.text_contanct, "field 'textContanct'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_cancle, "field 'textCancle' and method 'onClick'");
        target.textCancle = finder.castView(view, R.id.text_cancle, "field 'textCancle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_pay, "field 'textPay' and method 'onClick'");
        target.textPay = finder.castView(view, R.id.text_pay, "field 'textPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
        target.llListen = finder.castView(finder.findRequiredView(source, R.id.ll_listen, "field 'llListen'"), R.id.ll_listen, "field 'llListen'");
        target.textPhonenumber = finder.castView(finder.findRequiredView(source, R.id.text_phonenumber, "field 'textPhonenumber'"), R.id.text_phonenumber, "field 'textPhonenumber'");
        target.textOrderid = finder.castView(finder.findRequiredView(source, R.id.text_orderid, "field 'textOrderid'"), R.id.text_orderid, "field 'textOrderid'");
        target.textOrdertime = finder.castView(finder.findRequiredView(source, R.id.text_ordertime, "field 'textOrdertime'"), R.id.text_ordertime, "field 'textOrdertime'");
        target.textOrderdata = finder.castView(finder.findRequiredView(source, R.id.text_orderdata, "field 'textOrderdata'"), R.id.text_orderdata, "field 'textOrderdata'");
        target.textPaymentchanle = finder.castView(finder.findRequiredView(source, R.id.text_paymentchanle, "field 'textPaymentchanle'"), R.id.text_paymentchanle, "field 'textPaymentchanle'");
        target.tvNote = finder.castView(finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'"), R.id.tv_note, "field 'tvNote'");
        target.llPayTime = finder.castView(finder.findRequiredView(source, R.id.ll_pay_time, "field 'llPayTime'"), R.id.ll_pay_time, "field 'llPayTime'");
        target.llCreateOrderTime = finder.castView(finder.findRequiredView(source, R.id.ll_create_order_time, "field 'llCreateOrderTime'"), R.id.ll_create_order_time, "field 'llCreateOrderTime'");
        target.llNote = finder.castView(finder.findRequiredView(source, R.id.ll_note, "field 'llNote'"), R.id.ll_note, "field 'llNote'");
        target.llPayChannel = finder.castView(finder.findRequiredView(source, R.id.ll_pay_channel, "field 'llPayChannel'"), R.id.ll_pay_channel, "field 'llPayChannel'");
        target.llPhone = finder.castView(finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'"), R.id.ll_phone, "field 'llPhone'");
        target.listnum = finder.castView(finder.findRequiredView(source, R.id.listnum, "field 'listnum'"), R.id.listnum, "field 'listnum'");
        target.gridnum = finder.castView(finder.findRequiredView(source, R.id.gridnum, "field 'gridnum'"), R.id.gridnum, "field 'gridnum'");
        target.rlList = finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rlList'"), R.id.rl_list, "field 'rlList'");
        // tvCopy is bound to the id text_copy, so the field name and the id differ here; the error
        // text uses the field name.
        target.tvCopy = finder.castView(finder.findRequiredView(source, R.id.text_copy, "field 'tvCopy'"), R.id.text_copy, "field 'tvCopy'");
        // The last lookup is the scroll container that the activity reveals once order data has
        // loaded.
        target.scrollContent = finder.castView(finder.findRequiredView(source, R.id.scroll_content, "field 'scrollContent'"), R.id.scroll_content, "field 'scrollContent'");
    }

    /**
     * Nulls each of the fields that bind assigned, so the target stops holding views after its
     * layout is gone. The click listeners stay attached to the views themselves, and any field
     * read after this returns null.
     */
    @Override
    public void unbind(T target) {
        target.imgBack = null;
        target.textTitle = null;
        target.textSavename = null;
        target.rlSave = null;
        target.imgSearch = null;
        target.textShipname = null;
        target.textShipcode = null;
        target.textCopyshipcode = null;
        target.llShipment = null;
        target.textAddname = null;
        target.textPhone = null;
        target.textAddress = null;
        target.llAddress = null;
        target.textTime = null;
        target.llWaitepay = null;
        target.imgIcon = null;
        target.textName = null;
        target.textOrderstate = null;
        target.productlist = null;
        target.textContanct = null;
        target.textCancle = null;
        target.textPay = null;
        target.llListen = null;
        target.textPhonenumber = null;
        target.textOrderid = null;
        target.textOrdertime = null;
        target.textOrderdata = null;
        target.textPaymentchanle = null;
        target.tvNote = null;
        target.llPayTime = null;
        target.llCreateOrderTime = null;
        target.llNote = null;
        target.llPayChannel = null;
        target.llPhone = null;
        target.listnum = null;
        target.gridnum = null;
        target.rlList = null;
        target.tvCopy = null;
        target.scrollContent = null;
    }
}
