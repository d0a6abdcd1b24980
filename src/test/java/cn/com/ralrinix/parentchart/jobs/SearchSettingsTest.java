/*
 * Checks the search screen, sign-out from settings, the web-page screens and how they treat in-app
 * links, and the opened-notification broadcast. Each test runs against a BackendStub started fresh
 * in start(). Tests drive views through the Screens helpers, read recorded request bodies, and
 * inspect the intents queued on Robolectric's shadows. Sign-in is done per test where it matters,
 * not in start(). The outside-page tests share outsidePages(), so each rule about a foreign page
 * is checked on WebViewActivity, NewWebViewActivity and SpecialWebViewActivity alike.
 */
package cn.com.ralrinix.parentchart.jobs;

import static cn.com.ralrinix.parentchart.support.Backend.last;
import static cn.com.ralrinix.parentchart.support.Screens.tap;
import static cn.com.ralrinix.parentchart.support.Screens.texts;
import static cn.com.ralrinix.parentchart.support.Screens.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.activity.NewSearchActivity;
import cn.com.ralrinix.parentchart.activity.NewWebViewActivity;
import cn.com.ralrinix.parentchart.activity.SchoolDetailActivity;
import cn.com.ralrinix.parentchart.activity.SettingActivity;
import cn.com.ralrinix.parentchart.activity.SpecialWebViewActivity;
import cn.com.ralrinix.parentchart.activity.WebViewActivity;
import cn.com.ralrinix.parentchart.activity.YouShengxiaoWebViewActivity;
import cn.com.ralrinix.parentchart.bean.Config;
import cn.com.ralrinix.parentchart.bean.ServiceWrapConfig;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.bean.getUserInfo;
import cn.com.ralrinix.parentchart.mp3.Mp3RecordFragment;
import cn.com.ralrinix.parentchart.support.Backend;
import cn.com.ralrinix.parentchart.util.BTPreferencesServiceWrapinfo;
import cn.com.ralrinix.parentchart.util.BTPreferencesadCode;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.web.service.GetServiceWrapConfigService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import server.BackendStub;

/** Search, settings' sign-out, web pages and their links, and an opened push notification. */
@RunWith(RobolectricTestRunner.class)
public class SearchSettingsTest {
    private BackendStub backend;
    /**
     * The application is used to build intents and reach the preference helpers; push() broadcasts
     * through it, and the push test reads started screens from its shadow.
     */
    private Application app;

    @Before
    public void start() {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void typedSearchShowsTheStandInsSchools() {
        NewSearchActivity search = openSearch();
        type(search, "徐汇");
        tap(search.findViewById(R.id.tv_search));

        String body = last(backend.bodiesOf("Search/Search"));
        // the school tab is selected first: targetType 2, first page
        assertTrue(body, body.contains("\"term\":\"徐汇\"") && body.contains("\"targetType\":2") && body.contains("\"pageIndex\":1"));
        // The results replace the suggestions: refresh_view shows and scroll_search is hidden.
        assertEquals(View.VISIBLE, search.findViewById(R.id.refresh_view).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.scroll_search).getVisibility());
        // The check is on texts read from the views under recycler_result, so it tests what is
        // displayed, not just what was received.
        List<String> shown = texts(search.findViewById(R.id.recycler_result));
        assertTrue(shown.toString(), shown.contains("徐汇实验小学") && shown.contains("浦东协和双语学校"));

        // stubs/server/data/Search/Search.json: the first school is a public one
        View firstRow = ((ViewGroup) search.findViewById(R.id.recycler_result)).getChildAt(0);
        // getChildAt(0) is the first laid-out row; it is the first result only while the list is
        // at its top, as it is right after the search.
        tap(firstRow);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SchoolDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s101", next.getStringExtra("SchoolID"));
    }

