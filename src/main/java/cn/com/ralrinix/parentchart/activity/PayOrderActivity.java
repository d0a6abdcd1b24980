/*
 * Lets a user pick specifications and quantity for one product, enter remark and delivery details,
 * place the order and pay it in a countdown dialog. getData loads the product, and loadView and
 * loadTpye build up to three rows of option chips. Each chip click runs UpdateView to fetch the
 * matching child product, which resets quantity and total. The pay button validates input and
 * writes the order; showDialog then starts a 15-minute countdown driven by a Timer and the
 * handler. A chosen coupon comes back through onActivityResult and reprices the order, and pay or
 * a paySuccess event ends in sendApi, which confirms payment before opening the success page.
 */
package cn.com.ralrinix.parentchart.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.AddressInfo;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.CommitProductId;
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.bean.OrderInfo;
import cn.com.ralrinix.parentchart.bean.PayInfo;
import cn.com.ralrinix.parentchart.bean.SimpleProduct;
import cn.com.ralrinix.parentchart.bean.Variation;
import cn.com.ralrinix.parentchart.bean.VariationItem;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.wxPayUtil;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;
import cn.com.ralrinix.parentchart.web.service.ApplyCouponService;
import cn.com.ralrinix.parentchart.web.service.CheckOrderPaymentService;
import cn.com.ralrinix.parentchart.web.service.GetProductTypeService;
import cn.com.ralrinix.parentchart.web.service.GetSimpleProdductService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.PayOrderService;
import cn.com.ralrinix.parentchart.web.service.WhriteOrderService;

import com.obravex.common.dialog.LoadingUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 订单填写页
 */
