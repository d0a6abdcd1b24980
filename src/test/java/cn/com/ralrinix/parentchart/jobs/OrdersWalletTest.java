/*
 * Robolectric tests for a user's orders and their cancelling, coupons listed and bound by code,
 * the wallet's balance, entries and cash-outs, and paying an order through WeChat with a coupon.
 * Each test starts a fresh backend signed in as "u1", and @After closes the screens that
 * Screens.open built. A test opens a screen from an explicit intent, settles the backend, and then
 * checks the newest request body with last(bodiesOf(path)) or compares request counts taken before
 * and after an action. Results between screens are not passed on by Robolectric, so tests read a
 * screen's result through its shadow and hand it to the caller with receiveResult. The result
 * codes 100 (coupon chosen) and 400 with a "state" extra (order changed) are the contracts these
 * hand-offs check.
 */
package cn.com.ralrinix.parentchart.jobs;

import static cn.com.ralrinix.parentchart.support.Backend.last;
import static cn.com.ralrinix.parentchart.support.Screens.assertStarted;
import static cn.com.ralrinix.parentchart.support.Screens.click;
import static cn.com.ralrinix.parentchart.support.Screens.open;
import static cn.com.ralrinix.parentchart.support.Screens.text;
import static cn.com.ralrinix.parentchart.support.Screens.texts;
import static cn.com.ralrinix.parentchart.support.Screens.weChatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.AssetDetailActivity;
import cn.com.ralrinix.parentchart.activity.ChooseCouponActivity;
import cn.com.ralrinix.parentchart.activity.CompanyReflectActivity;
import cn.com.ralrinix.parentchart.activity.MyCouponActivity;
import cn.com.ralrinix.parentchart.activity.MyOrderActivity;
import cn.com.ralrinix.parentchart.activity.MywalletActivity;
import cn.com.ralrinix.parentchart.activity.OrderDetailActivity;
import cn.com.ralrinix.parentchart.activity.ReflectActivity;
import cn.com.ralrinix.parentchart.bean.MyBlanceInfo;
import cn.com.ralrinix.parentchart.bean.UserBankAccount;
import cn.com.ralrinix.parentchart.dialog.PayDialog;
import cn.com.ralrinix.parentchart.support.Backend;
import cn.com.ralrinix.parentchart.support.Screens;
import server.BackendStub;

