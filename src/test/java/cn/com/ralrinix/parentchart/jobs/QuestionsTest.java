/*
 * Runs the Q&A screens under Robolectric against a recording backend stub: the questions of a tag
 * in the main screen's Q&A tab, a question's detail with its answers, typed and voice answers,
 * likes, and a paid answer with its order, payment and coupon. Screens are opened through
 * Screens.open and closed after each test, child screens are built from the next started Intent,
 * and results travel back with receiveResult. Most checks read the last recorded body of an
 * endpoint, or compare counts taken before an action to prove that nothing was sent. Location and
 * analytics SDKs are replaced by quiet shadows for the whole class.
 */
package cn.com.ralrinix.parentchart.jobs;

import static cn.com.ralrinix.parentchart.support.Backend.last;
import static cn.com.ralrinix.parentchart.support.Screens.click;
import static cn.com.ralrinix.parentchart.support.Screens.layOut;
import static cn.com.ralrinix.parentchart.support.Screens.open;
import static cn.com.ralrinix.parentchart.support.Screens.shownPage;
import static cn.com.ralrinix.parentchart.support.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.AnswerDetailActivity;
import cn.com.ralrinix.parentchart.activity.InputActivity;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.activity.MainActivity;
import cn.com.ralrinix.parentchart.activity.NewChooseTagActivity;
import cn.com.ralrinix.parentchart.activity.QuestionDetailActivity;
import cn.com.ralrinix.parentchart.answer.AskQuestionActivity;
import cn.com.ralrinix.parentchart.answer.GalleryActivity;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.fragment.ParentsSayFragment;
import cn.com.ralrinix.parentchart.support.Backend;
import cn.com.ralrinix.parentchart.support.QuietSdks;
import cn.com.ralrinix.parentchart.support.Screens;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import com.obravex.common.dialog.LoadingDialog;
import de.greenrobot.event.EventBus;
import server.BackendStub;