    @Test
    public void emptySearchOffersHistoryAndHotWordsAndUsersTabOffersPeople() {
        NewSearchActivity search = openSearch();
        // opening asks for the school tab's hot words
        assertTrue(last(backend.bodiesOf("Search/GetSearchTermList")).contains("\"targetType\":2"));
        // The count of Search/Search requests before the blank search, so the assertion below
        // proves the blank term sent nothing.
        int searches = backend.bodiesOf("Search/Search").size();

        // A term of spaces only counts as empty: no request is made and the suggestions panel
        // shows 热点搜索 and the hot word 幼升小.
        type(search, "   ");
        tap(search.findViewById(R.id.tv_search));
        assertEquals(searches, backend.bodiesOf("Search/Search").size());
        assertEquals(View.VISIBLE, search.findViewById(R.id.scroll_search).getVisibility());
        List<String> offered = texts(search.findViewById(R.id.ll_search_container));
        assertTrue(offered.toString(), offered.contains("热点搜索") && offered.contains("幼升小"));

        // a hot word is searched as typed, and then kept in the history
        tap(viewWithText(search.findViewById(R.id.ll_search_container), "幼升小"));
        assertTrue(last(backend.bodiesOf("Search/Search")).contains("\"term\":\"幼升小\""));
        // An empty term and a tap bring the panel back, now with 最近搜索, because 幼升小 was searched
        // just before.
        type(search, "");
        tap(search.findViewById(R.id.tv_search));
        offered = texts(search.findViewById(R.id.ll_search_container));
        assertTrue(offered.toString(), offered.contains("最近搜索"));

        // the users tab offers recommended people instead of hot words
        tap(((ViewGroup) search.findViewById(R.id.tabLayout_search)).getChildAt(4));
        // Choosing that tab makes a GetRecommandUser request, and a returned name, 张校长, appears
        // among the suggestions.
        assertFalse(backend.bodiesOf("Search/GetRecommandUser").isEmpty());
        offered = texts(search.findViewById(R.id.ll_search_container));
        assertTrue(offered.toString(), offered.contains("张校长"));
    }

