/*
 * Shows a paged list of questions under one tag, with a one-line strip of its child tags used as
 * filters, and lets a logged-in user order and pay for a question's answer. initView reads the
 * tag, school id and school name from the intent, builds the strip with loadType and fetches page
 * 1. Refresh, load-more and tag changes all call GetTagedQuestionListService with schoolId, tagId,
 * tagName, pageIndex and pageSize, and loadView pushes queslist into the adapter. Tapping a row
 * orders it, opens a pay dialog where a coupon can be chosen and priced, then pays; a "paySuccess"
 * event or a zero-priced coupon order confirms the order and marks that row as paid.
 */
package cn.com.ralrinix.parentchart.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import cn.com.ralrinix.parentchart.adapter.CopyQuestionAdapterTo;
import cn.com.ralrinix.parentchart.answer.AnswerQuestionActivity;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.OrderInfo;
import cn.com.ralrinix.parentchart.bean.PayInfo;
import cn.com.ralrinix.parentchart.bean.RequectCode;
import cn.com.ralrinix.parentchart.bean.ResultCode;
import cn.com.ralrinix.parentchart.bean.SchoolQuestionListinfo;
import cn.com.ralrinix.parentchart.bean.SimpleTag;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.util.WhitwLoadingUtil;
import cn.com.ralrinix.parentchart.util.wxPayUtil;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.ApplyCouponService;
import cn.com.ralrinix.parentchart.web.service.CheckOrderPaymentService;
import cn.com.ralrinix.parentchart.web.service.GetTagedQuestionListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.OrderShareAnswerService;
import cn.com.ralrinix.parentchart.web.service.PayOrderService;

import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.utils.ScreenUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the list's refresh and load-more listener and as the adapter's row click listener, so
 * the adapter calls back into onItemClicklitsber.
 */
