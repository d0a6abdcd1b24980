/*
 * A list page that shows either hot articles (state 0) or questions (any other state), fetched
 * page by page for the tag passed as "title", and lets the user buy access to a question's answer.
 * Becoming visible, pull-to-refresh and load-more each set pageIndex and call the loader for the
 * current state. Each loader's callback replaces the list on page 1, appends on later pages, and
 * steps pageIndex back on failure. Buying runs in this order: an order is created, a payment
 * dialog opens, an optional coupon picker leads to a price recalculation, and then payment info is
 * requested. Payment is then handed to wxPayUtil, or the order is confirmed directly and the row
 * is marked paid.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ArticleDetailActivity;
import cn.com.ralrinix.parentchart.activity.ChooseCouponActivity;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.activity.QuestionDetailActivity;
import cn.com.ralrinix.parentchart.adapter.CopyQuestionAdapterTo;
import cn.com.ralrinix.parentchart.adapter.TopicAdapter;
import cn.com.ralrinix.parentchart.bean.OrderInfo;
import cn.com.ralrinix.parentchart.bean.PayInfo;
import cn.com.ralrinix.parentchart.bean.RequectCode;
import cn.com.ralrinix.parentchart.bean.SchoolQuestionListinfo;
import cn.com.ralrinix.parentchart.bean.WindowArticle;
import cn.com.ralrinix.parentchart.common.framework.AbsPureFragment;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.util.wxPayUtil;
import cn.com.ralrinix.parentchart.view.pull.XListView;
import cn.com.ralrinix.parentchart.web.service.ApplyCouponService;
import cn.com.ralrinix.parentchart.web.service.CheckOrderPaymentService;
import cn.com.ralrinix.parentchart.web.service.GetHotArticleListByTagService;
import cn.com.ralrinix.parentchart.web.service.GetQuestionListByTagService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.OrderShareAnswerService;
import cn.com.ralrinix.parentchart.web.service.PayOrderService;

import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.IUIEventListener;

import java.util.ArrayList;
import java.util.List;

public class ParentsSayListFragment extends AbsPureFragment implements XListView.IXListViewListener, CopyQuestionAdapterTo.onItemClickListener {
    /**
     * Sent as the tag to both list services; state 0 selects articles, and any other value selects
     * questions.
     */
    private String title;
    private int state;

    //分页
    private int pageIndex = 1;
    /**
     * pageIndex is 1-based: it is reset to 1 for a reload, raised before a load-more request, and
     * lowered again if that request fails.
     */
    private int pageSize = 5;
    @Bind(R.id.list)
    XListView list;
    @Bind(R.id.img_noresult)
    ImageView imgNoresult;
    @Bind(R.id.ll_noresult)
    LinearLayout llNoresult;

    private TopicAdapter adapter;
    private List<WindowArticle> articleList = new ArrayList<>();
    /**
     * Stays null until the first question page succeeds; position indexes into it.
     */
    private List<SchoolQuestionListinfo> questionListinfos;
    /**
     * Created on the first question load and reused after that; its stopBofang() is called on
     * pause and before every question reload.
     */
    private CopyQuestionAdapterTo adapterTo;

    @Override
    public void onClose() {

    }

    @Override
    public void setUIListener(IUIEventListener listener) {

    }

    /**
     * args must be non-null because it is read directly; the defaults are "" for title and 0
     * (articles) for state.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        title = args.getString("title", "");
        state = args.getInt("state", 0);
    }

    @Override
    protected int getBody() {
        return R.layout.fragmentcoupon;
    }

    @Override
    protected boolean isUseButterKnife() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it reloads from page 1.
        if (isVisibleToUser) {
            pageIndex = 1;
            // The loading indicator is shown only while attached to an activity; the loader
            // callbacks hide it.
            if (getActivity() != null)
                LoadingUtil.showLoading(getActivity());
            if (state == 0)
                getData();
            else {
                if (adapterTo != null)
                    adapterTo.stopBofang();
                getQuestionData();
            }

        }
    }

    /**
     * Example: if page 3 fails, pageIndex returns to 2, so the next load-more asks for page 3
     * again.
     */
    private void getQuestionData() {

        new GetQuestionListByTagService().GetQuestionListByTag(pageIndex, pageSize, title, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int requestCode, Object data) {
                LoadingUtil.hidding();
                // unbind sets list to null, so a result that arrives after the views are gone is
                // dropped here.
                if (list == null)
                    return;
                list.stopRefresh();
                list.stopLoadMore();
                if (isSuccess) {
                    if (pageIndex == 1) {
                        // Page 1 replaces the list wholesale, even when the result is null or
                        // empty, and passes it to the adapter.
                        questionListinfos = (List<SchoolQuestionListinfo>) data;
                        loadQuestionView();
                    } else {

                        List<SchoolQuestionListinfo> questionListinfomids = (List<SchoolQuestionListinfo>) data;
                        // Later pages change nothing unless they bring at least one item; those
                        // items are appended to the same list object.
                        if (questionListinfomids != null) {
                            if (questionListinfomids.size() != 0) {
                                questionListinfos.addAll(questionListinfomids);
                                loadQuestionView();
                            }
                        }


                    }
                } else if (pageIndex > 1)
                    pageIndex--;


            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapterTo != null)
            adapterTo.stopBofang();
    }

    /**
     * The first call builds the adapter around questionListinfos and attaches it to the list;
     * later calls hand over the current list. The listener is set every time so item taps reach
     * onItemClicklitsber.
     */
    private void loadQuestionView() {
        if (adapterTo == null) {
            adapterTo = new CopyQuestionAdapterTo(getActivity(), questionListinfos, list);
            adapterTo.setJump(false);
            list.setAdapter(adapterTo);
        } else
            adapterTo.setData(questionListinfos);
        adapterTo.setListener(this);
    }

    /**
     * Uses the same paging rules as getQuestionData, but for articles: a null or empty first page
     * returns before any adapter is created or replaced.
     */
    private void getData() {
        new GetHotArticleListByTagService().GetHotArticleListByTag(pageIndex, pageSize, title, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int requestCode, Object data) {
                LoadingUtil.hidding();
                if (list == null)
                    return;
                list.stopRefresh();
                list.stopLoadMore();
                LoadingUtil.hidding();
                if (isSuccess) {
                    if (pageIndex == 1) {
                        articleList = (List<WindowArticle>) data;
                        if (articleList == null)
                            return;
                        if (articleList.size() == 0)
                            return;
                        // Every successful first page builds a new TopicAdapter; later pages reuse
                        // it through setData.
                        adapter = new TopicAdapter(getActivity(), articleList);
                        list.setAdapter(adapter);
                    } else {
                        List<WindowArticle> articles = (List<WindowArticle>) data;
                        if (articles == null)
                            return;
                        if (articles.size() == 0)
                            return;
                        articleList.addAll(articles);
                        adapter.setData(articleList);
                    }
                } else if (pageIndex > 1)
                    pageIndex--;


            }
        });
    }

    private LinearLayout dll_paymoney;//优惠券优惠部分
    private TextView dtext_coupopon;//优惠券个数
    /**
     * Set when a purchase starts. It is cleared when the order fails, on the login redirect, or
     * when the dialog is dismissed, so only one purchase flow runs at a time.
     */
    private boolean isshowPay;//是否显示
    private AlertDialog paydialog;
    private OrderInfo orderinfo;//创建订单
    /**
     * Null while a coupon recalculation is pending; text_pay will not pay with a coupon until this
     * is set.
     */
    private OrderInfo payorderinfo;//获取优惠券金额后订单
    private TextView text_paymoney;
    /**
     * Index into questionListinfos of the item being bought; it is read again after payment in
     * updataAdapter.
     */
    private int position = -1;
    private String couponid = "-1";//考虑选择优惠券参数：-1 不使用 其他为某一优惠券ID

    @Override
    public void onInit() {
        // Both pull directions are enabled, so onRefresh and onLoadMore drive the paging below.
        list.setXListViewListener(this);
        list.setPullLoadEnable(true);
        list.setPullRefreshEnable(true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position counts the list's pull header, so position - 1 indexes
                // whichever list matches state, articleList or questionListinfos.
                if (state == 0) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("articleID", articleList.get(position - 1).getArticleID());
                    ActivityJump.jumpActivity(getActivity(), ArticleDetailActivity.class, bundle1);
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("questionID", questionListinfos.get(position - 1).getQuestionId());
                    ActivityJump.jumpActivity(getActivity(), QuestionDetailActivity.class, bundle1);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        if (adapterTo != null)
            adapterTo.stopBofang();
        pageIndex = 1;
        if (state == 0) {
            getData();
        } else
            getQuestionData();
    }

    /**
     * Example: with pageIndex 1, a load-more asks for page 2 and appends the result.
     */
    @Override
    public void onLoadMore() {
        if (adapterTo != null)
            adapterTo.stopBofang();
        pageIndex++;
        if (state == 0) {
            getData();
        } else
            getQuestionData();
    }

    /**
     * Here position is used directly as an index into questionListinfos, with no header offset,
     * unlike the list's own item click.
     */
    @Override
    public void onItemClicklitsber(int position) {
        if (isshowPay)
            return;
        this.position = position;
        isshowPay = true;
        // Without a login the user is sent to LoginActivity and the flag is released at once, so a
        // later tap can start over.
        if (LoginUtil.isLogin(getActivity())) {
            // The order is created on the server for this question; showDialog needs its totals,
            // so it runs only after success.
            new OrderShareAnswerService().OrderShareAnswer(questionListinfos.get(position).getQuestionId(), new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int requestCode, Object data) {
                    if (isSuccess) {
                        orderinfo = (OrderInfo) data;
                        showDialog();
                    } else {
                        isshowPay = false;
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), (String) data, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            ActivityJump.jumpActivity(getActivity(), LoginActivity.class);
            isshowPay = false;
        }
    }

    /**
     * couponid is reset to "-1", so each new order starts without a coupon. The dialog shows the
     * total amount and, when there are any, the number of usable coupons.
     */
    private void showDialog() {
        couponid = "-1";
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pay, null);
        view.findViewById(R.id.img_close).setOnClickListener(payOnclickListener);
        view.findViewById(R.id.rl_coupopon).setOnClickListener(payOnclickListener);
        view.findViewById(R.id.text_pay).setOnClickListener(payOnclickListener);
        TextView textmoney = (TextView) view.findViewById(R.id.text_money);
        dtext_coupopon = (TextView) view.findViewById(R.id.text_coupopon);
        textmoney.setText(orderinfo.getTotalAmount() + "");
        dll_paymoney = (LinearLayout) view.findViewById(R.id.ll_paymoney);
        text_paymoney = (TextView) view.findViewById(R.id.text_paymoney);
        if (orderinfo.getValidNoteCount() != 0) {
            dtext_coupopon.setText(orderinfo.getValidNoteCount() + "张可用");
        }

        paydialog = new AlertDialog.Builder(getActivity()).create();
        // The window size and content view are applied after show(), and the dialog width is the
        // screen width minus DpToPxUTil.dip2px of 80.
        paydialog.show();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = paydialog.getWindow().getAttributes();
        lp.width = display.getWidth() - DpToPxUTil.dip2px(getActivity(), 80);
        paydialog.getWindow().setAttributes(lp);
        paydialog.getWindow().setContentView(view);
        // Dismissing the dialog in any way ends the purchase flow, so another item can be bought.
        paydialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isshowPay = false;
            }
        });
    }

    /**
     * Asks the server to apply couponid to the current order. On success, the returned order is
     * stored in payorderinfo and its actual amount is shown, which lets text_pay go ahead.
     */
    public void getPayMoney() {
        LoadingUtil.showLoading(this);
        new ApplyCouponService().getApplyCoupon(orderinfo.getOrderId(), couponid, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int requestCode, Object data) {
                LoadingUtil.hidding();
                if (isSuccess) {
                    payorderinfo = (OrderInfo) data;
                    text_paymoney.setText(payorderinfo.getActuralAmount() + "");
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Handles the dialog's three clickable views: close, coupon picker and pay.
     */
    View.OnClickListener payOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_close:
                    paydialog.dismiss();
                    break;
                case R.id.rl_coupopon:
                    //选择优惠券
                    Intent intent = new Intent(getActivity(), ChooseCouponActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("couponid", couponid);
                    // The picker receives the current coupon id, the order's actual amount and
                    // category 2; its answer comes back in onActivityResult under this request
                    // code.
                    bundle.putDouble("money", orderinfo.getActuralAmount());
                    bundle.putInt("category", 2);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, RequectCode.PARENTSSAYLISTFRAGMENT);
                    break;
                case R.id.text_pay:
                    // A tap is ignored while a chosen coupon's recalculated price has not arrived
                    // yet.
                    if (!couponid.equals("-1") && payorderinfo == null)
                        break;
                    // With no coupon, the order's own actual amount is paid; otherwise the amount
                    // from getPayMoney is used.
                    double money = 0;
                    if (couponid.equals("-1"))
                        money = orderinfo.getActuralAmount();
                    else
                        money = payorderinfo.getActuralAmount();
                    new PayOrderService().getPayinfo(orderinfo.getOrderId(), couponid, money, new OnResultlistener() {
                        @Override
                        public void onResult(boolean isSuccess, int requestCode, Object data) {
                            // On success the dialog closes. With no coupon, payment goes to
                            // wxPayUtil. With a coupon that brings the actual amount to 0, sendApi
                            // confirms the order directly; any other amount still goes to
                            // wxPayUtil.
                            if (isSuccess) {
                                paydialog.dismiss();
                                PayInfo payInfo = (PayInfo) data;
                                if (couponid.equals("-1")) {
                                    if (getActivity() != null)
                                        new wxPayUtil(getActivity(), payInfo);
                                } else {
                                    if (payorderinfo != null) {
                                        if (payorderinfo.getActuralAmount() == 0) {
                                            sendApi();
                                        } else {
                                            if (getActivity() != null)
                                                new wxPayUtil(getActivity(), payInfo);
                                        }
                                    } else {
                                        sendApi();
                                    }
                                }

                            } else if (getActivity() != null) {
                                Toast.makeText(getActivity(), (String) data, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    break;
            }
        }
    };

    /**
     * 订单支付结果API
     */
    private void sendApi() {
        // On success the bought row is marked paid; on failure a toast is shown.
        new CheckOrderPaymentService().CheckOrderPayment(orderinfo.getOrderId(), new OnResultlistener() {
            @Override
            public void onResult(boolean successfully, int requestCode, Object data) {
                if (successfully) {
                    updataAdapter();
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Uses the position saved when the purchase started, sets curUserPaidAnswer on that item,
     * writes it back, and asks the adapter to redraw only that row.
     */
    private void updataAdapter() {
        SchoolQuestionListinfo listinfo = questionListinfos.get(position);
        listinfo.setCurUserPaidAnswer(true);
        questionListinfos.set(position, listinfo);
        adapterTo.upDateView(position, listinfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This request code is the coupon picker's. Only result code 100
        // is treated as a selection, and it must carry an "id" extra.
        if (requestCode == RequectCode.PARENTSSAYLISTFRAGMENT && resultCode == 100) {
            couponid = data.getExtras().getString("id");
            // "-1" means no coupon, so the discounted amount row is hidden. For a real coupon,
            // payorderinfo is cleared first so that text_pay waits for the new amount from
            // getPayMoney.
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
}