    @Test
    public void signOutClearsTheUserAndReturnsToSignIn() {
        // Signed in first so the sign-out button shows. openSettings always passes user u1, so the
        // button's visibility follows the sign-in state, not the intent.
        Backend.signIn("u1");
        SettingActivity settings = openSettings();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_exit).getVisibility());

        tap(settings.findViewById(R.id.btn_exit));
        // After the tap no user is signed in and LoginActivity comes next, with isJump true and
        // NEW_TASK|CLEAR_TASK, which clear the task so Back cannot return to settings.
        assertFalse(LoginUtil.isLogin(settings));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isJump", false));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());

        // signed out, the settings offer no sign-out
        assertEquals(View.GONE, openSettings().findViewById(R.id.btn_exit).getVisibility());
    }

    @Test
    public void webPagesOpenTheScreensTheirLinksName() {
        SettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.rl_about));
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(Config.aboutUrl, about.getStringExtra("url"));

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, about).setup().get();
        WebView web = page.findViewById(R.id.webview);
        assertEquals(Config.aboutUrl, shadowOf(web).getLastLoadedUrl());
        // a link to a screen by its path opens it with the link's values
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "obravex://normal/.activity.SchoolDetailActivity?SchoolID=s101");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SchoolDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s101", next.getStringExtra("SchoolID"));
        // recording an answer needs a signed-in user
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "parentschatyingyan://recordAction?questionId=q201");
        // No user is signed in yet in this test, so the record link leads to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // the service page shows the address MainActivity's config names, with the signed-in user
        Backend.signIn("u1");
        // The config is fetched through the real service and saved to
        // BTPreferencesServiceWrapinfo; settling lets the callback save it before the service
        // screen is built.
        new GetServiceWrapConfigService().getServiceWrapconfig(new OnResultlistener() {
            @Override
            public void onResult(boolean success, int code, Object obj) {
                BTPreferencesServiceWrapinfo.getInstance(app).setInfo((ServiceWrapConfig) obj);
            }
        });
        Backend.settle();
        YouShengxiaoWebViewActivity service = Robolectric.buildActivity(YouShengxiaoWebViewActivity.class).setup().get();
        WebView serviceWeb = service.findViewById(R.id.webview);
        // The loaded address is the config's content address with extra=u1 and extras=token-u1
        // appended as query values.
        assertEquals("https://m.app.example/servicewrap/index.html?extra=u1&extras=token-u1", shadowOf(serviceWeb).getLastLoadedUrl());
        // a pay link orders the product it names
        shadowOf(serviceWeb).getWebViewClient().shouldOverrideUrlLoading(serviceWeb, "parentschatservicewrap://payAction?productId=p-77");
        // The productId named by the pay link must reach the OrderProducts request body.
        Backend.settle();
        assertTrue(last(backend.bodiesOf("Order/OrderProducts")).contains("p-77"));
        // signed in, a record link opens the recorder for the question it names
        shadowOf(serviceWeb).getWebViewClient().shouldOverrideUrlLoading(serviceWeb, "parentschatyingyan://recordAction?questionId=q201");
        // Signed in now, the same record link opens Mp3RecordFragment in R.id.fragment with
        // question_id q201, instead of starting LoginActivity.
        Backend.settle();
        Fragment recorder = service.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(String.valueOf(recorder), recorder instanceof Mp3RecordFragment);
        assertEquals("q201", recorder.getArguments().getString("question_id"));
    }

    @Test
    public void anOpenedPushNotificationStartsTheScreenItNames() {
        // Clears the application's queue of started intents, so an earlier start cannot be read as
        // the notification's.
        shadowOf(app).clearNextStartedActivities();
        // messageType 30200 opens SchoolDetailActivity for finalTargetId. It must carry
        // FLAG_ACTIVITY_NEW_TASK, as the start is read from the application, not an activity. The
        // adCode push-7 is saved through BTPreferencesadCode.
        push("{\"messageType\":30200,\"finalTargetId\":\"s301\",\"adCode\":\"push-7\"}");
        Intent school = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started", school);
        assertEquals(SchoolDetailActivity.class.getName(), school.getComponent().getClassName());
        assertEquals("s301", school.getStringExtra("SchoolID"));
        assertTrue((school.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("push-7", BTPreferencesadCode.getInstance(app).getAdacode());

        // messageType 10002 opens WebViewActivity with h5Url as its url extra.
        push("{\"messageType\":10002,\"h5Url\":\"https://m.app.example/event/1.html\"}");
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.app.example/event/1.html", web.getStringExtra("url"));

        // a type the app does not know opens nothing
        push("{\"messageType\":5}");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private void push(String extras) {
        // The broadcast JPush sends for an opened notification, limited to this package, with the
        // JSON under cn.jpush.android.EXTRA.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extras));
        // Idling the main looper delivers the broadcast, so the receiver has run before push
        // returns and the caller can read the started intent at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NewSearchActivity openSearch() {
        // as HomeFragment, ParentsSayFragment and QuestionListActivity start it
        NewSearchActivity search = Robolectric.buildActivity(NewSearchActivity.class).setup().get();
        // Settling here lets the hot-words request made on open finish; the second test reads it
        // right after openSearch.
        Backend.settle();
        return search;
    }

    private SettingActivity openSettings() {
        // as UserFragment starts it, with the user it loaded
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        getUserInfo info = new getUserInfo();
        info.setUser(user);
        Intent intent = new Intent(app, SettingActivity.class).putExtra("info", info);
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    private static void type(NewSearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.edit_search)).setText(text);
    }

    /** An outside page, as an advert or a pushed link names it. */
    private static final String OUTSIDE = "https://www.school.example/open-day.html";

    /** The screens that show a web address handed to them, each opened on OUTSIDE. */
    private List<Activity> outsidePages() {
        // One new activity per screen class, each set up on an intent with OUTSIDE as url; every
        // test that calls this gets fresh screens.
        List<Activity> pages = new ArrayList<>();
        for (Class<? extends Activity> screen : Arrays.asList(WebViewActivity.class, NewWebViewActivity.class,
                SpecialWebViewActivity.class)) {
            pages.add(Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("url", OUTSIDE)).setup().get());
        }
        return pages;
    }

    @Test
    public void anOutsidePageGetsNoSignedInUser() {
        // Even with u1 signed in, each page must load OUTSIDE exactly, with none of the user
        // values the service page appends.
        Backend.signIn("u1");
        for (Activity page : outsidePages()) {
            assertEquals(page.getLocalClassName(), OUTSIDE, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }

    @Test
    public void anOutsidePagesLinkToAScreenOpensNothing() {
        // The same link that opened SchoolDetailActivity from the about page must start nothing
        // while an outside page is shown.
        String link = "obravex://normal/.activity.SchoolDetailActivity?SchoolID=s101";
        for (Activity page : outsidePages()) {
            WebView web = page.findViewById(R.id.webview);
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
            assertNull(page.getLocalClassName(), shadowOf(page).getNextStartedActivity());
        }
        // the service page, once a link on it has taken the WebView to an outside page
        ServiceWrapConfig config = new ServiceWrapConfig();
        // The config is set directly rather than fetched, because only its content address matters
        // here.
        config.setServiceWrapContentUrl("https://m.app.example/servicewrap/index.html");
        BTPreferencesServiceWrapinfo.getInstance(app).setInfo(config);
        YouShengxiaoWebViewActivity service = Robolectric.buildActivity(YouShengxiaoWebViewActivity.class).setup().get();
        WebView serviceWeb = service.findViewById(R.id.webview);
        // loadUrl first moves the WebView to OUTSIDE, so the link must be ignored although this
        // screen opened on the app's own address.
        serviceWeb.loadUrl(OUTSIDE);
        shadowOf(serviceWeb).getWebViewClient().shouldOverrideUrlLoading(serviceWeb, link);
        assertNull(shadowOf(service).getNextStartedActivity());
    }

    @Test
    public void aShareFromAnOutsidePageHandsItNoToken() {
        Backend.signIn("u1");
        for (Activity page : outsidePages()) {
            // img_search opens the share popup and ll_friend picks a target. Afterwards the
            // WebView's last load must be javascript:share('') with an empty argument, even though
            // u1 is signed in.
            tap(page.findViewById(R.id.img_search));
            tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_friend));
            // the page's share script hears of the finished share, as it does for a signed-out user
            assertEquals(page.getLocalClassName(), "javascript:share('')", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }
}
