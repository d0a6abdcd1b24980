package cn.com.ralrinix.parentchart.jobs;

import static cn.com.ralrinix.parentchart.support.Backend.last;
import static cn.com.ralrinix.parentchart.support.Screens.assertStarted;
import static cn.com.ralrinix.parentchart.support.Screens.click;
import static cn.com.ralrinix.parentchart.support.Screens.layOut;
import static cn.com.ralrinix.parentchart.support.Screens.open;
import static cn.com.ralrinix.parentchart.support.Screens.shownPage;
import static cn.com.ralrinix.parentchart.support.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.CourseListActivity;
import cn.com.ralrinix.parentchart.activity.CoursePayOrderActivity;
import cn.com.ralrinix.parentchart.activity.CoursepackageActivity;
import cn.com.ralrinix.parentchart.activity.CourserPlayActivity;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.activity.CurriculumDetailActivity;
import cn.com.ralrinix.parentchart.activity.MainActivity;
import cn.com.ralrinix.parentchart.activity.MyCourseActivity;
import cn.com.ralrinix.parentchart.activity.PayOrderActivity;
import cn.com.ralrinix.parentchart.activity.PaySuccessActivity;
import cn.com.ralrinix.parentchart.activity.PreferredTagActivity;
import cn.com.ralrinix.parentchart.activity.ProductActivity;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.data.preference.PreferenceHelper;
import cn.com.ralrinix.parentchart.fragment.PreferredFragment;
import cn.com.ralrinix.parentchart.support.Backend;
import cn.com.ralrinix.parentchart.support.QuietSdks;
import cn.com.ralrinix.parentchart.support.Screens;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import de.greenrobot.event.EventBus;
import server.BackendStub;

