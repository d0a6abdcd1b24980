/*
 * Shows a course product with its single-lesson and course-group sub-packages, lets the user tick
 * packages, and turns the ticks into an order that is paid through a dialog. onCreate starts a
 * product request whose result fills productInfo and builds the package rows. Each checkbox click
 * updates commitProductIdList, which then decides whether the address form shows and what price is
 * displayed. The pay button validates the selection and address, creates the order and opens
 * PayDialog; a "paySuccess" bus event then confirms payment with the server and moves on to the
 * success screen.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.AddressInfo;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程支付订单
 */
public class CoursePayOrderActivity extends BaseActivity implements IUIEventListener {


    /**
     * 产品id
     */
    public static final String EXTRA_PRODUCT_ID="productId";

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.img_course)
    ImageView imgCourse;
    @Bind(R.id.tv_course_desc)
    TextView tvCourseDesc;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.edit_customer_name)
    EditText editCustomerName;
    @Bind(R.id.edit_customer_address)
    EditText editCustomerAddress;
    @Bind(R.id.edit_customer_phone)
    EditText editCustomerPhone;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.ll_container_multiple)
    LinearLayout llContainerMultiple;
    @Bind(R.id.ll_container_single)
    LinearLayout llContainerSingle;
    @Bind(R.id.ll_multiple_voice)
    LinearLayout llMultipleVoice;
    @Bind(R.id.ll_single_voice)
    LinearLayout llSingleVoice;

    /**
     * Read from the launching intent in onCreate. It is sent with the product request and later
     * passed on to the success screen.
     */
    private String productId;


    /**
     * Holds one entry per ticked package, in click order. It is the single source for the
     * displayed price, the address check and the order request.
     */
    private List<CommitProductId> commitProductIdList;

    /**
     * Stays null until the product request succeeds. loadView and every row click handler read it,
     * so they can only run after that request succeeds.
     */
    private SimpleProduct productInfo;

    //订单信息
    private OrderInfo orderInfo;

    //是否需要地址信息
    private boolean isNeedAddress;

    /**
     * Rebuilt from the form fields on each pay attempt, or left null when no ticked package needs
     * an address.
     */
    private AddressInfo addressInfo;

    //支付窗口
    private PayDialog payDialog;

    /**
     * Opens this screen; the product id is the only extra that onCreate reads.
     */
    public static void startMe(Context context,String productId){
        Intent intent=new Intent(context,CoursePayOrderActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID,productId);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_course_order);
        // Binding has to follow setContentView, because every bound view is required and is looked
        // up in that layout.
        ButterKnife.bind(this);
        // Registering lets onEventMainThread receive payment events; onDestroy unregisters to
        // match.
        EventBus.getDefault().register(this);
        textTitle.setText("确认购买");
        // Created before getData, because the row click handlers built from its result add to this
        // list.
        commitProductIdList=new ArrayList<>();
        productId=getIntent().getStringExtra(EXTRA_PRODUCT_ID);
        getData();
    }

    /**
     * 加载界面
     */
    private void loadView(){
        // The query appended to the image URL asks for width and height 200. The corner transform
        // then rounds the image with radius 4 before it is shown in imgCourse.
        Glide.with(this).load(productInfo.getMainImageUrl()+"?imageView2/1/w/200/h/200").transform(new GlideRoundCornerTransform(this,4)).into(imgCourse);
        tvCourseDesc.setText(productInfo.getProductName()+"");
        // When min and max are equal a single price is shown. Otherwise both are joined with a
        // hyphen after the currency sign, so min 99 and max 199 appear as a range 99-199.
        if(productInfo.getMinProductPrice()==productInfo.getMaxProductPrice()){
            tvPrice.setText("￥ "+productInfo.getMinProductPrice());
        }else {
            tvPrice.setText("￥ "+productInfo.getMinProductPrice()+"-"+productInfo.getMaxProductPrice());
        }
        addChildPackageView();
    }

    /**
     * 添加子产品包入视图
     */
    private void addChildPackageView(){
        //单课产品
        final List<SimpleProduct> singleProductList=productInfo.getListChildProductSingleCourse();
        // Each entry, including a null one, inflates exactly one row, so child index i always
        // matches list entry i. Null entries get a row with no text and no listener.
        if(singleProductList!=null&&singleProductList.size()>0){
            llSingleVoice.setVisibility(View.VISIBLE);
            for (final SimpleProduct currentSimpleProduct:singleProductList){
                View moduleView=View.inflate(this, R.layout.item_voice_package,null);
                TextView tvModuleName=((TextView) moduleView.findViewById(R.id.tv_module_name));
                TextView tvModulePrice=((TextView) moduleView.findViewById(R.id.tv_module_price));
                TextView tvPaySucess=((TextView) moduleView.findViewById(R.id.tv_pay_success));
                CheckBox cbSelect=((CheckBox) moduleView.findViewById(R.id.cb_select));
                if(currentSimpleProduct!=null){
                    cbSelect.setTag(currentSimpleProduct.isContainAllCourse()?true:false);//判断是否是全选课程包
                    tvModuleName.setText(currentSimpleProduct.getProductName()+"");
                    tvModulePrice.setText("￥  "+currentSimpleProduct.getSalePrice());
                    tvPaySucess.setVisibility(currentSimpleProduct.isCurUserBuy()?View.VISIBLE:View.GONE);
                    cbSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CheckBox currentCheckBox= (CheckBox) v;
                            currentCheckBox.setChecked(currentCheckBox.isChecked());
                            selectCheckBox(currentCheckBox,currentSimpleProduct);
                            checkIsNeedAddress();
                            // The list is updated first, so the address check and the price both
                            // see the new selection.
                            calculateAllPrice();
                        }
                    });
                }
                llContainerSingle.addView(moduleView);
            }
        }else {
            llSingleVoice.setVisibility(View.GONE);
        }
        //课程组
        final List<SimpleProduct> simpleProductList=productInfo.getListChildProductGroupCourse();
        // Uses the same row layout as the single lessons, plus a tag that shows for packages
        // containing every course.
        if(simpleProductList!=null&&simpleProductList.size()>0){
            llMultipleVoice.setVisibility(View.VISIBLE);
            for (final SimpleProduct product:simpleProductList){
                View moduleView=View.inflate(this, R.layout.item_voice_package,null);
                TextView tvModuleName=((TextView) moduleView.findViewById(R.id.tv_module_name));
                TextView tvModulePrice=((TextView) moduleView.findViewById(R.id.tv_module_price));
                TextView tvPaySucess=((TextView) moduleView.findViewById(R.id.tv_pay_success));
                CheckBox cbSelect=((CheckBox) moduleView.findViewById(R.id.cb_select));
                TextView tvAstrictTag=(TextView)moduleView.findViewById(R.id.tv_all_tag);
                if(product!=null){
                    tvAstrictTag.setVisibility(product.isContainAllCourse()?View.VISIBLE:View.GONE);
                    tvModuleName.setText(product.getProductName()+"");
                    tvModulePrice.setText("￥  "+product.getSalePrice());
                    tvPaySucess.setVisibility(product.isCurUserBuy()?View.VISIBLE:View.GONE);
                    cbSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CheckBox currentCheckBox= (CheckBox) v;
                            currentCheckBox.setChecked(currentCheckBox.isChecked());
                            if(product!=null){
                                // Ticking an all-course group clears the list, then ticks and
                                // locks every other group row and every single row. setChecked
                                // does not fire their click listeners, so after selectCheckBox
                                // below the list holds only this package and the price is its sale
                                // price alone. Unticking unlocks and unticks those rows and leaves
                                // the list empty.
                                if(product.isContainAllCourse()){
                                    commitProductIdList.clear();
                                    //课程组
                                    if(llMultipleVoice.getVisibility()==View.VISIBLE){
                                        int length=llContainerMultiple.getChildCount();
                                        if(length>0){
                                            for (int i=0;i<length;i++){
                                                View itemView=llContainerMultiple.getChildAt(i);
                                                CheckBox cbMultipleBox=(CheckBox) itemView.findViewById(R.id.cb_select);
                                                // Child i is paired with group entry i through the
                                                // one-row-per-entry rule above. All-course rows,
                                                // including the clicked one, are skipped.
                                                if(productInfo.getListChildProductGroupCourse().get(i)!=null&&!productInfo.getListChildProductGroupCourse().get(i).isContainAllCourse()){
                                                    if(currentCheckBox.isChecked()){
                                                        cbMultipleBox.setChecked(true);
                                                        cbMultipleBox.setEnabled(false);
                                                    }else {
                                                        cbMultipleBox.setEnabled(true);
                                                        cbMultipleBox.setChecked(false);
                                                    }

                                                }
                                            }
                                        }
                                    }
                                    //单课
                                    if(llSingleVoice.getVisibility()==View.VISIBLE){
                                        int length=llContainerSingle.getChildCount();
                                        if(length>0){
                                            for (int i=0;i<length;i++){
                                                View itemView=llContainerSingle.getChildAt(i);
                                                // Single rows have no all-course test, so every one
                                                // of them follows the clicked box.
                                                CheckBox cbMultipleBox=(CheckBox) itemView.findViewById(R.id.cb_select);
                                                if(currentCheckBox.isChecked()){
                                                    cbMultipleBox.setChecked(true);
                                                    cbMultipleBox.setEnabled(false);
                                                }else {
                                                    cbMultipleBox.setEnabled(true);
                                                    cbMultipleBox.setChecked(false);
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                            selectCheckBox(currentCheckBox,product);
                            checkIsNeedAddress();
                            calculateAllPrice();
                        }
                    });
                }
                llContainerMultiple.addView(moduleView);
            }
        }else {
            llMultipleVoice.setVisibility(View.GONE);
        }


    }

    /**
     * 选择成功的checkBox
     * @param cbSelect
     * @param product
     */
    private void selectCheckBox(CheckBox cbSelect,SimpleProduct product){
        // A tick adds a record with count 1 and the package's sale price, address flag and id.
        // Nothing checks for an existing record, so each tick relies on being paired with a later
        // untick.
        if(cbSelect.isChecked()){
            CommitProductId commitProductId=new CommitProductId();
            commitProductId.setItemCount(1);
            commitProductId.setMoney(product.getSalePrice());
            commitProductId.setNeedAddress(product.isRequrieAddress());
            commitProductId.setProductId(product.getProductId());
            commitProductIdList.add(commitProductId);
        }else {
            // Only the first record with a matching id is removed. The loop breaks right after the
            // removal, so the iterator never advances over the changed list.
            for (CommitProductId commitProductId:commitProductIdList){
                if(commitProductId.getProductId().equals(product.getProductId())){
                    commitProductIdList.remove(commitProductId);
                    break;
                }
            }
        }
    }

    //检查是否需要地址
    private void checkIsNeedAddress(){
        // The flag is reset first so it reflects only the current list. One package that needs an
        // address is enough to show the form.
        isNeedAddress=false;
        for (CommitProductId commitProductId:commitProductIdList){
            if(commitProductId.isNeedAddress()){
                isNeedAddress=true;
                break;
            }
        }
        if(isNeedAddress){
            llAddress.setVisibility(View.VISIBLE);
            // Each call copies the stored non-empty values into the form and replaces anything
            // typed there. An empty stored value leaves the typed text in place.
            if(productInfo.getOrderAdress()!=null){
                AddressInfo addressInfo=productInfo.getOrderAdress();
                if(!TextUtils.isEmpty(addressInfo.getRealName())){
                    editCustomerName.setText(addressInfo.getRealName());
                }
                if(!TextUtils.isEmpty(addressInfo.getAddress1())){
                    editCustomerAddress.setText(addressInfo.getAddress1());
                }
                if(!TextUtils.isEmpty(addressInfo.getPhoneNumber())){
                    editCustomerPhone.setText(addressInfo.getPhoneNumber());
                }
            }

        }else {
            llAddress.setVisibility(View.GONE);
        }
    }

    /**
     * 计算商品的价格
     */
    private void calculateAllPrice(){
        // Sums through ComputeUtil.add rather than plain addition. With packages priced 99.0 and
        // 49.5 the label reads ￥ 148.5.
        double money=0;
        for (CommitProductId productId:commitProductIdList){
            money=ComputeUtil.add(money,productId.getMoney());
        }
        // An empty selection, or one whose prices sum to zero, falls back to the product's single
        // price or range, as loadView shows it.
        if(money==0){
            if(productInfo.getMinProductPrice()==productInfo.getMaxProductPrice()){
                tvPrice.setText("￥ "+productInfo.getMinProductPrice());
            }else {
                tvPrice.setText("￥ "+productInfo.getMinProductPrice()+"-"+productInfo.getMaxProductPrice());
            }
        }else {
            tvPrice.setText("￥ "+money);
        }
    }


    /**
     * 获取数据
     */
    private void getData(){
        // The callback hides the loading indicator whatever the outcome. On failure productInfo
        // stays null and no rows are built.
        LoadingUtil.showLoading(this);
        new GetSimpleProdductService().getProcuct(productId, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int code, Object data) {
                LoadingUtil.hidding();
                if(success){
                    productInfo= (SimpleProduct) data;
                    loadView();
                }
            }
        });

    }

    /**
     * Reached through the binder's debounced listeners, so taps in quick succession arrive here
     * once.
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

    /**
     * 生成订单
     */
    private void getOrderInfo(){
        // Checks run in this order: selection, then name, phone and address, the last three only
        // when a ticked package needs an address. The first failure shows its message and stops
        // the attempt.
        if(commitProductIdList.size()==0){
            Toast.makeText(this,"请选择产品",Toast.LENGTH_SHORT).show();
            return;
        }
        // Cleared so that an address from an earlier attempt is not sent once no ticked package
        // needs one.
        addressInfo=null;
        if(isNeedAddress){
            //客户姓名
            if(TextUtils.isEmpty(editCustomerName.getText().toString())){
                Toast.makeText(this,"姓名不能为空",Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(editCustomerPhone.getText().toString())){
                Toast.makeText(this,"手机号不能为空",Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(editCustomerAddress.getText().toString())){
                Toast.makeText(this,"收货地址不能为空",Toast.LENGTH_SHORT).show();
                return;
            }
            addressInfo=new AddressInfo();
            addressInfo.setAddress1(editCustomerAddress.getText().toString());
            addressInfo.setPhoneNumber(editCustomerPhone.getText().toString());
            addressInfo.setRealName(editCustomerName.getText().toString());

        }
        LoadingUtil.showLoading(this);
        // The first argument is passed as null and the category comes from the loaded product. On
        // failure data is cast to String and shown as the message.
        new WhriteOrderService().whriteOrder(null, commitProductIdList, productInfo.getCategory(), addressInfo, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int code, Object data) {
                LoadingUtil.hidding();
                if(success){
                    orderInfo= (OrderInfo) data;
                    if(orderInfo!=null){
                        // A new dialog is made for each order created. Its arguments carry the
                        // order id and amounts, and this activity is set as its listener so the
                        // dialog's back key reaches update.
                        payDialog=new PayDialog();
                        final Bundle bundle= new Bundle();
                        bundle.putSerializable("category", 5);
                        bundle.putSerializable("order_id", orderInfo.getOrderId());
                        bundle.putSerializable("actual_amount", orderInfo.getActuralAmount());
                        bundle.putSerializable("total_amount", orderInfo.getTotalAmount());
                        bundle.putSerializable("valid_note_count", orderInfo.getValidNoteCount());
                        bundle.putBoolean("timer", true);
                        payDialog.setArguments(bundle);
                        payDialog.setListener(CoursePayOrderActivity.this);
                        payDialog.show(getSupportFragmentManager());
                    }else {
                        Toast.makeText(CoursePayOrderActivity.this,"没有生成订单，请重试",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(CoursePayOrderActivity.this,(String)data,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results delivered to this activity are passed on to the pay dialog once one exists.
        if(payDialog!=null){
            payDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * EventBus calls this on the main thread for each posted AnyEventBus event. Only the
     * "paySuccess" description triggers anything.
     */
    public void onEventMainThread(AnyEventBus event) {
        if (event.getDiscribe().equals("paySuccess")) {
            sendApi();
        }
    }

    /**
     * 通知服务器
     */
    private void sendApi() {
        LoadingUtil.showLoading(this);
        // Relies on orderInfo from a successful getOrderInfo. Only when the server confirms
        // payment does the screen pass product id, order id and category to the success screen and
        // close.
        new CheckOrderPaymentService().CheckOrderPayment(orderInfo.getOrderId(), new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object data) {
                LoadingUtil.hidding();
                if (isSuccess) {
                    Bundle bundle=new Bundle();
                    bundle.putString("productId",productId);
                    bundle.putString("orderId",orderInfo.getOrderId());
                    bundle.putInt("category", productInfo.getCategory());
                    ActivityJump.jumpActivity(CoursePayOrderActivity.this,PaySuccessActivity.class,bundle);
                    finish();
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        // The indicator is hidden and the bus unregistered before the activity goes away. The
        // dialog is dismissed allowing state loss, because state may already be saved here and a
        // plain dismiss could throw.
        LoadingUtil.hidding();
        EventBus.getDefault().unregister(this);
        if(payDialog!=null){
            payDialog.dismissAllowingStateLoss();
        }
        super.onDestroy();
    }

    /**
     * The pay dialog calls this through the listener set in getOrderInfo; it ignores any other
     * event code.
     */
    @Override
    public void update(short what, Object obj) {
        // For the pay dialog's back key, the dialog is closed and the order list opens with
        // state 1 in place of this screen.
        if (what == PayDialog.TYPE_KEYCODE_BACK) {
            if(payDialog!=null){
                payDialog.dismissAllowingStateLoss();
            }
            //到订单列表界面
            Bundle bundle=new Bundle();
            bundle.putInt("state",1);
            ActivityJump.jumpActivity(this,MyOrderActivity.class,bundle);
            finish();
        }
    }
}