/** The Q&A tab's questions by tag, a question with its answers, answering, liking and a paid answer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {QuietSdks.LocationClient.class, QuietSdks.Analytics.class})
public class QuestionsTest {
    // New stub in each @Before; its replies can be overridden per test with answer().
    private BackendStub backend;

    @Before
    public void signedIn() {
        backend = Backend.start();
        // An empty User is stored before signIn, so each test starts from a stored user object.
        BTPreferences.getInstance(RuntimeEnvironment.getApplication()).setmUser(new User());
        Backend.signIn("u1");
    }

    @After
    public void closeScreens() {
        // Screens opened in the test are closed and their remaining requests settled, so nothing
        // carries into the next test.
        Screens.closeOpened();
        Backend.settle();
    }

    @Test
    public void theQaTabListsTheQuestionsOfItsFirstTag() {
        // The main screen is opened with no Intent.
        MainActivity main = open(MainActivity.class, null);
        Backend.settle();
        click(main.findViewById(R.id.bottom_ll_question));
        Backend.settle();
        // The decor view is laid out after the tab click, with a settle on each side, before the
        // tab's list is read.
        layOut(main.getWindow().getDecorView());
        Backend.settle();

        // Question/GetQuestionTagList.json: the first tag is 推荐; its page asks for that tag's questions
        assertFalse(backend.bodiesOf("Question/GetQuestionTagList").isEmpty());
        assertTrue(last("Question/GetQuestionListByTag").contains("\"tagName\":\"推荐\""));
        ListView list = (ListView) shownPage(main, ParentsSayFragment.class).findViewById(R.id.list);
        // The list's adapter wraps the rows with a pull header; unwrapping gives only the question
        // rows, two here.
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(2, rows.getCount());
        View first = rows.getView(0, null, list);
        assertEquals("孩子九月满六周岁，今年能报一年级吗？", text(first, R.id.text_question));
        assertEquals("6个回答", text(first, R.id.text_answernum));

        click(first.findViewById(R.id.text_question));
        // The detail Intent is read from the application's shadow, since the row's click starts
        // it.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("q-7001", detail.getExtras().getString("questionID"));
        // a tap on the second row (below the list's pull header) opens the second question
        list.performItemClick(null, 2, 2);
        detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("q-7002", detail.getExtras().getString("questionID"));

        // the tag picker: choosing 幼升小 shows that tag's questions
        click(main.findViewById(R.id.img_selecttag));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(NewChooseTagActivity.class.getName(), pick.intent.getComponent().getClassName());
        NewChooseTagActivity tags = open(NewChooseTagActivity.class, pick.intent);
        // Tag view ids follow the tags' order, so id 1 picks the second tag and the picker
        // finishes.
        click(tags.findViewById(1));
        assertTrue(tags.isFinishing());
        // The picker's result code and Intent are handed back to the main screen, which then asks
        // for that tag's questions.
        shadowOf(main).receiveResult(pick.intent, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        Backend.settle();
        layOut(main.getWindow().getDecorView());
        Backend.settle();
        assertTrue(last("Question/GetQuestionListByTag").contains("\"tagName\":\"幼升小\""));
    }

    @Test
    public void aQuestionShowsItsAnswersAndTakesATypedAnswer() {
        QuestionDetailActivity detail = openQuestion();
        // The detail screen asks for q-7002 by questionID.
        assertTrue(last("Question/GetQuestionVer3").contains("\"questionID\":\"q-7002\""));
        assertEquals("朵朵妈妈的问题", text(detail.getWindow().getDecorView(), R.id.text_title));
        ListView others = (ListView) detail.findViewById(R.id.anslist);
        assertEquals(2, others.getAdapter().getCount());
        assertEquals("小米爸爸", text(others.getAdapter().getView(0, null, others), R.id.text_name));

        // 我来答 opens the recording panel; its text button opens the typed answer
        click(detail.findViewById(R.id.text_ansertext));
        // The recording panel sits in R.id.fragment; its text button starts the typed answer
        // screen.
        View panel = detail.findViewById(R.id.fragment);
        click(panel.findViewById(R.id.btn_change_text));
        Intent answer = shadowOf(detail).getNextStartedActivity();
        assertEquals(AskQuestionActivity.class.getName(), answer.getComponent().getClassName());
        AskQuestionActivity asking = open(AskQuestionActivity.class, answer);
        ((EditText) asking.findViewById(R.id.edit_answer)).setText("对口学校一般还有一周登记期。");
        click(asking.findViewById(R.id.btn_topr_txt));
        Backend.settle();
        String body = last("UserAction/Answer");
        // A typed answer posts the question id, the text and IsAsk false, then the screen
        // finishes.
        assertTrue(body, body.contains("\"questionID\":\"q-7002\"") && body.contains("对口学校一般还有一周登记期。")
                && body.contains("\"IsAsk\":false"));
        assertTrue(asking.isFinishing());
    }

    @Test
    public void aVoiceAnswerIsRecordedUploadedAndPosted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        QuestionDetailActivity detail = openQuestion();
        click(detail.findViewById(R.id.text_ansertext));
        View panel = detail.findViewById(R.id.fragment);
        click(panel.findViewById(R.id.control_view));
        // The main looper is advanced three seconds between start and stop, so a recording of that
        // length exists when it is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(panel.findViewById(R.id.control_view));
        // btn_right sends the recording; afterwards the panel no longer holds control_view.
        click(panel.findViewById(R.id.btn_right));
        Backend.settle();
        assertEquals(null, panel.findViewById(R.id.control_view));

        String body = last("UserAction/Answer");
        assertTrue(body, body.contains("\"questionID\":\"q-7002\"") && body.contains(".mp3\""));
        // Pulls the audioUrl value out of the body; a body without audioUrl would come back whole
        // and fail the upload check.
        String key = body.replaceAll(".*\"audioUrl\":\"([^\"]*)\".*", "$1");
        // The key must appear in an "upload <key> " request, so the posted answer points at the
        // file that was uploaded.
        assertTrue(backend.requests().toString(), backend.requests().toString().contains("upload " + key + " "));
    }

    @Test
    public void likingAnAnswerPostsTheLikeAndCountsIt() {
        QuestionDetailActivity detail = openQuestion();
        ListView others = (ListView) detail.findViewById(R.id.anslist);
        View row = others.getAdapter().getView(0, null, others);
        // Row 0 is answer a-7202 with two likes.
        assertEquals("2个赞", text(row, R.id.text_thumbnum));
        click(row.findViewById(R.id.ll_cllect));
        Backend.settle();
        String body = last("UserAction/Like");
        assertTrue(body, body.contains("\"targetID\":\"a-7202\"") && body.contains("\"liked\":1")
                && body.contains("\"likeType\":3"));
        assertEquals("3个赞", text(row, R.id.text_thumbnum));
    }

    @Test
    public void aPaidAnswerStaysLockedWhileTheStandInSaysUnpaid() {
        QuestionDetailActivity detail = openQuestion();
        ListView expert = (ListView) detail.findViewById(R.id.list_expertanswerd);
        View row = expert.getAdapter().getView(0, null, expert);
        assertEquals("2人已围观", text(row, R.id.text_looknum));
        // A locked paid answer shows the peek button and hides its content.
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_toutoukan).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.text_content).getVisibility());

        // a like on the locked answer is dropped
        int likes = backend.bodiesOf("UserAction/Like").size();
        click(row.findViewById(R.id.ll_cllect));
        Backend.settle();
        assertEquals(likes, backend.bodiesOf("UserAction/Like").size());

        click(row.findViewById(R.id.rl_toutoukan));
        Backend.settle();
        // Tapping the peek button orders the answer for q-7002 and opens the payment dialog.
        assertTrue(last("Order/OrderShareAnswer").contains("q-7002"));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());

        // the payment comes back, but the stand-in says the order is unpaid: the answer stays locked
        int checks = backend.bodiesOf("order/CheckOrderPayment").size();
        // The payment result arrives as a paySuccess event; the screen checks the order once with
        // the server.
        EventBus.getDefault().post(new AnyEventBus("paySuccess"));
        Backend.settle();
        assertEquals(checks + 1, backend.bodiesOf("order/CheckOrderPayment").size());
        assertTrue(pay.isShowing());
        // The row is built anew from the adapter, so it reflects the data after the check, still
        // locked.
        row = expert.getAdapter().getView(0, null, expert);
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_toutoukan).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.text_content).getVisibility());
    }

    @Test
    public void answeringNeedsASignInAPhoneAndSomeText() {
        // An empty stored user leads the answer button to the login screen.
        BTPreferences.getInstance(RuntimeEnvironment.getApplication()).setmUser(new User());
        QuestionDetailActivity detail = openQuestion();
        click(detail.findViewById(R.id.text_ansertext));
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        User noPhone = Backend.signIn("u1");
        // A signed-in user with an empty phone number gets a dialog instead of the recording
        // panel.
        noPhone.setPhoneNumber("");
        BTPreferences.getInstance(RuntimeEnvironment.getApplication()).setmUser(noPhone);
        click(detail.findViewById(R.id.text_ansertext));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, detail.findViewById(R.id.fragment).findViewById(R.id.btn_change_text));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskQuestionActivity.class);
        intent.putExtra("QuestionId", "q-7002");
        AskQuestionActivity asking = open(AskQuestionActivity.class, intent);
        int answers = backend.bodiesOf("UserAction/Answer").size();
        click(asking.findViewById(R.id.btn_topr_txt));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) asking.findViewById(R.id.edit_answer)).setText("   ");
        click(asking.findViewById(R.id.btn_topr_txt));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        Backend.settle();
        assertEquals(answers, backend.bodiesOf("UserAction/Answer").size());
        assertFalse(asking.isFinishing());
    }

    /** Opens question q-7002 as the lists open it, and waits for its detail and answers. */
    private QuestionDetailActivity openQuestion() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class);
        intent.putExtra("questionID", "q-7002");
        QuestionDetailActivity detail = open(QuestionDetailActivity.class, intent);
        Backend.settle();
        return detail;
    }

    @Test
    public void aCouponChosenForAPaidAnswerIsPaidAtItsPriceOnceThatArrives() {
        QuestionDetailActivity detail = openQuestion();
        ListView expert = (ListView) detail.findViewById(R.id.list_expertanswerd);
        click(expert.getAdapter().getView(0, null, expert).findViewById(R.id.rl_toutoukan));
        Backend.settle();
        Dialog pay = ShadowDialog.getLatestDialog();
        click(pay.findViewById(R.id.rl_coupopon));
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        // the picker hands back a coupon, and pay is tapped before the coupon's price comes back
        shadowOf(detail).receiveResult(pick.intent, 100, new Intent().putExtra("id", "cn-1"));
        pay.findViewById(R.id.text_pay).performClick();
        // That first press sends no payment.
        assertTrue(backend.bodiesOf("order/PayOrder").isEmpty());
        Backend.settle();
        click(pay.findViewById(R.id.text_pay));
        Backend.settle();
        String body = last("order/PayOrder");
        // After settle a second press pays with the coupon and an actual amount of 39.
        assertTrue(body, body.contains("\"couponNoteId\":\"cn-1\"") && body.contains("\"acturalAmount\":39"));
    }

    @Test
    public void aPaidAnswerCanBeOrderedAgainAfterAnOrderFailedOffline() {
        QuestionDetailActivity detail = openQuestion();
        ListView expert = (ListView) detail.findViewById(R.id.list_expertanswerd);
        // With the network off, the order tap only toasts and sends nothing.
        Backend.network(false);
        click(expert.getAdapter().getView(0, null, expert).findViewById(R.id.rl_toutoukan));
        assertEquals("当前没有网络", ShadowToast.getTextOfLatestToast());
        Backend.network(true);
        // Back online, the same row orders and opens the payment dialog, so the failed try left
        // nothing behind.
        click(expert.getAdapter().getView(0, null, expert).findViewById(R.id.rl_toutoukan));
        Backend.settle();
        assertTrue(last("Order/OrderShareAnswer").contains("q-7002"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anAnswerWhoseAuthorIsMissingStillShows() {
        // An answer reply without author fields; the screen must still show the text.
        backend.answer("Question/GetAnswerDetail", "{\"answerID\": \"a-7202\", \"answerType\": 1,"
                + " \"text\": \"第二天去对口学校登记的。\", \"creatTime\": 1765792800000, \"commentsCount\": 0}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerDetailActivity.class);
        intent.putExtra("answerID", "a-7202");
        AnswerDetailActivity answer = open(AnswerDetailActivity.class, intent);
        Backend.settle();
        assertTrue(last("Question/GetAnswerDetail").contains("a-7202"));
        assertTrue(Screens.texts(answer.getWindow().getDecorView()).contains("第二天去对口学校登记的。"));
    }

    @Test
    public void anAnswerPublishedOfflineLeavesNoLoadingCover() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskQuestionActivity.class);
        intent.putExtra("QuestionId", "q-7002");
        AskQuestionActivity asking = open(AskQuestionActivity.class, intent);
        ((EditText) asking.findViewById(R.id.edit_answer)).setText("对口学校一般还有一周登记期。");
        // The answer is sent with the network off; once settled, the loading dialog fragment is
        // gone and the screen stays open.
        Backend.network(false);
        click(asking.findViewById(R.id.btn_topr_txt));
        Backend.settle();
        Backend.network(true);
        assertNull(asking.getSupportFragmentManager().findFragmentByTag(LoadingDialog.TAG_LOADING));
        assertFalse(asking.isFinishing());
    }

    @Test
    public void aReplyWithTwoPicturesUploadsEachUnderItsOwnKey() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerDetailActivity.class);
        intent.putExtra("answerID", "a-7202");
        AnswerDetailActivity answer = open(AnswerDetailActivity.class, intent);
        Backend.settle();
        click(answer.findViewById(R.id.ll_edit));
        InputActivity input = open(InputActivity.class, shadowOf(answer).getNextStartedActivity());
        ((EditText) input.findViewById(R.id.edit)).setText("谢谢，材料在这两张图里。");
        click(input.findViewById(R.id.img_picture));
        ShadowActivity.IntentForResult gallery = shadowOf(input).getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>();
        // Two JPEG files of 40 by 30 pixels, written at quality 90 to temporary files with
        // different names.
        for (String name : new String[]{"form", "card"}) {
            File photo = File.createTempFile(name, ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            picked.add(photo.getPath());
        }
        // The gallery result code and the selected paths list are handed back as the gallery
        // returns them.
        shadowOf(input).receiveResult(gallery.intent, GalleryActivity.DEFAULT_RESULT_CODE,
                new Intent().putStringArrayListExtra(GalleryActivity.EXTRA_SELECT_LIST, picked));
        click(input.findViewById(R.id.text_send));
        Backend.settle();

        Set<String> keys = new HashSet<>();
        // Upload requests are recorded as "upload <key> ...", so the second space-separated part
        // is the key.
        for (String request : backend.requests()) {
            if (request.startsWith("upload ")) {
                keys.add(request.split(" ")[1]);
            }
        }
        // A set keeps each key once, so two pictures uploaded under one key would give a size of
        // 1.
        assertEquals(backend.requests().toString(), 2, keys.size());
    }
}
