/*
 * Shows an expert's profile and parent reviews, and takes payment for a question directed at that
 * expert. onCreate reads questionID and targetUserID from the intent, fetches the expert's info
 * and fills the page in loadView, while pull-to-refresh and load-more page through reviews via
 * getData. Tapping pay requests an order and shows a pay dialog, where a coupon chosen in
 * ChooseCouponActivity can be priced. The dialog then requests pay info and hands it to wxPayUtil,
 * or confirms directly when the coupon amount is zero. A "paySuccess" event on EventBus triggers
 * the order check that opens QuestionDetailActivity and closes this screen.
 */
package cn.com.ralrinix.parentchart.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.ExpertCommentAdapter;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.CommentInfo;
import cn.com.ralrinix.parentchart.bean.ExpertInfo;
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.bean.MessageEventBus;
import cn.com.ralrinix.parentchart.bean.OrderInfo;
import cn.com.ralrinix.parentchart.bean.PayInfo;
import cn.com.ralrinix.parentchart.bean.PhraseInfo;
import cn.com.ralrinix.parentchart.bean.PointInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferencesMessage;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.WhitwLoadingUtil;
import cn.com.ralrinix.parentchart.util.wxPayUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;
import cn.com.ralrinix.parentchart.web.service.ApplyCouponService;
import cn.com.ralrinix.parentchart.web.service.CheckOrderPaymentService;
import cn.com.ralrinix.parentchart.web.service.GetOrderIdService;
import cn.com.ralrinix.parentchart.web.service.GetSpecialistInfoService;
import cn.com.ralrinix.parentchart.web.service.GetUserSpecialistCommentListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.PayOrderService;

import com.bumptech.glide.Glide;
import com.obravex.common.dialog.LoadingUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives refresh callbacks from refreshView once onCreate registers it, and EventBus events
 * between onCreate and onDestroy.
 */
