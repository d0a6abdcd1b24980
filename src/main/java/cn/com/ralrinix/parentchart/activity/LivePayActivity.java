/*
 * Shows a purchasable product with its child packages, lets the user tick packages, creates an
 * order for the ticked ones and hands payment to a dialog. onCreate reads the product id from the
 * intent and fetches the product; the fetch callback fills the header and builds one checkbox row
 * per child. Each tick updates commitProductIdList and the shown price. The pay button sends that
 * list to the order service and opens PayDialog for the resulting order, with this activity as its
 * listener. A paySuccess EventBus event then triggers a payment check on the server that opens the
 * success screen, while a back event from the dialog opens the order list instead.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.CommitProductId;
import cn.com.ralrinix.parentchart.bean.OrderInfo;
import cn.com.ralrinix.parentchart.bean.SimpleProduct;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.dialog.PayDialog;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.web.service.CheckOrderPaymentService;
import cn.com.ralrinix.parentchart.web.service.GetSimpleProdductService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.WhriteOrderService;

import com.bumptech.glide.Glide;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.IUIEventListener;
import com.obravex.common.utils.ComputeUtil;
import com.obravex.common.utils.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IUIEventListener so PayDialog can report its events back through update.
 */
public class LivePayActivity extends BaseActivity implements IUIEventListener{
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
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @Bind(R.id.img_course)
    ImageView imgCourse;
    @Bind(R.id.tv_course_desc)
    TextView tvCourseDesc;
    @Bind(R.id.ll_container_multiple)
    LinearLayout llContainerMultiple;
    @Bind(R.id.ll_multiple_voice)
    LinearLayout llMultipleVoice;
    @Bind(R.id.ll_container_single)
    LinearLayout llContainerSingle;
    @Bind(R.id.ll_single_voice)
    LinearLayout llSingleVoice;
    @Bind(R.id.edit_customer_name)
    EditText editCustomerName;
    @Bind(R.id.edit_customer_phone)
    EditText editCustomerPhone;
    @Bind(R.id.edit_customer_address)
    EditText editCustomerAddress;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.scroll_content)
    ScrollView scrollContent;
    @Bind(R.id.ll_singletitle)
    LinearLayout llSingletitle;

    /**
     * 产品ID
     */
    public String productId;
    /**
     * Created anew for each successful order; it is dismissed in update and onDestroy and receives
     * this activity's results.
     */
    private PayDialog payDialog;
    /**
     * Selected child packages, one entry per ticked product; the pay button refuses to create an
     * order while it is empty, and the sum of its money values drives the price label.
     */
    private List<CommitProductId> commitProductIdList;
    /**
     * Set only by the product fetch callback; loadView, the price fallback and order creation all
     * read it, so they assume the fetch has succeeded.
     */
    private SimpleProduct productInfo;
    /**
     * Holds the order from the last successful order creation; sendApi reads its id, so a
     * paySuccess event is expected only after an order exists.
     */
    private OrderInfo orderInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_course_order);
        // This registration is paired with the unregister in onDestroy; while registered,
        // onEventMainThread receives AnyEventBus posts.
        EventBus.getDefault().register(LivePayActivity.this);
        // Binding must come before the view accesses below, since the fields stay null until the
        // binder fills them.
        ButterKnife.bind(this);

        llSingletitle.setVisibility(View.GONE);
        textTitle.setText("确认购买");
        commitProductIdList = new ArrayList<>();

        // The id placed by startMe; getData sends it to the product service.
        productId = getIntent().getStringExtra("productId");
        getData();

    }

    private void getData() {
        GetSimpleProdductService service = new GetSimpleProdductService();
        service.getProcuct(productId, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int resultId, Object result) {
                LoadingUtil.hidding();
                // loadView runs only on success; a failed fetch leaves the views empty with no
                // message.
                if (isSuccess) {
                    productInfo = (SimpleProduct) result;
                    loadView();
                }
            }
        });
    }

    private void loadView() {
        // Appends the image-processing query to the main image URL and loads the result into
        // imgCourse with a rounded-corner transform.
        Glide.with(LivePayActivity.this)
                .load(productInfo.getMainImageUrl() + "?imageView2/1/w/200/h/200")
                .transform(new GlideRoundCornerTransform(LivePayActivity.this, 4))
                .into(imgCourse);
        // Concatenating with an empty string turns a null name into the text null rather than
        // passing null to setText.
        tvCourseDesc.setText(productInfo.getProductName() +"");

        // Shows a single price when both bounds match, otherwise a range; for example, bounds 99.0
        // and 199.0 show ￥ 99.0-199.0.
        if (productInfo.getMinProductPrice() == productInfo.getMaxProductPrice()){
            tvPrice.setText("￥ " + productInfo.getMinProductPrice());
        }else {
            tvPrice.setText("￥ " + productInfo.getMinProductPrice()
                    + "-" + productInfo.getMaxProductPrice());
        }

        addChildPackageView();
    }

    private void addChildPackageView() {
        List<SimpleProduct> childProductList = productInfo.getChildProductList();
        // Rows are built only for a non-empty list; a null or empty list hides the package section
        // entirely.
        if (childProductList != null && childProductList.size() > 0){
            llSingleVoice.setVisibility(View.VISIBLE);
            for (final SimpleProduct currentSimpleProduct : childProductList){
                View inflate = View.inflate(this, R.layout.item_voice_package, null);

                TextView tvModuleName = (TextView) inflate.findViewById(R.id.tv_module_name);
                TextView tvModulePrice = (TextView) inflate.findViewById(R.id.tv_module_price);
                TextView tvPaySuccess = (TextView) inflate.findViewById(R.id.tv_pay_success);
                CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.cb_select);
                // A null child still gets an inflated row added, but with no text and no click
                // listener, so it cannot be selected.
                if (currentSimpleProduct != null){
                    checkBox.setTag(currentSimpleProduct.isContainAllCourse());
                    tvModuleName.setText(currentSimpleProduct.getProductName() + "");
                    tvModulePrice.setText("￥  " + currentSimpleProduct.getSalePrice());
                    // The paid marker shows only for packages the current user already bought; the
                    // checkbox stays clickable for them.
                    tvPaySuccess.setVisibility(currentSimpleProduct.isCurUserBuy()?View.VISIBLE:View.GONE);
                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CheckBox currentCheckBox = (CheckBox) view;
                            currentCheckBox.setChecked(currentCheckBox.isChecked());
                            LogUtil.e("current checkbox state :: "+ currentCheckBox.isChecked());
                            // Order matters: the selection list is updated first, then the total
                            // is recomputed from it.
                            selectCheckBox(currentCheckBox, currentSimpleProduct);
                            calculateAllPrice();
                        }
                    });
                }
                llContainerSingle.addView(inflate);
            }
        }else {
            llSingleVoice.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors one checkbox into commitProductIdList: a tick adds an entry with count 1, the
     * package's sale price, its address flag and its id, and an untick removes the entry with the
     * same product id.
     */
    private void selectCheckBox(CheckBox currentCheckBox, SimpleProduct currentSimpleProduct) {
        if (currentCheckBox.isChecked()){
            CommitProductId commitProductId = new CommitProductId();
            commitProductId.setItemCount(1);
            commitProductId.setMoney(currentSimpleProduct.getSalePrice());
            commitProductId.setNeedAddress(currentSimpleProduct.isRequrieAddress());
            commitProductId.setProductId(currentSimpleProduct.getProductId());
            commitProductIdList.add(commitProductId);
        }else {
            for (CommitProductId currentCommitProductId : commitProductIdList){
                if (currentCommitProductId.getProductId().equals(currentSimpleProduct.getProductId())){
                    // Returning right after remove stops the for-each loop before its iterator can
                    // see the changed list and throw ConcurrentModificationException; it also
                    // means only the first matching entry is removed.
                    commitProductIdList.remove(currentCommitProductId);
                    return;
                }
            }
        }
    }

    /**
     * Sums the money of every selected entry, so entries of 30.0 and 50.0 show ￥ 80.0. With
     * nothing selected, or selections summing to 0, the label falls back to the product's single
     * price or range as in loadView.
     */
    private void calculateAllPrice() {
        double calculateTotal = 0;
        for (CommitProductId commitProductId : commitProductIdList){
            calculateTotal = ComputeUtil.add(calculateTotal, commitProductId.getMoney());
        }
        if (calculateTotal == 0){
            if (productInfo.getMinProductPrice() == productInfo.getMaxProductPrice()){
                tvPrice.setText("￥ " + productInfo.getMinProductPrice());
            }else {
                tvPrice.setText("￥ " + productInfo.getMinProductPrice()
                        + "-" + productInfo.getMaxProductPrice());
            }
        }else {
            tvPrice.setText("￥ "  + calculateTotal);
        }
    }

    /**
     * Called by the debounced listeners that the view binder sets on img_back and tv_pay.
     */
    @OnClick({R.id.img_back, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_pay:
                getOrderInfo();
                break;
        }
    }

    private void getOrderInfo() {
        // An empty selection stops here with a toast and sends no request.
        if (commitProductIdList.size() == 0){
            Toast.makeText(this, "请选择产品", Toast.LENGTH_SHORT).show();
            return;
        }
        WhriteOrderService whriteOrderService = new WhriteOrderService();
        // Only the selected package list and the product category are sent; the first and fourth
        // arguments are passed as null.
        whriteOrderService.whriteOrder(null,commitProductIdList,//课程
                productInfo.getCategory(),//分类
                null,
                new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int resultId, Object result) {
                LoadingUtil.hidding();
                // On failure, result is cast to String and shown as a toast, so the service must
                // deliver an error message as result in that case.
                if (isSuccess){
                    orderInfo = (OrderInfo) result;
                    if (orderInfo != null){
                        payDialog = new PayDialog();
                        // The bundle gives the dialog the category, order id, amounts and note
                        // count, plus a timer flag set to true.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("category", productInfo.getCategory());
                        bundle.putSerializable("order_id", orderInfo.getOrderId());
                        bundle.putSerializable("actual_amount", orderInfo.getActuralAmount());
                        bundle.putSerializable("total_amount", orderInfo.getTotalAmount());
                        bundle.putSerializable("valid_note_count",orderInfo.getValidNoteCount());
                        bundle.putBoolean("timer", true);
                        payDialog.setArguments(bundle);
                        // Registering this activity as the listener routes the dialog's events to
                        // update.
                        payDialog.setListener(LivePayActivity.this);
                        payDialog.show(getSupportFragmentManager());
                    }else {
                        Toast.makeText(LivePayActivity.this, "没有生成订单，请重试",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(LivePayActivity.this,(String) result,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Entry point for other screens; the extra key must match the one onCreate reads.
     */
    public static void startMe(Context mContext, String productId) {
        Intent intent = new Intent(mContext, LivePayActivity.class);
        intent.putExtra("productId", productId);
        mContext.startActivity(intent);
    }

    @Override
    public void update(short event, Object object) {
        // Only TYPE_KEYCODE_BACK is handled; any other event is ignored.
        switch (event){
            // event from the pay dialog: close it and open the order list
            case PayDialog.TYPE_KEYCODE_BACK:
                if (payDialog != null) {
                    payDialog.dismissAllowingStateLoss();
                }

                Bundle bundle = new Bundle();
                bundle.putInt("state",1);
                // Opens the order list with state 1 and then finishes, so back navigation does not
                // return to this screen.
                ActivityJump.jumpActivity(LivePayActivity.this,MyOrderActivity.class,bundle);
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // Unregisters so no further events reach a destroyed activity, and dismisses the dialog
        // allowing state loss because the state may already be saved.
        EventBus.getDefault().unregister(this);
        if (payDialog!=null) {
            payDialog.dismissAllowingStateLoss();
        }
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread for each posted AnyEventBus; only the paySuccess
     * description starts the payment check.
     */
    public void onEventMainThread(AnyEventBus event) {
        if (event.getDiscribe().equals("paySuccess")) {
            sendApi();
        }
    }

    /**
     * 再次确定支付是否成功
     */
    private void sendApi() {
        // Asks the server to confirm payment for the current order before showing success, which
        // requires orderInfo to be set.
        LoadingUtil.showLoading(this);
        CheckOrderPaymentService checkOrderPaymentService = new CheckOrderPaymentService();
        checkOrderPaymentService.CheckOrderPayment(orderInfo.getOrderId(),new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int resultId, Object result) {
                LoadingUtil.hidding();
                // On success, the success screen gets the product id, order id and category, and
                // the paySuccess event is posted before this screen finishes; a failed check only
                // hides the loading indicator.
                if (isSuccess){
                    Bundle bundle = new Bundle();
                    bundle.putString("productId",productId);
                    bundle.putString("orderId",orderInfo.getOrderId());
                    bundle.putInt("category",productInfo.getCategory());
                    ActivityJump.jumpActivity(LivePayActivity.this, PaySuccessActivity.class,bundle);
                    EventBus.getDefault().post(new AnyEventBus("LivePay","paySuccess"));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results arriving at this activity to the open dialog so it can handle them.
        if (payDialog != null) {
            payDialog.onActivityResult(requestCode,resultCode,data);
        }
    }
}
