/*
 * Drives the event screens through Robolectric against a local backend stub. Each test opens
 * activities with the intents the app's own screens send, then lets pending requests finish with
 * Backend.settle. It then checks both the views and the JSON bodies the stub recorded for each
 * endpoint. The helpers chain screens: openSignUp goes through openEvent and the detail's sign-up
 * button. Several tests switch the network or the API address off while a screen loads, then back
 * on before a retry, to check that failed loads recover.
 */
package cn.com.ralrinix.parentchart.jobs;

import static cn.com.ralrinix.parentchart.support.Backend.last;
import static cn.com.ralrinix.parentchart.support.Screens.assertStarted;
import static cn.com.ralrinix.parentchart.support.Screens.click;
import static cn.com.ralrinix.parentchart.support.Screens.layOut;
import static cn.com.ralrinix.parentchart.support.Screens.open;
import static cn.com.ralrinix.parentchart.support.Screens.tap;
import static cn.com.ralrinix.parentchart.support.Screens.text;
import static cn.com.ralrinix.parentchart.support.Screens.texts;
import static cn.com.ralrinix.parentchart.support.Screens.type;
import static cn.com.ralrinix.parentchart.support.Screens.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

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
import cn.com.ralrinix.parentchart.activity.ActivitiesDetailActivity;
import cn.com.ralrinix.parentchart.activity.AttendActivitiesActivity;
import cn.com.ralrinix.parentchart.activity.CommentListActivity;
import cn.com.ralrinix.parentchart.activity.InputActivityTo;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.activity.SingUpActivities;
import cn.com.ralrinix.parentchart.activity.UserPictuerListActivity;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.support.Backend;
import cn.com.ralrinix.parentchart.support.Screens;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import de.greenrobot.event.EventBus;
import server.BackendStub;

