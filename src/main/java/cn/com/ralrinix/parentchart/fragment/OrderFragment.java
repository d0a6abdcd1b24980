/*
 * Shows one tab of a paged order list, where the tab index from the arguments picks which order
 * status is loaded, and drives cancel and pay actions for single rows. Rows raise TypeEventBus
 * events that carry a tab, position and action. The fragment looks up that order, then either
 * opens a wheel dialog to pick a cancel reason or fetches coupon data and opens a pay dialog. The
 * pay dialog can open a coupon chooser (request 300), recompute the price via ApplyCouponService
 * and start WeChat pay. After payment, or after returning from the detail screen (request 400), a
 * single row is refreshed through upDataView. State such as ordetailInfo, selectPosition and
 * couponid is shared across these callbacks, so each action assumes it was set by the step before.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ChooseCouponActivity;
import cn.com.ralrinix.parentchart.activity.OrderDetailActivity;
import cn.com.ralrinix.parentchart.adapter.OrderAdapter;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.CouponInfo;
import cn.com.ralrinix.parentchart.bean.OrderDetaiInfo;
import cn.com.ralrinix.parentchart.bean.OrderInfo;
import cn.com.ralrinix.parentchart.bean.PayInfo;
import cn.com.ralrinix.parentchart.bean.TypeEventBus;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.wxPayUtil;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.ApplyCouponService;
import cn.com.ralrinix.parentchart.web.service.CancleOrderService;
import cn.com.ralrinix.parentchart.web.service.CheckOrderPaymentService;
import cn.com.ralrinix.parentchart.web.service.GetActiveCouponNoteService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.OrderDetailService;
import cn.com.ralrinix.parentchart.web.service.OrderListService;
import cn.com.ralrinix.parentchart.web.service.PayOrderService;

import com.obravex.common.dialog.LoadingUtil;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class OrderFragment extends Fragment implements XListView.IXListViewListener {

    @Bind(R.id.list)
    XListView list;
    @Bind(R.id.img_noresult)
    ImageView imgNoresult;
    @Bind(R.id.ll_noresult)
    LinearLayout llNoresult;
    /**
     * Tab index 0 to 3 once read from the arguments, and -1 before that; the server receives it as
     * state + 1.
     */
    private int state = -1;
    private static final String DATA = "data";
    /**
     * Page number of the request in flight. The response callback reads it to decide between
     * replacing the list (page 1) and appending to it.
     */
    private int pageIndex;
    /**
     * Each tab keeps its own page counter. onRefresh resets it, onLoadMore increments it and a
     * failed later page decrements it.
     */
    private int pageIndexall = 1;
    private int pageIndexwaite = 1;
    private int pageIndexpay = 1;
    private int pageIndexcancle = 1;
    private int pageSize = 10;
    private OrderAdapter adapter;
    private List<OrderDetaiInfo> orderlist;
    private String cancleRemin;
    private AlertDialog dialog;
    private List<String> stringArrayList;
    private OrderDetaiInfo ordetailInfo;
    private boolean isFirst;
    private AlertDialog paydialog;
    /**
     * "-1" means no coupon is chosen. Any other value is the id returned by the coupon chooser.
     */
    private String couponid = "-1";
    private boolean isPay;//防止重复打开付款弹窗
    /**
     * Set while a pay request is outstanding, so repeated taps on the pay button send only one
     * request.
     */
    private boolean isPaying;//用于付款
    private CouponInfo couponInfo;
    private TextView dtext_coupopon;
    private LinearLayout dll_paymoney;
    private TextView text_paymoney;
    /**
     * Price after the chosen coupon is applied. It is null while getPayMoney is waiting for that
     * price.
     */
    private OrderInfo payorderinfo;
    private int selectPosition;

    /**
     * Shared by the close button, the coupon row and the pay button of the pay dialog; all three
     * read ordetailInfo set by the TypeEventBus handler.
     */
    TextView.OnClickListener payOnclickListener = new TextView.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_close:
                    paydialog.dismiss();
                    break;

                // Sends the current coupon id, amount, category and order id to the chooser. The
                // answer comes back in onActivityResult under request code 300.
                case R.id.rl_coupopon:
                    Bundle bundle = new Bundle();
                    bundle.putString("couponid", couponid);
                    bundle.putDouble("money", ordetailInfo.getTotalAmount());
                    bundle.putInt("category",ordetailInfo.getCategory());
                    bundle.putString("orderId",ordetailInfo.getOrderId());
                    Intent intent = new Intent(getActivity(), ChooseCouponActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 300);
                    break;

                case R.id.text_pay:
                    // With a coupon chosen but no discounted price loaded yet, the tap only
                    // fetches the price. The user must tap again to pay.
                    if (!couponid.equals("-1") && payorderinfo == null) {
                        getPayMoney();
                        break;
                    }
                    if (!isPaying) {
                        isPaying = true;
                        // Example: with a total of 50 and no coupon, 50 is sent. With a coupon
                        // whose discounted amount is 0, 0 is sent.
                        double payMoney = couponid.equals("-1") ? ordetailInfo.getTotalAmount() : payorderinfo.getActuralAmount();
                        LoadingUtil.showLoading(OrderFragment.this);
                        new PayOrderService().getPayinfo(ordetailInfo.getOrderId(),couponid,payMoney, new OnResultlistener() {
                            @Override
                            public void onResult(boolean isSuccess, int ret, Object obj) {
                                isPaying = false;
                                LoadingUtil.hidding();
                                if (isSuccess) {
                                    paydialog.dismiss();
                                    PayInfo payInfo = (PayInfo) obj;
                                    // Without a coupon, the WeChat pay screen is always started
                                    // once the dialog has closed.
                                    if (couponid.equals("-1")) {
                                        if (getActivity() != null)
                                            new wxPayUtil(getActivity(), payInfo);
                                    } else {
                                        //订单优惠价格为0时，选券后，不拉取微信支付界面
                                        if (payorderinfo==null||payorderinfo.getActuralAmount() == 0) {
                                            sendApi();
                                        } else {
                                            if (getActivity() != null)
                                                new wxPayUtil(getActivity(), payInfo);
                                        }

                                    }
                                } else if (getActivity() != null) {
                                    Toast.makeText(getActivity(), (String) obj, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater layoutinflate, ViewGroup layoutgroup, Bundle bundle) {

        // Fields are bound before the listeners below are set, because list is null until
        // ButterKnife.bind runs.
        View parentView = layoutinflate.inflate(R.layout.fragmentcoupon, layoutgroup, false);
        ButterKnife.bind(this, parentView);
        // Registration is paired with the unregister in onDestroyView, so events reach only a
        // fragment that has a live view.
        EventBus.getDefault().register(this);
        list.setXListViewListener(this);
        list.setPullLoadEnable(true);
        list.setPullRefreshEnable(true);
        initView();
        return parentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the fragment as not yet loaded; onActivityCreated clears the flag so later loads
        // go through setUserVisibleHint.
        isFirst = true;
    }

    private void initView() {
        stringArrayList = new ArrayList<>();
        stringArrayList.add("我不想买了");
        stringArrayList.add("信息填写错误，重新拍");
        stringArrayList.add("卖家缺货");
        stringArrayList.add("同城见面交易");
        stringArrayList.add("其他原因");
        // The list reports positions one higher than the orderlist index, so position 1 opens
        // element 0. The detail screen answers under request code 400.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderlist.get(position - 1).getOrderId());
                bundle.putInt("position", position - 1);
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 400);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the tab visible at creation loads here. A hidden tab loads later, when
        // setUserVisibleHint reports it becoming visible.
        if (getUserVisibleHint() && isFirst) {//第一次展示
            state = getArguments().getInt(DATA, -1);
            pageIndex = 1;
            LoadingUtil.showLoading(this);
            getData();
        }
        isFirst = false;
    }

    //判断是否需要刷新数据
    public void onEventMainThread(AnyEventBus info) {
        // Runs the server payment check for the order last chosen for payment; with no chosen
        // order the event is ignored.
        if (info.getDiscribe().equals("paySuccess")) {
            if (ordetailInfo != null) {
                sendApi();
            }
        }
    }

    //订单各种状态信息eventbus
    public void onEventMainThread(TypeEventBus info) {

        // Every tab receives the same events, so only the tab whose state matches the event acts
        // on it.
        if (state != info.getState()) return;
        selectPosition = info.getPosition();
        // ordetailInfo is set before the action so the dialogs and services below use this row.
        // For states outside 0 to 3 it is still set, but no action runs.
        ordetailInfo = orderlist.get(selectPosition);
        if (info.getType() == 0) {//取消订单
            switch (info.getState()) {
                case 0:
                    showCancleDialog();
                    break;

                case 1:
                    showCancleDialog();
                    break;

                case 2:
                    showCancleDialog();
                    break;

                case 3:
                    showCancleDialog();
                    break;
            }
        } else if (info.getType() == 1) {//付款
            switch (info.getState()) {
                case 0:
                    getCouponInfo();
                    break;

                case 1:
                    getCouponInfo();
                    break;

                case 2:
                    getCouponInfo();
                    break;

                case 3:
                    getCouponInfo();
                    break;
            }
        }
    }


    private void getCouponInfo() {
        // isPay stays true until a failed request or the pay dialog closing, so a second tap
        // cannot open a second dialog.
        if (isPay) return;
        isPay = true;
        new GetActiveCouponNoteService().getActiveCouponNote(ordetailInfo.getOrderId(), ordetailInfo.getCategory(), ordetailInfo.getTotalAmount(), new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int ret, Object obj) {
                if (isSuccess) {
                    couponInfo = (CouponInfo) obj;
                    showPayDialog();
                } else {
                    isPay = false;
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    private void getData() {

        // Copies the current tab's counter into pageIndex. With state -1 no case matches, and
        // pageIndex keeps its last value.
        switch (state) {
            case 0:
                pageIndex = pageIndexall;
                break;
            case 1:
                pageIndex = pageIndexwaite;
                break;
            case 2:
                pageIndex = pageIndexpay;
                break;
            case 3:
                pageIndex = pageIndexcancle;
                break;
        }
        new OrderListService().getOrderList(pageIndex, pageSize, state + 1, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int ret, Object obj) {
                // The view may be destroyed before the response arrives, and unbind then sets list
                // to null, hence the checks.
                if (list != null) {
                    list.stopRefresh();
                    list.stopLoadMore();
                }
                LoadingUtil.hidding();
                if (isSuccess) {
                    if (pageIndex == 1) {
                        orderlist = (List<OrderDetaiInfo>) obj;
                        if (orderlist != null) {

                            // Example with pageSize 10: a first page of 7 orders turns load-more
                            // off and hides the footer. A full page of 10 leaves it on until a
                            // later page comes back short.
                            if (orderlist.size() < pageSize) {
                                if (list != null) {
                                    list.setPullLoadEnable(false);
                                    list.sethidefoot();
                                }
                            } else {
                                if (list != null)
                                    list.setPullLoadEnable(true);
                            }

                        } else {
                            if (list != null) {
                                list.setPullLoadEnable(false);
                                list.sethidefoot();
                            }
                        }
                    } else {

                        // Later pages are appended to the existing list. A null page or a missing
                        // first page turns load-more off.
                        List<OrderDetaiInfo> temp = (List<OrderDetaiInfo>) obj;

                        if (temp != null && orderlist != null) {
                            orderlist.addAll(temp);
                            if (temp.size() < pageSize) {
                                if (list != null) {
                                    list.setPullLoadEnable(false);
                                    list.sethidefoot();
                                }
                            } else {
                                if (list != null)
                                    list.setPullLoadEnable(true);
                            }
                        } else {
                            if (list != null)
                                list.setPullLoadEnable(false);
                            if (list != null)
                                list.sethidefoot();
                        }
                    }

                    loadView();
                } else if (pageIndex > 1) {
                    switch (state) {
                        case 0:
                            pageIndexall--;
                            break;
                        case 1:
                            pageIndexwaite--;
                            break;
                        case 2:
                            pageIndexpay--;
                            break;
                        case 3:
                            pageIndexcancle--;
                            break;
                    }
                }
            }
        });
    }

    private void loadView() {
        // Any exception from the view updates is ignored, so the loading indicator below is still
        // hidden.
        try {
            if (orderlist == null || orderlist.size() == 0) {
                list.setVisibility(View.GONE);
                llNoresult.setVisibility(View.VISIBLE);
            } else {
                list.setVisibility(View.VISIBLE);
                llNoresult.setVisibility(View.GONE);
                // The adapter is built once with this tab's state. Later loads only hand it the
                // new list.
                if (adapter == null) {
                    adapter = new OrderAdapter(getActivity(), orderlist, state);
                    list.setAdapter(adapter);
                } else {
                    adapter.setData(orderlist);
                }
            }
        } catch (Exception e) {
        }
        LoadingUtil.hidding();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Acts only on a change from hidden to visible, after the fragment is attached and has
        // passed its first load, then reloads from page 1.
        if (!this.getUserVisibleHint()) {
            if (isVisibleToUser && isAdded() && !isFirst) {
                state = getArguments().getInt(DATA, -1);
                pageIndex = 1;
                LoadingUtil.showLoading(this);
                onRefresh();
            }
        }
        // The super call comes last, so getUserVisibleHint above still returns the old value.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Resetting the current tab's counter to 1 makes getData replace the list instead of
        // appending to it.
        switch (state) {
            case 0:
                pageIndexall = 1;
                break;
            case 1:
                pageIndexwaite = 1;
                break;
            case 2:
                pageIndexpay = 1;
                break;
            case 3:
                pageIndexcancle = 1;
                break;
        }
        getData();
    }

    @Override
    public void onLoadMore() {
        // Advances only the current tab's counter. Example: on tab 2, pageIndexpay goes from 1 to
        // 2, and page 2 is requested with status 3.
        switch (state) {
            case 0:
                pageIndexall++;
                break;
            case 1:
                pageIndexwaite++;
                break;
            case 2:
                pageIndexpay++;
                break;
            case 3:
                pageIndexcancle++;
                break;
        }
        getData();
    }


    /**
     * The number stored here becomes state in onActivityCreated or setUserVisibleHint, with -1 if
     * it is absent.
     */
    public static Fragment newInstance(int num) {

        Fragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt(DATA, num);
        fragment.setArguments(args);
        return fragment;
    }

    private void showCancleDialog() {
        if (getActivity() == null) return;
        View contentview = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cancleorder, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View.OnClickListener okListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The reason sent is whatever the wheel holds when the user confirms. After a
                // successful cancel, only this row is reloaded, not the whole list.
                new CancleOrderService().CancleOrder(ordetailInfo.getOrderId(), cancleRemin, new OnResultlistener() {
                    @Override
                    public void onResult(boolean isSuccess, int ret, Object obj) {
                        if (isSuccess) {
                            upDataView(ordetailInfo.getOrderId());
                        }
                    }
                });
                dialog.dismiss();
            }
        };
        contentview.findViewById(R.id.text_sure).setOnClickListener(okListener);
        /**************滚轮**********************/
        WheelView wheelView = (WheelView) contentview.findViewById(R.id.whheelview);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 20;
        style.textSize = 16;
        style.textColor = Color.GRAY;
        style.selectedTextColor = Color.BLACK;
        wheelView.setStyle(style);
        // The wheel starts on entry 2, and cancleRemin is set to match. Confirming without
        // scrolling therefore sends that reason.
        wheelView.setSelection(2);
        cancleRemin = stringArrayList.get(2);
        wheelView.setSkin(WheelView.Skin.None);
        wheelView.setWheelAdapter(new ArrayWheelAdapter(getActivity())); // 文本数据源
        wheelView.setWheelData(stringArrayList);  // 数据集合
        wheelView.setWheelClickable(true);
        wheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                cancleRemin = stringArrayList.get(position);
            }
        });
        // The window is sized and given the custom layout after show(), once the dialog's own
        // content exists. Its width is the screen width minus 80 dp.
        dialog = builder.create();
        dialog.show();
        Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams mParams = dialog.getWindow().getAttributes();
        mParams.width = mDisplay.getWidth() - DpToPxUTil.dip2px(getActivity(), 80);
        dialog.getWindow().setAttributes(mParams);
        dialog.getWindow().setContentView(contentview);
    }

    private void showPayDialog() {
        if (getActivity() == null) return;
        // Each new pay dialog starts with no coupon chosen.
        couponid = "-1";
        View contentview = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pay, null);
        contentview.findViewById(R.id.img_close).setOnClickListener(payOnclickListener);
        contentview.findViewById(R.id.rl_coupopon).setOnClickListener(payOnclickListener);
        contentview.findViewById(R.id.text_pay).setOnClickListener(payOnclickListener);
        TextView text_money = (TextView) contentview.findViewById(R.id.text_money);
        dtext_coupopon = (TextView) contentview.findViewById(R.id.text_coupopon);
        text_money.setText("" + ordetailInfo.getTotalAmount());

        dll_paymoney = (LinearLayout) contentview.findViewById(R.id.ll_paymoney);
        text_paymoney = (TextView) contentview.findViewById(R.id.text_paymoney);


        // The coupon label is changed only when at least one coupon is valid; with zero, the
        // layout's own text stays.
        if (couponInfo.getValidNoteCount() != 0) {
            dtext_coupopon.setText(couponInfo.getValidNoteCount() + "张可用");
        }

        paydialog = new AlertDialog.Builder(getActivity()).create();
        paydialog.show();
        Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams mParams = paydialog.getWindow().getAttributes();
        mParams.width = mDisplay.getWidth() - DpToPxUTil.dip2px(getActivity(), 80);
        paydialog.getWindow().setAttributes(mParams);
        paydialog.getWindow().setContentView(contentview);
        paydialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing isPay on every dismissal, whether by close, payment or back, lets the
                // next pay event open a new dialog.
                isPay = false;//关闭了购买
            }
        });
    }


    /**
     * Fetches one order and lets the adapter redraw the row at selectPosition. That position must
     * be set beforehand, and adapter must already exist.
     */
    public void upDataView(String orderid) {
        new OrderDetailService().getOrderDetail(orderid, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int ret, Object obj) {
                LoadingUtil.hidding();
                if (isSuccess) {
                    ordetailInfo = (OrderDetaiInfo) obj;
                    adapter.updataView(selectPosition, ordetailInfo, list, state);
                    // Cleared after use, so a later paySuccess event is ignored until another row
                    // is chosen.
                    ordetailInfo = null;
                } else {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), (String) obj, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void sendApi() {
        LoadingUtil.showLoading(this);
        // Asks the server whether the order is paid. If it is, the detail screen opens for the
        // same row and answers under request code 400.
        new CheckOrderPaymentService().CheckOrderPayment(ordetailInfo.getOrderId(), new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int ret, Object obj) {
                LoadingUtil.hidding();
                if (isSuccess) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", ordetailInfo.getOrderId());
                    bundle.putInt("position", selectPosition);
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 400);
                } else {
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 from the coupon chooser carries the chosen id under "id". "-1" hides the
        // discounted-price row, and any other id loads the discounted price.
        if (requestCode == 300 && resultCode == 100) {
            couponid = data.getExtras().getString("id");
            if (couponid.equals("-1")) {//不使用优惠券
                dtext_coupopon.setText("不使用优惠券");
                dll_paymoney.setVisibility(View.GONE);
            } else {
                dtext_coupopon.setText("已选择" + 1 + "张优惠券");
                dll_paymoney.setVisibility(View.VISIBLE);
                getPayMoney();
            }
        } else if (requestCode == 400 && resultCode == 400) {
            selectPosition = data.getExtras().getInt("position");
            int oType = data.getExtras().getInt("state");
            if (oType!=-1){
                upDataView(data.getExtras().getString("orderId"));
            }
        }
    }


    public void getPayMoney() {
        // Clearing the price first makes the pay button fetch it again, instead of paying with a
        // price for an earlier coupon.
        payorderinfo = null;
        LoadingUtil.showLoading(getActivity());
        new ApplyCouponService().getApplyCoupon(ordetailInfo.getOrderId(), couponid, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int ret, Object obj) {
                LoadingUtil.hidding();
                if (isSuccess) {
                    payorderinfo=(OrderInfo) obj;
                    // The discounted price is shown in the pay dialog, whose views were stored by
                    // showPayDialog.
                    text_paymoney.setText("" + payorderinfo.getActuralAmount());
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
