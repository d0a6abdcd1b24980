/*
 * Lets the user choose a coupon, or no coupon, and returns the choice to the caller. onCreate
 * reads couponid, money, category and orderId from the extras, and getData asks
 * GetActiveCouponNoteService for the matching coupons. initView fills the list through
 * ChooseCouponAdapter and marks the no-coupon row when couponid is "-1". Tapping a valid coupon or
 * the no-coupon row returns its id through setfinish. Typing a code and tapping redeem binds it
 * with BindCouponNoteService and reloads the list.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.ChooseCouponAdapter;
import cn.com.ralrinix.parentchart.bean.CouponInfo;
import cn.com.ralrinix.parentchart.bean.CouponListInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.BindCouponNoteService;
import cn.com.ralrinix.parentchart.web.service.GetActiveCouponNoteService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.obravex.common.dialog.LoadingUtil;

import java.util.List;

public class ChooseCouponActivity extends BaseActivity {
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
    @Bind(R.id.ll_keyong)
    LinearLayout llKeyong;
    @Bind(R.id.list)
    XListView list;
    @Bind(R.id.edit_couponnum)
    EditText editCouponnum;
    @Bind(R.id.text_duihuan)
    TextView textDuihuan;
    @Bind(R.id.img_unselect)
    ImageView imgUnselect;
    @Bind(R.id.rl_unselect)
    RelativeLayout rlUnselect;
    @Bind(R.id.text_couponnum)
    TextView textCouponnum;
    private CouponInfo couponinfo;
    private List<CouponListInfo> couponlist;
    private String couponid;
    private double money;
    private int category;
    private String orderId;
    private String BindId;

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choosecoupon);
        ButterKnife.bind(this);
        // The list shows every coupon at once: the footer is hidden and both pull-to-load and
        // pull-to-refresh are off.
        list.sethidefoot();
        list.setPullLoadEnable(false);
        list.setPullRefreshEnable(false);
        // These extras are read without null checks, and couponid must be non-null because
        // initView calls equals on it.
        couponid = getIntent().getExtras().getString("couponid");
        money = getIntent().getExtras().getDouble("money");
        category = getIntent().getExtras().getInt("category");
        // A missing or empty orderId is stored as null before it is passed to the query.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("orderId") != null && !TextUtils.isEmpty(getIntent().getExtras().getString("orderId"))) {
            orderId = getIntent().getExtras().getString("orderId");
        } else {
            orderId = null;
        }
        textTitle.setText("选择优惠券");
        getData();
    }

    /**
     * Called at start and again after a redeem; each success replaces couponinfo and builds a new
     * adapter.
     */
    public void getData() {
        new GetActiveCouponNoteService().getActiveCouponNote(orderId, category, money, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int result, Object object) {
                if (isSuccess) {
                    couponinfo = (CouponInfo) object;
                    initView();
                } else {
                    Toast.makeText(ChooseCouponActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initView() {
        couponlist = couponinfo.getCouponNoteList();
        textCouponnum.setText(couponinfo.getValidNoteCount() + "");
        // "-1" means no coupon, the same value that rl_unselect sends back.
        if (couponid.equals("-1")) {
            imgUnselect.setImageResource(R.mipmap.couponselect);
        } else {
            imgUnselect.setImageResource(R.mipmap.coupongouunselect);
        }
        list.setAdapter(new ChooseCouponAdapter(this, couponlist, couponid));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tap position is one ahead of the list index: position 1 reads
                // couponlist.get(0). Taps on coupons marked invalid are ignored.
                if (!couponlist.get(position - 1).isInvalid())
                    setfinish(couponlist.get(position - 1).getNoteId());
            }
        });
    }

    private void setfinish(String s) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("id", s);
        intent.putExtras(bundle);
        // The caller receives result code 100 with the chosen id under "id".
        setResult(100, intent);
        finish();
    }

    @OnClick({R.id.img_back, R.id.text_duihuan, R.id.rl_unselect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_duihuan:
                BindCoupon();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_unselect:
                setfinish("-1");
                break;
        }
    }

    //兑换优惠券
    private void BindCoupon() {
        // The code is trimmed first, so input made only of spaces is rejected as empty.
        BindId = editCouponnum.getText().toString().trim();
        if (TextUtils.isEmpty(BindId)) {
            Toast.makeText(this, "兑换码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            LoadingUtil.showLoading(this);
            new BindCouponNoteService().BindCouponNote(BindId, new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int result, Object object) {
                    // The loading indicator is hidden before the result is checked, so it closes
                    // on both success and failure.
                    LoadingUtil.hidding();
                    if (isSuccess) {
                        // Reloads the list so the newly bound coupon can appear.
                        getData();
                    } else {
                        Toast.makeText(ChooseCouponActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
