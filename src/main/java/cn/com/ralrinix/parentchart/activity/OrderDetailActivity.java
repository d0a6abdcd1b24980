/*
 * Shows one order's details, fetched by an id from the launching Intent, and lets the user pay,
 * cancel, contact the vendor or copy codes. getData requests the order, and loadVew fills the
 * bound views from the returned OrderDetaiInfo, choosing which sections show by the order status
 * string. For an unpaid order, a Timer counts down the remaining pay seconds and posts to a
 * main-thread Handler, which redraws mm:ss and reloads the order at zero. A successful cancel or a
 * confirmed payment (signalled by an EventBus paySuccess event) sets state and reloads. setFinish
 * hands state, position and orderId back to the caller.
 */
package cn.com.ralrinix.parentchart.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.CouponCodeAdapter;
import cn.com.ralrinix.parentchart.adapter.OrderDetailProductAdapter;
import cn.com.ralrinix.parentchart.adapter.QRCodeAdapter;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.CouponInfo;
import cn.com.ralrinix.parentchart.bean.OrderDetaiInfo;
import cn.com.ralrinix.parentchart.bean.ProductInfo;
import cn.com.ralrinix.parentchart.bean.ReWardCouponInfo;
import cn.com.ralrinix.parentchart.chart.ChatActivity;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.dialog.PayDialog;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.DateUtil;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.view.NoScrollGridView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.web.service.CancleOrderService;
import cn.com.ralrinix.parentchart.web.service.CheckOrderPaymentService;
import cn.com.ralrinix.parentchart.web.service.GetActiveCouponNoteService;
import cn.com.ralrinix.parentchart.web.service.GetRewardCouponListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.OrderDetailService;

import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.IUIEventListener;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements IUIEventListener so PayDialog can report events back through update.
 */
