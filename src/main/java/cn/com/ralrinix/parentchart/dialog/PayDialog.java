/*
 * Shows a payment dialog for one order. It displays the full amount and lets the user pick a
 * coupon in ChooseCouponActivity, with ApplyCouponService supplying the discounted amount. On pay,
 * it requests payment info from PayOrderService and then either hands that info to wxPayUtil or
 * posts a paySuccess event. Order data arrive through setArguments into fields read by
 * onCreateDialog. couponId, where "-1" means no coupon, and payOrderInfo, the discounted order,
 * are shared by onActivityResult, getPayMoney and pay(). When a countdown is requested, a Timer
 * thread ticks each second and posts to a Handler, which updates the label or, at zero, opens
 * MyOrderActivity and dismisses.
 */
package cn.com.ralrinix.parentchart.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ChooseCouponActivity;
import cn.com.ralrinix.parentchart.activity.MyOrderActivity;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.OrderInfo;
import cn.com.ralrinix.parentchart.bean.PayInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.wxPayUtil;
import cn.com.ralrinix.parentchart.web.service.ApplyCouponService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.PayOrderService;

import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.IUIEventListener;
import com.obravex.common.utils.ScreenUtil;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

/** 支付
 *
 */
public class PayDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Code sent to the listener both by the close button and by the back key.
     */
    public static final short TYPE_KEYCODE_BACK = 11;
    // 可用优惠券
    public static final String EXTRA_VALID_NOTE_COUNT = "valid_note_count";
    // 订单类型
    public static final String EXTRA_CATEGORY = "category";
    // 全款
    public static final String EXTRA_TOTAL_AMOUNT = "total_amount";
    // 需要付款的金额
    public static final String EXTRA_ACTUAL_AMOUNT = "actual_amount";
    // 订单ID
    public static final String EXTRA_ORDER_ID = "order_id";
    //是否需要倒计时
    public static final String EXTRA_TIMER = "timer";

    /**
     * May be null, so every use checks it first.
     */
    private IUIEventListener mListener;

    /**
     * Set on show or attach and cleared on dismiss or detach. dismissAllowingStateLoss acts only
     * while this is true, so the several dismiss paths (countdown end, cancel callback, payment
     * callback) close the dialog once.
     */
    private boolean isShow;
    //支付按钮是否处于监听状态，防止连续点击按钮
    private boolean isPaying;

    /**
     * "-1" stands for no coupon; onActivityResult and pay() compare against this literal.
     */
    private String couponId = "-1";

    private double totalAmount;
    private double actualAmount;

    private LinearLayout llPayMoney;
    private TextView tvCoupon;
    private TextView tvTime;
    private TextView tvPayMoney;

    private OrderInfo payOrderInfo;

    private boolean isNeedTimer;
    private String orderId;
    private int validNoteCount;
    private int category;
    /**
     * Countdown in seconds, 15 * 60 = 900. The Timer thread decrements it and the Handler reads
     * it.
     */
    private int time = 15 * 60;
    private Timer timer;

    /**
     * The Handler is bound to the thread that constructs the dialog. Label updates and the
     * activity jump happen on that thread, while the Timer thread only sends messages.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Formats the time as mm:ss with zero padding. For example, time 545 gives 545 /
                // 60 = 9 and 545 % 60 = 5, shown as 09:05.
                if (time > 0) {
                    int minutes = time / 60;
                    int seconds = time % 60;
                    String minStr = minutes < 10 ? ("0" + minutes) : (minutes + "");
                    String seStr = seconds < 10 ? ("0" + seconds) : (seconds + "");
                    tvTime.setText(minStr + ":" + seStr);
                } else {
                    // When time runs out, MyOrderActivity opens with state set to 3. The dialog
                    // then dismisses, which cancels the Timer.
                    Bundle bundle = new Bundle();
                    bundle.putInt("state", 3);
                    ActivityJump.jumpActivity(getActivity(), MyOrderActivity.class, bundle);
                    dismissAllowingStateLoss();
                }
            }
        }

    };

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // Every value is copied into a field because onCreateDialog and pay() read the fields, not
        // the arguments. Missing amounts and counts default to 0.
        isNeedTimer = bundle.getBoolean(EXTRA_TIMER);
        orderId = bundle.getString(EXTRA_ORDER_ID);
        totalAmount = bundle.getDouble(EXTRA_TOTAL_AMOUNT, 0);
        validNoteCount = bundle.getInt(EXTRA_VALID_NOTE_COUNT, 0);
        category = bundle.getInt(EXTRA_CATEGORY);
        actualAmount = bundle.getDouble(EXTRA_ACTUAL_AMOUNT, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the answer to request 1000, sent from the coupon row, when it comes back
        // with result code 100. Any other result leaves the coupon state unchanged.
        if (requestCode == 1000 && resultCode == 100) {
            Bundle bundle = data.getExtras();
            couponId = bundle.getString("id");
            // Clears the previous discounted order so pay() cannot use an amount computed for an
            // earlier coupon; getPayMoney refills it.
            payOrderInfo = null;
            // With "-1", the discounted-amount row is hidden and pay() uses actualAmount. Any
            // other id shows the row and fetches the new amount.
            if (couponId.equals("-1")) {
                tvCoupon.setText("不使用优惠券");
                llPayMoney.setVisibility(View.GONE);
            } else {
                tvCoupon.setText("已选择1张优惠券");
                llPayMoney.setVisibility(View.VISIBLE);
                getPayMoney();
            }
        }
    }

    /**
     * Asks ApplyCouponService for the order after couponId is applied, with the loading indicator
     * shown until the callback. On success the returned OrderInfo becomes payOrderInfo and its
     * amount is displayed. Otherwise payOrderInfo stays null, and a toast appears only if an
     * activity is still attached.
     */
    public void getPayMoney() {
        LoadingUtil.showLoading(this);
        ApplyCouponService service = new ApplyCouponService();
        service.getApplyCoupon(orderId, couponId, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int requestCode, Object result) {
                LoadingUtil.hidding();
                if (isSuccess) {
                    payOrderInfo = (OrderInfo) result;
                    if (payOrderInfo != null) {
                        tvPayMoney.setText(payOrderInfo.getActuralAmount() + "");
                    } else if (getActivity() != null) {
                        Toast.makeText(getActivity(), "优惠券减扣失败，请重新选择", Toast.LENGTH_SHORT).show();
                    }
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), (String) result, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void setListener(IUIEventListener listener) {
        this.mListener = listener;
    }

    /**
     * Both framework show paths set isShow before showing, so a later dismiss call is not ignored.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        isShow = true;
        super.show(manager, tag);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        isShow = true;
        return super.show(transaction, tag);
    }

    /**
     * Cancels the countdown before dismissing so no tick touches the views afterwards. Because
     * isShow is cleared first, any second call does nothing.
     */
    @Override
    public void dismissAllowingStateLoss() {
        if (isShow) {
            if (timer != null) {
                timer.cancel();
            }
            isShow = false;
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Setting the flag here too means the show(FragmentManager) method below, which never
        // touches isShow, still counts as shown once the dialog is attached.
        isShow = true;
    }

    @Override
    public void onDetach() {
        // Even when the dialog detaches without a dismiss, the Timer stops and queued tick
        // messages are dropped. The Handler then cannot update views or open MyOrderActivity
        // afterwards.
        super.onDetach();
        isShow = false;
        if (timer != null) {
            timer.cancel();
        }
        handler.removeMessages(1);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content is built from the argument fields, so setArguments must have run before the
        // dialog is created.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pay, null);
        inflate.findViewById(R.id.img_close).setOnClickListener(this);
        inflate.findViewById(R.id.rl_coupopon).setOnClickListener(this);
        inflate.findViewById(R.id.text_pay).setOnClickListener(this);

        TextView tvMoney = (TextView) inflate.findViewById(R.id.text_money);
        LinearLayout llTime = (LinearLayout) inflate.findViewById(R.id.ll_time);
        tvTime = (TextView) inflate.findViewById(R.id.text_time);
        tvCoupon = (TextView) inflate.findViewById(R.id.text_coupopon);
        llPayMoney = (LinearLayout) inflate.findViewById(R.id.ll_paymoney);
        tvPayMoney = (TextView) inflate.findViewById(R.id.text_paymoney);
        // The countdown row is shown only when a timer was requested. With zero usable coupons,
        // the coupon label keeps its text from the layout.
        llTime.setVisibility(isNeedTimer ? View.VISIBLE : View.GONE);
        tvMoney.setText(totalAmount + "");
        if (validNoteCount != 0) {
            tvCoupon.setText(validNoteCount + "张可用");
        }
        // Cancelling goes through dismissAllowingStateLoss, so the Timer is stopped and isShow
        // cleared.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismissAllowingStateLoss();
            }
        }).setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Reports only on key-up, so one press notifies once. Returning false lets the
                // dialog still handle back itself and cancel.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && mListener != null) {
                    mListener.update(TYPE_KEYCODE_BACK, null);
                }
                return false;
            }
        }).create();
        // Touches outside are ignored, so the dialog closes only through back or the dismiss
        // paths.
        dialog.setCanceledOnTouchOutside(false);
        // Window size and content are set after show(), once the AlertDialog has built its own
        // window content, so the inflated layout replaces that content.
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is the screen width less 80dp. For example, if dip2px(80) gives 240 on a
        // 1080-pixel-wide screen, the width is 840.
        params.width = ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(80);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setContentView(inflate);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Started here, after the views exist, because each tick writes to tvTime. The first tick
        // runs at once, so 900 becomes 899 and shows 14:59, then one second per tick.
        if (isNeedTimer) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    time--;
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }, 0, 1000);
        }
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * Adds the fragment with commitAllowingStateLoss so it can be shown after the host saved its
     * state; onAttach then sets isShow.
     */
    public void show(FragmentManager fragmentManager) {
        FragmentTransaction mTransaction = fragmentManager.beginTransaction();
        mTransaction.add(this, null);
        mTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close icon only reports TYPE_KEYCODE_BACK and does not dismiss; closing is left
            // to the listener.
            case R.id.img_close:
                if (mListener != null) {
                    mListener.update(TYPE_KEYCODE_BACK, null);
                }
                break;
            case R.id.rl_coupopon:
                // Passes the current coupon, amount due, category and order id. The choice comes
                // back through onActivityResult under request code 1000.
                Bundle bundle = new Bundle();
                bundle.putString("couponid", couponId);
                bundle.putDouble("money", actualAmount);
                bundle.putInt("category", category);
                bundle.putString("orderId", orderId);
                ActivityJump.jumpforResultActivity(getActivity(), ChooseCouponActivity.class, bundle, 1000);
                break;
            case R.id.text_pay:
                pay();
                break;
        }
    }

    private void pay() {
        // Picks the amount to send: actualAmount without a coupon, otherwise the discounted amount
        // from payOrderInfo. If payOrderInfo is still null, for example because getPayMoney failed
        // or has not answered, it refuses with a toast.
        double money = 0;
        if (couponId.equals("-1")) {
            money = actualAmount;
        } else {

            if (payOrderInfo == null) {
                Toast.makeText(getActivity(), "优惠券减扣失败，请重新选择", Toast.LENGTH_SHORT).show();
                return;
            }
            money = payOrderInfo.getActuralAmount();
        }
        // isPaying blocks further requests until the callback clears it, so rapid repeated taps
        // send only one request.
        if (!isPaying) {
            isPaying = true;
            LoadingUtil.showLoading(this);
            PayOrderService service = new PayOrderService();
            service.getPayinfo(orderId, couponId, money, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int requestCode, Object result) {
                    LoadingUtil.hidding();
                    isPaying = false;
                    if (isSuccess) {
                        PayInfo payInfo = (PayInfo) result;
                        // Without a coupon, the payment info goes to wxPayUtil. With a coupon, a
                        // discounted amount of 0 or a missing payOrderInfo posts paySuccess
                        // instead of starting a payment.
                        if (couponId.equals("-1")) {
                            if (getActivity() != null) {
                                new wxPayUtil(getActivity(), payInfo);
                            }
                        } else {
                            if (payOrderInfo == null || payOrderInfo.getActuralAmount() == 0) {
                                // nothing left to pay after the coupon, treat as paid
                                EventBus.getDefault().post(new AnyEventBus("paySuccess"));
                            } else if (getActivity() != null) {
                                new wxPayUtil(getActivity(), payInfo);
                            }
                        }
                        // The dialog closes after any successful response, whichever branch ran.
                        // On failure it stays open and shows the error text carried in result.
                        if (isShow) {
                            dismissAllowingStateLoss();
                        }
                    } else if (getActivity() != null) {
                        Toast.makeText(getActivity(), (String) result, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
