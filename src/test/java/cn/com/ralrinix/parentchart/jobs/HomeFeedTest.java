package cn.com.ralrinix.parentchart.jobs;

import static cn.com.ralrinix.parentchart.support.Backend.last;
import static cn.com.ralrinix.parentchart.support.Screens.assertStarted;
import static cn.com.ralrinix.parentchart.support.Screens.click;
import static cn.com.ralrinix.parentchart.support.Screens.layOut;
import static cn.com.ralrinix.parentchart.support.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.obravex.common.permission.PermissionCheckActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.MainActivity;
import cn.com.ralrinix.parentchart.activity.MyCouponActivity;
import cn.com.ralrinix.parentchart.activity.PocketNewsActivity;
import cn.com.ralrinix.parentchart.activity.TransparentFragmentActivity;
import cn.com.ralrinix.parentchart.activity.WebViewActivity;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.data.preference.CommonPreference;
import cn.com.ralrinix.parentchart.data.preference.PreferenceHelper;
import cn.com.ralrinix.parentchart.fragment.HomeFragment;
import cn.com.ralrinix.parentchart.support.Backend;
import cn.com.ralrinix.parentchart.support.Screens;
import cn.com.ralrinix.parentchart.support.QuietSdks.LocationClient;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import server.BackendStub;