/**
 * The shop tab of MainActivity and its product list, a product bought through its order
 * screen (payment goes to WeChat, which the stand-in never reports paid; only the test's own
 * setPaid makes the server's check pass), and a course package whose paid lessons stay locked.
 * WeChat's answer reaches the screens as the "paySuccess" event that the app's pay-result screen
 * posts; the test posts it in its place. AMap's location client and Umeng's page reports of the
 * home tab, opened with the main screen, are replaced below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {QuietSdks.LocationClient.class, QuietSdks.Analytics.class})
public class ShopTest {
    private BackendStub backend;

    @Before
    public void signedIn() {
        backend = Backend.start();
        BTPreferences.getInstance(RuntimeEnvironment.getApplication()).setmUser(new User());
        PreferenceHelper.getSharedPreferences().edit().clear().commit();
        Backend.signIn("u1");
    }

    @Test
    public void shopTabListsTheStandInsProductsAndOpensOne() {
        MainActivity main = open(MainActivity.class, null);
        Backend.settle();
        click(main, R.id.bottom_ll_preferred);
        Backend.settle();

        // Product/GetProductCenter.json: two sections; the first one's list is asked for at once
        assertEquals(1, backend.bodiesOf("Product/GetProductCenter").size());
        String body = last(backend.bodiesOf("Product/GetTagedProductList"));
        assertTrue(body, body.contains("\"productType\":\"1\"") && body.contains("\"childTagName\":\"全部\"")
                && body.contains("\"pageIndex\":1"));
        View page = shownPage(main, PreferredFragment.class);
        List<String> texts = texts(page);
        assertTrue(texts.toString(), texts.contains("民办小学开放日体验票") && texts.contains("幼升小面谈模拟课")
                && texts.contains("已售132"));

        // the section's full tag list: picking 课程 lists that tag's products
        click(page, R.id.tv_all_tag);
        Intent tags = shadowOf(main).getNextStartedActivity();
        assertEquals(PreferredTagActivity.class.getName(), tags.getComponent().getClassName());
        PreferredTagActivity tagPage = open(PreferredTagActivity.class, tags);
        ((ViewGroup) tagPage.findViewById(R.id.xc_menu)).getChildAt(1).performClick();
        assertTrue(tagPage.isFinishing());
        shadowOf(main).receiveResult(tags, shadowOf(tagPage).getResultCode(), shadowOf(tagPage).getResultIntent());
        Backend.settle();
        assertTrue(last(backend.bodiesOf("Product/GetTagedProductList")).contains("\"childTagName\":\"课程\""));

        RecyclerView grid = (RecyclerView) shownPage(main, PreferredFragment.class).findViewById(R.id.recycler_list);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent product = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("p-8001", product.getStringExtra("productId"));
    }

    @Test
    public void aProductIsOrderedAndPaidOnlyOnceTheServerSaysSo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("productId", "p-8001");
        ProductActivity product = open(ProductActivity.class, intent);
        Backend.settle();
        assertTrue(last(backend.bodiesOf("Product/GetSimpleProduct")).contains("\"productId\":\"p-8001\""));
        // the product page's buy button calls the app through this address
        pageAsks(product, "parentschatproduct://buyAction");
        Intent toOrder = shadowOf(product).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), toOrder.getComponent().getClassName());

        PayOrderActivity order = open(PayOrderActivity.class, toOrder);
        Backend.settle();
        assertTrue(texts(order.getWindow().getDecorView()).contains("3月9日上午"));
        click(order, R.id.img_add);
        assertEquals("2", ((TextView) order.findViewById(R.id.textnum)).getText().toString());
        assertEquals("共计：¥98.0", ((TextView) order.findViewById(R.id.text_money)).getText().toString());
        click(order, R.id.text_pay);
        Backend.settle();

        String placed = last(backend.bodiesOf("Order/OrderProducts"));
        assertTrue(placed, placed.contains("\"productId\":\"p-8001-a\"") && placed.contains("\"itemCount\":2")
                && placed.contains("\"category\":2"));
        View payDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(payDialog, R.id.text_pay);
        Backend.settle();
        String pay = last(backend.bodiesOf("order/PayOrder"));
        assertTrue(pay, pay.contains("\"orderId\":\"o-5001\"") && pay.contains("\"acturalAmount\":49")
                && !pay.contains("couponNoteId"));

        // WeChat's answer arrives; the server says the order is unpaid, so the order screen stays
        int checks = checksOf("o-5001");
        EventBus.getDefault().post(new AnyEventBus("paySuccess"));
        Backend.settle();
        assertEquals(checks + 1, checksOf("o-5001"));
        assertNull(shadowOf(order).getNextStartedActivity());
        assertFalse(order.isFinishing());

        backend.setPaid("o-5001");
        EventBus.getDefault().post(new AnyEventBus("paySuccess"));
        Backend.settle();
        Intent success = shadowOf(order).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("o-5001", success.getStringExtra("orderId"));
        assertTrue(order.isFinishing());
    }

    @Test
    public void aPaidCoursesLessonsStayLockedForAUserWhoHasNotBoughtIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoursepackageActivity.class).putExtra("productId", "c-7001");
        CoursepackageActivity pack = open(CoursepackageActivity.class, intent);
        Backend.settle();
        List<String> texts = texts(pack.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("民办小学面谈准备课") && texts.contains("¥ 19.9 - ¥ 99.0"));

        // Product/GetProductDetail.json: lesson 1 is a free trial, lessons 2 and 3 are neither free nor bought
        ListView lessons = (ListView) ((ViewGroup) pack.findViewById(R.id.courselist)).getChildAt(0).findViewById(R.id.list);
        tap(lessons, 1);
        assertStarted(pack, CoursePayOrderActivity.class);
        tap(lessons, 0);
        Intent play = assertStarted(pack, CourserPlayActivity.class);
        assertEquals("c-701", play.getStringExtra("courseId"));

        // the full list of the course: the same lock (its rows follow the list's pull header)
        Intent all = new Intent(RuntimeEnvironment.getApplication(), CourseListActivity.class)
                .putExtra("courseId", "c-701").putExtra("productId", "c-7001");
        CourseListActivity list = open(CourseListActivity.class, all);
        Backend.settle();
        assertTrue(last(backend.bodiesOf("Product/GetCourseFileList")).contains("\"courseId\":\"c-701\""));
        ListView files = (ListView) list.findViewById(R.id.list);
        tap(files, 3);
        assertStarted(list, CoursePayOrderActivity.class);
        tap(files, 1);
        assertStarted(list, CourserPlayActivity.class);

        // signed out, even the free lesson asks for sign-in first
        BTPreferences.getInstance(RuntimeEnvironment.getApplication()).setmUser(new User());
        tap(files, 1);
        assertStarted(list, LoginActivity.class);
    }

    @Test
    public void aCourseIsOrderedThroughThePayDialog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoursePayOrderActivity.class)
                .putExtra(CoursePayOrderActivity.EXTRA_PRODUCT_ID, "c-7001");
        CoursePayOrderActivity order = open(CoursePayOrderActivity.class, intent);
        Backend.settle();
        click(order, R.id.tv_pay);
        assertEquals("请选择产品", ShadowToast.getTextOfLatestToast());

        // the whole package ticks (and locks) the single lessons too; only the package is ordered
        ViewGroup packages = (ViewGroup) order.findViewById(R.id.ll_container_multiple);
        CheckBox whole = (CheckBox) packages.getChildAt(0).findViewById(R.id.cb_select);
        whole.performClick();
        CheckBox single = (CheckBox) ((ViewGroup) order.findViewById(R.id.ll_container_single)).getChildAt(0).findViewById(R.id.cb_select);
        assertTrue(single.isChecked() && !single.isEnabled());
        click(order, R.id.tv_pay);
        Backend.settle();
        String placed = last(backend.bodiesOf("Order/OrderProducts"));
        assertTrue(placed, placed.contains("\"productId\":\"c-7001-all\"") && !placed.contains("c-7001-1"));

        Dialog payDialog = ShadowDialog.getLatestDialog();
        click(payDialog.getWindow().getDecorView(), R.id.text_pay);
        Backend.settle();
        assertTrue(last(backend.bodiesOf("order/PayOrder")).contains("\"orderId\":\"o-5001\""));
        // the payment goes to WeChat, which isn't there; the dialog closes and nothing counts as paid
        // (the stand-in's paid orders last for the whole run, so the paid leg is the product test's)
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(payDialog.isShowing());
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void myCoursesListTheUsersClassesAndOpenOne() {
        // the intent MyCourseActivity.startMe sends from the user tab
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCourseActivity.class);
        MyCourseActivity mine = open(MyCourseActivity.class, intent);
        Backend.settle();

        // PHPCommon/app-user-headmaster.json: the class helper; app-user-course-list.json: this term's classes
        assertTrue(last(backend.bodiesOf("PHPCommon/app-user-course-list")).contains("\"userId\":\"u1\""));
        List<String> texts = texts(mine.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("王老师") && texts.contains("微信号：class_helper_01")
                && texts.contains("Unit 3 My Family"));
        // the helper's dark texts stand on a light bar, not on the theme's dark colour
        assertEquals(Color.WHITE, ((ColorDrawable) mine.findViewById(R.id.app_bar_layout).getBackground()).getColor());
        RecyclerView classes = null;
        for (Fragment page : mine.getSupportFragmentManager().getFragments()) {
            if (page != null && page.getUserVisibleHint() && page.getView() != null) {
                classes = (RecyclerView) page.getView().findViewById(R.id.recyclerView);
            }
        }
        assertNotNull("this term's classes are shown", classes);
        classes.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = assertStarted(mine, CurriculumDetailActivity.class);
        assertEquals(9101, detail.getIntExtra("scheduleId", 0));

        CurriculumDetailActivity lesson = open(CurriculumDetailActivity.class, detail);
        Backend.settle();
        assertTrue(last(backend.bodiesOf("PHPCommon/user-course-detail")).contains("\"scheduleId\":9101"));
        texts = texts(lesson.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Unit 1 Hello") && texts.contains("讲师：Lily 老师"));
    }

    @Test
    public void orderRulesStockSoldOutOptionsAndCoupons() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class).putExtra("productId", "p-8001");
        PayOrderActivity order = open(PayOrderActivity.class, intent);
        Backend.settle();
        ViewGroup options = (ViewGroup) order.findViewById(R.id.type_layout1);
        // a sold-out option (3月16日上午) can't be picked, and says so
        assertFalse(options.getChildAt(2).isClickable());
        ImageView soldOut = (ImageView) options.getChildAt(2).findViewById(R.id.img_nokucun);
        assertTrue(soldOut.isShown() && soldOut.getDrawable() != null);

        // picking another option asks the server for its product; its stock (3) caps the count
        options.getChildAt(1).performClick();
        Backend.settle();
        String asked = last(backend.bodiesOf("Product/GetSelectProduct"));
        assertTrue(asked, asked.contains("\"conditionList\"") && asked.contains("3月9日下午"));
        for (int i = 0; i < 5; i++) {
            click(order, R.id.img_add);
        }
        assertEquals("3", ((TextView) order.findViewById(R.id.textnum)).getText().toString());
        assertEquals("共计：¥177.0", ((TextView) order.findViewById(R.id.text_money)).getText().toString());
        for (int i = 0; i < 5; i++) {
            click(order, R.id.img_delete);
        }
        assertEquals("1", ((TextView) order.findViewById(R.id.textnum)).getText().toString());

        // a coupon picked for the order: order/ApplyCoupon gives the amount left, which is what is paid
        click(order, R.id.text_pay);
        Backend.settle();
        Dialog payDialog = ShadowDialog.getLatestDialog();
        click(payDialog.getWindow().getDecorView(), R.id.rl_coupopon);
        Intent chooser = shadowOf(order).getNextStartedActivity();
        assertEquals("o-5001", chooser.getStringExtra("orderId"));
        shadowOf(order).receiveResult(chooser, 100, new Intent().putExtra("id", "cn-61"));
        Backend.settle();
        String applied = last(backend.bodiesOf("order/ApplyCoupon"));
        assertTrue(applied, applied.contains("\"couponNoteId\":\"cn-61\""));
        assertEquals("39.0", ((TextView) payDialog.getWindow().getDecorView().findViewById(R.id.text_paymoney)).getText().toString());
        click(payDialog.getWindow().getDecorView(), R.id.text_pay);
        Backend.settle();
        String pay = last(backend.bodiesOf("order/PayOrder"));
        assertTrue(pay, pay.contains("\"couponNoteId\":\"cn-61\"") && pay.contains("\"acturalAmount\":39"));
        // WeChat isn't there to take the payment, and nothing counts the order paid
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(order).getNextStartedActivity());

        // signed out, the product page's buy button leads to sign-in
        BTPreferences.getInstance(RuntimeEnvironment.getApplication()).setmUser(new User());
        Intent productIntent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("productId", "p-8001");
        ProductActivity product = open(ProductActivity.class, productIntent);
        Backend.settle();
        pageAsks(product, "parentschatproduct://buyAction");
        assertStarted(product, LoginActivity.class);
    }

    /** The screens of a test are closed after it, so none of them hears the next test's events. */
    @After
    public void closeScreens() {
        Screens.closeOpened();
        Backend.settle();
    }

    /** The server's payment checks of one order so far. */
    private int checksOf(String orderId) {
        int checks = 0;
        for (String body : backend.bodiesOf("order/CheckOrderPayment")) {
            if (body.contains("\"orderId\":\"" + orderId + "\"")) {
                checks++;
            }
        }
        return checks;
    }

    /** The product page (a web page) calling the app through an address, as its buttons do. */
    private static void pageAsks(ProductActivity product, String address) {
        WebView web = (WebView) product.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, address));
    }

    private static void tap(ListView list, int position) {
        list.performItemClick(null, position, position);
    }

    @Test
    public void aProductWithNoOptionLeftSaysSoWhenOrdered() {
        // the server names no default option: nothing is left to buy
        backend.answer("Product/GetSimpleProduct", "{\"productId\":\"p-8002\",\"productName\":\"春季开放日\",\"category\":2,"
                + "\"requrieAddress\":false,\"requireRemark\":false}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class).putExtra("productId", "p-8002");
        PayOrderActivity order = open(PayOrderActivity.class, intent);
        Backend.settle();
        assertEquals("0", ((TextView) order.findViewById(R.id.textnum)).getText().toString());
        click(order, R.id.text_pay);
        Backend.settle();
        assertEquals("暂无库存", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.bodiesOf("Order/OrderProducts").isEmpty());
    }

    @Test
    public void aCoursePackageWithoutADescriptionPageIsNotLeftUnderTheLoadingCover() {
        // Product/GetProductDetail.json: productDescriptionUrl is empty, so no page finishes loading
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoursepackageActivity.class).putExtra("productId", "c-7001");
        open(CoursepackageActivity.class, intent);
        Backend.settle();
        for (Dialog cover : ShadowDialog.getShownDialogs()) {
            assertFalse(cover.isShowing());
        }
    }

    @Test
    public void aCoursePackageWithTwoPicturesLaysOutThePagesOnBothSidesOfTheShownOne() {
        // Product/GetProductDetail.json: two pictures, which loop; the pages left and right of the
        // shown one are both laid out, each with its own view
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoursepackageActivity.class).putExtra("productId", "c-7001");
        CoursepackageActivity pack = open(CoursepackageActivity.class, intent);
        Backend.settle();
        ViewPager pictures = (ViewPager) pack.findViewById(R.id.viewpager);
        layOut(pack.getWindow().getDecorView());
        // where each page stands, from the shown one's place
        Set<Integer> places = new HashSet<>();
        for (int i = 0; i < pictures.getChildCount(); i++) {
            places.add(pictures.getChildAt(i).getLeft() - pictures.getScrollX());
        }
        assertTrue(places.toString(), places.containsAll(Arrays.asList(-pictures.getWidth(), 0, pictures.getWidth())));
    }

    @Test
    public void aShopSectionWithoutTagsOpensWithoutAskingForItsList() {
        // the server's first section has no child tags
        backend.answer("Product/GetProductCenter", "{\"listConfigs\":[{\"configName\":\"精选\",\"configType\":\"1\","
                + "\"presentBoxUrl\":\"\",\"listAllTags\":[]}]}");
        MainActivity main = open(MainActivity.class, null);
        Backend.settle();
        click(main, R.id.bottom_ll_preferred);
        Backend.settle();
        assertEquals(1, backend.bodiesOf("Product/GetProductCenter").size());
        assertTrue(backend.bodiesOf("Product/GetTagedProductList").isEmpty());
        assertNotNull(shownPage(main, PreferredFragment.class));
    }

    @Test
    public void leavingTheMainScreenBeforeTheShopMenuArrivesDoesNotCrash() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        Backend.settle();
        // a server that gives the stand-in's menu only once the user has left the main screen
        Backend.answerAfter(() -> {
            click(main, R.id.bottom_ll_preferred);
            Screens.closeOpened();
        });
    }

    @Test
    public void comingBackFromTheProfileAfterTheShopMenuFailedDoesNotCrash() {
        // the server's menu has no sections: the shop tab says so and builds no pages
        backend.answer("Product/GetProductCenter", "{}");
        MainActivity main = open(MainActivity.class, null);
        Backend.settle();
        click(main, R.id.bottom_ll_preferred);
        Backend.settle();
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());

        // the user's own tab opens the profile, and the user comes back from it
        click(main, R.id.bottom_ll_user);
        Backend.settle();
        click(main, R.id.rl_userinfo);
        Intent profile = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(profile, Activity.RESULT_CANCELED, null);
        Backend.settle();
    }
}