public class PayOrderActivity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind(this) in onCreate. Every bound field is null until then, so any
     * view access must come after that call.
     */
    @Bind(R.id.img_delete)
    ImageView imgDelete;
    @Bind(R.id.textnum)
    TextView textnum;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.text_pay)
    TextView textPay;
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_address)
    EditText editAddress;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * typeLayout1 to typeLayout3 hold the option chips for up to three specification groups.
     * loadTpye clears and refills them on every load.
     */
    @Bind(R.id.type_layout1)
    XCFlowLayout typeLayout1;
    @Bind(R.id.ll_type1)
    LinearLayout llType1;
    @Bind(R.id.ll_type)
    LinearLayout llType;
    @Bind(R.id.type_layout2)
    XCFlowLayout typeLayout2;
    @Bind(R.id.ll_type2)
    LinearLayout llType2;
    @Bind(R.id.type_layout3)
    XCFlowLayout typeLayout3;
    @Bind(R.id.ll_type3)
    LinearLayout llType3;
    @Bind(R.id.edit_remark)
    EditText editRemark;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_type_title1)
    TextView textTypeTitle1;
    @Bind(R.id.text_type_title2)
    TextView textTypeTitle2;
    @Bind(R.id.text_type_title3)
    TextView textTypeTitle3;

    /**
     * Option lists for the specification groups, taken by loadTpye from the latest product
     * response. A list is reassigned only when the response contains that many groups, and a
     * chip's view id is its index into the matching list.
     */
    private List<VariationItem> listVariatonsItem1; //规格1
    private List<VariationItem> listVariatonsItem2; //规格2
    private List<VariationItem> listVariatonsItem3; //规格3

    /**
     * The chosen option per group, set either by a chip click or by loadTpye from the item the
     * server marks selected. UpdateView sends the non-null ones, in group order, as the selection.
     */
    private VariationItem variationItem1;//选中规格1
    private VariationItem variationItem2;//选中规格2
    private VariationItem variationItem3;//选中规格3

    /**
     * productinfo is loaded once by getData. It decides whether a remark and an address are
     * required and which category the order and coupons use. defaultproduct is the child product
     * for the current selection: its price and inventory drive count and the total, and its id is
     * what the order commits.
     */
    private SimpleProduct productinfo;//所要购买的商品属性
    private SimpleProduct defaultproduct;//所要购买的商品
    /**
     * orderinfo is the order created by WhriteOrderService. payorderinfo is the same order
     * repriced by ApplyCouponService, and it stays null until a coupon has been applied.
     */
    private OrderInfo orderinfo;
    private OrderInfo payorderinfo;
    private Timer timer;
    private AlertDialog paydialog;

    private String productId;
    /**
     * Reused by UpdateView as the request selection; it is cleared and refilled on each selection
     * change.
     */
    private List<VariationItem> requestVariation = new ArrayList<>();


    //修改分类的点击事件
    View.OnClickListener HotOnlickListener1 = new View.OnClickListener() {
        // Each chip's view id was set to its index, so v.getId() picks the tapped item. The
        // request in UpdateView then confirms the combination and redraws the rows.
        @Override
        public void onClick(View v) {
            variationItem1 = listVariatonsItem1.get(v.getId());
            UpdateView();
        }
    };
    //修改分类的点击事件
    View.OnClickListener HotOnlickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            variationItem2 = listVariatonsItem2.get(v.getId());
            UpdateView();
        }
    };
    //修改分类的点击事件
    View.OnClickListener HotOnlickListener3 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            variationItem3 = listVariatonsItem3.get(v.getId());
            UpdateView();
        }
    };
    /**
     * Seconds left to pay. showDialog sets it to 900, the timer thread decrements it, and the
     * handler reads it on the main thread.
     */
    private int time;//支付剩余时间
    /**
     * Upper limit for count, copied by loadTpye from defaultproduct's inventory; 0 means out of
     * stock.
     */
    private int Allcount = 0;//商品剩余件数
    /**
     * Quantity to buy. onClick keeps it between 1 and Allcount, and loadTpye sets it to 0 when
     * there is no stock.
     */
    private int count = 1;//购买件数
    /**
     * Product entries sent with the order. getOrderInfo rebuilds it on each submit with exactly
     * one entry for defaultproduct.
     */
    List<CommitProductId> CommitProductIdliststo = new ArrayList<>();//购买的id集合
    /**
     * "-1" stands for no coupon. pay and onActivityResult branch on this exact string, and
     * showDialog resets it for each new order.
     */
    private String couponid="-1";//优惠券id
    private String orderRemark;//备注


    /**
     * ButterKnife.bind must come before the first view access, such as textTitle. Registering with
     * EventBus here lets onEventMainThread receive the payment result; onDestroy unregisters. The
     * loading indicator stays up until getData's callback hides it. Without extras, productId
     * stays null and is still sent to the service.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_payorder);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        textTitle.setText("确认购买");
        LoadingUtil.showLoading(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            productId = getIntent().getExtras().getString("productId");
        }
        getData();
    }

    /**
     * Unregistering pairs with the registration in onCreate. Cancelling the timer and removing
     * pending what=1 messages stop further countdown ticks from reaching the handler, which could
     * otherwise dismiss the dialog and start MyOrderActivity after this screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
        handler.removeMessages(1);
    }

    /**
     * Loads the product for productId. On success it stores the product and its default child
     * product and renders the screen through loadView. On failure only the loading indicator is
     * hidden and nothing is drawn.
     */
    private void getData() {
        new GetSimpleProdductService().getProcuct(productId, new OnResultlistener() {
            @Override
            public void onResult(boolean result, int code, Object obj) {
                LoadingUtil.hidding();
                if (result) {
                    productinfo = (SimpleProduct) obj;
                    defaultproduct = productinfo.getDefaultChildProduct();
                    loadView();
                }
            }
        });
    }

    //切换规格重新请求数据
    private void UpdateView() {
        // Rebuilds the selection from the chosen items of groups 1, 2 and 3 in that order,
        // skipping null ones, and asks the service for the matching product. The response replaces
        // defaultproduct, and loadTpye redraws its variations, which also resets the quantity to 1
        // or 0. On failure, obj carries the message shown in the toast.
        if (requestVariation != null) {
            requestVariation.clear();
        }
        if (variationItem1 != null) {
            requestVariation.add(variationItem1);
        }
        if (variationItem2 != null) {
            requestVariation.add(variationItem2);
        }
        if (variationItem3 != null) {
            requestVariation.add(variationItem3);
        }

        new GetProductTypeService().getProductService(productId, requestVariation, new OnResultlistener() {
            @Override
            public void onResult(boolean result, int code, Object obj) {
                if (result) {
                    SimpleProduct product = (SimpleProduct) obj;
                    defaultproduct = product.getDefaultChildProduct();
                    loadTpye(product.getListVariations());
                } else {
                    Toast.makeText(PayOrderActivity.this, (String) obj, Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    /**
     * Only proceeds when getData stored a product. The remark input is shown, with the product's
     * tip as its hint, only when a remark is required. The address block likewise appears only
     * when an address is required.
     */
    private void loadView() {
        if (productinfo != null) {
            if (productinfo.isRequireRemark()) {
                editRemark.setVisibility(View.VISIBLE);
                editRemark.setHint(productinfo.getTip());
            } else {
                editRemark.setVisibility(View.GONE);
            }
            loadTpye(productinfo.getListVariations());
            if (productinfo.isRequrieAddress()) {
                llAddress.setVisibility(View.VISIBLE);
                // A saved address prefills the inputs. TextUtils.isEmpty also returns true for
                // null, so an empty or missing part leaves its input unchanged.
                if (productinfo.getOrderAdress() != null) {
                    addressInfo = productinfo.getOrderAdress();
                    if (addressInfo.getAddress1() != null && !TextUtils.isEmpty(addressInfo.getAddress1())) {
                        editAddress.setText(addressInfo.getAddress1());
                    }

                    if (addressInfo.getPhoneNumber() != null && !TextUtils.isEmpty(addressInfo.getPhoneNumber())) {
                        editPhone.setText(addressInfo.getPhoneNumber());
                    }

                    if (addressInfo.getRealName() != null && !TextUtils.isEmpty(addressInfo.getRealName())) {
                        editName.setText(addressInfo.getRealName());
                    }
                }
            } else {
                llAddress.setVisibility(View.GONE);
            }
            //所有子商品数量默认为0
            if (productinfo.getChildProductList() != null && productinfo.getChildProductList().size() != 0) {
                for (int i = 0; i < productinfo.getChildProductList().size(); i++) {
                    CommitProductId cid = new CommitProductId();
                    cid.setItemCount(0);
                    cid.setProductId(productinfo.getChildProductList().get(i).getProductId());
                    cid.setMoney(productinfo.getChildProductList().get(i).getSalePrice());
                    commitProductIds.add(cid);
                }
            }
        }
    }

    /**
     * 动态生成规格
     *
     * @param list
     */
    private void loadTpye(List<Variation> list) {
        // Clears the chip containers, redraws them from list, then resets quantity and total from
        // defaultproduct. This runs after the first load and after each selection change, so every
        // redraw also discards the quantity the user had chosen.
        if (typeLayout1 != null) {
            typeLayout1.removeAllViews();
        }
        if (typeLayout3 != null) {
            typeLayout2.removeAllViews();
        }
        if (typeLayout3 != null) {
            typeLayout3.removeAllViews();
        }

        // Shared layout params for every chip: wrap content, with 10dp to the right and 7dp above,
        // converted by DpToPxUTil.dip2px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 0;
        params.rightMargin = DpToPxUTil.dip2px(this, 10);
        params.topMargin = DpToPxUTil.dip2px(this, 7);
        params.bottomMargin = 0;
        // The number of groups decides which rows are visible: 1 shows only row 1, 2 shows rows 1
        // and 2, and 3 shows all three. Titles come from each group's text.
        if (list != null && list.size() != 0) {
            if (list.size() == 1) {//只有一组规格
                llType1.setVisibility(View.VISIBLE);
                llType2.setVisibility(View.GONE);
                llType3.setVisibility(View.GONE);
                listVariatonsItem1 = list.get(0).getItemList();
                textTypeTitle1.setText(list.get(0).getText());

            } else if (list.size() == 2) {//有两组规格
                llType1.setVisibility(View.VISIBLE);
                llType2.setVisibility(View.VISIBLE);
                llType3.setVisibility(View.GONE);
                listVariatonsItem1 = list.get(0).getItemList();
                listVariatonsItem2 = list.get(1).getItemList();
                textTypeTitle1.setText(list.get(0).getText());
                textTypeTitle2.setText(list.get(1).getText());

            } else if (list.size() == 3) {//有三组规格

                llType1.setVisibility(View.VISIBLE);
                llType2.setVisibility(View.VISIBLE);
                llType3.setVisibility(View.VISIBLE);

                listVariatonsItem1 = list.get(0).getItemList();
                listVariatonsItem2 = list.get(1).getItemList();
                listVariatonsItem3 = list.get(2).getItemList();

                textTypeTitle1.setText(list.get(0).getText());
                textTypeTitle2.setText(list.get(1).getText());
                textTypeTitle3.setText(list.get(2).getText());

            }
            // Inflates one chip per option of group 1. A sold-out option is greyed and made
            // unclickable. An in-stock option marked selected gets white text on o2otype_01 and
            // becomes variationItem1; any other option gets color4A text on o2otype_02.
            if (listVariatonsItem1 != null && listVariatonsItem1.size() != 0) {
                for (int i = 0; i < listVariatonsItem1.size(); i++) {
                    final VariationItem variationItem = listVariatonsItem1.get(i);
                    final LinearLayout flowTypeLayout = (LinearLayout) LayoutInflater.from(PayOrderActivity.this).inflate(R.layout.item_o2otype, null);
                    TextView typetext = (TextView) flowTypeLayout.findViewById(R.id.text_content);
                    ImageView imgKucun = (ImageView) flowTypeLayout.findViewById(R.id.img_nokucun);
                    FrameLayout fragmenttype = (FrameLayout) flowTypeLayout.findViewById(R.id.fragment);
                    typetext.setText(variationItem.getText());
                    // The id is the option's index, which HotOnlickListener1 uses to look the item
                    // back up, so ids repeat across the three groups.
                    flowTypeLayout.setId(i);
                    flowTypeLayout.setOnClickListener(HotOnlickListener1);

                    if (variationItem.isSaleOut()) {//缺货
                        typetext.setTextColor(getResources().getColor(R.color.colorce));
                        fragmenttype.setBackgroundDrawable(getResources().getDrawable(R.drawable.o2otype_02));
                        // This must follow setOnClickListener, because setting a listener makes
                        // the view clickable again.
                        flowTypeLayout.setClickable(false);
                    } else {
                        if (variationItem.isSelected()) {
                            // Adopting the server's selected item keeps the next UpdateView
                            // request consistent with what is highlighted.
                            variationItem1 = variationItem;
                            typetext.setTextColor(getResources().getColor(R.color.white));
                            fragmenttype.setBackgroundDrawable(getResources().getDrawable(R.drawable.o2otype_01));
                            imgKucun.setVisibility(View.GONE);
                        } else {
                            typetext.setTextColor(getResources().getColor(R.color.color4A));
                            fragmenttype.setBackgroundDrawable(getResources().getDrawable(R.drawable.o2otype_02));
                            imgKucun.setVisibility(View.GONE);
                        }
                    }
                    typeLayout1.addView(flowTypeLayout, params);

                }
            }

            // Group 2 is drawn the same way, with HotOnlickListener2 and variationItem2.
            if (listVariatonsItem2 != null && listVariatonsItem2.size() != 0) {
                for (int i = 0; i < listVariatonsItem2.size(); i++) {
                    final VariationItem variationItem = listVariatonsItem2.get(i);

                    final LinearLayout flowTypeLayout = (LinearLayout) LayoutInflater.from(PayOrderActivity.this).inflate(R.layout.item_o2otype, null);
                    TextView typetext = (TextView) flowTypeLayout.findViewById(R.id.text_content);
                    ImageView imgKucun = (ImageView) flowTypeLayout.findViewById(R.id.img_nokucun);
                    FrameLayout fragmenttype = (FrameLayout) flowTypeLayout.findViewById(R.id.fragment);
                    typetext.setText(variationItem.getText());

                    flowTypeLayout.setId(i);
                    flowTypeLayout.setOnClickListener(HotOnlickListener2);

                    if (variationItem.isSaleOut()) {
                        typetext.setTextColor(getResources().getColor(R.color.colorce));
                        fragmenttype.setBackgroundDrawable(getResources().getDrawable(R.drawable.o2otype_02));
                        flowTypeLayout.setClickable(false);
                    } else {
                        if (variationItem.isSelected()) {
                            variationItem2 = variationItem;
                            typetext.setTextColor(getResources().getColor(R.color.white));
                            fragmenttype.setBackgroundDrawable(getResources().getDrawable(R.drawable.o2otype_01));
                            imgKucun.setVisibility(View.GONE);
                        } else {
                            typetext.setTextColor(getResources().getColor(R.color.color4A));
                            fragmenttype.setBackgroundDrawable(getResources().getDrawable(R.drawable.o2otype_02));
                            imgKucun.setVisibility(View.GONE);
                        }
                    }
                    typeLayout2.addView(flowTypeLayout, params);
                }
            }

            // Group 3 is drawn the same way, with HotOnlickListener3 and variationItem3.
            if (listVariatonsItem3 != null && listVariatonsItem3.size() != 0) {

                for (int i = 0; i < listVariatonsItem3.size(); i++) {
                    final VariationItem variationItem = listVariatonsItem3.get(i);

                    final LinearLayout flowTypeLayout = (LinearLayout) LayoutInflater.from(PayOrderActivity.this).inflate(R.layout.item_o2otype, null);
                    TextView typetext = (TextView) flowTypeLayout.findViewById(R.id.text_content);
                    ImageView imgKucun = (ImageView) flowTypeLayout.findViewById(R.id.img_nokucun);
                    FrameLayout fragmenttype = (FrameLayout) flowTypeLayout.findViewById(R.id.fragment);
                    typetext.setText(variationItem.getText());
                    flowTypeLayout.setId(i);
                    flowTypeLayout.setOnClickListener(HotOnlickListener3);

                    if (variationItem.isSaleOut()) {
                        typetext.setTextColor(getResources().getColor(R.color.colorce));
                        fragmenttype.setBackgroundDrawable(getResources().getDrawable(R.drawable.o2otype_02));
                        flowTypeLayout.setClickable(false);
                    } else {
                        if (variationItem.isSelected()) {
                            variationItem3 = variationItem;
                            typetext.setTextColor(getResources().getColor(R.color.white));
                            fragmenttype.setBackgroundDrawable(getResources().getDrawable(R.drawable.o2otype_01));
                            imgKucun.setVisibility(View.GONE);
                        } else {
                            typetext.setTextColor(getResources().getColor(R.color.color4A));
                            fragmenttype.setBackgroundDrawable(getResources().getDrawable(R.drawable.o2otype_02));
                            imgKucun.setVisibility(View.GONE);
                        }
                    }
                    typeLayout3.addView(flowTypeLayout, params);

                }
            }
        }

        // A reload always restarts the quantity. With stock, count becomes 1 and Allcount becomes
        // the inventory; for inventory 5 and price 12.5 the total shows the formatted 12.5. With
        // no default product or an inventory of 0, both become 0 and the total shows 0, which
        // getOrderInfo reports as no stock.
        if (defaultproduct != null && defaultproduct.getProductInventory() != 0) {
            count = 1;
            Allcount = defaultproduct.getProductInventory();
            textnum.setText("" + count);
            textMoney.setText("共计：¥" + FormatUtil.m1(defaultproduct.getSalePrice()));
        } else {
            Allcount = count = 0;
            textnum.setText("" + count);
            textMoney.setText("共计：¥" + 0);
        }
    }


    /**
     * Reached through the debounced listeners attached by the view binder. With Allcount 3, add
     * moves count from 1 to 2 to 3 and then does nothing, and delete never goes below 1. With
     * Allcount 0, count is 0 and neither button changes it: delete needs count above 1, and add
     * needs count below Allcount.
     */
    @OnClick({R.id.img_back, R.id.img_delete, R.id.img_add, R.id.text_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_delete://删减商品数量
                if (count > 1) {
                    count--;
                    ChangeCount();
                }
                break;
            case R.id.img_add://增加商品数量
                if (count >= Allcount) {

                } else {
                    count++;
                    ChangeCount();
                }
                break;
            case R.id.text_pay:
                getOrderInfo();
                break;
        }
    }

    //改变商品数量
    private void ChangeCount() {
        // The total is unit price times quantity; for example, 12.5 times 3 gives 37.5 before
        // FormatUtil.m1 formats it. defaultproduct is non-null here, because count only changes
        // while Allcount is above 0, and loadTpye sets a positive Allcount only from a non-null
        // defaultproduct.
        textnum.setText("" + count);
        textMoney.setText("共计：¥" + FormatUtil.m1(defaultproduct.getSalePrice() * count));
    }

    //下单
    private void getOrderInfo() {
        // The single order entry is rebuilt before validation. Checks run in the order stock,
        // remark, name, phone, address, and the first failure shows a toast and returns before any
        // request. Remark and address are read only when the product requires them; otherwise
        // orderRemark and addressInfo keep their current values, which are null if never assigned.
        if (CommitProductIdliststo != null) {
            CommitProductIdliststo.clear();
        }
        CommitProductId cid = new CommitProductId();
        cid.setProductId(defaultproduct != null ? defaultproduct.getProductId() : null);
        cid.setItemCount(count);
        CommitProductIdliststo.add(cid);

        if (count == 0) {
            Toast.makeText(PayOrderActivity.this, "暂无库存", Toast.LENGTH_SHORT).show();
            return;
        }

        if (productinfo.isRequireRemark()) {//需要留言
            if (TextUtils.isEmpty(editRemark.getText().toString())) {
                //留言为空
                Toast.makeText(PayOrderActivity.this, "请输入备注信息", Toast.LENGTH_SHORT).show();
                return;
            } else {
                orderRemark = editRemark.getText().toString();
            }
        }

        if (productinfo.isRequrieAddress()) {//需要地址
            if (TextUtils.isEmpty(editName.getText().toString())) {
                Toast.makeText(PayOrderActivity.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(editPhone.getText().toString())) {
                Toast.makeText(PayOrderActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(editAddress.getText().toString())) {
                Toast.makeText(PayOrderActivity.this, "收货地址不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // A fresh AddressInfo built from the inputs replaces any prefilled one, so the order
            // sends the user's edits.
            addressInfo = new AddressInfo();
            addressInfo.setAddress1(editAddress.getText().toString());
            addressInfo.setPhoneNumber(editPhone.getText().toString());
            addressInfo.setRealName(editName.getText().toString());
        }
        LoadingUtil.showLoading(PayOrderActivity.this);

        // On success the created order is stored and the payment dialog opens; on failure, obj
        // carries the message.
        new WhriteOrderService().whriteOrder(orderRemark, CommitProductIdliststo, productinfo.getCategory(), addressInfo, new OnResultlistener() {
            @Override
            public void onResult(boolean result, int code, Object obj) {
                LoadingUtil.hidding();

                if (result) {
                    orderinfo = (OrderInfo) obj;
                    showDialog();
                } else {
                    Toast.makeText(PayOrderActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Each new order starts without a coupon and with 900 seconds, or 15 minutes, to pay.
     * text_time, the coupon label and the pay-money row are kept in fields because the countdown
     * handler, getPayMoney and onActivityResult update them later.
     */
    private void showDialog() {
        couponid = "-1";//优惠券
        time = 60*15;//时间
        View dialogView = LayoutInflater.from(PayOrderActivity.this).inflate(R.layout.dialog_pay, null);
        dialogView.findViewById(R.id.img_close).setOnClickListener(payOnclickListener);
        dialogView.findViewById(R.id.rl_coupopon).setOnClickListener(payOnclickListener);
        dialogView.findViewById(R.id.text_pay).setOnClickListener(payOnclickListener);
        TextView dtext_money = (TextView) dialogView.findViewById(R.id.text_money);

        LinearLayout dll_time = (LinearLayout) dialogView.findViewById(R.id.ll_time);
        text_time = (TextView) dialogView.findViewById(R.id.text_time);

        //显示支付倒计时
        dll_time.setVisibility(View.VISIBLE);

        dtext_coupopon = (TextView) dialogView.findViewById(R.id.text_coupopon);
        dtext_money.setText("" + orderinfo.getTotalAmount());

        dll_paymoney = (LinearLayout) dialogView.findViewById(R.id.ll_paymoney);
        text_paymoney = (TextView) dialogView.findViewById(R.id.text_paymoney);
        // The coupon label is only overwritten when the order reports usable coupons; otherwise it
        // keeps the layout's text.
        if (orderinfo.getValidNoteCount() != 0) {
            dtext_coupopon.setText(orderinfo.getValidNoteCount() + "张可用");
        }

        paydialog = new AlertDialog.Builder(PayOrderActivity.this).create();
        paydialog.setCanceledOnTouchOutside(false);
        // show() must come first, because it builds the AlertDialog's own content, which the later
        // setContentView then replaces.
        paydialog.show();
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = paydialog.getWindow().getAttributes();  // 获取对话框当前的参数值
        p.width = d.getWidth() - DpToPxUTil.dip2px(PayOrderActivity.this, 80);    // 宽度为屏幕宽度-左右边距
        paydialog.getWindow().setAttributes(p);     // 设置生效
        paydialog.getWindow().setContentView(dialogView);
        // The countdown starts with the dialog. Any dismissal, whether by close, back, expiry or a
        // successful payment request, cancels the timer through the dismiss listener.
        RunTimer();

        paydialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (timer != null) {
                    timer.cancel();
                }
            }
        });
    }

    /**
     * While the payment dialog is open, back leaves the unpaid order: it dismisses the dialog,
     * stops the timer and opens MyOrderActivity with state 1, the same as the dialog's close
     * button. Otherwise it only finishes.
     */
    @Override
    public void onBackPressed() {
        if (paydialog != null && paydialog.isShowing()) {
            paydialog.dismiss();
            timer.cancel();
            Bundle bundle = new Bundle();
            bundle.putInt("state", 1);
            ActivityJump.jumpActivity(this, MyOrderActivity.class, bundle);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Handles the dialog's three buttons. The coupon row opens ChooseCouponActivity with request
     * code 1000, passing the current coupon, the order's actual amount, the category and the order
     * id; the answer arrives in onActivityResult.
     */
    View.OnClickListener payOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_close:
                    paydialog.dismiss();
                    timer.cancel();
                    Bundle bundle = new Bundle();
                    bundle.putInt("state", 1);
                    ActivityJump.jumpActivity(PayOrderActivity.this, MyOrderActivity.class, bundle);
                    finish();
                    break;
                case R.id.rl_coupopon://选择优惠券

                    Bundle bundle1 = new Bundle();
                    bundle1.putString("couponid", couponid);
                    bundle1.putDouble("money", orderinfo.getActuralAmount());
                    bundle1.putInt("category", productinfo.getCategory());
                    bundle1.putString("orderId", orderinfo.getOrderId());
                    ActivityJump.jumpforResultActivity(PayOrderActivity.this, ChooseCouponActivity.class, bundle1, 1000);
                    break;

                case R.id.text_pay://支付
                    pay();
                    break;

            }
        }
    };


    /**
     * A new Timer runs its task right away and then every 1000 ms on a background thread. The task
     * only decrements time and posts what=1, leaving the view update to the handler on the main
     * thread. Starting from 900, the first tick shows 14:59.
     */
    private void RunTimer() {
        timer = new Timer();
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                time--;
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        timer.schedule(tt, 0, 1000);
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there. Remaining time is
     * shown as zero-padded minutes and seconds; for example, 545 seconds gives 9 and 5, shown as
     * 09:05. When time reaches 0, the dialog closes and MyOrderActivity opens with state 3.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //更新时间.
                    if (time > 0) {
                        int minute = time / 60;
                        int second = time % 60;
                        String minutestr;
                        String secondsrt;

                        if (minute < 10) {
                            minutestr = "0" + minute;
                        } else {
                            minutestr = "" + minute;
                        }
                        if (second < 10) {
                            secondsrt = "0" + second;
                        } else {
                            secondsrt = "" + second;
                        }
                        text_time.setText(minutestr + ":" + secondsrt);
                    } else {
                        paydialog.dismiss();
                        timer.cancel();
                        Bundle bundle = new Bundle();
                        bundle.putInt("state", 3);
                        ActivityJump.jumpActivity(PayOrderActivity.this, MyOrderActivity.class, bundle);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * With a coupon chosen but no repriced order yet, this only requests the repricing and
     * returns, so the user taps pay again. The amount sent is the repriced order's when a coupon
     * is set, and the original's otherwise. After a successful request, a coupon order whose
     * actual amount is 0 goes straight to sendApi; every other case starts wxPayUtil with the
     * returned PayInfo.
     */
    private void pay() {
        if (!couponid.equals("-1") && payorderinfo == null) {
            getPayMoney();
            return;
        }
        double paymoney = !couponid.equals("-1") ? payorderinfo.getActuralAmount() : orderinfo.getActuralAmount();
        LoadingUtil.showLoading(PayOrderActivity.this);
        new PayOrderService().getPayinfo(orderinfo.getOrderId(), couponid, paymoney, new OnResultlistener() {
            @Override
            public void onResult(boolean result, int code, Object obj) {
                LoadingUtil.hidding();
                if (result) {
                    paydialog.dismiss();
                    PayInfo payInfo = (PayInfo) obj;

                    if (couponid.equals("-1")) {
                        new wxPayUtil(PayOrderActivity.this, payInfo);
                    } else {
                        if (payorderinfo != null && payorderinfo.getActuralAmount() != 0) {
                            new wxPayUtil(PayOrderActivity.this, payInfo);
                        } else {
                            //订单金额为0则直接到支付成功页面
                            sendApi();
                        }
                    }
                } else {
                    Toast.makeText(PayOrderActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    //eventbus 接收支付成功消息
    public void onEventMainThread(AnyEventBus event) {
        // greenrobot EventBus delivers events on the main thread to this method once the activity
        // is registered in onCreate. Only an event described as paySuccess triggers the server
        // check.
        if (event.getDiscribe().equals("paySuccess")) {
            sendApi();
        }
    }

    /**
     * Asks the server whether the order is paid. Only a true result opens PaySuccessActivity with
     * the product id, order id and category and closes this screen; otherwise the loading
     * indicator is hidden and the user stays here.
     */
    private void sendApi() {
        LoadingUtil.showLoading(PayOrderActivity.this);
        new CheckOrderPaymentService().CheckOrderPayment(orderinfo.getOrderId(), new OnResultlistener() {
            @Override
            public void onResult(boolean result, int code, Object obj) {
                LoadingUtil.hidding();
                if (result) {//已经支付，发送成功
                    Bundle bundle = new Bundle();
                    bundle.putString("productId", productId);
                    bundle.putString("orderId", orderinfo.getOrderId());
                    bundle.putInt("category", productinfo.getCategory());
                    ActivityJump.jumpActivity(PayOrderActivity.this, PaySuccessActivity.class, bundle);
                    finish();
                }
            }
        });


    }

    /// 使用优惠券重新获取支付金额
    public void getPayMoney() {
        // Applies couponid to the order. The repriced order becomes payorderinfo, and its actual
        // amount fills the dialog's pay-money row. Called from onActivityResult after a coupon is
        // chosen, and from pay when the repriced order is still missing.
        LoadingUtil.showLoading(PayOrderActivity.this);
        new ApplyCouponService().getApplyCoupon(orderinfo.getOrderId(), couponid, new OnResultlistener() {
            @Override
            public void onResult(boolean result, int code, Object obj) {
                LoadingUtil.hidding();
                if (result) {
                    payorderinfo = (OrderInfo) obj;
                    text_paymoney.setText("" + payorderinfo.getActuralAmount());
                } else {
                    Toast.makeText(PayOrderActivity.this, (String) obj, Toast.LENGTH_SHORT).show();

                }

            }
        });

    }

    /**
     * Set in loadView or getOrderInfo and sent with the order; null when the product needs no
     * address.
     */
    private AddressInfo addressInfo;
    /**
     * Dialog views assigned in showDialog, so they are only usable once the payment dialog has
     * been shown.
     */
    private TextView text_time;
    private LinearLayout dll_paymoney;
    private TextView dtext_coupopon;
    private TextView text_paymoney;
    /**
     * Zero-count entries for every child product, filled by loadView.
     */
    private List<CommitProductId> commitProductIds = new ArrayList<>();

    /**
     * Only the coupon chooser's reply counts: request 1000 with result code 100, carrying the
     * chosen id under "id". "-1" clears the coupon and hides the pay-money row; any other id shows
     * the row and reprices the order through getPayMoney.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 1000 && resultCode == 100) {
            //有优惠券时重新获取支付金额
            couponid = data.getExtras().getString("id");
            if (couponid.equals("-1")) {
                dtext_coupopon.setText("不使用优惠券");
                dll_paymoney.setVisibility(View.GONE);
            } else {
                dtext_coupopon.setText("已选择1张优惠券");
                dll_paymoney.setVisibility(View.VISIBLE);
                //返回优惠券id获取支付金额
                getPayMoney();
            }


        }
    }
}