public class QuestionListActivity extends BaseActivity implements XListView.IXListViewListener, CopyQuestionAdapterTo.onItemClickListener {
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
    @Bind(R.id.list)
    XListView list;
    @Bind(R.id.ll_choosetype)
    LinearLayout llChoosetype;
    @Bind(R.id.xcflowlayout)
    XCFlowLayout xcflowlayout;
    @Bind(R.id.text_choose)
    TextView textChoose;
    @Bind(R.id.rl_choose)
    RelativeLayout rlChoose;
    @Bind(R.id.rl_neixuanfu)
    RelativeLayout rlNeixuanfu;
    @Bind(R.id.img_ask)
    ImageView imgAsk;
    @Bind(R.id.img_noresult)
    ImageView imgNoresult;
    @Bind(R.id.ll_noresult)
    LinearLayout llNoresult;
    /**
     * True once imgAsk has finished sliding off to the right. A downward move slides it back in
     * only while this is set.
     */
    private boolean isExpandAnimation;
    /**
     * Set when a slide-out starts and cleared when the slide-in ends, so a new slide-out cannot
     * start while imgAsk is off screen or returning.
     */
    private boolean isReduceAnimation;
    private String tagName;
    private String tagId;
    private SimpleTag tagInfo;
    /**
     * Y of the previous ACTION_MOVE on the list. It is not reset on ACTION_DOWN, so the first move
     * of a gesture compares against where the last gesture ended.
     */
    private int mLastY = 0;
    private String schoolName;
    private String schoolId;
    private CopyQuestionAdapterTo adapter;
    /**
     * Rows shown by the adapter. Refresh and tag changes replace it, load-more appends to it, and
     * position indexes into it.
     */
    private List<SchoolQuestionListinfo> queslist;
    /**
     * 1-based page number sent with every list request.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private List<SimpleTag> datalist = new ArrayList<>();
    /**
     * Index of the highlighted chip in xcflowlayout. -1 means a tag picked in ChooseTagActivity is
     * shown in rlChoose and no chip is highlighted.
     */
    private int select = 0;
    /**
     * Chip view ids equal their child-tag index because loadType sets them that way. Tapping the
     * third chip gives id 2, so tagName becomes the third child tag's name and setSelect reloads
     * page 1.
     */
    View.OnClickListener HotOnlickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            select = v.getId();
            tagName = tagInfo.getListChildrenTags().get(select).getTagName();
            setSelect();
        }
    };
    private OrderInfo orderinfo;
    private AlertDialog paydialog;
    private LinearLayout dll_paymoney;
    private TextView text_paymoney, dtext_coupopon;
    /**
     * Row index of the last tapped question. The pay dialog, its confirmation and updataAdapter
     * all act on this row.
     */
    private int position = -1;
    /**
     * Blocks a second order or dialog while one is pending. It is cleared when the dialog is
     * dismissed, when the order request fails, or when the user is sent to login.
     */
    private boolean isshowPay;
    /**
     * "-1" means no coupon. It is reset to "-1" each time the pay dialog opens and set from
     * ChooseCouponActivity's result.
     */
    private String couponid = "-1";
    /**
     * The order as priced after a coupon is applied. Only getPayMoney sets it; choosing a coupon
     * clears it first.
     */
    private OrderInfo payorderinfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personshare);
        ButterKnife.bind(this);
        // This loading indicator is hidden by getData's callback, whether the request succeeds or
        // fails.
        WhitwLoadingUtil.showLoading(this);
        list.setXListViewListener(this);
        list.setPullRefreshEnable(true);
        list.setPullLoadEnable(true);
        imgSearch.setVisibility(View.GONE);
        // Registered before any order can start, so a "paySuccess" event reaches
        // onEventMainThread; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        // The intent must carry a SimpleTag under "info" with at least one child tag. tagName
        // starts as the first child's name to match select = 0.
        tagInfo = (SimpleTag) getIntent().getExtras().getSerializable("info");
        tagName = tagInfo.getListChildrenTags().get(0).getTagName();
        tagId = tagInfo.getTagId();
        schoolId = getIntent().getExtras().getString("schoolId");
        schoolName = getIntent().getExtras().getString("schoolName");
        textTitle.setText(tagInfo.getTagName());
        // The literal string is compared against the first child tag's name; when it matches,
        // imgAsk is hidden for the life of the screen.
        if (tagName.equals("明星问答室"))
            imgAsk.setVisibility(View.GONE);
        else
            imgAsk.setVisibility(View.VISIBLE);
        // Slides imgAsk off the right edge when the finger moves up and back when it moves down.
        // For a 1080 px screen with imgAsk's left at 960, translationX goes from 0 to 120, which
        // puts its left edge on the screen edge.
        list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_MOVE:
                        int y = (int) event.getY(); // 当前触点的纵坐标
                        if (y > mLastY) { // 往下拉
                            if (isExpandAnimation) {
                                isExpandAnimation = false;
                                ObjectAnimator oan = ObjectAnimator.ofFloat(imgAsk, "translationX",
                                        ScreenUtil.getScreenWidth() - imgAsk.getLeft(), 0f);
                                oan.setDuration(350);
                                oan.start();
                                oan.addListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        isReduceAnimation = false;
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });
                            }

                        } else { // 往上推

                            if (!isReduceAnimation) {
                                isReduceAnimation = true;
                                ObjectAnimator oan = ObjectAnimator.ofFloat(imgAsk, "translationX",
                                        0f,
                                        ScreenUtil.getScreenWidth() - imgAsk.getLeft());
                                oan.setDuration(350);
                                oan.start();
                                oan.addListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        isExpandAnimation = true;
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });
                            }
                        }
                        mLastY = y;
                        break;
                }
                // Returning false leaves the event to the list, so scrolling and pull actions
                // still work.
                return false;
            }
        });
        loadType();
        getData();
    }

    private void getData() {
        // Initial load. A null or empty first page returns early, leaving the list as laid out and
        // the no-result view untouched.
        GetTagedQuestionListService getTagedQuestionListService = new GetTagedQuestionListService();
        getTagedQuestionListService.GetTagedQuestionList(schoolId, tagId, tagName, pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int statusCode, Object response) {

                WhitwLoadingUtil.hidding();
                if (isSuccess) {
                    queslist = (List<SchoolQuestionListinfo>) response;
                    if (queslist == null || queslist.size() == 0)
                        return;
                    // A short page means no more pages. With pageSize 10, 7 rows hide the footer
                    // and disable load-more, and 10 rows keep load-more on.
                    if (queslist.size() < pageSize) {
                        list.setPullLoadEnable(false);
                        list.sethidefoot();
                    } else {
                        list.setPullLoadEnable(true);
                        list.setfootText("加载更多");
                    }
                    loadView();
                } else {
                    Toast.makeText(QuestionListActivity.this, (String) response, Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every reload and load-more calls the same stopBofang first; here it also runs whenever
        // the activity leaves the foreground.
        if (adapter != null)
            adapter.stopBofang();
    }

    // 显示子标签
    private void loadType() {
        // datalist now refers to tagInfo's own child list, so chip index i matches child tag i.
        datalist = tagInfo.getListChildrenTags();
        if (xcflowlayout != null)
            xcflowlayout.removeAllViews();
        // Limits the strip to one line of chips.
        xcflowlayout.setMaxLineCount(1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = DpToPxUTil.dip2px(this, 14);
        layoutParams.topMargin = 0;
        layoutParams.bottomMargin = 0;

        for (int i = 0; i < datalist.size(); i++) {
            TextView tv = new TextView(this);
            tv.setText(datalist.get(i).getTagName());
            tv.setTextSize(12);
            // The view id doubles as the child-tag index that HotOnlickListener and setSelect rely
            // on.
            tv.setId(i);
            tv.setPadding(DpToPxUTil.dip2px(this, 12), DpToPxUTil.dip2px(this, 5), DpToPxUTil.dip2px(this, 12), DpToPxUTil.dip2px(this, 5));
            tv.setGravity(Gravity.CENTER);
            if (i == select) {
                tv.setTextColor(getResources().getColor(R.color.white));
                tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_e96c53));
            } else {
                tv.setTextColor(getResources().getColor(R.color.color6B));
                tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bggray));
            }
            tv.setOnClickListener(HotOnlickListener);
            xcflowlayout.addView(tv, layoutParams);
        }
    }

    private void loadView() {
        // Reached with an empty list only from changeData, which swaps a null or empty result for
        // an empty list so the no-result view shows.
        if (queslist == null || queslist.size() == 0) {
            list.setVisibility(View.GONE);
            llNoresult.setVisibility(View.VISIBLE);
            return;
        }
        list.setVisibility(View.VISIBLE);
        llNoresult.setVisibility(View.GONE);
        // The adapter is created once and bound to the list. Later loads hand it the current
        // queslist through setData.
        if (adapter == null) {
            adapter = new CopyQuestionAdapterTo(this, queslist, list);
            adapter.setJump(false);

            list.setAdapter(adapter);
            adapter.setListener(this);
        } else {
            adapter.setData(queslist);
        }

    }

    @OnClick({R.id.img_back, R.id.img_search, R.id.ll_choosetype, R.id.rl_choose, R.id.img_ask})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                ActivityJump.jumpActivity(this, NewSearchActivity.class);
                break;
            case R.id.img_ask:
                // Without a school the general ask screen opens; otherwise the school ask screen
                // gets schoolId and schoolName, the latter under the key "partName".
                if (schoolId == null || TextUtils.isEmpty(schoolId)) {
                    ActivityJump.jumpActivity(this, AnswerQuestionActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("schoolId", schoolId);
                    bundle.putString("partName", schoolName);
                    ActivityJump.jumpActivity(this, SchoolAskQuestionActivity.class, bundle);
                }
                break;
            case R.id.ll_choosetype:
                // This local list shadows the field and holds only the parent tag, sent as a
                // one-element list.
                List<SimpleTag> datalist = new ArrayList<>();
                datalist.add(tagInfo);
                Bundle bundlr = new Bundle();
                bundlr.putSerializable("list", (Serializable) datalist);
                bundlr.putString("tagName", tagName);
                bundlr.putString("tagId", tagId);
                // The request code is shared with the coupon chooser. onActivityResult tells the
                // two apart by resultCode.
                ActivityJump.jumpforResultActivity(this, ChooseTagActivity.class, bundlr, RequectCode.QUESTIONLISTACTIVITY);
                overridePendingTransition(R.anim.activtiy_in, 0);
                break;
            // Clearing a picked tag returns to the first chip and reloads page 1.
            case R.id.rl_choose:
                select = 0;
                tagName = tagInfo.getListChildrenTags().get(0).getTagName();
                setSelect();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Same request as getData, but it stops the refresh indicator instead of the loading
        // overlay. An empty result leaves the previous rows showing.
        if (adapter != null)
            adapter.stopBofang();
        pageIndex = 1;
        GetTagedQuestionListService getTagedQuestionListService = new GetTagedQuestionListService();
        getTagedQuestionListService.GetTagedQuestionList(schoolId, tagId, tagName, pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int statusCode, Object response) {

                list.stopRefresh();
                if (isSuccess) {
                    queslist = (List<SchoolQuestionListinfo>) response;
                    if (queslist == null || queslist.size() == 0)
                        return;
                    if (queslist.size() < pageSize) {
                        list.setPullLoadEnable(false);
                        list.sethidefoot();
                    } else {
                        list.setPullLoadEnable(true);
                        list.setfootText("加载更多");
                    }
                    loadView();
                } else {
                    Toast.makeText(QuestionListActivity.this, (String) response, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * pageIndex is incremented before the request. It is restored on failure but not on an empty
     * result, where the next load-more asks for the page after.
     */
    @Override
    public void onLoadMore() {
        if (adapter != null)
            adapter.stopBofang();
        pageIndex++;
        GetTagedQuestionListService getTagedQuestionListService = new GetTagedQuestionListService();
        getTagedQuestionListService.GetTagedQuestionList(schoolId, tagId, tagName, pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int statusCode, Object response) {

                // The load-more indicator is stopped before any result handling, so it also stops
                // on failure and on an empty page.
                list.stopLoadMore();
                if (isSuccess) {
                    List<SchoolQuestionListinfo> queslisttemp = (List<SchoolQuestionListinfo>) response;
                    if (queslisttemp == null || queslisttemp.size() == 0)
                        return;
                    if (queslisttemp.size() < pageSize) {
                        list.setPullLoadEnable(false);
                        list.sethidefoot();
                    } else {
                        list.setPullLoadEnable(true);
                        list.setfootText("加载更多");
                    }
                    // New rows are appended to the same list, and loadView passes that list to the
                    // adapter again.
                    queslist.addAll(queslisttemp);
                    loadView();
                } else {
                    pageIndex--;
                    Toast.makeText(QuestionListActivity.this, (String) response, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from ChooseTagActivity: tagName and tagId are both replaced. select = -1 hides
        // the strip, shows the chosen name in rlChoose and highlights no chip.
        if (requestCode == RequectCode.QUESTIONLISTACTIVITY && resultCode == ResultCode.CHOOSETAGTYPE) {
            tagName = data.getExtras().getString("tagName");
            tagId = data.getExtras().getString("tagId");
            // An empty or null tagName skips the reload, though tagId has already been
            // overwritten.
            if (tagName != null && !TextUtils.isEmpty(tagName)) {
                select = -1;
                setSelect();
            }
        }
        // Result code 100 comes from ChooseCouponActivity, started from the pay dialog with the
        // same request code.
        if (requestCode == RequectCode.QUESTIONLISTACTIVITY && resultCode == 100) {
            couponid = data.getExtras().getString("id");
            // "-1" means no coupon, so the discounted amount row is hidden and the pay button uses
            // orderinfo's amount.
            if (couponid.equals("-1")) {
                dtext_coupopon.setText("不使用优惠券");
                dll_paymoney.setVisibility(View.GONE);
            } else {
                dtext_coupopon.setText("已选择1张优惠券");
                dll_paymoney.setVisibility(View.VISIBLE);
                // payorderinfo is nulled before pricing, so the pay button does nothing until
                // getPayMoney returns the new price.
                payorderinfo = null;
                getPayMoney();
            }
        }
    }

    private void setSelect() {
        if (select < 0) {
            xcflowlayout.setVisibility(View.GONE);
            rlChoose.setVisibility(View.VISIBLE);
            textChoose.setText(tagName);
        } else {
            xcflowlayout.setVisibility(View.VISIBLE);
            rlChoose.setVisibility(View.GONE);
        }

        // With select = -1 no chip index matches, so every chip is drawn unselected.
        for (int i = 0; i < xcflowlayout.getChildCount(); i++) {
            TextView tv = (TextView) xcflowlayout.getChildAt(i);
            if (i == select) {
                tv.setTextColor(getResources().getColor(R.color.white));
                tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_e96c53));
            } else {
                tv.setTextColor(getResources().getColor(R.color.color6B));
                tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bggray));
            }
        }
        // A tag change always restarts paging at page 1 before the request.
        pageIndex = 1;
        changeData();
    }

    /**
     * Used for tag changes. Unlike getData and onRefresh, it shows the modal loading dialog and
     * turns an empty result into the no-result view.
     */
    private void changeData() {
        if (adapter != null)
            adapter.stopBofang();
        LoadingUtil.showLoading(this);
        GetTagedQuestionListService getTagedQuestionListService = new GetTagedQuestionListService();
        getTagedQuestionListService.GetTagedQuestionList(schoolId, tagId, tagName, pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int statusCode, Object response) {

                LoadingUtil.hidding();
                if (isSuccess) {
                    queslist = (List<SchoolQuestionListinfo>) response;
                    if (queslist != null && queslist.size() != 0) {
                        if (queslist.size() < pageSize) {
                            list.setPullLoadEnable(false);
                            list.sethidefoot();
                        } else {
                            list.setPullLoadEnable(true);
                            list.setfootText("加载更多");
                        }
                        loadView();
                    } else {
                        // An empty tag replaces the old rows with an empty list, but leaves
                        // load-more and the footer as they were.
                        queslist = new ArrayList<SchoolQuestionListinfo>();
                        loadView();
                    }
                } else {
                    Toast.makeText(QuestionListActivity.this, (String) response, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * isshowPay is set before the async order request, so taps made while it is in flight are
     * ignored. A failed order request clears it, since no dialog is shown to clear it.
     */
    @Override
    public void onItemClicklitsber(int position) {
        if (isshowPay)
            return;
        this.position = position;
        isshowPay = true;
        if (LoginUtil.isLogin(this)) {
            OrderShareAnswerService orderShareAnswerService = new OrderShareAnswerService();
            // The order is placed for the question at the tapped position in the current queslist.
            orderShareAnswerService.OrderShareAnswer(queslist.get(position).getQuestionId(), new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int statusCode, Object response) {

                    if (isSuccess) {
                        orderinfo = (OrderInfo) response;
                        showDialog();
                    } else {
                        isshowPay = false;
                        Toast.makeText(QuestionListActivity.this, (String) response, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // Going to login clears the flag at once, since no dialog opens to clear it.
            ActivityJump.jumpActivity(this, LoginActivity.class);
            isshowPay = false;
        }
    }

    private void showDialog() {
        // Each dialog starts with no coupon, matching the label set below.
        couponid = "-1";
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
        view.findViewById(R.id.img_close).setOnClickListener(payOnclickListener);
        view.findViewById(R.id.rl_coupopon).setOnClickListener(payOnclickListener);
        view.findViewById(R.id.text_pay).setOnClickListener(payOnclickListener);
        TextView text_money = (TextView) view.findViewById(R.id.text_money);
        dtext_coupopon = (TextView) view.findViewById(R.id.text_coupopon);
        // Shows the order's total amount; the coupon line shows an available count only when it is
        // nonzero.
        text_money.setText("" + orderinfo.getTotalAmount());
        // 实付金额
        dll_paymoney = (LinearLayout) view.findViewById(R.id.ll_paymoney);
        text_paymoney = (TextView) view.findViewById(R.id.text_paymoney);
        if (orderinfo.getValidNoteCount() != 0)
            dtext_coupopon.setText(orderinfo.getValidNoteCount() + "张可用");
        paydialog = new AlertDialog.Builder(this).create();
        paydialog.show();
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = paydialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // The dialog is made 80 dp narrower than the display, with the width converted to pixels
        // by DpToPxUTil.
        p.width = d.getWidth() - DpToPxUTil.dip2px(this, 80);
        paydialog.getWindow().setAttributes(p);
        paydialog.getWindow().setContentView(view);
        // Dismissing clears isshowPay, which covers the close button, a successful pay request and
        // the back key alike.
        paydialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isshowPay = false;
            }
        });
    }

    View.OnClickListener payOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_close:
                    paydialog.dismiss();
                    break;
                case R.id.rl_coupopon:
                    Intent intent = new Intent(QuestionListActivity.this, ChooseCouponActivity.class);
                    Bundle mybundle = new Bundle();
                    mybundle.putString("couponid", couponid);
                    // The chooser receives the current coupon id, the order's amount before any
                    // coupon and category 2. Its answer arrives in onActivityResult with result
                    // code 100.
                    mybundle.putDouble("money", orderinfo.getActuralAmount());
                    mybundle.putInt("category", 2);
                    intent.putExtras(mybundle);
                    startActivityForResult(intent, RequectCode.QUESTIONLISTACTIVITY);
                    break;
                case R.id.text_pay:
                    // A coupon is chosen but its price has not arrived or failed, so the tap is
                    // ignored.
                    if (!couponid.equals("-1") && payorderinfo == null)
                        break;
                    // Pays orderinfo's amount with no coupon, otherwise the amount from the
                    // coupon-priced order.
                    final double money = couponid.equals("-1") ? orderinfo.getActuralAmount() : payorderinfo.getActuralAmount();
                    PayOrderService payOrderService = new PayOrderService();
                    payOrderService.getPayinfo(orderinfo.getOrderId(), couponid, money, new OnResultlistener() {
                        @Override
                        public void onResult(boolean isSuccess, int statusCode, Object response) {

                            if (isSuccess) {
                                paydialog.dismiss();
                                PayInfo payInfo = (PayInfo) response;
                                // With no coupon, or a coupon leaving a nonzero amount, wxPayUtil
                                // is started with payInfo. A coupon that brings the amount to 0
                                // skips it and confirms the order through sendApi instead.
                                if (couponid.equals("-1")) {
                                    new wxPayUtil(QuestionListActivity.this, payInfo);
                                } else {
                                    if (payorderinfo == null || payorderinfo.getActuralAmount() == 0)
                                        sendApi();
                                    else {
                                        new wxPayUtil(QuestionListActivity.this, payInfo);
                                    }
                                }
                            } else {
                                Toast.makeText(QuestionListActivity.this, (String) response, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(AnyEventBus anyEventBus) {
        // Only the "paySuccess" description is handled. The server check for orderinfo's order
        // must succeed before the row is marked paid.
        if (anyEventBus.getDiscribe().equals("paySuccess")) {
            CheckOrderPaymentService checkOrderPaymentService = new CheckOrderPaymentService();
            checkOrderPaymentService.CheckOrderPayment(orderinfo.getOrderId(), new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int statusCode, Object response) {

                    if (isSuccess) {
                        // The dialog may already be dismissed by the pay callback, in which case
                        // this call has no effect.
                        paydialog.dismiss();
                        updataAdapter();
                    }
                }
            });
        }
    }

    /**
     * Asks the server to apply couponid to the current order. On success payorderinfo holds the
     * discounted order and its amount is shown; on failure payorderinfo stays null, which keeps
     * the pay button disabled.
     */
    public void getPayMoney() {
        LoadingUtil.showLoading(this);
        ApplyCouponService applyCouponService = new ApplyCouponService();
        applyCouponService.getApplyCoupon(orderinfo.getOrderId(), couponid, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int statusCode, Object response) {

                LoadingUtil.hidding();
                if (isSuccess) {
                    payorderinfo = (OrderInfo) response;
                    text_paymoney.setText("" + payorderinfo.getActuralAmount());
                } else {
                    Toast.makeText(QuestionListActivity.this, (String) response, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 免费回答发送给后台
     */
    private void sendApi() {
        // Runs the same order check as the paySuccess event, for orders a coupon made free, and
        // reports a failed check as a payment failure.
        CheckOrderPaymentService checkOrderPaymentService = new CheckOrderPaymentService();
        checkOrderPaymentService.CheckOrderPayment(orderinfo.getOrderId(), new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int statusCode, Object response) {

                if (isSuccess) {
                    updataAdapter();
                } else
                    Toast.makeText(QuestionListActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 添加回答
     */
    private void updataAdapter() {
        // Marks the row at the last tapped position as paid and has the adapter redraw only that
        // row.
        SchoolQuestionListinfo temp = queslist.get(position);
        temp.setCurUserPaidAnswer(true);
        queslist.set(position, temp);
        adapter.upDateView(position, temp);
    }
}