/**
 * One's orders, an order's detail and cancelling it; coupons listed and added by code; the
 * wallet's balance, its entries and a cash-out; an order paid through WeChat, which counts as paid
 * only once the stand-in's order/CheckOrderPayment says so (the test's own setPaid). The screens
 * are opened by the intents their starters (UserFragment, the wallet) send.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersWalletTest {
    /**
     * Per-test backend; tests count its bodies before an action to prove a request was or was not
     * sent.
     */
    private BackendStub backend;

    @Before
    public void signedIn() {
        backend = Backend.start();
        Backend.signIn("u1");
    }

    @After
    public void closeScreens() {
        // Closing comes before settle, so no request queued by a closing screen is left over for
        // the next test.
        Screens.closeOpened();
        Backend.settle();
    }

    @Test
    public void myOrdersListTheStandInsOrdersAndOneIsOpenedAndCancelled() {
        // This is Screens.open; the explicit settle after it lets the first page's request answer.
        MyOrderActivity orders = open(MyOrderActivity.class, intent(MyOrderActivity.class));
        Backend.settle();
        // The first list asks for orderType 1.
        assertTrue(last(backend.bodiesOf("UserCenter/GetMyOrderList")).contains("\"orderType\":1"));
        ListView list = shownList(orders);
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.contains("民办小学开放日体验票") && texts.contains("待付款")
                && texts.contains("已取消") && texts.contains("启明教育"));

        // Position 1 is the row for order o-6001, as the started intent's orderId shows.
        list.performItemClick(null, 1, 1);
        Intent toDetail = assertStarted(orders, OrderDetailActivity.class);
        assertEquals("o-6001", toDetail.getStringExtra("orderId"));
        OrderDetailActivity detail = open(OrderDetailActivity.class, toDetail);
        Backend.settle();
        assertTrue(last(backend.bodiesOf("Order/GetSimpleOrder")).contains("\"orderId\":\"o-6001\""));
        assertEquals("PC20261201093015", text(detail, R.id.text_orderid));
        // The pay button shows because this order still awaits payment.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.text_pay).getVisibility());

        click(detail, R.id.text_cancle);
        // Cancelling needs a second tap on the confirm view of the newest dialog; the first tap
        // alone sends nothing.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.text_sure);
        Backend.settle();
        String cancel = last(backend.bodiesOf("Order/CancelOrder"));
        // The remark carries the cancel reason selected in the dialog.
        assertTrue(cancel, cancel.contains("\"orderId\":\"o-6001\"") && cancel.contains("\"remark\":\"卖家缺货\""));
        // back to the list: the row is told the order was cancelled
        detail.onBackPressed();
        // Result 400 with state 2 tells the list row the order is cancelled; state 1 means paid,
        // as checked at 467.
        assertEquals(400, shadowOf(detail).getResultCode());
        assertEquals(2, shadowOf(detail).getResultIntent().getIntExtra("state", -1));
    }

    @Test
    public void aCouponIsAddedByItsCodeAndAnEmptyCodeIsRefused() {
        Intent intent = intent(MyCouponActivity.class).putExtra("url", "https://m.app.example/coupon/chance.html");
        MyCouponActivity coupons = open(MyCouponActivity.class, intent);
        Backend.settle();
        assertTrue(last(backend.bodiesOf("UserCenter/GetMyCouponNoteList")).contains("\"couponStatus\":1"));
        List<String> texts = texts(shownList(coupons));
        assertTrue(texts.toString(), texts.contains("满30减10") && texts.contains("课程8折券"));

        // Taking the count first shows the blank code sends no bind request at all.
        int binds = backend.bodiesOf("order/BindCouponNote").size();
        ((EditText) coupons.findViewById(R.id.edit_couponnum)).setText("   ");
        click(coupons, R.id.text_duihuan);
        assertEquals("兑换码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(binds, backend.bodiesOf("order/BindCouponNote").size());

        int lists = backend.bodiesOf("UserCenter/GetMyCouponNoteList").size();
        ((EditText) coupons.findViewById(R.id.edit_couponnum)).setText(" HX2026KC ");
        click(coupons, R.id.text_duihuan);
        Backend.settle();
        // The code is trimmed before it is sent: " HX2026KC " goes out as "HX2026KC".
        assertTrue(last(backend.bodiesOf("order/BindCouponNote")).contains("\"noteCode\":\"HX2026KC\""));
        // the tabs are made anew to show the bound coupon
        assertTrue(backend.bodiesOf("UserCenter/GetMyCouponNoteList").size() > lists);
    }

    @Test
    public void theWalletShowsTheBalanceItsEntriesAndCashesOut() {
        MywalletActivity wallet = open(MywalletActivity.class, intent(MywalletActivity.class));
        Backend.settle();
        // The balance shows as plain 128.5 with no currency sign.
        assertEquals("128.5", text(wallet, R.id.text_money));
        assertEquals(View.GONE, wallet.findViewById(R.id.text_jijiang).getVisibility());

        click(wallet, R.id.rl_save);
        AssetDetailActivity entries = open(AssetDetailActivity.class, assertStarted(wallet, AssetDetailActivity.class));
        Backend.settle();
        assertEquals("228.5", text(entries, R.id.text_income));
        // The first entries tab asks for listType 1.
        assertTrue(last(backend.bodiesOf("UserCenter/GetMyBalanceInfoPageList")).contains("\"listType\":1"));
        List<String> texts = texts(shownList(entries));
        assertTrue(texts.toString(), texts.contains("邀请好友奖励") && texts.contains("+20.0"));

        // the WeChat account is bound (appOpenId), so the cash-out screen opens
        click(wallet, R.id.text_reflect);
        Intent toReflect = assertStarted(wallet, ReflectActivity.class);
        ReflectActivity reflect = open(ReflectActivity.class, toReflect);
        // With a balance to cash, the button asks to confirm cashing all of it.
        assertEquals("确认全部提现", text(reflect, R.id.text_sure));
        ((EditText) reflect.findViewById(R.id.edit_code)).setText("6688");
        click(reflect, R.id.text_sure);
        Backend.settle();
        String cashOut = last(backend.bodiesOf("UserAction/CashCheckout"));
        assertTrue(cashOut, cashOut.contains("\"phone\":\"13800138000\"") && cashOut.contains("\"verifyCode\":\"6688\"")
                && cashOut.contains("\"checkoutAmount\":\"128.5\""));
        assertEquals(View.VISIBLE, reflect.findViewById(R.id.ll_reflectresult).getVisibility());
        // After a cash-out the result panel replaces the confirm button.
        assertFalse(reflect.findViewById(R.id.text_sure).isShown());

        // done: the wallet asks for its balance again
        int balances = backend.bodiesOf("UserCenter/GetMyBalanceInfo").size();
        click(reflect, R.id.text_complete);
        // The wallet's reload is triggered only by the result that the test delivers here.
        shadowOf(wallet).receiveResult(toReflect, shadowOf(reflect).getResultCode(), shadowOf(reflect).getResultIntent());
        Backend.settle();
        assertEquals(balances + 1, backend.bodiesOf("UserCenter/GetMyBalanceInfo").size());
    }

    @Test
    public void cashOutRulesANilBalanceCannotBeCashedAndACompanyCashesToItsAccount() {
        // the whole balance is cashed out; with none left the button says so and takes no tap
        MyBlanceInfo empty = new MyBlanceInfo();
        empty.setPhoneNumber("13800138000");
        ReflectActivity reflect = open(ReflectActivity.class, intent(ReflectActivity.class).putExtra("info", empty));
        assertEquals("无可提现余额", text(reflect, R.id.text_sure));
        // Not clickable, so a tap cannot start a cash-out.
        assertFalse(reflect.findViewById(R.id.text_sure).isClickable());

        // a company user cashes out to the company's bank account (the wallet sends it here)
        MyBlanceInfo company = new MyBlanceInfo();
        company.setBalance(300.0);
        company.setCorpUser(true);
        UserBankAccount account = new UserBankAccount();
        account.setCompanyName("启明教育咨询有限公司");
        account.setBankAccountName("招商银行上海徐汇支行");
        account.setBankAccountNumber("6214830000001234");
        account.setCustomerService("021-60000000");
        company.setBankAccount(account);
        CompanyReflectActivity toCompany = open(CompanyReflectActivity.class,
                intent(CompanyReflectActivity.class).putExtra("info", company));
        assertEquals("6214830000001234", text(toCompany, R.id.text_account));
        // The company screen shows the amount with a yuan sign and one decimal: 300.0 becomes
        // "¥300.0".
        assertEquals("¥300.0", text(toCompany, R.id.text_money));
        // No verification code is typed here, and the request still goes out.
        click(toCompany, R.id.text_sure);
        Backend.settle();
        // The whole balance is cashed out, sent as the string "300.0".
        assertTrue(last(backend.bodiesOf("UserAction/CashCheckout")).contains("\"checkoutAmount\":\"300.0\""));
        assertEquals(View.VISIBLE, toCompany.findViewById(R.id.ll_reflectresult).getVisibility());
        assertFalse(toCompany.findViewById(R.id.text_sure).isShown());
    }

    @Test
    public void anOrderPaidThroughWeChatStaysUnpaidUntilTheServerSaysPaid() {
        OrderDetailActivity detail = open(OrderDetailActivity.class,
                intent(OrderDetailActivity.class).putExtra("orderId", "o-6001").putExtra("position", 0));
        Backend.settle();
        click(detail, R.id.text_pay);
        Backend.settle();
        String active = last(backend.bodiesOf("order/GetActiveCouponNote"));
        // Usable coupons are looked up for this order with category 2.
        assertTrue(active, active.contains("\"orderId\":\"o-6001\"") && active.contains("\"category\":2"));
        Dialog pay = payDialog(detail);
        // The pay dialog counts the usable coupons: one here.
        assertEquals("1张可用", text(pay.getWindow().getDecorView(), R.id.text_coupopon));

        // a coupon is chosen: an invalid one takes no tap, the valid one is returned
        click(pay.getWindow().getDecorView(), R.id.rl_coupopon);
        Intent toChoose = assertStarted(detail, ChooseCouponActivity.class);
        ChooseCouponActivity choose = open(ChooseCouponActivity.class, toChoose);
        Backend.settle();
        ListView coupons = (ListView) choose.findViewById(R.id.list);
        // Position 2 is a coupon that cannot be used: the tap is ignored and the screen stays
        // open.
        coupons.performItemClick(null, 2, 2);
        assertFalse(choose.isFinishing());
        coupons.performItemClick(null, 1, 1);
        assertEquals(100, shadowOf(choose).getResultCode());
        // A valid pick finishes with code 100 and the coupon's id.
        assertEquals("n-4001", shadowOf(choose).getResultIntent().getStringExtra("id"));
        shadowOf(detail).receiveResult(toChoose, 100, shadowOf(choose).getResultIntent());
        Backend.settle();
        assertTrue(last(backend.bodiesOf("order/ApplyCoupon")).contains("\"couponNoteId\":\"n-4001\""));
        // Once the coupon is applied the dialog shows the reduced price 39.0.
        assertEquals("39.0", text(pay.getWindow().getDecorView(), R.id.text_paymoney));

        click(pay.getWindow().getDecorView(), R.id.text_pay);
        Backend.settle();
        String order = last(backend.bodiesOf("order/PayOrder"));
        // The coupon id goes with the order, and the amount is sent as the number 39, not a
        // string.
        assertTrue(order, order.contains("\"orderId\":\"o-6001\"") && order.contains("\"couponNoteId\":\"n-4001\"")
                && order.contains("\"acturalAmount\":39"));

        // WeChat answers "paid" to its entry screen: that only asks the server, which says unpaid
        int checks = backend.bodiesOf("order/CheckOrderPayment").size();
        // weChatAnswers replies to the app as WeChat would, with the given error code.
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        Backend.settle();
        assertEquals(checks + 1, backend.bodiesOf("order/CheckOrderPayment").size());
        // WeChat's OK alone does not make the order paid: the server check says unpaid, so a
        // failure toast shows.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // a cancelled payment asks nothing
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        Backend.settle();
        // A user cancel sends no payment check.
        assertEquals(checks + 1, backend.bodiesOf("order/CheckOrderPayment").size());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());

        // After setPaid the next OK reply checks again, finds the order paid, reloads the detail
        // once and makes its result state 1.
        backend.setPaid("o-6001");
        int reloads = backend.bodiesOf("Order/GetSimpleOrder").size();
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        Backend.settle();
        assertEquals(checks + 2, backend.bodiesOf("order/CheckOrderPayment").size());
        assertEquals(reloads + 1, backend.bodiesOf("Order/GetSimpleOrder").size());
        detail.onBackPressed();
        assertEquals(1, shadowOf(detail).getResultIntent().getIntExtra("state", -1));
    }

    /**
     * PayDialog is found among the support fragments, and its Dialog gives the views to tap.
     */
    private static Dialog payDialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PayDialog) {
                return ((PayDialog) fragment).getDialog();
            }
        }
        throw new AssertionError("no pay dialog");
    }

    /**
     * An explicit intent to the screen class within the test application.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The list of the pager's shown page. */
    private static ListView shownList(FragmentActivity activity) {
        // The fragment list can hold nulls, so each page is checked; the first visible page with a
        // view is taken.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page != null && page.getUserVisibleHint() && page.getView() != null) {
                return (ListView) page.getView().findViewById(R.id.list);
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void aSecondCouponThatCannotBeAppliedIsNotPaidAtTheFirstOnesPrice() {
        OrderDetailActivity detail = open(OrderDetailActivity.class,
                intent(OrderDetailActivity.class).putExtra("orderId", "o-6001").putExtra("position", 0));
        Backend.settle();
        click(detail, R.id.text_pay);
        Backend.settle();
        View pay = payDialog(detail).getWindow().getDecorView();
        click(pay, R.id.rl_coupopon);
        shadowOf(detail).receiveResult(assertStarted(detail, ChooseCouponActivity.class), 100, new Intent().putExtra("id", "n-4001"));
        Backend.settle();
        assertEquals("39.0", text(pay, R.id.text_paymoney));

        // another coupon is picked, and applying it fails offline
        click(pay, R.id.rl_coupopon);
        Intent toChoose = assertStarted(detail, ChooseCouponActivity.class);
        // Only the apply request runs offline; the network is back before the pay tap, so the
        // refusal comes from the failed apply.
        Backend.network(false);
        shadowOf(detail).receiveResult(toChoose, 100, new Intent().putExtra("id", "n-4003"));
        Backend.network(true);
        int orders = backend.bodiesOf("order/PayOrder").size();
        click(pay, R.id.text_pay);
        Backend.settle();
        // No order is sent, and a toast asks for another coupon.
        assertEquals(orders, backend.bodiesOf("order/PayOrder").size());
        assertEquals("优惠券减扣失败，请重新选择", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theEntriesScreenMadeAnewShowsItsTabsOnTheNewScreen() {
        open(AssetDetailActivity.class, intent(AssetDetailActivity.class).putExtra("info", new MyBlanceInfo()));
        Backend.settle();
        // the screen is made anew (a turn of the phone): its tabs come back and show their entries
        Screens.opened().get(0).recreate();
        Backend.settle();
        FragmentActivity entries = (FragmentActivity) Screens.opened().get(0).get();
        List<String> texts = texts(shownList(entries));
        assertTrue(texts.toString(), texts.contains("邀请好友奖励"));
    }
}