/**
 * The home tab of MainActivity with its phase pages and their feed, switching the city to the
 * located one, the bonus coupons and the city's advert, the reason given for hiding an item, and
 * pocket news. The location comes from AMap's location client, which the tests replace by
 * QuietSdks.LocationClient (a fix handed over by the test), so no AMap code runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationClient.class)
public class HomeFeedTest {
    private BackendStub backend;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void signedIn() {
        backend = Backend.start();
        BTPreferences.getInstance(RuntimeEnvironment.getApplication()).setmUser(new User());
        PreferenceHelper.getSharedPreferences().edit().clear().commit();
        Backend.signIn("u1");
    }

    @After
    public void closeMain() {
        if (controller != null && !main.isDestroyed()) {
            close();
        }
    }

    @Test
    public void homeTabShowsTheFeedOfTheChildsPhase() {
        openMain();

        // 上海市 (the default city) has four phase tabs; the child's grade (大班, in
        // UserCenter/GetUserInfoForAndroid.json) opens 幼升小, the one asked of the stand-in
        assertEquals(4, tabs().getTabCount());
        assertEquals("幼升小", tabs().getTabAt(tabs().getSelectedTabPosition()).getText());
        String body = last(backend.bodiesOf("IndexPageVer6/GetIndexPageVer8"));
        assertTrue(body, body.contains("\"phrase\":\"幼升小\"") && body.contains("\"city\":\"上海市\""));
        // IndexPageVer6/GetIndexPageVer8.json: the four school tiles, the scenario and its items
        List<String> texts = texts(shownPage());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("托班", "幼儿园", "小学", "国际学校",
                "幼升小必读", "幼升小时间轴：从报名到录取的每一步", "民办小学面谈会问些什么", "对口入学怎么查", "3260人已读")));
        // the banner has a dot for each of its two pictures
        assertEquals(2, ((ViewGroup) shownPage().findViewById(R.id.vll_point)).getChildCount());

        // the international tab loads its own page when it is opened
        tabs().getTabAt(3).select();
        Backend.settle();
        assertTrue(last(backend.bodiesOf("IndexPageVer6/GetIndexPageVer8")).contains("\"phrase\":\"国际学校\""));
        texts = texts(shownPage());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("57", "幼升小必读", "国际学校排行榜", "择校咨询")));
    }

    @Test
    public void acceptingTheLocatedCityReloadsTheFeedForIt() {
        openMain();
        grantLocation();
        locate("北京市");

        // Common/GetCityList.json lists 北京市, so the switch is offered
        assertFalse(backend.bodiesOf("Common/GetCityList").isEmpty());
        View dialog = dialogView();
        TextView offer = (TextView) dialog.findViewById(R.id.tv_switch_city);
        assertEquals("切换到北京市", offer.getText().toString());
        int asked = backend.bodiesOf("IndexPageVer6/GetIndexPageVer8").size();

        offer.performClick();
        Backend.settle();

        assertEquals("北京市", CommonPreference.getCity());
        assertEquals("北京市", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
        // other cities have no international tab; the feed is asked again, now for 北京市
        assertEquals(3, tabs().getTabCount());
        List<String> bodies = backend.bodiesOf("IndexPageVer6/GetIndexPageVer8");
        assertTrue(bodies.size() > asked);
        assertTrue(last(bodies), last(bodies).contains("\"city\":\"北京市\""));
        // the city's advert is fetched whatever the user chose
        assertFalse(backend.bodiesOf("IndexPageVer6/GetIndexPageNavigation").isEmpty());
    }

    @Test
    public void theCityStaysWhenTheSwitchIsDeclinedOrCannotBeOffered() {
        // location refused: nothing is located, the city list and the advert still load
        openMain();
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        PermissionCheckActivity check = Robolectric.buildActivity(PermissionCheckActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(check).getLastRequestedPermission();
        check.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(main).receiveResult(ask, shadowOf(check).getResultCode(), null);
        Backend.settle();
        assertNull(LocationClient.listener);
        assertFalse(backend.bodiesOf("Common/GetCityList").isEmpty());
        assertFalse(backend.bodiesOf("IndexPageVer6/GetIndexPageNavigation").isEmpty());
        assertNull(shownDialog());
        close();

        // declined
        openMain();
        grantLocation();
        locate("北京市");
        dialogView().findViewById(R.id.tv_cancel).performClick();
        Backend.settle();
        assertNull(shownDialog());
        assertEquals("上海市", CommonPreference.getCity());
        assertEquals("上海市", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
        assertTrue(last(backend.bodiesOf("IndexPageVer6/GetIndexPageVer8")).contains("\"city\":\"上海市\""));
        close();

        // a located city the backend does not serve: no offer, only the advert
        openMain();
        grantLocation();
        int adverts = backend.bodiesOf("IndexPageVer6/GetIndexPageNavigation").size();
        locate("拉萨市");
        assertNull(shownDialog());
        assertEquals(adverts + 1, backend.bodiesOf("IndexPageVer6/GetIndexPageNavigation").size());
        assertEquals("上海市", CommonPreference.getCity());
    }

    @Test
    @Config(qualifiers = "xxhdpi") // a phone's density: the section's cards reach below the screen
    public void aReasonGivenForHidingAnItemIsSentToTheStandIn() {
        openMain();
        shadowOf(main).getNextStartedActivityForResult(); // the location check, left unanswered
        RecyclerView items = (RecyclerView) shownPage().findViewById(R.id.recycler_special_topic);
        assertNotNull(items.findViewHolderForAdapterPosition(items.getAdapter().getItemCount() - 1));
        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_close).performClick();

        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(TransparentFragmentActivity.class.getName(), started.intent.getComponent().getClassName());
        ActivityController<TransparentFragmentActivity> reasons =
                Robolectric.buildActivity(TransparentFragmentActivity.class, started.intent).setup();
        Backend.settle();
        ListView list = (ListView) reasons.get().findViewById(R.id.list);
        // the reasons of the item in IndexPageVer6/GetIndexPageVer8.json
        assertEquals("看过了", list.getAdapter().getItem(1));
        shadowOf(list).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(reasons.get().isFinishing());

        shadowOf(main).receiveResult(started.intent, shadowOf(reasons.get()).getResultCode(),
                shadowOf(reasons.get()).getResultIntent());
        Backend.settle();
        String body = last(backend.bodiesOf("UserAction/IgnoreScenarioItem"));
        assertTrue(body, body.contains("\"scenarioItemId\":\"si-111\"") && body.contains("\"ignoreType\":2"));
    }

    @Test
    public void theBonusCouponsAndTheCitysAdvertShowAtTheirWidthAndOpenTheirPages() throws Exception {
        // a user with a bonus coupon, in a city whose advert has a page
        backend.answer("Coupon/GetBonusCoupon", "{\"config\":{\"imageUrl\":\"https://img.app.example/coupon/newcomer.png\"},"
                        + "\"bindNoteCount\":1,\"couponNoteList\":[{\"couponTitle\":\"满30减10\",\"couponType\":\"满减券\",\"amount\":10}]}");
        backend.answer("IndexPageVer6/GetIndexPageNavigation", "{\"navigation\":{\"picUrl\":\"https://img.app.example/ad/city-nav-301.jpg\","
                        + "\"refType\":5,\"refH5Url\":\"https://m.app.example/activity/open-day-2026.html\"}}");
        openMain();
        grantLocation();
        View coupons = dialogView();
        // the coupon rows fill the dialog's 300dp box, not the width of its close button
        assertEquals(DpToPxUTil.dip2px(main, 300), ((ListView) coupons.findViewById(R.id.list)).getChildAt(0).getWidth());
        click(coupons.findViewById(R.id.rl_height));
        assertStarted(main, MyCouponActivity.class);

        locate("上海市");
        View advert = dialogView().findViewById(R.id.img_ad);
        // as wide as ADDialog loads its picture for
        assertEquals(DpToPxUTil.dip2px(main, 294), advert.getWidth());
        click(advert);
        assertEquals("https://m.app.example/activity/open-day-2026.html",
                assertStarted(main, WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void pocketNewsListsTheNewsOfThePhase() {
        openMain();
        shownPage().findViewById(R.id.ll_news).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PocketNewsActivity.class.getName(), started.getComponent().getClassName());

        PocketNewsActivity news = Robolectric.buildActivity(PocketNewsActivity.class, started).setup().get();
        Backend.settle();

        String body = last(backend.bodiesOf("Plugin/GetKouDaiNewsList"));
        assertTrue(body, body.contains("\"phrase\":\"幼升小\"") && body.contains("\"pageIndex\":1"));
        RecyclerView list = (RecyclerView) news.findViewById(R.id.recycler_news);
        layOut(list);
        // the header row and the three news of Plugin/GetKouDaiNewsList.json
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(texts(list).toString(), texts(list).contains("幼升小信息登记将于4月开始"));
    }

    @Test
    public void pocketNewsShowsTheErrorViewWhenTheBackendCannotBeReached() {
        System.setProperty(BackendStub.API_PROPERTY, "http://127.0.0.1:1/api/");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PocketNewsActivity.class);
            intent.putExtra(PocketNewsActivity.EXTRA_PHRASE, "入园");
            PocketNewsActivity news = Robolectric.buildActivity(PocketNewsActivity.class, intent).setup().get();
            Backend.settle();

            View status = news.findViewById(R.id.msv_preferred);
            assertTrue(texts(status).toString(), texts(status).contains("加载失败，点击重试"));
            assertEquals(View.GONE, news.findViewById(R.id.refresh_view).getVisibility());
        } finally {
            backend.pointTheAppHere();
        }
    }

    /** Opens the signed-in main screen, as the start does after the advert, on the home tab. */
    private void openMain() {
        LocationClient.listener = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        Backend.settle();
        layOut(main.getWindow().getDecorView());
    }

    private void close() {
        controller.pause().stop().destroy();
        Backend.settle();
    }

    /** The phase page the home tab shows. */
    private View shownPage() {
        return Screens.shownPage(main, HomeFragment.class);
    }

    /** The location check the home tab starts, answered as a user who allows location. */
    private void grantLocation() {
        ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("the home tab asks for location", ask);
        assertEquals(PermissionCheckActivity.class.getName(), ask.intent.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<PermissionCheckActivity> check = Robolectric.buildActivity(PermissionCheckActivity.class, ask.intent).setup();
        shadowOf(main).receiveResult(ask.intent, shadowOf(check.get()).getResultCode(), null);
        Backend.settle();
    }

    /** The one fix of a located phone. */
    private void locate(String city) {
        assertNotNull("the home tab starts locating", LocationClient.listener);
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setCity(city);
        fix.setAddress(city + "中山路1号");
        fix.setLongitude(116.4);
        fix.setLatitude(39.9);
        LocationClient.listener.onLocationChanged(fix);
        Backend.settle();
    }

    private TabLayout tabs() {
        return (TabLayout) main.findViewById(R.id.tabLayout);
    }

    /** The dialog shown over the main screen, if any. */
    private Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == main ? dialog : null;
    }

    private View dialogView() {
        Dialog dialog = shownDialog();
        assertNotNull("a dialog is shown", dialog);
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void aSchoolTileTheFeedHasNoEntryForDoesNothing() throws Exception {
        // the feed of IndexPageVer6/GetIndexPageVer8.json without its fourth school tile (国际学校)
        JSONObject feed = JSON.parseObject(new String(Files.readAllBytes(
                new File("stubs/server/data/IndexPageVer6/GetIndexPageVer8.json").toPath()), "UTF-8"));
        feed.getJSONArray("iconSearchConfigList").remove(3);
        backend.answer("IndexPageVer6/GetIndexPageVer8", feed.toJSONString());
        openMain();
        Intent before = shadowOf(main).peekNextStartedActivity();
        click(shownPage().findViewById(R.id.ll_international_school));
        assertSame(before, shadowOf(main).peekNextStartedActivity());
    }
}
