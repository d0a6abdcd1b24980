/*
 * Drives the expert screens through Robolectric against a backend stub that is started, with u1
 * signed in, before each test. The screens covered are the expert's page, rating an expert,
 * ordering and paying for a consultation, the expert's own Q&A tabs, and the QR code and price
 * screen. Screens are built with Robolectric.buildActivity from the intents the app's callers
 * send, and Backend.settle lets requests finish before views and recorded bodies are read.
 * openWenda edits the stored user first, because the Q&A page reads the expert's flags, portal URL
 * and price from it. Failure tests switch the network off while a screen opens and back on before
 * a retry.
 */
package cn.com.ralrinix.parentchart.jobs;

import static cn.com.ralrinix.parentchart.support.Backend.last;
import static cn.com.ralrinix.parentchart.support.Screens.layOut;
import static cn.com.ralrinix.parentchart.support.Screens.rows;
import static cn.com.ralrinix.parentchart.support.Screens.tap;
import static cn.com.ralrinix.parentchart.support.Screens.text;
import static cn.com.ralrinix.parentchart.support.Screens.touch;
import static cn.com.ralrinix.parentchart.support.Screens.weChatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.EvaluateExpertActivity;
import cn.com.ralrinix.parentchart.activity.ExpertActivity;
import cn.com.ralrinix.parentchart.activity.ExpertDetailActivity;
import cn.com.ralrinix.parentchart.activity.QRCodeActivity;
import cn.com.ralrinix.parentchart.activity.QuestionDetailActivity;
import cn.com.ralrinix.parentchart.activity.UserwendaActivity;
import cn.com.ralrinix.parentchart.activity.WebViewActivity;
import cn.com.ralrinix.parentchart.bean.ExpertInfo;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.fragment.QuestionFragment;
import cn.com.ralrinix.parentchart.support.Backend;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import server.BackendStub;