/**
 * An event's detail, opened by the intent the feeds send; signing up for it (the stand-in's event
 * costs a fee, so the sign-up places an order, paid through WeChat, which the stand-in never reports
 * paid); its comments and pictures; the user's own events; and the sign-up form's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    /**
     * Replaced for every test by signedIn. bodiesOf(endpoint) reads what the app sent to an
     * endpoint, and last(...) picks the latest of those bodies for the checks.
     */
    private BackendStub backend;

    @Before
    public void signedIn() {
        backend = Backend.start();
        // Every test starts signed in as u1. A test that needs a signed-out user replaces the
        // stored user itself, as theSignUpFormsRules does near its end.
        Backend.signIn("u1");
    }

    @Test
    public void anEventOpenedByItsStarterShowsTheStandInsEventAndItsPictures() {
        // openEvent has already settled the backend, so the detail's requests are answered and
        // recorded before anything is read.
        ActivitiesDetailActivity detail = openEvent();
        // The event and its comment list are both fetched with the intent's id a-3001, but under
        // different keys: activityID for the event and targetID for the comments.
        assertTrue(last(backend.bodiesOf("Activity/GetActivity")).contains("\"activityID\":\"a-3001\""));
        assertTrue(last(backend.bodiesOf("Activity/GetCommentListForAndroid")).contains("\"targetID\":\"a-3001\""));
        assertEquals("民办小学开放日亲子体验", text(detail, R.id.text_title));
        assertEquals("启明教育", text(detail, R.id.text_name));
        assertEquals("¥30.0", text(detail, R.id.text_money));
        assertEquals("(2)", text(detail, R.id.text_num1));
        assertEquals("36+ 人报名", text(detail, R.id.text_likenumber));
        // texts gathers the strings shown in the list's rows, and contains makes the check
        // independent of row order.
        List<String> comments = texts(detail.findViewById(R.id.list));
        assertTrue(comments.toString(), comments.contains("去年参加过，老师讲得很细。") && comments.contains("可以带两个孩子吗？"));

        // the pictures: the first cell adds one, the others open the picture pager
        GridView pictures = (GridView) detail.findViewById(R.id.grid_picture);
        // Position 1 skips the add cell at position 0, so this click reaches the first real
        // picture.
        pictures.performItemClick(null, 1, 1);
        // assertStarted checks that the next started intent targets the pager and returns it, so
        // the same intent can be opened below as the real screen.
        Intent pager = assertStarted(detail, UserPictuerListActivity.class);
        UserPictuerListActivity pictureList = open(UserPictuerListActivity.class, pager);
        // With one picture and the pager on the first, the counter reads 1/1.
        assertEquals("1/1", text(pictureList, R.id.text_pnum));

        click(detail, R.id.img_sinup);
        Intent signUp = assertStarted(detail, SingUpActivities.class);
        // The sign-up screen receives the loaded event itself as the serializable extra info.
        assertNotNull(signUp.getSerializableExtra("info"));
    }

    @Test
    public void signingUpForAPaidEventOrdersItAndItStaysUnpaid() {
        SingUpActivities signUp = openSignUp();
        // The form shows the signed-in phone number without any typing, and the request below
        // carries that same number.
        assertEquals("报名手机：13800138000", text(signUp, R.id.textphonenumber));
        // the fee in its label's row
        assertEquals("[报名费：, ¥30.0]", texts((View) signUp.findViewById(R.id.text_money).getParent()).toString());
        type(signUp, R.id.edit_name, "王小明");
        type(signUp, R.id.edit_joinreason, "想了解课程安排");
        // the event asks parents for their child's birthday, picked from a date picker
        click(signUp, R.id.text_childbirthday);
        // getLatestDialog is the dialog the click just showed; the cast fails if the birthday
        // field opened any other kind of dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(DatePicker.MODE_SPINNER, picker.getDatePicker().getMode());
        // DatePicker months count from zero, so month 8 is September, which is why the field then
        // reads 2020-09-01.
        picker.updateDate(2020, 8, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the button click queued before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2020-09-01", text(signUp, R.id.text_childbirthday));
        click(signUp, R.id.text_sinup);
        // settle lets the sign-up request and the order request that follows it complete before
        // their bodies are read.
        Backend.settle();

        String applied = last(backend.bodiesOf("UserAction/ApplyActivity"));
        // The body must hold the typed fields, the picked birthday, the gender and the parent
        // flag, with phoneNum as a JSON number. Since the phone number was not changed, no
        // verifyNum is sent.
        assertTrue(applied, applied.contains("\"activityID\":\"a-3001\"") && applied.contains("\"realName\":\"王小明\"")
                && applied.contains("\"phoneNum\":13800138000") && applied.contains("\"joinReason\":\"想了解课程安排\"")
                && applied.contains("\"gender\":\"男\"") && applied.contains("\"isParent\":true")
                && applied.contains("\"childrenBirthday\":\"2020-09-01\"") && !applied.contains("verifyNum"));
        // UserAction/ApplyActivity.json: the sign-up has a fee, so its order is placed and the pay dialog opens
        assertTrue(last(backend.bodiesOf("Order/OrderActivity")).contains("\"joinId\":\"j-4001\""));
        Dialog payDialog = ShadowDialog.getLatestDialog();
        // The pay dialog shows the bare amount, 30.0, without the currency sign that the detail's
        // ¥30.0 has.
        assertEquals("30.0", ((TextView) payDialog.getWindow().getDecorView().findViewById(R.id.text_money)).getText().toString());
        click(payDialog.getWindow().getDecorView(), R.id.text_pay);
        Backend.settle();
        String pay = last(backend.bodiesOf("order/PayOrder"));
        // The pay request carries o-5101, the order id returned for the order just placed.
        assertTrue(pay, pay.contains("\"orderId\":\"o-5101\""));
        // WeChat is not installed on the Robolectric device, so the app toasts instead of
        // launching it.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // WeChat's answer arrives; the server says the order is unpaid, so nothing is shared and the screen stays
        EventBus.getDefault().post(new AnyEventBus("paySuccess"));
        Backend.settle();
        assertTrue(last(backend.bodiesOf("order/CheckOrderPayment")).contains("\"orderId\":\"o-5101\""));
        // No share request and a screen that is not finishing are the two signs that the unpaid
        // answer stopped the flow.
        assertTrue(backend.bodiesOf("UserAction/Share").isEmpty());
        assertFalse(signUp.isFinishing());
    }

    @Test
    public void theCommentListAndMyEventsShowTheirData() {
        // the intent the detail's "more" link sends
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("targetID", "a-3001").putExtra("commentnum", 2).putExtra("friendcommentnum", 1);
        // commentnum and friendcommentnum feed the two tab counters: 2 becomes (2) and 1 becomes
        // (1), as checked below.
        CommentListActivity comments = open(CommentListActivity.class, intent);
        Backend.settle();
        // The friends' comments are fetched as the screen opens, before their tab is chosen.
        assertTrue(last(backend.bodiesOf("Activity/GetFriendCommentListForAndroid")).contains("\"targetID\":\"a-3001\""));
        assertEquals("(2)", text(comments, R.id.text_num1));
        assertEquals("(1)", text(comments, R.id.text_num2));
        List<String> texts = texts(comments.findViewById(R.id.list));
        assertTrue(texts.toString(), texts.contains("去年参加过，老师讲得很细。") && texts.contains("豆豆妈妈"));
        // R.id.tex switches to the friends' tab, which hides the all-comments list.
        click(comments, R.id.tex);
        assertFalse(comments.findViewById(R.id.list).isShown());

        // from the user tab: the events I signed up for, each opening its detail with my sign-up
        AttendActivitiesActivity mine = open(AttendActivitiesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AttendActivitiesActivity.class));
        Backend.settle();
        // The user's event list starts at page 1.
        assertTrue(last(backend.bodiesOf("UserCenter/GetUserActivityListForAndroid")).contains("\"pageIndex\":1"));
        texts = texts(mine.findViewById(R.id.list));
        assertTrue(texts.toString(), texts.contains("民办小学开放日亲子体验") && texts.contains("待支付")
                && texts.contains("幼升小家长讲座") && texts.contains("报名审核通过"));
        ListView list = (ListView) mine.findViewById(R.id.list);
        // getChildAt counts header views too, so skipping getHeaderViewsCount reaches the first
        // event row.
        View row = list.getChildAt(list.getHeaderViewsCount());
        assertTrue(texts(row.findViewById(R.id.rl_rootview)).contains("民办小学开放日亲子体验"));
        row.findViewById(R.id.rl_rootview).performClick();
        Intent detail = assertStarted(mine, ActivitiesDetailActivity.class);
        assertEquals("a-3001", detail.getStringExtra("activityID"));
        // Besides the event id, the detail opened from the user's events also gets the sign-up's
        // joinId.
        assertEquals("j-4001", detail.getStringExtra("joinId"));
    }

    @Test
    public void theSignUpFormsRules() {
        SingUpActivities signUp = openSignUp();
        // a required name left empty
        click(signUp, R.id.text_sinup);
        // The checks run in a fixed order, so each later message only appears once every earlier
        // field is filled.
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());

        // a parent's child's birthday left unpicked
        type(signUp, R.id.edit_name, "王小明");
        click(signUp, R.id.text_sinup);
        assertEquals("请选择孩子生日", ShadowToast.getTextOfLatestToast());

        // another phone number: it must be well formed and come with its code
        click(signUp, R.id.textresetphone);
        // textresetphone reveals the field for another number. The format check runs before the
        // code check, as the short 12345 shows.
        type(signUp, R.id.edit_phone, "12345");
        click(signUp, R.id.text_sinup);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(signUp, R.id.edit_phone, "13912345678");
        click(signUp, R.id.text_sinup);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // Settling first means that a request sent by any of the failed attempts would have been
        // recorded; the empty list shows none was sent.
        Backend.settle();
        assertTrue(backend.bodiesOf("UserAction/ApplyActivity").isEmpty());

        // signed out, the detail's sign-up button leads to sign-in
        BTPreferences.getInstance(RuntimeEnvironment.getApplication()).setmUser(new User());
        // The first screen this test opened is the detail that openSignUp went through, and it is
        // still open, so its button can be clicked again.
        ActivitiesDetailActivity detail = (ActivitiesDetailActivity) Screens.opened().get(0).get();
        click(detail, R.id.img_sinup);
        assertStarted(detail, LoginActivity.class);
    }

    /** The event as a feed opens it: ActivityJump with the event's id. */
    private ActivitiesDetailActivity openEvent() {
        // Only the id is passed and everything else is fetched, which is why the backend is
        // settled before the detail is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitiesDetailActivity.class)
                .putExtra("activityID", "a-3001");
        ActivitiesDetailActivity detail = open(ActivitiesDetailActivity.class, intent);
        Backend.settle();
        return detail;
    }

    private SingUpActivities openSignUp() {
        ActivitiesDetailActivity detail = openEvent();
        click(detail, R.id.img_sinup);
        // The sign-up screen is opened from the very intent the detail built, info extra included,
        // rather than from one made by hand.
        return open(SingUpActivities.class, assertStarted(detail, SingUpActivities.class));
    }

    /** The screens of a test are closed after it, so none of them hears the next test's events. */
    @After
    public void closeScreens() {
        Screens.closeOpened();
        // Settling after the close makes requests still in flight finish here rather than during
        // the next test.
        Backend.settle();
    }

    @Test
    public void aNewCommentReloadsTheCommentListFromItsFirstPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("targetID", "a-3001").putExtra("commentnum", 2).putExtra("friendcommentnum", 1);
        CommentListActivity comments = open(CommentListActivity.class, intent);
        Backend.settle();
        ListView list = (ListView) comments.findViewById(R.id.list);
        // The list must be laid out before its footer can be found by its text and tapped.
        layOut(list);
        // the footer's tap asks for the second page, a short one: the list ends there
        tap(viewWithText(list, "加载更多"));
        assertTrue(last(backend.bodiesOf("Activity/GetCommentListForAndroid")).contains("\"pageIndex\":2"));

        // a comment written from the list reloads it from its first page, which can be followed again
        click(comments, R.id.ll_edit);
        // ll_edit starts the writing screen, and opening that intent as the real screen lets the
        // send tap run the screen's own code.
        InputActivityTo writing = open(InputActivityTo.class, assertStarted(comments, InputActivityTo.class));
        type(writing, R.id.edit, "我们也报名了。");
        tap(writing.findViewById(R.id.text_send));
        // The reload asks for page 1 even though page 2 was the last one requested, so paging
        // starts over.
        assertTrue(last(backend.bodiesOf("Activity/GetCommentListForAndroid")).contains("\"pageIndex\":1"));
        layOut(list);
        // Finding the footer again shows the reloaded list can be paged once more.
        assertNotNull(viewWithText(list, "加载更多"));
    }

    @Test
    public void myEventsWithoutAListDoNotStayUnderTheLoadingCover() {
        // no events signed up for: the list comes back without its entries
        backend.answer("UserCenter/GetUserActivityListForAndroid", "{\"joinList\":null}");
        // answer replaces the backend's reply for this endpoint. A null joinList is the case where
        // the screen must still drop its loading dialog.
        open(AttendActivitiesActivity.class, new Intent(RuntimeEnvironment.getApplication(), AttendActivitiesActivity.class));
        Backend.settle();
        // The latest dialog is the loading cover, and it must be dismissed even though no rows
        // were added.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aLikeTheServerNeverAnswersDoesNotLeaveTheFriendsCommentsUnderTheLoadingCover() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("targetID", "a-3001").putExtra("commentnum", 2).putExtra("friendcommentnum", 1);
        CommentListActivity comments = open(CommentListActivity.class, intent);
        Backend.settle();
        click(comments, R.id.tex);
        ListView friends = (ListView) comments.findViewById(R.id.friendlist);
        layOut(friends);
        // The API property now sends the like to an address that cannot be reached. The finally
        // block restores the stub's address so later tests still reach the backend.
        System.setProperty(BackendStub.API_PROPERTY, "http://127.0.0.1:1/api/");
        try {
            // Activity/GetFriendCommentListForAndroid.json: 果果爸爸's comment, liked while the server can't be reached
            tap(friends.getChildAt(friends.getHeaderViewsCount()).findViewById(R.id.ll_cllect));
            // A failed like must both dismiss the loading dialog and toast a network error.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        } finally {
            backend.pointTheAppHere();
        }
    }

    @Test
    public void commentsThatFailedToLoadAreShownByAPullUpOnEitherTab() {
        // With the network off, the first load fails while the screen opens; turning it back on
        // before onLoadMore lets the retry succeed.
        Backend.network(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("targetID", "a-3001").putExtra("commentnum", 2).putExtra("friendcommentnum", 1);
        CommentListActivity comments = open(CommentListActivity.class, intent);
        Backend.network(true);
        // Nothing was loaded, so a pull-up on the all-comments tab must fetch its first page
        // instead of a next one.
        comments.onLoadMore();
        Backend.settle();
        assertTrue(texts(comments.findViewById(R.id.list)).contains("去年参加过，老师讲得很细。"));
        // The same pull-up, repeated on the friends' tab, loads that tab's own list.
        click(comments, R.id.tex);
        comments.onLoadMore();
        Backend.settle();
        assertTrue(texts(comments.findViewById(R.id.friendlist)).contains("我们也报名了，到时见！"));
    }
}