public class ExpertNoMatchingActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {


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
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @Bind(R.id.head_view)
    RelativeLayout headView;
    @Bind(R.id.img_head)
    CircleImageView imgHead;
    @Bind(R.id.text_layout)
    XCFlowLayout textLayout;
    @Bind(R.id.arrow)
    ImageView arrow;
    @Bind(R.id.rl_arrow)
    RelativeLayout rlArrow;
    @Bind(R.id.text_subject)
    TextView textSubject;
    @Bind(R.id.list_comment)
    NoScrollListView listComment;
    @Bind(R.id.ll_commenlist)
    LinearLayout llCommenlist;
    @Bind(R.id.scroll)
    PullableScrollView scroll;
    @Bind(R.id.pullup_icon)
    ImageView pullupIcon;
    @Bind(R.id.loading_icon)
    ImageView loadingIcon;
    @Bind(R.id.loadstate_tv)
    TextView loadstateTv;
    @Bind(R.id.loadstate_iv)
    ImageView loadstateIv;
    @Bind(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.text_money1)
    TextView textMoney1;
    @Bind(R.id.text_pay)
    TextView textPay;
    @Bind(R.id.text_score)
    TextView textScore;
    @Bind(R.id.ll_lookmore)
    LinearLayout llLookmore;
    @Bind(R.id.img_huangguan)
    ImageView imgHuangguan;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.text_answernum)
    TextView textAnswernum;
    /**
     * Both come from the launching intent's extras. questionID goes into the order request and on
     * to QuestionDetailActivity, and targetUserID selects the expert and the review list.
     */
    private String questionID;
    private String targetUserID;
    /**
     * Set only by a successful getInfoData. loadView, the subject link and getOrderId all read it.
     */
    private ExpertInfo info;
    /**
     * Review paging: pageIndex is 1-based, reset to 1 by refresh and advanced by load-more, and
     * each request asks for pageSize (20) reviews.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Replaced wholesale on page 1 and by getInfoData, appended to on later pages. It can become
     * null if a response carries no list, and loadView treats that as empty.
     */
    private List<CommentInfo> commentInfolist = new ArrayList<>();
    private ExpertCommentAdapter adapter;
    /**
     * Order returned by GetOrderIdService. Its id is reused for coupon pricing, the pay request
     * and the payment check in sendApi.
     */
    private OrderInfo orderinfo;
    /**
     * Holds whichever dialog was shown last. The pay flow's dismiss calls act on this reference.
     */
    private AlertDialog dialog;
    /**
     * Views inside the pay dialog's layout, kept so onActivityResult and getPayMoney can update
     * the dialog after the coupon screen returns.
     */
    private TextView dtext_coupopon;
    private TextView text_paymoney;
    private LinearLayout dll_paymoney;
    /**
     * "-1" marks that no coupon is selected. Every branch that chooses between plain and coupon
     * payment compares against this string.
     */
    private String couponid = "-1";//优惠券id


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, whose required lookups fail on views
        // that don't exist yet. bind must come before setOnRefreshListener, which uses
        // refreshView. getExtras() is dereferenced directly, so the activity must be started with
        // a bundle.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expertdetail);
        ButterKnife.bind(this);
        questionID = getIntent().getExtras().getString("questionID");
        targetUserID = getIntent().getExtras().getString("targetUserID");
        refreshView.setOnRefreshListener(this);
        getInfoData();
        EventBus.getDefault().register(this);
    }

    private void getInfoData() {
        // Fetches the expert's info for targetUserID. On success it stores the info, uses the
        // comment list embedded in it as the first page and renders through loadView. On failure
        // msg is cast to String for the toast.
        new GetSpecialistInfoService().getSpecilalist(targetUserID, new OnResultlistener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onResult(boolean isSuccess, int code, Object msg) {
                if (isSuccess) {
                    info = (ExpertInfo) msg;
                    commentInfolist = info.getCommentList();
                    loadView();
                } else {
                    Toast.makeText(ExpertNoMatchingActivity.this, (String) msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so EventBus stops delivering events to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    //支付成功回调
    public void onEventMainThread(AnyEventBus event) {
        // EventBus delivers methods named onEventMainThread on the UI thread. Only an event whose
        // describe is exactly "paySuccess" triggers the order check.
        if (event.getDiscribe().equals("paySuccess")) {
            sendApi();
        }
    }

    public void sendApi() {
        // Asks the server whether the current order is paid, using orderinfo set by getOrderId. On
        // success it opens QuestionDetailActivity for the same questionID and finishes this
        // screen, which removes it from the back stack. Otherwise it shows a failure toast.
        new CheckOrderPaymentService().CheckOrderPayment(orderinfo.getOrderId(), new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object msg) {
                if (isSuccess) {
                    Bundle bundle = new Bundle();
                    bundle.putString("questionID", questionID);
                    ActivityJump.jumpActivity(ExpertNoMatchingActivity.this, QuestionDetailActivity.class, bundle);
                    finish();
                } else {
                    Toast.makeText(ExpertNoMatchingActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void onEventMainThread(MessageEventBus event) {
        // Position -1 means no particular row. Any other position goes to the adapter together
        // with listComment so that one row can be updated with the event's text. adapter exists
        // only after loadView has shown at least one review.
        if (event.getPosition() != -1) {
            adapter.updataView(event.getPosition(), event.getDiscribe(), listComment);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void getData() {
        // Loads the reviews at pageIndex. It calls both refreshFinish and loadmoreFinish whichever
        // gesture started the request, so the header and the footer are both reset either way.
        new GetUserSpecialistCommentListService().getSpecialistCommentList(targetUserID, pageIndex, pageSize, new OnResultlistener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onResult(boolean isSuccess, int code, Object msg) {
                refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                if (isSuccess) {
                    List<CommentInfo> commentList = (List<CommentInfo>) msg;
                    // Page 1 replaces the list. Later pages append only non-empty results, but the
                    // advanced pageIndex stays: an empty page 3 leaves the list as it is, and the
                    // next load-more asks for page 4.
                    if (pageIndex == 1) {
                        commentInfolist = commentList;
                    } else {
                        if (commentList != null && commentList.size() != 0) {
                            if (commentInfolist == null) {
                                commentInfolist = new ArrayList<>();
                            }
                            commentInfolist.addAll(commentList);
                        }
                    }
                    // If the expert info hasn't loaded yet, getInfoData runs instead. Its success
                    // sets commentInfolist from the info's embedded list, replacing the page just
                    // fetched.
                    if (info != null) {
                        loadView();
                    } else {
                        getInfoData();
                    }
                } else {
                    // A failed load-more steps pageIndex back so the same page is requested again.
                    // For example, load-more from page 1 asks for page 2; if that fails pageIndex
                    // returns to 1, and the next load-more asks for page 2 again. Page 1 is never
                    // decremented.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    Toast.makeText(ExpertNoMatchingActivity.this, (String) msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void loadView() {
        // Renders info and commentInfolist into the bound views. Because it runs after either
        // fetch, it rebuilds the tag views each time and reuses the adapter once it exists.
        WhitwLoadingUtil.hidding();
        textTitle.setText(info.getNickName());
        // Appending "" passes a String to setText. If the price is an int, setText would otherwise
        // treat it as a string resource id.
        textMoney.setText(info.getPlatformPrice() + "");
        Glide.with(getApplicationContext()).load(info.getUserIconUrl()).into(imgHead);
        textScore.setText(FormatUtil.m1(Double.valueOf(info.getReviewScore())));
        // One LayoutParams instance is shared by every tag view, giving each a right and top
        // margin and no left or bottom margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 0;
        params.rightMargin = DpToPxUTil.dip2px(ExpertNoMatchingActivity.this, 10);
        params.topMargin = DpToPxUTil.dip2px(ExpertNoMatchingActivity.this, 5);
        params.bottomMargin = 0;
        if (textLayout != null) {
            textLayout.removeAllViews();
        }
        List<PhraseInfo> phraseInfoList = info.getPhraseList();
        if (phraseInfoList != null && (phraseInfoList.size() != 0)) {
            for (int j = 0; j < phraseInfoList.size(); j++) {
                TextView textView = new TextView(ExpertNoMatchingActivity.this);
                textView.setText(phraseInfoList.get(j).getContent() + " " + phraseInfoList.get(j).getNumber());
                textView.setTextSize(15);
                textView.setTextColor(getResources().getColor(R.color.themecolortext));
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.biaoqian02));
                // Tag views get ids 0 to n-1 by list position: three phrases give ids 0, 1 and 2.
                textView.setId(j);
                textLayout.addView(textView, params);
            }
        }
        textAnswernum.setText("家长评价(" + info.getUserReviewNum() + ")");
        //评论列表
        if (commentInfolist != null && commentInfolist.size() != 0) {
            llCommenlist.setVisibility(View.VISIBLE);
            // The adapter is created once, with the first non-empty list. Later renders hand the
            // new list over through setData instead of building a new adapter.
            if (adapter == null) {
                adapter = new ExpertCommentAdapter(ExpertNoMatchingActivity.this, commentInfolist, false);
                listComment.setAdapter(adapter);
            } else {
                adapter.setData(commentInfolist);
            }
        } else {
            // With no reviews the whole review section is hidden instead of showing an empty list.
            llCommenlist.setVisibility(View.GONE);
        }
        // The introduction falls back to placeholder text when it is missing. The clickable and
        // visibility settings made here are overwritten by the subject-URL block below, so only
        // the URL decides whether the arrow row can be tapped.
        if (info.getIntroduction() != null && !TextUtils.isEmpty(info.getIntroduction())) {
            textSubject.setText(info.getIntroduction());
            rlArrow.setClickable(true);
            llLookmore.setVisibility(View.VISIBLE);
        } else {
            textSubject.setText("暂无简介");
            rlArrow.setClickable(false);
            llLookmore.setVisibility(View.GONE);
        }

        // The arrow row opens info.getSubjectUrl(). The row is clickable and the look-more hint
        // visible only when that URL is non-empty.
        if (info.getSubjectUrl() != null && !TextUtils.isEmpty(info.getSubjectUrl())) {
            rlArrow.setClickable(true);
            llLookmore.setVisibility(View.VISIBLE);
        } else {
            rlArrow.setClickable(false);
            llLookmore.setVisibility(View.GONE);
        }
    }

    /**
     * Single handler for the three ids wired in the binder, switching on the clicked view's id.
     * rl_arrow opens the subject URL in WebViewActivity with sharing enabled, and text_pay starts
     * the order request.
     */
    @OnClick({R.id.img_back, R.id.rl_arrow, R.id.text_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back://返回
                setFinish();
                break;
            case R.id.rl_arrow:
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", info.getSubjectUrl());
                bundle1.putString("title", "口袋认证");
                bundle1.putBoolean("isShare", true);
                ActivityJump.jumpActivity(this, WebViewActivity.class, bundle1);
                break;
            case R.id.text_pay:
                getOrderId();
                break;

        }
    }

    private void getOrderId() {
        // Requests an order for the expert's user id and this question. Success stores it in
        // orderinfo and opens the pay dialog, which reads the order's amounts.
        new GetOrderIdService().getOrderId(info.getUserId(), questionID, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object msg) {
                if (isSuccess) {
                    orderinfo = (OrderInfo) msg;
                    showPayDialog();
                } else {
                    Toast.makeText(ExpertNoMatchingActivity.this, (String) msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The back arrow and the system back key both end here, so onBackPressed never runs the
     * default handling in super.
     */
    private void setFinish() {
        finish();
    }

    /**
     * Shows a confirmation dialog whose confirm button dismisses it and finishes the activity,
     * then sets show to true on the stored PointInfo and writes it back to preferences.
     */
    private void showExitDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_exitexpert, null);
        View text_sure = view.findViewById(R.id.text_sure);

        text_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();

            }
        });
        dialog = new AlertDialog.Builder(ExpertNoMatchingActivity.this).create();
        dialog.show();

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is the display width less dip2px(this, 80). On a 1080-pixel display where that
        // call returns 240, the dialog is 840 pixels wide.
        lp.width = display.getWidth() - DpToPxUTil.dip2px(this, 80);
        // Touches outside are ignored, so the confirm button is the only control inside the dialog
        // that closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(lp);
        // The content view is set after show() because AlertDialog installs its own layout when
        // first shown, which would replace a view set earlier.
        dialog.getWindow().setContentView(view);

        PointInfo info = BTPreferencesMessage.getInstance(this).getmPointInfo();
        info.setShow(true);
        BTPreferencesMessage.getInstance(ExpertNoMatchingActivity.this).setmPointInfo(info);

    }


    @Override
    public void onBackPressed() {
        setFinish();
    }

    //支付弹窗
    private void showPayDialog() {
        // Starting from "-1" means the pay button charges the order's full actual amount unless a
        // coupon is chosen within this dialog.
        couponid = "-1";
        payorderinfo = null;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
        // All three dialog controls share payOnclickListener. Its text_pay case matches the
        // activity's own pay button id, but this listener is attached only to the dialog's views.
        view.findViewById(R.id.img_close).setOnClickListener(payOnclickListener);
        view.findViewById(R.id.rl_coupopon).setOnClickListener(payOnclickListener);
        view.findViewById(R.id.text_pay).setOnClickListener(payOnclickListener);
        TextView dtext_money = (TextView) view.findViewById(R.id.text_money);
        dtext_coupopon = (TextView) view.findViewById(R.id.text_coupopon);
        // The dialog shows the order's total amount, while the pay request sends either the actual
        // amount or the coupon quote.
        dtext_money.setText(orderinfo.getTotalAmount() + "");
        dll_paymoney = (LinearLayout) view.findViewById(R.id.ll_paymoney);
        text_paymoney = (TextView) view.findViewById(R.id.text_paymoney);
        // With zero valid coupons the coupon label keeps the text from its layout.
        if (orderinfo.getValidNoteCount() != 0) {
            dtext_coupopon.setText(orderinfo.getValidNoteCount() + "张可用");
        }

        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth() - DpToPxUTil.dip2px(this, 80);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setContentView(view);

    }

    /**
     * Handles the pay dialog's controls. Close dismisses it. The coupon row opens
     * ChooseCouponActivity with request code 100, which onActivityResult matches, and passes the
     * actual amount and the current couponid.
     */
    View.OnClickListener payOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_close:
                    dialog.dismiss();
                    break;
                case R.id.rl_coupopon://优惠券
                    Bundle bundle = new Bundle();
                    bundle.putDouble("money", orderinfo.getActuralAmount());
                    bundle.putInt("category", 1);
                    bundle.putString("couponid", couponid);
                    ActivityJump.jumpforResultActivity(ExpertNoMatchingActivity.this, ChooseCouponActivity.class, bundle, 100);
                    break;
                case R.id.text_pay://去支付
                    double dmoney;
                    // With no coupon the order's actual amount is paid. With a coupon but no quote
                    // yet, the tap only requests the quote through getPayMoney and stops, so pay
                    // must be tapped again once the quote arrives.
                    if (couponid.equals("-1")) {//不选优惠券
                        dmoney = orderinfo.getActuralAmount();
                    } else {
                        if (payorderinfo == null) {
                            getPayMoney();
                            break;
                        }
                        dmoney = payorderinfo.getActuralAmount();
                    }
                    new PayOrderService().getPayinfo(orderinfo.getOrderId(), couponid, dmoney, new OnResultlistener() {
                        @Override
                        public void onResult(boolean isSuccess, int code, Object msg) {
                            if (isSuccess) {
                                dialog.dismiss();
                                PayInfo payInfo = (PayInfo) msg;
                                // Without a coupon the pay info always goes to wxPayUtil. With a
                                // coupon, a quoted amount of 0 skips wxPayUtil and goes straight
                                // to the payment check in sendApi, and a positive amount goes
                                // through wxPayUtil.
                                if (couponid.equals("-1")) {
                                    new wxPayUtil(ExpertNoMatchingActivity.this, payInfo);
                                } else {
                                    if (payorderinfo == null || payorderinfo.getActuralAmount() == 0) {
                                        sendApi();
                                    } else {
                                        new wxPayUtil(ExpertNoMatchingActivity.this, payInfo);
                                    }
                                }

                            } else {
                                Toast.makeText(ExpertNoMatchingActivity.this, (String) msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with result 100 is handled, and the returned "id" replaces couponid.
        // "-1" hides the payable-amount row. Any other id shows the row, clears the old quote and
        // fetches a new one through getPayMoney.
        if (requestCode == 100 && resultCode == 100) {
            couponid = data.getExtras().getString("id");
            if (couponid.equals("-1")) {
                dtext_coupopon.setText("不使用优惠券");
                dll_paymoney.setVisibility(View.GONE);
            } else {
                dtext_coupopon.setText("已选择1张优惠券");
                dll_paymoney.setVisibility(View.VISIBLE);
                payorderinfo = null;
                getPayMoney();
            }
        }
    }

    public void getPayMoney() {//应付金额
        // Asks the server to apply couponid to the current order and shows the returned actual
        // amount in the dialog. The loading indicator is hidden however the request ends. On
        // failure payorderinfo stays null, so the next pay tap asks for the quote again.
        LoadingUtil.showLoading(ExpertNoMatchingActivity.this);
        new ApplyCouponService().getApplyCoupon(orderinfo.getOrderId(), "" + couponid, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int code, Object msg) {
                LoadingUtil.hidding();
                if (isSuccess) {
                    payorderinfo = (OrderInfo) msg;
                    text_paymoney.setText(payorderinfo.getActuralAmount() + "");
                } else {
                    Toast.makeText(ExpertNoMatchingActivity.this, (String) msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Stays null until a coupon has been applied. showPayDialog resets it, so a quote from an
     * earlier dialog does not persist across dialogs.
     */
    private OrderInfo payorderinfo;

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Pull-down restarts paging at page 1, which makes getData replace the review list.
        pageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Advances the page before requesting, and getData undoes the step if the request fails.
        pageIndex++;
        getData();
    }
}
