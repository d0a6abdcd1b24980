/*
 * Shows one expert's profile, tags, introduction and paged parent comments, and runs the flow for
 * paying that expert to answer a question. The expert list arrives in the intent, and state picks
 * the entry; a shake flips state between the first two entries and reloads. getData fetches a page
 * of comments and adjusts pageIndex and the accumulated list, then loadView redraws everything
 * from info and commentInfolist. Paying runs getOrderId, showPayDialog, an optional coupon choice
 * through onActivityResult and getPayMoney, then PayOrderService; sendApi confirms the order,
 * either directly or after a "paySuccess" event. isLoad blocks shakes while a load or a payment is
 * in progress.
 */
package cn.com.ralrinix.parentchart.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import cn.com.ralrinix.parentchart.util.ShakeUtils;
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
import cn.com.ralrinix.parentchart.web.service.GetUserSpecialistCommentListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.PayOrderService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.obravex.common.dialog.LoadingUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/*专家详情页面*/
public class ExpertActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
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
    @Bind(R.id.text_answernum)
    TextView textAnswernum;
    /**
     * This is the 1-based number of the comment page to request; load more raises it, and a failed
     * or empty load lowers it back.
     */
    private int pageIndex = 1;
    /**
     * The page size sent with every comment request.
     */
    private int pageSize = 20;
    /**
     * Holds the comments shown so far, with all pages concatenated; a page-1 result replaces it
     * and can leave it null.
     */
    private List<CommentInfo> commentInfolist = new ArrayList<>();

    /**
     * The user id of the current expert, used as the key for the comment request.
     */
    private String specialistId;
    /**
     * Experts passed in through the "list" extra; the shake handler and setFinish branch on its
     * size.
     */
    private List<ExpertInfo> list;
    /**
     * The index into list of the expert shown; it starts at 0 and the shake handler only ever sets
     * it to 0 or 1.
     */
    private int state;
    /**
     * The current expert, read by loadView, onClick and getOrderId; getData compares the old
     * reference with the new one to detect a switch.
     */
    private ExpertInfo info;
    /**
     * Created on the first non-empty comment load and reused afterwards through setData.
     */
    private ExpertCommentAdapter adapter;
    /**
     * Gates the shake handler: false while a load or payment is in progress, and set back to true
     * when a load ends or the pay dialog closes.
     */
    private boolean isLoad;

    /**
     * Attached to every tag view; the ids it receives are the tag positions set in loadView.
     */
    View.OnClickListener HotOnlickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expertdetail);
        ButterKnife.bind(this);
        // list must be non-empty, because getData reads index state, 0 at this point, just below.
        list = (List<ExpertInfo>) getIntent().getSerializableExtra("list");
        // questionID goes into the order request and into the bundle for QuestionDetailActivity
        // after payment.
        questionID = getIntent().getExtras().getString("questionID");
        refreshView.setOnRefreshListener(this);
        // The white overlay stays up until loadView settles the avatar or until the comment
        // request fails.
        WhitwLoadingUtil.showLoading(this);
        getData(state);
        // This must run here: onResume calls mShakeUtils.onResume, so the shake helper has to
        // exist before the first resume.
        initShakView();
        // Registration lets both onEventMainThread methods receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives payment events on the main thread; only the description "paySuccess" triggers the
     * server-side check.
     */
    public void onEventMainThread(AnyEventBus anyEventBus) {
        if (anyEventBus.getDiscribe().equals("paySuccess")) {

            sendApi();
        }
    }

    /**
     * Asks the server whether orderinfo's order is paid, so it needs orderinfo, which only a
     * successful getOrderId sets. On success the question detail screen replaces this one;
     * otherwise a toast is shown and the screen stays.
     */
    public void sendApi() {

        new CheckOrderPaymentService().CheckOrderPayment(orderinfo.getOrderId(), new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int type, Object result) {
                if (isSuccess) {
                    Bundle bundle = new Bundle();
                    bundle.putString("questionID", questionID);
                    // The questionID received in onCreate is forwarded so the detail screen opens
                    // that question.
                    ActivityJump.jumpActivity(ExpertActivity.this, QuestionDetailActivity.class, bundle);
                    ExpertActivity.this.finish();
                } else {
                    Toast.makeText(ExpertActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * Updates one comment row in place; position -1 means no row. It uses adapter, which exists
     * only once comments have been shown.
     */
    public void onEventMainThread(MessageEventBus messageEventBus) {
        if (messageEventBus.getPosition() != -1) {
            adapter.updataView(messageEventBus.getPosition(), messageEventBus.getDiscribe(), listComment);
        }
    }

    /**
     * Creates the shake helper; a shake reloads the page and switches to the other expert when the
     * list has two or more.
     */
    private void initShakView() {
        //实例化对象并传递进去上下文
        mShakeUtils = new ShakeUtils(this);
        //设置监听事件
        mShakeUtils.setOnShakeListener(new ShakeUtils.OnShakeListener() {

            @Override
            public void onShake() {
                // isLoad is cleared at once, so shakes during the reload are ignored until getData
                // or loadView sets it back.
                if (isLoad) {
                    isLoad = false;
                    LoadingUtil.showLoading(ExpertActivity.this);
                    // A reload or a switch always starts from the first comment page.
                    pageIndex = 1;


                    // Example: with three experts and state 0, the first shake gives 1 and the
                    // second gives 0 again. With one expert, state stays 0 and the same expert is
                    // reloaded.
                    if (list.size() > 1) {
                        if (state == 1) {
                            state = 0;
                        } else {
                            state = 1;
                        }
                    }
                    getData(state);
                    // The exit prompt may be open when the shake arrives; it is closed so it does
                    // not stay over the reloaded page.
                    if (edialog != null) {
                        edialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 实例化摇动工具对象
     */
    private ShakeUtils mShakeUtils;

    /**
     * Pairs with onPause, so the shake helper only listens while this activity is in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //将当前Activity加入到摇动监听工具类中
        mShakeUtils.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //将当前Activity从摇动监听工具中移除
        mShakeUtils.onPause();
    }

    /**
     * Loads page pageIndex of the comments for list.get(num), then redraws the page through
     * loadView. Callers set pageIndex first: 1 for a refresh or a shake, plus 1 for load more. The
     * result handler fixes pageIndex and commentInfolist before loadView reads them.
     */
    public void getData(int num) {
        // This comparison is taken before info is replaced. It is true for a refresh or load more
        // on the same expert, and false after a shake switched index or on the first call, while
        // info is still null.
        final boolean sameExpert = info == list.get(num);
        info = list.get(num);
        specialistId = info.getUserId();
        new GetUserSpecialistCommentListService().getSpecialistCommentList(specialistId, pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int type, Object result) {
                if (isSuccess) {
                    List<CommentInfo> commentInfoList = (List<CommentInfo>) result;
                    // Page 1 replaces the whole list even with an empty or null result, so
                    // loadView then hides the comment block.
                    if (pageIndex == 1) {
                        commentInfolist = commentInfoList;
                    } else if (commentInfoList != null && commentInfoList.size() != 0) {
                        if (commentInfolist == null) {
                            commentInfolist = new ArrayList<>();
                        }
                        commentInfolist.addAll(commentInfoList);
                    } else {
                        // Example: load more moved pageIndex from 2 to 3 and page 3 came back
                        // empty, so pageIndex returns to 2 and the next load more asks for page 3
                        // again.
                        pageIndex = pageIndex - 1;
                    }
                    loadView();
                } else {
                    // A failed later page undoes the increment from onLoadMore and keeps the
                    // comments already shown.
                    if (pageIndex > 1) {
                        pageIndex = pageIndex - 1;
                    } else if (!sameExpert) {
                        // A shake switched experts: the comments shown belong to the other one.
                        commentInfolist = null;
                    }
                    // loadView still runs, so the header and tags show the expert picked for this
                    // request even when its comments failed.
                    loadView();
                    LoadingUtil.hidding();
                    WhitwLoadingUtil.hidding();
                    // On failure both overlays are hidden and shakes are re-enabled right away,
                    // without waiting for loadView's layout listener.
                    isLoad = true;
                    // On failure, result carries the error message as a String.
                    Toast.makeText(ExpertActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Redraws the whole page from info and commentInfolist; it runs after every comment request,
     * successful or not.
     */
    private void loadView() {
        textTitle.setText(info.getNickName());
        textMoney.setText(info.getPlatformPrice() + "");
        // With no avatar URL the white overlay is hidden at once; otherwise Glide hides it when
        // the image loads or fails.
        if (!TextUtils.isEmpty(info.getUserIconUrl())) {
            Glide.with(getApplicationContext()).load(info.getUserIconUrl())
                    .into(new GlideDrawableImageViewTarget(imgHead) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            WhitwLoadingUtil.hidding();
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            WhitwLoadingUtil.hidding();
                        }

                    });
        } else {
            WhitwLoadingUtil.hidding();
        }
        // reviewScore goes through Double.valueOf before FormatUtil.m1 formats it for display.
        textScore.setText(FormatUtil.m1(Double.valueOf(info.getReviewScore())));
        // All tags share one params object: a 10dp gap on the right, 5dp above, and none on the
        // left or below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = DpToPxUTil.dip2px(ExpertActivity.this, 10);
        layoutParams.topMargin = DpToPxUTil.dip2px(ExpertActivity.this, 5);
        layoutParams.bottomMargin = 0;
        //添加标签控件
        if (textLayout != null) {
            // Old tags are removed first, so a reload or an expert switch does not stack tags.
            textLayout.removeAllViews();
        }
        // This local list hides the expert list field; it holds the current expert's phrase tags.
        List<PhraseInfo> list = info.getPhraseList();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                final TextView textView = new TextView(ExpertActivity.this);
                //设置显示的数据
                textView.setText(list.get(i).getContent() + " " + list.get(i).getNumber());
                //设置textview的大小
                textView.setTextSize(15);
                //设置字体颜色
                textView.setTextColor(getResources().getColor(R.color.themecolortext));
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.biaoqian02));
                // Each tag's id is its position, 0 to n-1, which HotOnlickListener receives
                // through getId.
                textView.setId(i);
                //设置标签的点击事件
                textView.setOnClickListener(HotOnlickListener);
                //添加到父控件
                textLayout.addView(textView, layoutParams);
            }
        }

        // The count in this header comes from info, not from the number of comments loaded.
        textAnswernum.setText("家长评价(" + info.getUserReviewNum() + ")");
        if (commentInfolist != null && commentInfolist.size() != 0) {
            llCommenlist.setVisibility(View.VISIBLE);
            //评论列表适配器
            if (adapter == null) {
                // The adapter is given the list reference; later loads pass the new list through
                // setData.
                adapter = new ExpertCommentAdapter(this, commentInfolist, false);
                //设置评论列表适配器
                listComment.setAdapter(adapter);
            } else {
                adapter.setData(commentInfolist);
            }

        } else {
            llCommenlist.setVisibility(View.GONE);
        }

        // An empty introduction shows placeholder text and makes the arrow row unclickable, so
        // WebViewActivity cannot be opened.
        if (info.getIntroduction() == null || TextUtils.isEmpty(info.getIntroduction())) {
            textSubject.setText("暂无数据");
            rlArrow.setClickable(false);
            llLookmore.setVisibility(View.GONE);
        } else {
            textSubject.setText(info.getIntroduction());
            rlArrow.setClickable(true);
            llLookmore.setVisibility(View.VISIBLE);
        }

        // With comments present, loading is hidden and shakes are re-enabled only after the list
        // has laid out its rows. Each listener removes itself after its first call.
        if(commentInfolist == null || commentInfolist.size() == 0){
            LoadingUtil.hidding();
            isLoad = true;
        }else{
            listComment.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                    view.removeOnLayoutChangeListener(this);
                    LoadingUtil.hidding();
                    isLoad = true;
                }
            });

        }




    }

    @OnClick({R.id.img_back, R.id.text_pay, R.id.rl_arrow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                setFinish();
                break;
            case R.id.text_pay:
                // Shakes are blocked and the pay button is disabled until the pay dialog's dismiss
                // listener restores both.
                isLoad = false;
                textPay.setClickable(false);
                // "-1" is the no-coupon marker used throughout the payment flow.
                couponid = "-1";
                getOrderId();

                break;
            case R.id.rl_arrow:
                Bundle bundle = new Bundle();
                // Opens the expert's subject URL in WebViewActivity with sharing enabled.
                bundle.putString("url", info.getSubjectUrl());
                bundle.putString("title", "口袋认证");
                bundle.putBoolean("isShare", true);
                ActivityJump.jumpActivity(ExpertActivity.this, WebViewActivity.class, bundle);
                break;
        }
    }

    //获取订单号信息对象
    private OrderInfo orderinfo;
    //问题ID
    private String questionID;

    /**
     * Requests an order for the current expert and questionID. On success the order goes into
     * orderinfo, which sendApi, getPayMoney and the pay dialog read, and the pay dialog opens.
     */
    private void getOrderId() {

        new GetOrderIdService().getOrderId(info.getUserId(), questionID, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int type, Object result) {
                if (isSuccess) {
                    orderinfo = (OrderInfo) result;
                    showPayDialog();
                } else {
                    Toast.makeText(ExpertActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /*finish或者finish弹出dialog*/
    private void setFinish() {
        // The stored show flag records whether the exit prompt has been shown; once it is true,
        // back always finishes directly.
        PointInfo pointInfo = BTPreferencesMessage.getInstance(this).getmPointInfo();
        if (pointInfo.isShow()) {
            finish();
        } else {
            // The prompt only appears when there is another expert to switch to. Example: with two
            // experts and the flag false, the prompt shows and the flag is saved as true, so the
            // next back exits.
            if(list.size() > 1){
                showExitDialog();
            }else{
                finish();
            }

        }
    }

    //退出详情页面时弹出提示框的dialog
    private AlertDialog edialog;

    /*退出详情页面时弹出提示框的dialog*/
    private void showExitDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_exitexpert, null);
        inflate.findViewById(R.id.text_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edialog.dismiss();
                finish();
            }
        });
        // The dialog is shown before its window is resized and given content, because an
        // AlertDialog sets up its own window content when first shown.
        edialog = new android.app.AlertDialog.Builder(this).create();
        edialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = edialog.getWindow().getAttributes();
        // The width is the screen width minus 80dp.
        layoutParams.width = display.getWidth() - DpToPxUTil.dip2px(ExpertActivity.this, 80);
        // Touches outside the dialog do not close it.
        edialog.setCanceledOnTouchOutside(false);
        edialog.getWindow().setAttributes(layoutParams);
        edialog.getWindow().setContentView(inflate);
        // The flag is saved as soon as the prompt appears, whether or not the user confirms.
        PointInfo pointInfo = BTPreferencesMessage.getInstance(this).getmPointInfo();
        pointInfo.setShow(true);
        BTPreferencesMessage.getInstance(this).setmPointInfo(pointInfo);
    }

    /**
     * The back key goes through the same exit logic as the back image.
     */
    @Override
    public void onBackPressed() {
        setFinish();
    }

    /**
     * The coupon label inside the current pay dialog; onActivityResult writes it, so it is only
     * valid after showPayDialog.
     */
    private TextView dtext_coupopon;

    /**
     * Builds the payment dialog for orderinfo, resetting the coupon state so each dialog starts
     * without a coupon. The close view, the coupon row and the pay button all go to
     * payOnclickListener.
     */
    private void showPayDialog() {
        couponid = "-1";
        payorderinfo = null;
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
        inflate.findViewById(R.id.img_close).setOnClickListener(payOnclickListener);
        inflate.findViewById(R.id.rl_coupopon).setOnClickListener(payOnclickListener);
        inflate.findViewById(R.id.text_pay).setOnClickListener(payOnclickListener);
        TextView text_money = (TextView) inflate.findViewById(R.id.text_money);
        dtext_coupopon = (TextView) inflate.findViewById(R.id.text_coupopon);
        text_money.setText(orderinfo.getTotalAmount() + "");
        dll_paymoney = (LinearLayout) inflate.findViewById(R.id.ll_paymoney);
        text_paymoney = (TextView) inflate.findViewById(R.id.text_paymoney);
        // With a count of 0, the layout's default coupon text stays.
        if (orderinfo.getValidNoteCount() != 0) {
            dtext_coupopon.setText(orderinfo.getValidNoteCount() + "张可用");
        }
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = display.getWidth() - DpToPxUTil.dip2px(ExpertActivity.this, 80);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setContentView(inflate);
        // Any dismissal, whether by close or after a successful pay order, re-enables shakes and
        // the pay button.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                isLoad = true;
                textPay.setClickable(true);
            }
        });
    }

    /**
     * The discounted-amount row and text in the current pay dialog, made visible only when a
     * coupon is chosen.
     */
    private LinearLayout dll_paymoney;
    private TextView text_paymoney;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is both the request code used in payOnclickListener and the result code expected
        // from ChooseCouponActivity; other results are ignored.
        if (requestCode == 100 && resultCode == 100) {
            couponid = data.getExtras().getString("id");
            if (couponid.equals("-1")) {
                dtext_coupopon.setText("不使用优惠券");
                dll_paymoney.setVisibility(View.GONE);
            } else {
                dtext_coupopon.setText("已选择1张优惠券");
                dll_paymoney.setVisibility(View.VISIBLE);
                // The previous discounted order is cleared before the new price request, so a
                // quick pay tap cannot use the old coupon's amount.
                payorderinfo = null;
                getPayMoney();
            }

        }
    }

    private OrderInfo payorderinfo;

    /**
     * Asks the server to apply couponid to the order, stores the repriced order in payorderinfo
     * and shows its acturalAmount. The LoadingUtil overlay covers the request and is hidden on
     * both outcomes.
     */
    public void getPayMoney() {
        LoadingUtil.showLoading(this);
        new ApplyCouponService().getApplyCoupon(orderinfo.getOrderId(), couponid + "", new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int type, Object result) {
                LoadingUtil.hidding();
                if (isSuccess) {
                    payorderinfo = (OrderInfo) result;
                    text_paymoney.setText(payorderinfo.getActuralAmount() + "");
                } else {
                    Toast.makeText(ExpertActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private AlertDialog dialog;
    /**
     * "-1" means no coupon; any other value is the id returned by ChooseCouponActivity.
     */
    private String couponid = "-1";
    View.OnClickListener payOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_close:
                    dialog.dismiss();
                    break;
                case R.id.rl_coupopon://优惠券
                    Bundle bundle = new Bundle();
                    // The coupon screen gets the undiscounted amount from orderinfo, category 1
                    // and the current selection.
                    bundle.putDouble("money", orderinfo.getActuralAmount());
                    bundle.putInt("category", 1);
                    bundle.putString("couponid", couponid);
                    ActivityJump.jumpforResultActivity(ExpertActivity.this, ChooseCouponActivity.class, bundle, 100);
                    break;
                // The amount sent to PayOrderService is orderinfo's acturalAmount without a
                // coupon, and payorderinfo's with one.
                case R.id.text_pay://跳转到支付界面
                    double money = 0;
                    if (couponid.equals("-1")) {
                        money = orderinfo.getActuralAmount();
                    } else {
                        // If a coupon was chosen but the repricing has not come back, it is
                        // requested again and the tap ends here; the user has to tap pay once
                        // more.
                        if (payorderinfo == null) {
                            getPayMoney();
                            break;
                        }
                        money = payorderinfo.getActuralAmount();
                    }
                    final double finalMoney = money;
                    new PayOrderService().getPayinfo(orderinfo.getOrderId(), couponid, finalMoney, new OnResultlistener() {
                        @Override
                        public void onResult(boolean isSuccess, int type, Object result) {
                            if (isSuccess) {
                                // Dismissing here fires the dismiss listener, which re-enables
                                // shakes and the pay button.
                                dialog.dismiss();
                                PayInfo payInfo = (PayInfo) result;
                                // Without a coupon, payment goes through wxPayUtil; the
                                // AnyEventBus handler calls sendApi when a "paySuccess" event
                                // arrives.
                                if (couponid.equals("-1")) {
                                    new wxPayUtil(ExpertActivity.this, payInfo);
                                } else {
                                    if (payorderinfo != null) {
                                        // A coupon covering the full price leaves 0 to pay, so the
                                        // order is checked at once without wxPayUtil; for example,
                                        // a price brought from 30.0 to 0.0 goes straight to
                                        // sendApi.
                                        if (Double.valueOf(payorderinfo.getActuralAmount()) == 0) {
                                            sendApi();
                                        } else {
                                            new wxPayUtil(ExpertActivity.this, payInfo);
                                        }
                                    } else {
                                        sendApi();
                                    }

                                }
                            } else {
                                Toast.makeText(ExpertActivity.this, (String) result, Toast.LENGTH_SHORT).show();

                            }
                        }
                    });

                    break;
            }
        }
    };

    /**
     * A pull-down reloads page 1 for the current expert; refreshFinish is called right after the
     * request is made, not from its result.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        pageIndex = 1;
        getData(state);
        refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // pageIndex advances before the request and is rolled back when the request fails or
        // returns nothing.
        pageIndex = pageIndex + 1;
        getData(state);
        // The footer is likewise closed without waiting for the page to arrive.
        refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
    }
}