/**
 * An expert's page and comments, rating the expert who answered a question, ordering a paid consultation
 * (unpaid until the stand-in's check says paid), the expert's own Q&A page (questions, answers, waiting
 * questions) and their QR code and price.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertsTest {
    /**
     * Replaced for every test by signedIn. answer and setPaid shape its replies, and bodiesOf
     * reads the requests the app sent.
     */
    private BackendStub backend;

    @Before
    public void signedIn() {
        backend = Backend.start();
        Backend.signIn("u1");
    }

    @Test
    public void expertPageShowsTheExpertAndComments() {
        // openExpert does not settle the backend, so the test does before reading the page.
        ExpertDetailActivity expert = openExpert();
        Backend.settle();
        // The expert is fetched by the targetUserID extra that the intent carried.
        assertTrue(last(backend.bodiesOf("ViewUser/GetSpecialistInfo")).contains("\"targetUserID\":\"u-50210\""));
        assertEquals("陈老师", text(expert, R.id.text_title));
        assertEquals("4.8", text(expert, R.id.text_score));
        assertEquals("家长评价(12)", text(expert, R.id.text_pingjianum));
        ViewGroup tags = (ViewGroup) expert.findViewById(R.id.text_layout);
        // Each tag in the reply becomes its own child view, so two tags give two children.
        assertEquals(2, tags.getChildCount());
        assertEquals("回答专业 9", ((TextView) tags.getChildAt(0)).getText().toString());
        ListView comments = (ListView) expert.findViewById(R.id.list_comment);
        assertEquals(View.VISIBLE, expert.findViewById(R.id.ll_commenlist).getVisibility());
        assertEquals(2, comments.getAdapter().getCount());
        // getView is called straight on the adapter, without any layout pass, so rows can be built
        // and reused on demand.
        View row = comments.getAdapter().getView(0, null, comments);
        assertEquals("小雨爸爸", ((TextView) row.findViewById(R.id.text_name)).getText().toString());
        // the row reused for a comment without replies hides the first one's replies
        row = comments.getAdapter().getView(1, row, comments);
        assertEquals(View.GONE, ((View) row.findViewById(R.id.answerlist).getParent()).getVisibility());

        // rl_arrow opens the web view with the expert's page URL, which is built around the expert
        // id u-50210.
        tap(expert.findViewById(R.id.rl_arrow));
        Intent toSubject = shadowOf(expert).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), toSubject.getComponent().getClassName());
        assertEquals("https://m.app.example/specialist/u-50210.html", toSubject.getStringExtra("url"));
    }

    @Test
    public void ratingTheExpertWhoAnsweredPostsTheStarsAndLabels() {
        // as QuestionDetailActivity opens it, for the question the expert answered
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateExpertActivity.class)
                .putExtra("questionId", "q-2401");
        // Only the question id is passed, and the expert to rate is fetched by it.
        EvaluateExpertActivity rate = Robolectric.buildActivity(EvaluateExpertActivity.class, intent).setup().get();
        Backend.settle();
        assertTrue(last(backend.bodiesOf("Order/GetOrderSpecialist")).contains("\"questionId\":\"q-2401\""));
        assertEquals("陈老师", text(rate, R.id.text_name));
        assertEquals("非常好", text(rate, R.id.text_status));

        // img03 is the third star, so the rank posted later is 3 and the status word changes with
        // it.
        tap(rate.findViewById(R.id.img03));
        assertEquals("一般", text(rate, R.id.text_status));
        ViewGroup labels = (ViewGroup) rate.findViewById(R.id.text_layout);
        // Labels are posted by their ids. Only the tapped second label, ph-2, ends up in the
        // review, and the first, ph-1, does not.
        tap(labels.getChildAt(1));
        ((EditText) rate.findViewById(R.id.edit_content)).setText("很耐心");
        tap(rate.findViewById(R.id.rl_save));
        String review = last(backend.bodiesOf("Order/ReviewOrderSpecialist"));
        assertTrue(review, review.contains("\"rank\":3") && review.contains("\"ph-2\"")
                && !review.contains("\"ph-1\"") && review.contains("\"questionId\":\"q-2401\"")
                && review.contains("很耐心"));
        // Once the review is posted, the screen sets result code 100 and finishes.
        assertEquals(100, shadowOf(rate).getResultCode());
        assertTrue(rate.isFinishing());
    }

    @Test
    public void expertsOwnQaPageListsQuestionsAnswersAndWaitingOnes() {
        // Because the contract is signed, the price button text_savename is shown.
        UserwendaActivity wenda = openWenda(true);
        assertEquals("我的问答", text(wenda, R.id.text_title));
        assertEquals(View.VISIBLE, wenda.findViewById(R.id.text_savename).getVisibility());
        // The first two tabs load as the page opens: two questions and one answer.
        assertEquals(2, rows(page(wenda, 0)));
        assertEquals(1, rows(page(wenda, 1)));

        // the third tab, "待我解答", is loaded when the user goes to it
        ViewGroup tabs = (ViewGroup) ((ViewGroup) wenda.findViewById(R.id.sliding_tabs)).getChildAt(0);
        // The tab strip's first child holds the tab views in order, so child 2 is the third tab.
        assertEquals("待我解答", ((TextView) tabs.getChildAt(2).findViewById(R.id.tabText)).getText().toString());
        tap(tabs.getChildAt(2));
        // Each list endpoint was called exactly once: the third tab loaded on its tap, and the
        // first two were not fetched again.
        assertEquals(1, backend.bodiesOf("UserCenter/GetWaitingQuestionListForAndroid").size());
        assertEquals(3, rows(page(wenda, 2)));
        assertEquals(1, backend.bodiesOf("UserCenter/GetUserQuestionListForAndroid").size());
        assertEquals(1, backend.bodiesOf("UserCenter/GetUserAnswerListForAndroid").size());
        // a pull at the end of the answers asks for the next page
        ((QuestionFragment) wenda.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1")).onLoadMore();
        Backend.settle();
        // After the first page, the pull-up asks for page 2.
        assertTrue(last(backend.bodiesOf("UserCenter/GetUserAnswerListForAndroid")).contains("\"pageIndex\":2"));
    }

    @Test
    public void qrCodeScreenDrawsTheCodeAndSetsThePrice() {
        UserwendaActivity wenda = openWenda(true);
        // rl_save opens the QR screen with the portal URL and price as extras, the same ones
        // priceMustBeGivenAndAtLeastTheFloor sets by hand.
        tap(wenda.findViewById(R.id.rl_save));
        Intent toQr = shadowOf(wenda).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), toQr.getComponent().getClassName());
        QRCodeActivity qr = Robolectric.buildActivity(QRCodeActivity.class, toQr).setup().get();
        assertEquals("https://m.app.example/user/u1.html", text(qr, R.id.text_url));
        // The stored price 29.9 is only the field's hint, so the field itself starts empty.
        assertEquals("29.9", ((EditText) qr.findViewById(R.id.edit_much)).getHint().toString());

        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.img_qrcode)).getDrawable()).getBitmap();
        assertNotNull(code);
        // Every second pixel in both directions is sampled and counted as dark or light.
        int dark = 0;
        int light = 0;
        for (int y = 0; y < code.getHeight(); y += 2) {
            for (int x = 0; x < code.getWidth(); x += 2) {
                // Masking with 0xffffff drops the alpha byte, so a result of 0 means black
                // whatever the alpha.
                if ((code.getPixel(x, y) & 0xffffff) == 0) {
                    dark++;
                } else {
                    light++;
                }
            }
        }
        // More than 100 dark samples rules out a blank image, and more light than dark rules out
        // an all-black one.
        assertTrue("dark " + dark + " light " + light, dark > 100 && light > dark);
        // the quiet zone around the code is white
        assertEquals(0xffffff, code.getPixel(0, 0) & 0xffffff);
        // shown at its own size: a smaller view shrinks it below what a scanner reads
        layOut(qr.getWindow().getDecorView());
        // Once laid out, the view is at least as wide as the bitmap, so the code is not scaled
        // down.
        assertTrue(qr.findViewById(R.id.img_qrcode).getWidth() >= code.getWidth());

        EditText price = (EditText) qr.findViewById(R.id.edit_much);
        price.setText("19.9");
        tap(qr.findViewById(R.id.text_save));
        // selfPrice is posted as the typed string "19.9", not as a number.
        assertTrue(last(backend.bodiesOf("UserCenter/SetSpecialistSelfPrice")).contains("\"selfPrice\":\"19.9\""));
        assertEquals("价格设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void priceMustBeGivenAndAtLeastTheFloor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeActivity.class)
                .putExtra("url", "https://m.app.example/user/u1.html").putExtra("price", 29.9);
        // The price extra only fills the hint, so the first tap finds the field empty.
        QRCodeActivity qr = Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();
        EditText price = (EditText) qr.findViewById(R.id.edit_much);
        tap(qr.findViewById(R.id.text_save));
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        // 9.8 is below the floor of 9.9 and is refused; a price equal to the floor is not tried
        // here.
        price.setText("9.8");
        tap(qr.findViewById(R.id.text_save));
        assertEquals("价格不能小于9.9", ShadowToast.getTextOfLatestToast());
        // Neither refused price reached the server.
        assertEquals(0, backend.bodiesOf("UserCenter/SetSpecialistSelfPrice").size());
    }

    @Test
    public void onlyAnExpertWhoSignedTheContractGetsTheCodeAndPrice() {
        UserwendaActivity unsigned = openWenda(false);
        assertEquals(View.GONE, unsigned.findViewById(R.id.text_savename).getVisibility());

        // Signing u1 in again replaces the user that openWenda edited, so the second screen opens
        // for the user exactly as signIn stores it.
        Backend.signIn("u1");
        UserwendaActivity parent = Robolectric.buildActivity(UserwendaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserwendaActivity.class)).setup().get();
        Backend.settle();
        assertEquals(View.GONE, parent.findViewById(R.id.text_savename).getVisibility());
        // the lists are the user's own all the same
        assertEquals(2, rows(page(parent, 0)));
    }

    @Test
    public void orderingAConsultationStaysUnpaidUntilTheServerSaysPaid() {
        ExpertActivity expert = openMatched();
        assertEquals("陈老师", text(expert, R.id.text_title));

        // text_pay places an order for the matched expert u-50210 and the question q-2501 from the
        // intent.
        tap(expert.findViewById(R.id.text_pay));
        String order = last(backend.bodiesOf("order/OrderQuestion"));
        assertTrue(order, order.contains("\"specialistId\":\"u-50210\"") && order.contains("\"questionId\":\"q-2501\""));
        Dialog pay = ShadowDialog.getLatestDialog();
        // The dialog's pay button sends o-8001, the order id returned for that order.
        tap(pay.getWindow().getDecorView().findViewById(R.id.text_pay));
        assertTrue(last(backend.bodiesOf("order/PayOrder")).contains("o-8001"));

        // WeChat says paid; the server says unpaid, so the screen stays
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        // A WeChat success alone does not finish the screen; the server's payment check decides,
        // and here it reports the order unpaid.
        assertTrue(last(backend.bodiesOf("order/CheckOrderPayment")).contains("o-8001"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(expert.isFinishing());

        // setPaid makes the next check report o-8001 as paid, so the same WeChat answer now leads
        // on.
        backend.setPaid("o-8001");
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        // A paid order opens the question, with its id under questionID, and closes this screen.
        Intent toQuestion = shadowOf(expert).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), toQuestion.getComponent().getClassName());
        assertEquals("q-2501", toQuestion.getStringExtra("questionID"));
        assertTrue(expert.isFinishing());
    }

    @Test
    public void commentsLoadedAfterAnEmptyFirstPageAreShown() {
        // the expert's first page comes without a list, the next page has a comment
        backend.answer("ViewUser/GetSpecialistCommentList", "{}");
        // The reply {} has no commentList, which is the empty-first-page case, and it hides the
        // comment area.
        ExpertActivity expert = openMatched();
        assertEquals(View.GONE, expert.findViewById(R.id.ll_commenlist).getVisibility());

        backend.answer("ViewUser/GetSpecialistCommentList", "{\"commentList\":[{\"commentID\":\"c-8103\","
                + "\"text\":\"很耐心\",\"user\":{\"userId\":\"u-30521\",\"nickName\":\"小雨爸爸\"}}]}");
        // The pull-up asks for page 2 even though page 1 brought nothing, then shows the area once
        // rows arrive.
        expert.onLoadMore((PullToRefreshLayout) expert.findViewById(R.id.refresh_view));
        Backend.settle();
        assertTrue(last(backend.bodiesOf("ViewUser/GetSpecialistCommentList")).contains("\"pageIndex\":2"));
        assertEquals(View.VISIBLE, expert.findViewById(R.id.ll_commenlist).getVisibility());
        assertEquals(1, ((ListView) expert.findViewById(R.id.list_comment)).getAdapter().getCount());
    }

    /** The expert's page, opened as PersonInfoActivity (ll_pingfen) and the push receiver open it. */
    private static ExpertDetailActivity openExpert() {
        // Only the expert's id is passed, and callers settle the backend themselves.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertDetailActivity.class)
                .putExtra("targetUserID", "u-50210");
        return Robolectric.buildActivity(ExpertDetailActivity.class, intent).setup().get();
    }

    /** Opened as MatchingExpertActivity opens it: the matched experts and the question. */
    private static ExpertActivity openMatched() {
        // The matched expert carries an id, name, price and score. The ArrayList travels as a
        // Serializable list extra.
        ExpertInfo matched = new ExpertInfo();
        matched.setUserId("u-50210");
        matched.setNickName("陈老师");
        matched.setPlatformPrice(29.9);
        matched.setReviewScore("4.8");
        ArrayList<ExpertInfo> experts = new ArrayList<>();
        experts.add(matched);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertActivity.class)
                .putExtra("list", experts).putExtra("questionID", "q-2501");
        ExpertActivity expert = Robolectric.buildActivity(ExpertActivity.class, intent).setup().get();
        Backend.settle();
        return expert;
    }

    /** Opened as UserFragment's "问答" row opens it, by a signed-in expert. */
    private UserwendaActivity openWenda(boolean signedContract) {
        // The stored user is edited and written back before the page is built, since the page
        // reads the expert and contract flags, portal URL and price as it opens.
        User user = BTPreferences.getInstance(RuntimeEnvironment.getApplication()).getmUser();
        user.setSpecialist(true);
        user.setSignedQtContract(signedContract);
        user.setPortalUrl("https://m.app.example/user/u1.html");
        user.setSelfPrice(29.9);
        BTPreferences.getInstance(RuntimeEnvironment.getApplication()).setmUser(user);
        UserwendaActivity wenda = Robolectric.buildActivity(UserwendaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserwendaActivity.class)).setup().get();
        Backend.settle();
        return wenda;
    }

    /**
     * A FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so this finds
     * the page at a position and returns its list. The test fails if that page was never created.
     */
    private static ListView page(FragmentActivity activity, int position) {
        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        assertNotNull("page " + position, fragment);
        return (ListView) fragment.getView().findViewById(R.id.list);
    }

    @Test
    public void aStarTappedAfterTheExpertFailedToLoadIsShownAndPosted() {
        // With the network off as the screen opens, loading the expert fails and a no-network
        // toast is shown.
        Backend.network(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateExpertActivity.class)
                .putExtra("questionId", "q-2401");
        EvaluateExpertActivity rate = Robolectric.buildActivity(EvaluateExpertActivity.class, intent).setup().get();
        assertEquals("当前没有网络", ShadowToast.getTextOfLatestToast());
        // img02, the second star, sets rank 2 even though the expert never loaded.
        tap(rate.findViewById(R.id.img02));
        assertEquals("差", text(rate, R.id.text_status));
        Backend.network(true);
        // With the network back, saving posts the chosen rank.
        tap(rate.findViewById(R.id.rl_save));
        assertTrue(last(backend.bodiesOf("Order/ReviewOrderSpecialist")).contains("\"rank\":2"));
    }

    @Test
    public void answersLoadedAfterAFailedFirstPageAreShown() {
        // the first page of the expert's answers fails; a pull at the end asks again
        Backend.network(false);
        UserwendaActivity wenda = openWenda(true);
        // Only the pull-up after the network returns can load the answers tab, since its first
        // page failed.
        Backend.network(true);
        ((QuestionFragment) wenda.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1")).onLoadMore();
        Backend.settle();
        assertEquals(1, rows(page(wenda, 1)));
    }

    @Test
    public void aPullUpAfterTheExpertFailedToLoadShowsTheExpert() {
        Backend.network(false);
        // The failed open leaves the page empty, so the first pull-up must load the expert and the
        // first page of comments.
        ExpertDetailActivity expert = openExpert();
        Backend.network(true);
        PullToRefreshLayout pull = (PullToRefreshLayout) expert.findViewById(R.id.refresh_view);
        expert.onLoadMore(pull);
        Backend.settle();
        assertEquals("陈老师", text(expert, R.id.text_title));
        // the comments shown are the first page's, so the next pull up asks for the second
        expert.onLoadMore(pull);
        Backend.settle();
        assertTrue(last(backend.bodiesOf("ViewUser/GetSpecialistCommentList")).contains("\"pageIndex\":2"));
    }

    @Test
    public void theSubjectRowOfAnExpertThatFailedToLoadOpensNothing() {
        Backend.network(false);
        ExpertDetailActivity expert = openExpert();
        // With no expert loaded, a touch on the subject row must start no screen.
        touch(expert.findViewById(R.id.rl_arrow));
        assertNull(shadowOf(expert).getNextStartedActivity());
    }
}