public class OrderDetailActivity extends BaseActivity implements IUIEventListener {


    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.text_shipname)
    TextView textShipname;
    @Bind(R.id.text_shipcode)
    TextView textShipcode;
    @Bind(R.id.text_copyshipcode)
    TextView textCopyshipcode;
    @Bind(R.id.ll_shipment)
    LinearLayout llShipment;
    @Bind(R.id.text_addname)
    TextView textAddname;
    @Bind(R.id.text_phone)
    TextView textPhone;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.text_time)
    TextView textTime;
    @Bind(R.id.ll_waitepay)
    LinearLayout llWaitepay;
    @Bind(R.id.img_icon)
    ImageView imgIcon;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_orderstate)
    TextView textOrderstate;
    @Bind(R.id.productlist)
    NoScrollListView productlist;
    @Bind(R.id.text_contanct)
    TextView textContanct;
    @Bind(R.id.text_cancle)
    TextView textCancle;
    @Bind(R.id.text_pay)
    TextView textPay;
    @Bind(R.id.ll_listen)
    LinearLayout llListen;
    @Bind(R.id.text_phonenumber)
    TextView textPhonenumber;
    @Bind(R.id.text_orderid)
    TextView textOrderid;
    @Bind(R.id.text_ordertime)
    TextView textOrdertime;
    @Bind(R.id.text_orderdata)
    TextView textOrderdata;
    @Bind(R.id.text_paymentchanle)
    TextView textPaymentchanle;
    @Bind(R.id.tv_note)
    TextView tvNote;
    @Bind(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @Bind(R.id.ll_create_order_time)
    LinearLayout llCreateOrderTime;
    @Bind(R.id.ll_note)
    LinearLayout llNote;
    @Bind(R.id.ll_pay_channel)
    LinearLayout llPayChannel;
    @Bind(R.id.ll_phone)
    LinearLayout llPhone;
    @Bind(R.id.listnum)
    NoScrollListView listnum;
    @Bind(R.id.gridnum)
    NoScrollGridView gridnum;
    @Bind(R.id.rl_list)
    RelativeLayout rlList;
    @Bind(R.id.text_copy)
    TextView tvCopy;
    @Bind(R.id.scroll_content)
    ScrollView scrollContent;
    /**
     * Last order returned by OrderDetailService; null until the first successful load, and the
     * click handlers read it, so they rely on a load having finished.
     */
    private OrderDetaiInfo orderDetaiInfo;
    /**
     * Both are re-read from the Intent extras on every getData call; position defaults to -1 when
     * absent and is only passed back in setFinish.
     */
    private String orderId;
    private int position;
    /**
     * Seconds left to pay; the timer thread decrements it and the Handler reads it on the main
     * thread.
     */
    private int currentTime;
    /**
     * Result sent to the caller: -1 when nothing changed, 1 after payment is confirmed in sendApi,
     * 2 after a successful cancel.
     */
    private int state = -1;
    /**
     * A no-argument Handler binds to the looper of the creating thread, the main thread here, so
     * handleMessage may touch views even though the timer posts from a background thread.
     */
    private android.os.Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what == 1 is the only message RunTimer sends, once per second.
            if (msg.what == 1) {
                // Example: 125 seconds gives minute 2 and seconds 5, shown as "02:05"; at 0 or
                // below the else branch runs instead.
                if (currentTime > 0) {
                    int minute = currentTime / 60;
                    int seconds = currentTime % 60;
                    // Pads single digits with a leading zero so the display is always two digits
                    // each side.
                    String strminute = minute < 10 ? "0" + minute : "" + minute;
                    String strsecond = seconds < 10 ? "0" + seconds : "" + seconds;
                    textTime.setText(strminute + ":" + strsecond);
                } else {
                    // Closes any open pay dialog once time runs out; dismissAllowingStateLoss
                    // avoids failing if the activity state is already saved.
                    if (payDialog!=null){
                        payDialog.dismissAllowingStateLoss();
                    }
                    // Stops further ticks before reloading so the count does not go negative while
                    // the new data arrives.
                    timer.cancel();
                    getData();
                }
            }

        }
    };
    /**
     * Created in getCouponInfo when the user taps pay; null until then, which is why every use
     * checks it first.
     */
    private PayDialog payDialog;
    /**
     * Cancel reasons shown in the wheel; the chosen entry's text is sent to the cancel service, so
     * its order sets what each wheel index means.
     */
    private List<String> stringArrayList;
    /**
     * Index into stringArrayList of the currently selected cancel reason, updated by the wheel's
     * listener.
     */
    private int cancleremind;
    /**
     * Set only in RunTimer; cancelled on time-out and in onDestroy.
     */
    private Timer timer;
    /**
     * The cancel dialog, kept as a field so its confirm button can dismiss it.
     */
    private AlertDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because bind looks the views up in
        // this layout and fails on any missing id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_orderdetail);
        // Registers so onEventMainThread receives paySuccess; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        textTitle.setText("订单详情");
        // Five reasons, so the wheel later defaults to index 5 / 2 = 2, the third entry.
        stringArrayList = new ArrayList<>();
        stringArrayList.add("我不想买了");
        stringArrayList.add("信息填写错误，重新拍");
        stringArrayList.add("卖家缺货");
        stringArrayList.add("同城见面交易");
        stringArrayList.add("其他原因");
        // Starts the first load; the content stays as laid out until loadVew makes the scroll view
        // visible.
        getData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A static flag on HomeADDialogActivity; it is cleared before jumping so a later resume
        // does not open MyCouponActivity a second time.
        if (HomeADDialogActivity.isRefresh) {
            HomeADDialogActivity.isRefresh = false;
            Bundle bundle = new Bundle();
            bundle.putString("url", "");
            ActivityJump.jumpActivity(this, MyCouponActivity.class, bundle);
        }
    }

    /**
     * Shows the loading indicator, which the callback hides on both success and failure. getExtras
     * must be non-null, so the launcher has to pass orderId.
     */
    private void getData() {
        LoadingUtil.showLoading(this);
        orderId = getIntent().getExtras().getString("orderId");
        position = getIntent().getExtras().getInt("position", -1);
        new OrderDetailService().getOrderDetail(orderId, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int code, Object object) {
                LoadingUtil.hidding();
                if (success) {
                    orderDetaiInfo = (OrderDetaiInfo) object;
                    loadVew();
                } else {
                    // On failure the service passes the error message as the object.
                    Toast.makeText(OrderDetailActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the screen from orderDetaiInfo and is called again after each reload, so each section
     * sets its visibility explicitly in both branches.
     */
    private void loadVew() {
        scrollContent.setVisibility(View.VISIBLE);
        // Taken on each load, so a reload restarts the countdown from the server's value.
        currentTime = orderDetaiInfo.getLeftPayTime();
        // Each known status ("已取消", "已付款", "待发货", "已发货") hides pay, cancel and the countdown and
        // shows the status label in its own color. The last three also offer a reward coupon.
        if (orderDetaiInfo.getOrderStatus().equals("已取消")) {
            textPay.setVisibility(View.GONE);
            textCancle.setVisibility(View.GONE);
            llWaitepay.setVisibility(View.GONE);
            textOrderstate.setVisibility(View.VISIBLE);
            textOrderstate.setText(orderDetaiInfo.getOrderStatus());
            textOrderstate.setTextColor(getResources().getColor(R.color.gray99));
        } else if (orderDetaiInfo.getOrderStatus().equals("已付款")) {
            textPay.setVisibility(View.GONE);
            textCancle.setVisibility(View.GONE);
            llWaitepay.setVisibility(View.GONE);
            textOrderstate.setText(orderDetaiInfo.getOrderStatus());
            textOrderstate.setTextColor(getResources().getColor(R.color.text05));
            textOrderstate.setVisibility(View.VISIBLE);
            showCouponDialog();
        } else if (orderDetaiInfo.getOrderStatus().equals("待发货")) {
            textPay.setVisibility(View.GONE);
            textCancle.setVisibility(View.GONE);
            llWaitepay.setVisibility(View.GONE);
            textOrderstate.setText(orderDetaiInfo.getOrderStatus());
            textOrderstate.setTextColor(getResources().getColor(R.color.holo_red_light));
            textOrderstate.setVisibility(View.VISIBLE);
            showCouponDialog();
        } else if (orderDetaiInfo.getOrderStatus().equals("已发货")) {
            textPay.setVisibility(View.GONE);
            textCancle.setVisibility(View.GONE);
            llWaitepay.setVisibility(View.GONE);
            textOrderstate.setText(orderDetaiInfo.getOrderStatus());
            textOrderstate.setTextColor(getResources().getColor(R.color.holo_red_light));
            textOrderstate.setVisibility(View.VISIBLE);
            showCouponDialog();
        } else {
            // Any other status string is treated as awaiting payment: the countdown area and pay
            // button show, and the timer starts only if seconds remain.
            llWaitepay.setVisibility(View.VISIBLE);
            textPay.setVisibility(View.VISIBLE);
            textPay.setVisibility(View.VISIBLE);
            textOrderstate.setVisibility(View.GONE);
            if (currentTime > 0) {
                RunTimer();
            }
        }
        // The listen entry shows only for a paid order of type "KC"; it opens
        // CoursepackageActivity for the parent product with isSeek set.
        if (orderDetaiInfo.getOrderStatus().equals("已付款") && orderDetaiInfo.getOrderType().equals("KC")) {
            llListen.setVisibility(View.VISIBLE);
            llListen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSeek", true);
                    bundle.putString("productId", orderDetaiInfo.getParentProductId());
                    ActivityJump.jumpActivity(OrderDetailActivity.this, CoursepackageActivity.class, bundle);
                }
            });
        } else {
            llListen.setVisibility(View.GONE);
        }
        // An adapter is set only for a non-empty list, so an empty list leaves any adapter from an
        // earlier load in place.
        if (orderDetaiInfo.getProductList() != null && orderDetaiInfo.getProductList().size() != 0) {
            productlist.setAdapter(new OrderDetailProductAdapter(this, orderDetaiInfo.getProductList()));
        }
        textName.setText(orderDetaiInfo.getVendor().getNickName());
        textOrderid.setText(orderDetaiInfo.getOrderCode());
        textPhonenumber.setText(orderDetaiInfo.getCustomerPhoneNumber());

        // A create date of 0 counts as absent and hides the row; otherwise it is formatted as
        // "yyyy-MM-dd HH:mm".
        if (orderDetaiInfo.getCreateDate()!=0){
            textOrdertime.setText(DateUtil.millToData(orderDetaiInfo.getCreateDate(), "yyyy-MM-dd HH:mm"));
            llCreateOrderTime.setVisibility(View.VISIBLE);
        }else {
            llCreateOrderTime.setVisibility(View.GONE);
        }

        // A non-empty payment channel is what marks the order as paid, so it controls both the
        // channel row and the pay-time row.
        if (orderDetaiInfo.getPaymentChannel() != null && !TextUtils.isEmpty(orderDetaiInfo.getPaymentChannel())) {
            llPayTime.setVisibility(View.VISIBLE);
            llPayChannel.setVisibility(View.VISIBLE);
            textPaymentchanle.setText("" + orderDetaiInfo.getPaymentChannel());
            textOrderdata.setText(DateUtil.millToData(orderDetaiInfo.getPaymentDate(), "yyyy-MM-dd HH:mm"));
        } else {
            llPayChannel.setVisibility(View.GONE);
            llPayTime.setVisibility(View.GONE);
        }

        // Shipment carrier and code show only when shipment data is present.
        if (orderDetaiInfo.getOrderShipment() != null) {
            llShipment.setVisibility(View.VISIBLE);
            textShipname.setText(orderDetaiInfo.getOrderShipment().getCarrierName());
            textShipcode.setText("快递单号：" + orderDetaiInfo.getOrderShipment().getShipmentCode());
        } else {
            llShipment.setVisibility(View.GONE);
        }
        // The note comes only from the first product's itemRemark; later products' remarks are not
        // shown.
        if (orderDetaiInfo.getProductList() != null && orderDetaiInfo.getProductList().size() > 0) {
            if (TextUtils.isEmpty(orderDetaiInfo.getProductList().get(0).getItemRemark())) {
                llNote.setVisibility(View.GONE);
            } else {
                llNote.setVisibility(View.VISIBLE);
                tvNote.setText(orderDetaiInfo.getProductList().get(0).getItemRemark());
            }
        } else {
            llNote.setVisibility(View.GONE);
        }

        // Address fields are prefixed with fixed labels and hidden when no address is present.
        if (orderDetaiInfo.getOrderAdress() != null) {
            llAddress.setVisibility(View.VISIBLE);
            textAddress.setText("收货地址：" + orderDetaiInfo.getOrderAdress().getAddress1());
            textPhone.setText("电话：" + orderDetaiInfo.getOrderAdress().getPhoneNumber());
            textAddname.setText("收货人：" + orderDetaiInfo.getOrderAdress().getRealName());
        } else {
            llAddress.setVisibility(View.GONE);
        }
        // final so the copy listener below can capture this load's list, which may be null.
        final List<ProductInfo> productInfo = orderDetaiInfo.getExtCodeList();
        if(productInfo != null && productInfo.size() !=0) {
            rlList.setVisibility(View.VISIBLE);
            // The first entry's type decides the view for all entries: "二维码" uses the grid with
            // QRCodeAdapter, anything else uses the list with CouponCodeAdapter.
            if(productInfo.get(0).getExternalType().equals("二维码")){
                listnum.setVisibility(View.GONE);
                gridnum.setVisibility(View.VISIBLE);
                gridnum.setAdapter(new QRCodeAdapter(this,productInfo));
            }else {
                listnum.setVisibility(View.VISIBLE);
                gridnum.setVisibility(View.GONE);
                listnum.setAdapter(new CouponCodeAdapter(this,productInfo));
            }
            // This method only ever hides the copy button, for types other than "兑换码"; its shown
            // state comes from the layout.
            if(!productInfo.get(0).getExternalType().equals("兑换码")){
                tvCopy.setVisibility(View.GONE);
            }
        }else{
            rlList.setVisibility(View.GONE);
        }

        // Re-set on each load, replacing the previous listener so the copy uses the latest list.
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //复制粘贴
                Copy(productInfo);
            }
        });
    }

    /**
     * 弹中奖优惠券
     */
    private void showCouponDialog() {
        // Queries reward coupons for the order's category. A dialog appears only when a config
        // exists and bindNoteCount is non-zero, and any existing one is dismissed first so two
        // never stack.
        new GetRewardCouponListService(OrderDetailActivity.this).getRewardCouponList(4, orderDetaiInfo.getCategory(), new OnResultlistener() {
            @Override
            public void onResult(boolean success, int code, Object object) {
                if (success) {
                    ReWardCouponInfo reWardCouponInfo = (ReWardCouponInfo) object;
                    if (reWardCouponInfo != null && reWardCouponInfo.getConfig() != null && reWardCouponInfo.getBindNoteCount() != 0) {
                        HomeADDialogActivity.dismiss();
                        HomeADDialogActivity.showDialog(OrderDetailActivity.this, reWardCouponInfo.getConfig().getImageUrl());
                    }
                } else {
                    Toast.makeText(OrderDetailActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Joins each entry as "title code" with no separator between entries. For example, entries (A,
     * 1) and (B, 2) give "A 1B 2". It copies and toasts only when the result is non-empty.
     */
    private void Copy(List<ProductInfo> productInfo) {

        String message = "";
        for (int i = 0; i < productInfo.size(); i++) {
            message = message + productInfo.get(i).getExternalTitle() + " " + productInfo.get(i).getExternalCode();
        }
        //首先判断复制内容是否为空,长度为0
        if (!(message == null || TextUtils.isEmpty(message))) {
            ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); // 获取剪贴板管理器
            clip.setText(message);
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * TimerTask runs on the Timer's background thread, so it only decrements and posts; the
     * Handler does the view work. The delay of 0 makes the first tick immediate, so 60 seconds
     * shows as 00:59 at once.
     */
    private void RunTimer() {
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                currentTime = currentTime - 1;
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }


    /**
     * Cancels the timer before unregistering so no more tick messages are posted. The pay dialog
     * is dismissed allowing state loss because the state may already be saved by now.
     */
    @Override
    protected void onDestroy() {
        LoadingUtil.hidding();
        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);
        if (payDialog!=null){
            payDialog.dismissAllowingStateLoss();
        }
        super.onDestroy();
    }

    /**
     * Receives the five ids the binder wires up and dispatches on the view id.
     */
    @OnClick({R.id.img_back, R.id.text_cancle, R.id.text_contanct, R.id.text_copyshipcode, R.id.text_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                setFinish();
                break;
            case R.id.text_cancle:
                showCancleDialog();
                break;
            case R.id.text_contanct:
                jumptoCantanct();
                break;
            case R.id.text_copyshipcode:
                //复制粘贴
                ClipboardManager cmb =
                        (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                // Reads the shipment code directly, so this assumes a loaded order with shipment
                // data.
                cmb.setText(orderDetaiInfo.getOrderShipment().getShipmentCode());
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.text_pay:
                getCouponInfo();
                break;
        }
    }

    /**
     * Sends back-key exits through setFinish so the caller gets the same result as from the back
     * arrow.
     */
    @Override
    public void onBackPressed() {
        setFinish();
    }

    /**
     * Always returns result code 400, with state -1, 1 or 2 telling the caller whether the order
     * was left as is, paid or cancelled.
     */
    private void setFinish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putInt("position", position);
        bundle.putString("orderId", orderId);
        intent.putExtras(bundle);
        setResult(400, intent);
        finish();
    }

    /**
     * Fetches the usable coupon count first; only a non-null CouponInfo opens PayDialog.
     * actual_amount and total_amount both start as the order total, and timer is false.
     */
    private void getCouponInfo() {
        LoadingUtil.showLoading(this);
        new GetActiveCouponNoteService()
                .getActiveCouponNote(orderDetaiInfo.getOrderId(), orderDetaiInfo.getCategory(), orderDetaiInfo.getTotalAmount(), new
                        OnResultlistener() {
                            @Override
                            public void onResult(boolean success, int code, Object obj) {
                                LoadingUtil.hidding();
                                if (success) {
                                    CouponInfo couponInfo = (CouponInfo) obj;
                                    if (couponInfo!=null){
                                        payDialog = new PayDialog();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("category", orderDetaiInfo.getCategory());
                                        bundle.putString("order_id", orderDetaiInfo.getOrderId());
                                        bundle.putDouble("actual_amount", orderDetaiInfo.getTotalAmount());
                                        bundle.putDouble("total_amount", orderDetaiInfo.getTotalAmount());
                                        bundle.putInt("valid_note_count", couponInfo.getValidNoteCount());
                                        bundle.putBoolean("timer",false);
                                        payDialog.setArguments(bundle);
                                        // Registers this activity so the dialog's back-key event
                                        // reaches update.
                                        payDialog.setListener(OrderDetailActivity.this);
                                        payDialog.show(getSupportFragmentManager());
                                    }
                                } else {
                                    Toast.makeText(OrderDetailActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

    }

    /**
     * On confirm, sends the reason at cancleremind and dismisses the dialog straight away without
     * waiting for the reply. Success sets state to 2 and reloads; failure does nothing visible.
     */
    private void showCancleDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cancleorder, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        view.findViewById(R.id.text_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CancleOrderService().CancleOrder(orderDetaiInfo.getOrderId(), stringArrayList.get(cancleremind), new OnResultlistener() {
                    @Override
                    public void onResult(boolean success, int code, Object object) {
                        if (success) {
                            state = 2;
                            getData();
                        }
                    }
                });
                dialog.dismiss();
            }
        });
        WheelView wheelView = (WheelView) view.findViewById(R.id.whheelview);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 20;
        style.textSize = 16;
        style.textColor = Color.GRAY;
        style.selectedTextColor = Color.BLACK;
        wheelView.setStyle(style);
        // Set together with the wheel's starting selection, so confirming without scrolling still
        // sends the middle reason.
        cancleremind = stringArrayList.size() / 2;
        wheelView.setSelection(stringArrayList.size() / 2);
        wheelView.setSkin(WheelView.Skin.None);
        wheelView.setWheelAdapter(new ArrayWheelAdapter(OrderDetailActivity.this));
        wheelView.setWheelData(stringArrayList);//数据集合
        wheelView.setWheelClickable(true);
        wheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                cancleremind = position;
            }
        });
        // The window is sized and given its content only after show, then sized to the screen
        // width minus 80dp.
        dialog = builder.create();
        dialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = display.getWidth() - DpToPxUTil.dip2px(this, 80);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setContentView(view);
    }

    /**
     * Opens chat with the order's business user by its identifier, or toasts when the order has
     * none.
     */
    private void jumptoCantanct() {
        if (orderDetaiInfo.getBdUser() != null) {
            ChatActivity.navToChat(this, orderDetaiInfo.getBdUser().getTencentIdentifier());
        } else {
            Toast.makeText(this, "商家谈恋爱去了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 订阅方法，当paySuccess事件发生时，会自动调用该方法
     */
    public void onEventMainThread(AnyEventBus event) {
        // Any other event description is ignored.
        if (event.getDiscribe().equals("paySuccess")) {
            sendApi();
        }
    }

    /**
     * Asks the server to confirm the payment instead of trusting the event; only then is state set
     * to 1 and the order reloaded.
     */
    private void sendApi() {
        LoadingUtil.showLoading(this);
        new CheckOrderPaymentService().CheckOrderPayment(orderDetaiInfo.getOrderId(), new OnResultlistener() {
            @Override
            public void onResult(boolean success, int code, Object object) {
                LoadingUtil.hidding();
                if (success) {
                    state = 1;
                    getData();
                } else {
                    Toast.makeText(OrderDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Results of activities started by the pay dialog arrive at this host, so they are forwarded
     * to it when one exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (payDialog!=null)payDialog.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called by PayDialog through the listener set in getCouponInfo.
     */
    @Override
    public void update(short type, Object object) {
        // The back key closes the pay dialog; other types are ignored.
        if (type == PayDialog.TYPE_KEYCODE_BACK) {
            if (payDialog != null) {
                payDialog.dismissAllowingStateLoss();
            }
        }
    }
}
