/*
 * Shows the purchase-success screen. It reads productId, orderId and category from the intent
 * extras, then starts two independent service requests. One fetches recommended products for
 * productId; on success it fills the NoScrollListView, or hides the recommendation block when
 * there are none. The other fetches reward coupon data for the category and may show an image
 * dialog through HomeADDialogActivity. onResume checks the static HomeADDialogActivity.isRefresh
 * flag and, when it is set, clears it and opens MyCouponActivity. The three buttons close the
 * screen, post a "refreshck" event and close, or open the order detail for orderId.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.ProductRecommendAdapter;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.ReWardCouponInfo;
import cn.com.ralrinix.parentchart.bean.SimpleProduct;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.web.service.GetRecomandProductService;
import cn.com.ralrinix.parentchart.web.service.GetRewardCouponListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PaySuccessActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_continue)
    TextView textContinue;
    @Bind(R.id.text_lookorder)
    TextView textLookorder;
    @Bind(R.id.list)
    NoScrollListView list;
    @Bind(R.id.ll_tuijian)
    LinearLayout llTuijian;
    private String productId;
    private String orderId;
    private int category;
    private List<SimpleProduct> simpleProductslist;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_paysuccess);
        ButterKnife.bind(this);
        textTitle.setText("购买成功");
        // getExtras() must be non-null. getInt leaves category at 0 when that key is missing.
        productId = getIntent().getExtras().getString("productId");
        orderId = getIntent().getExtras().getString("orderId");
        category = getIntent().getExtras().getInt("category");
        // Neither callback waits for the other: the product result only touches simpleProductslist
        // and the list views, and the coupon result only touches the dialog.
        getData();
    }

    private void getData() {
        GetRecomandProductService getRecomandProductService = new GetRecomandProductService();
        getRecomandProductService.getRecomandProduct(productId, new OnResultlistener() {
            @Override
            public void onResult(boolean result, int error, Object object) {
                if (result) {
                    // The unchecked cast relies on the service passing a List<SimpleProduct> on
                    // success. On failure, object is cast to String for the toast.
                    simpleProductslist = (List<SimpleProduct>) object;
                    loadView();
                } else {
                    Toast.makeText(PaySuccessActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                }
            }
        });
        GetRewardCouponListService getCouponListService = new GetRewardCouponListService(PaySuccessActivity.this);
        getCouponListService.getRewardCouponList(4, category, new OnResultlistener() {
            @Override
            public void onResult(boolean result, int error, Object object) {
                if (result) {
                    ReWardCouponInfo reWardCouponInfo = (ReWardCouponInfo) object;
                    // The dialog appears only when the info and its config are both present and
                    // getBindNoteCount is non-zero. For example, a count of 0 shows nothing even
                    // when the config has an image URL.
                    if (reWardCouponInfo!=null&&reWardCouponInfo.getConfig()!=null) {
                        if (reWardCouponInfo.getBindNoteCount()!=0) {
                            HomeADDialogActivity.dismiss();
                            HomeADDialogActivity.showDialog(PaySuccessActivity.this, reWardCouponInfo.getConfig().getImageUrl());
                        }
                    }
                } else {
                    Toast.makeText(PaySuccessActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isRefresh is static and shared, so it is cleared before the jump. Otherwise every later
        // onResume of this screen would open MyCouponActivity again.
        if (HomeADDialogActivity.isRefresh) {
            HomeADDialogActivity.isRefresh = false;
            Bundle bundle = new Bundle();
            bundle.putString("url", "");
            ActivityJump.jumpActivity(this, MyCouponActivity.class, bundle);
        }
    }

    private void loadView() {
        // A null or empty result hides the recommendation section and sets no adapter. The list
        // then has no rows, so the item listener below never fires.
        if (simpleProductslist == null || simpleProductslist.size() == 0) {
            llTuijian.setVisibility(View.GONE);
        } else {
            llTuijian.setVisibility(View.VISIBLE);
            list.setAdapter(new ProductRecommendAdapter(this, simpleProductslist));
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes simpleProductslist directly, which lines up because the adapter
                // was built from that same list. This screen then finishes after opening the
                // product.
                bundle.putString("productId", simpleProductslist.get(position).getProductId());
                ActivityJump.jumpActivity(PaySuccessActivity.this, ProductActivity.class, bundle);
                finish();
            }
        });
    }

    @OnClick({R.id.img_back, R.id.text_continue, R.id.text_lookorder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.text_continue:
                // The "refreshck" event is posted on the default EventBus before finish(), so
                // subscribers elsewhere can refresh while this screen closes.
                EventBus.getDefault().post(new AnyEventBus("refreshck"));
                finish();
                break;
            case R.id.text_lookorder:
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                // orderId is forwarded from the extras unchanged, so a missing extra passes null.
                ActivityJump.jumpActivity(PaySuccessActivity.this, OrderDetailActivity.class, bundle);
                finish();
                break;
        }
    }
}
