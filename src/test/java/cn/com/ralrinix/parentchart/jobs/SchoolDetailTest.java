/*
 * Drives the school detail screen, and the screens reached from it, through Robolectric against a
 * BackendStub. It checks both what each screen shows and the JSON bodies it sends. Before each
 * test, signedOut starts the backend and stores an empty User, so flows that need an account call
 * Backend.signIn first. openDetail builds the detail screen from the extras a search would pass,
 * and each later screen is built from the Intent its predecessor started, following the path a
 * user's taps take. Tests swap one endpoint's reply with backend.answer, switch failures on with
 * Backend.network, and read sent bodies through last or bodiesOf.
 */
package cn.com.ralrinix.parentchart.jobs;

import static cn.com.ralrinix.parentchart.support.Backend.last;
import static cn.com.ralrinix.parentchart.support.Screens.click;
import static cn.com.ralrinix.parentchart.support.Screens.assertStarted;
import static cn.com.ralrinix.parentchart.support.Screens.layOut;
import static cn.com.ralrinix.parentchart.support.Screens.rows;
import static cn.com.ralrinix.parentchart.support.Screens.tap;
import static cn.com.ralrinix.parentchart.support.Screens.text;
import static cn.com.ralrinix.parentchart.support.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ArticleDetailActivity;
import cn.com.ralrinix.parentchart.activity.KcDescActivity;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.activity.PDFActivity;
import cn.com.ralrinix.parentchart.activity.QuestionDetailActivity;
import cn.com.ralrinix.parentchart.activity.SchoolAskQuestionActivity;
import cn.com.ralrinix.parentchart.activity.SchoolCommunityActivity;
import cn.com.ralrinix.parentchart.activity.SchoolDetailActivity;
import cn.com.ralrinix.parentchart.activity.SchoolMoneyDetail;
import cn.com.ralrinix.parentchart.activity.SchoolPreviewPagerActivity;
import cn.com.ralrinix.parentchart.activity.SchoolQuestionListActivity;
import cn.com.ralrinix.parentchart.activity.SchoolShareActivity;
import cn.com.ralrinix.parentchart.activity.TanXiaoActivity;
import cn.com.ralrinix.parentchart.activity.ZhaoShengActivity;
import cn.com.ralrinix.parentchart.answer.GalleryActivity;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.SchoolInfo;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.dialog.CallDialog;
import cn.com.ralrinix.parentchart.support.Backend;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.web.service.GetIntSchoolDetailService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import de.greenrobot.event.EventBus;
import server.BackendStub;

/**
 * A school's detail as search, map and ads open it, with its fees, pictures, reminder, calls, paid answers,
 * asking and sharing; its community and question list; the admissions and visit screens of an international school.
 * (InternationalSchoolActivity and ShcoolAddressActivity hold AMap's map view, whose native code the JVM can't load.)
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolDetailTest {
    /**
     * Recreated before each test by signedOut. Tests use it to override one endpoint's reply, mark
     * an order paid, and list the request bodies or log entries it received.
     */
    private BackendStub backend;

    @Before
    public void signedOut() {
        backend = Backend.start();
        // Storing a fresh User leaves the preferences without a signed-in account. That is why the
        // ask and reminder taps in askingAndSharingNeedASignInAndSomeText go to LoginActivity.
        BTPreferences.getInstance(RuntimeEnvironment.getApplication()).setmUser(new User());
    }

    @Test
    public void detailShowsTheSchoolAndItsFees() {
        SchoolDetailActivity detail = openDetail();
        assertEquals("明德实验小学", text(detail, R.id.text_schoolname));
        // The body carries schoolId, taken from the SchoolID extra that openDetail puts in the
        // Intent; the key's case differs between extra and body.
        assertTrue(last("School/GetSchoolDetailVer6").contains("\"schoolId\":\"s1001\""));
        // The same total must reappear on the fee screen, which is built only from the Intent the
        // detail screen starts.
        assertEquals("¥4300", text(detail, R.id.text_allmoney));

        click(detail.findViewById(R.id.text_lookmoneydetai));
        // getNextStartedActivity removes the Intent it returns, so a second call gives the next
        // start or null.
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(SchoolMoneyDetail.class.getName(), started.getComponent().getClassName());
        Activity fees = Robolectric.buildActivity(SchoolMoneyDetail.class, started).setup().get();
        assertEquals("¥4300", text(fees, R.id.text_allmoney));
        ListView rows = (ListView) fees.findViewById(R.id.list);
        // Three rows from the default reply; aSchoolWithMoreThanSevenFeesShowsThemAll adds five to
        // make eight.
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("学费", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.text_name)).getText().toString());
        // the fees' ring, drawn centred at (width/2, width/2), shows whole: it has a width and at least as much height
        layOut(fees.getWindow().getDecorView());
        View ring = fees.findViewById(R.id.money_progress);
        assertTrue(ring.getWidth() > 0 && ring.getHeight() >= ring.getWidth());
    }

    @Test
    public void theSchoolsPicturesOpenInThePreviewPager() {
        SchoolDetailActivity detail = openDetail();
        click(detail.findViewById(R.id.iv_main));
        Backend.settle();
        // The start is read from the application's shadow rather than the detail activity's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SchoolPreviewPagerActivity.class.getName(), started.getComponent().getClassName());
        Activity preview = Robolectric.buildActivity(SchoolPreviewPagerActivity.class, started).setup().get();
        assertEquals("明德实验小学", text(preview, R.id.text_title));
        ViewPager pages = (ViewPager) preview.findViewById(R.id.viewpager);
        assertEquals(1, pages.getAdapter().getCount());
        // the street view it adds takes the screen under the title and the pictures' strip
        layOut(preview.getWindow().getDecorView());
        View street = ((ViewGroup) preview.findViewById(R.id.ll_container)).getChildAt(0);
        View strip = preview.findViewById(R.id.recycler_gallery);
        // The street view must fill its grandparent minus the strip: a 600-pixel grandparent with
        // a 100-pixel strip must give a 500-pixel street view.
        assertEquals(((View) street.getParent().getParent()).getHeight() - strip.getHeight(), street.getHeight());
    }

    @Test
    public void scheduleReminderIsSetAndCancelled() {
        // Reminders need an account; signed out, the same tap opens LoginActivity.
        Backend.signIn("u1");
        SchoolDetailActivity detail = openDetail();
        TextView label = (TextView) detail.findViewById(R.id.text_settingreminddata);

        click(detail.findViewById(R.id.ll_tixing));
        // In the reminder dialog, text_call sets the reminder, while tv_setting cancels it once
        // one is set.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text_call));
        Backend.settle();
        assertTrue(last("School/SaveSchoolScheduleWarning").contains("s1001"));
        assertEquals("已设置", label.getText().toString());

        // The second tap on the same row, now that a reminder exists, shows the dialog whose
        // tv_setting cancels it.
        click(detail.findViewById(R.id.ll_tixing));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_setting));
        Backend.settle();
        assertTrue(last("School/CancelSchoolScheduleWarning").contains("s1001"));
        assertEquals("设置提醒", label.getText().toString());
    }

    @Test
    public void aPictureOfTheSchoolIsUploadedForReview() throws Exception {
        SchoolDetailActivity detail = openDetail();
        click(detail.findViewById(R.id.rl_upload_picture));
        // The recorded request is what receiveResult needs, to deliver the picked files back to
        // the same requester.
        ShadowActivity.IntentForResult gallery = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());

        File photo = File.createTempFile("gate", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40x30 JPEG on disk gives the upload a readable file at the path the gallery
            // result names.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // Result code and extra are the ones GalleryActivity itself defines for returning its
        // selection.
        shadowOf(detail).receiveResult(gallery.intent, GalleryActivity.DEFAULT_RESULT_CODE,
                new Intent().putStringArrayListExtra(GalleryActivity.EXTRA_SELECT_LIST, picked));
        Backend.settle();
        String sent = last("School/UploadSchoolImage");
        assertTrue(sent.contains("\"schoolId\":\"s1001\""));
        assertTrue(sent.contains(photo.getPath()));
        // Besides the JSON call, the backend log must hold an entry containing upload, showing the
        // file itself was sent.
        assertTrue(backend.requests().toString().contains("upload "));
    }

    @Test
    public void callingTheSchoolLogsTheCallAndDials() {
        // With CALL_PHONE already granted, the dial goes straight to an ACTION_CALL Intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        SchoolDetailActivity detail = openDetail();
        click(detail.findViewById(R.id.rl_phone));
        PopupWindow numbers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) numbers.getContentView().findViewById(R.id.list);
        // Clicking row 0's view picks the first number in the popup's list.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Backend.settle();
        // The ContactUs log request is checked after settle, before the dialog is used.
        assertTrue(last("UserAction/ContactUs").contains("\"phone\":\"010-64701234\""));

        // The CallDialog is taken as the last fragment the support manager holds, so any fragment
        // added after it would break this cast.
        CallDialog call = (CallDialog) detail.getSupportFragmentManager().getFragments().get(detail.getSupportFragmentManager().getFragments().size() - 1);
        assertEquals("010-64701234", ((TextView) call.getView().findViewById(R.id.tv_phone_number)).getText().toString());
        // a finger on the 拨打 that shows (text_call lies over tv_define and passes the tap to it)
        touch(call.getView().findViewById(R.id.text_call));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:010-64701234", dial.getDataString());
    }

    @Test
    public void aPaidAnswerStaysLockedUntilTheOrderIsPaid() {
        Backend.signIn("u1");
        SchoolDetailActivity detail = openDetail();
        ListView questions = (ListView) detail.findViewById(R.id.questionlist);
        // A row built straight from the adapter still carries its click handlers, so clicking it
        // acts as a tap in the list.
        View row = questions.getAdapter().getView(0, null, questions);
        click(row.findViewById(R.id.fram_layout));
        Backend.settle();
        // Opening a paid answer first creates a share-answer order for question q501, then shows
        // the payment dialog.
        assertTrue(last("Order/OrderShareAnswer").contains("q501"));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());

        // the payment comes back, but the stand-in says the order is unpaid
        EventBus.getDefault().post(new AnyEventBus("paySuccess"));
        Backend.settle();
        // Note the lowercase order path, matched as the app sends it.
        assertTrue(last("order/CheckOrderPayment").contains("o7001"));
        assertTrue(pay.isShowing());

        // After setPaid the payment check reports o7001 as paid, so the same event now closes the
        // dialog.
        backend.setPaid("o7001");
        EventBus.getDefault().post(new AnyEventBus("paySuccess"));
        Backend.settle();
        assertFalse(pay.isShowing());
    }

    @Test
    public void askingAndSharingNeedASignInAndSomeText() {
        SchoolDetailActivity detail = openDetail();
        click(detail.findViewById(R.id.ll_askquestion));
        // Each tap starts one Intent and getNextStartedActivity pops it, so the two login checks
        // each see their own start.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        click(detail.findViewById(R.id.ll_tixing));
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        Backend.signIn("u1");
        click(detail.findViewById(R.id.ll_askquestion));
        Intent ask = shadowOf(detail).getNextStartedActivity();
        assertEquals(SchoolAskQuestionActivity.class.getName(), ask.getComponent().getClassName());
        Activity asking = Robolectric.buildActivity(SchoolAskQuestionActivity.class, ask).setup().get();
        assertEquals("明德实验小学", text(asking, R.id.tv_school_name));
        // Counting beforehand lets the test prove an empty submit sends nothing and a filled one
        // sends exactly one Ask.
        int asked = backend.bodiesOf("UserAction/Ask").size();
        click(asking.findViewById(R.id.btn_topr_txt));
        // With no content the toast appears and no request goes out.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) asking.findViewById(R.id.edit_content)).setText("一年级有几个班？");
        click(asking.findViewById(R.id.btn_topr_txt));
        Backend.settle();
        List<String> asks = backend.bodiesOf("UserAction/Ask");
        assertEquals(asked + 1, asks.size());
        // Endpoints spell the key differently (schoolId, schoolID, SchoolID), so each assertion
        // uses the exact spelling its endpoint receives.
        assertTrue(asks.get(asks.size() - 1).contains("\"schoolID\":\"s1001\""));
        assertTrue(asks.get(asks.size() - 1).contains("一年级有几个班？"));

        click(detail.findViewById(R.id.tv_share_experience));
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(SchoolShareActivity.class.getName(), share.getComponent().getClassName());
        Activity sharing = Robolectric.buildActivity(SchoolShareActivity.class, share).setup().get();
        ((EditText) sharing.findViewById(R.id.edit_content)).setText("校园很大");
        click(sharing.findViewById(R.id.btn_topr_txt));
        // Content is filled but the title is empty, so the title toast is what shows.
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) sharing.findViewById(R.id.edit_title)).setText("开放日见闻");
        click(sharing.findViewById(R.id.btn_topr_txt));
        Backend.settle();
        String note = last("UserAction/SubmitNote");
        assertTrue(note.contains("\"SchoolID\":\"s1001\"") && note.contains("开放日见闻"));
        // A successful submit finishes the share screen.
        assertTrue(sharing.isFinishing());
    }

    @Test
    public void communityShowsTheSchoolsNotesAndItsQuestions() {
        SchoolDetailActivity detail = openDetail();
        click(detail.findViewById(R.id.text_lookmoresehqu));
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(SchoolCommunityActivity.class.getName(), started.getComponent().getClassName());
        Activity community = Robolectric.buildActivity(SchoolCommunityActivity.class, started).setup().get();
        // The community screen asks for its notes as it is set up, so settle must run before the
        // list is read.
        Backend.settle();
        assertTrue(last("School/GetSchoolTrendList").contains("\"SchoolID\":\"s1001\""));
        assertEquals("明德实验小学", text(community, R.id.text_schoolname));
        // the post button floats over the notes, not inside the content that scrolls it away
        assertNull(community.findViewById(R.id.scroll).findViewById(R.id.img_add));
        ListView notes = (ListView) community.findViewById(R.id.list);
        assertEquals(2, notes.getAdapter().getCount());
        assertEquals("开放日见闻：科技节上的小发明", ((TextView) notes.getAdapter().getView(1, null, notes).findViewById(R.id.text_title)).getText().toString());

        click(community.findViewById(R.id.ll_questionlist));
        started = shadowOf(community).getNextStartedActivity();
        assertEquals(SchoolQuestionListActivity.class.getName(), started.getComponent().getClassName());
        Activity questions = Robolectric.buildActivity(SchoolQuestionListActivity.class, started).setup().get();
        Backend.settle();
        assertTrue(last("Question/GetSchoolQuestionList").contains("\"schoolId\":\"s1001\""));
        // Unwrapped, the count excludes the header and footer that a HeaderViewListAdapter adds.
        ListAdapter rows = wrapped((ListView) questions.findViewById(R.id.list));
        assertEquals(2, rows.getCount());
        // A null parent is enough for this adapter to inflate a row.
        View row = rows.getView(1, null, null);
        assertEquals("学校有课后托管吗？", ((TextView) row.findViewById(R.id.text_question)).getText().toString());
        assertEquals("待回答", ((TextView) row.findViewById(R.id.text_answernum)).getText().toString());
    }

    @Test
    public void admissionsAndVisitScreensShowTheInternationalSchoolsData() {
        // the lists the international school's screen hands on, from its stand-in reply
        final SchoolInfo[] school = new SchoolInfo[1];
        // The service is called directly with id i2001. The array lets the anonymous listener hand
        // the reply out, since a captured local must be effectively final.
        new GetIntSchoolDetailService().getSchoolDetailInfo(116.46, 39.98, "i2001", 116.46, 39.98, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int code, Object data) {
                school[0] = (SchoolInfo) data;
            }
        });
        // school[0] is read only after settle, once onResult has run.
        Backend.settle();
        // The partial detail of the first related school holds the admissions groups and the visit
        // schedules used below.
        SchoolInfo part = school[0].getRelatedSchools().get(0).getPartialSchoolDetail();

        Bundle bundle = new Bundle();
        bundle.putString("title", "招生录取");
        // putSerializable needs the cast, so the list the bean returns must be Serializable at run
        // time.
        bundle.putSerializable("list", (Serializable) part.getListGroupZSLQ());
        Activity admissions = Robolectric.buildActivity(ZhaoShengActivity.class, intentFor(ZhaoShengActivity.class, bundle)).setup().get();
        assertEquals("招生录取", text(admissions, R.id.text_title));
        ListView groups = (ListView) admissions.findViewById(R.id.list);
        View group = groups.getAdapter().getView(0, null, groups);
        assertEquals("招生计划", ((TextView) group.findViewById(R.id.text_zhaoshengtitle)).getText().toString());
        // Each admissions group row holds its own nested list of items.
        ListView items = (ListView) group.findViewById(R.id.list_zhaosheng);
        assertEquals(2, items.getAdapter().getCount());
        View grades = items.getAdapter().getView(0, null, items);
        // Tapping an item's value opens KcDescActivity, titled with the item's name.
        click(grades.findViewById(R.id.text_value));
        Intent desc = shadowOf(admissions).getNextStartedActivity();
        assertEquals(KcDescActivity.class.getName(), desc.getComponent().getClassName());
        Activity item = Robolectric.buildActivity(KcDescActivity.class, desc).setup().get();
        // text_tilte is the layout's own id spelling.
        assertEquals("招生年级", text(item, R.id.text_tilte));
        View brochure = items.getAdapter().getView(1, null, items);
        assertEquals("2026招生简章.pdf", ((TextView) brochure.findViewById(R.id.text_pdfname)).getText().toString());
        click(brochure.findViewById(R.id.rl_pdf));
        Intent pdf = shadowOf(admissions).getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), pdf.getComponent().getClassName());
        // The brochure row passes its file address to PDFActivity in the url extra.
        assertEquals("https://files.school.example/2026-admission.pdf", pdf.getStringExtra("url"));

        bundle = new Bundle();
        // The visit screen gets only the list, with no title extra.
        bundle.putSerializable("list", (Serializable) part.getListVisitSchedules());
        Activity visits = Robolectric.buildActivity(TanXiaoActivity.class, intentFor(TanXiaoActivity.class, bundle)).setup().get();
        ListView schedule = (ListView) visits.findViewById(R.id.list_zhaosheng);
        View visit = schedule.getAdapter().getView(0, null, schedule);
        assertEquals("2026-03-14", ((TextView) visit.findViewById(R.id.text_time)).getText().toString());
        assertEquals("预约方式：电话预约", ((TextView) visit.findViewById(R.id.text_yueyuefangshi)).getText().toString());
        // the second year's tab shows that year's dates
        click(((ViewGroup) ((ViewGroup) visits.findViewById(R.id.slidingview)).getChildAt(0)).getChildAt(1));
        // The row is rebuilt after the tab click because the adapter now serves the second year's
        // dates.
        assertEquals("2025-04-12", ((TextView) schedule.getAdapter().getView(0, null, schedule).findViewById(R.id.text_time)).getText().toString());
    }

    private static Intent intentFor(Class<?> screen, Bundle extras) {
        // Builds an explicit Intent for the given screen, carrying every extra from the bundle.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
    }

    private static ListAdapter wrapped(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // Unwraps a header adapter, so callers count and build only the data rows; a plain adapter
        // is returned as is.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** As SchoolSearchActivity opens it. */
    private SchoolDetailActivity openDetail() {
        // Keys and values are the extras the search screen passes: school id, coordinates and
        // address.
        Bundle bundle = new Bundle();
        bundle.putString("SchoolID", "s1001");
        bundle.putDouble("mlatitude", 39.98);
        bundle.putDouble("mlongitude", 116.46);
        bundle.putString("address", "望京");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolDetailActivity.class).putExtras(bundle);
        // setup runs the activity through create, start, resume and visible; settle then lets the
        // detail request's reply reach the views before any test reads them.
        SchoolDetailActivity detail = Robolectric.buildActivity(SchoolDetailActivity.class, intent).setup().get();
        Backend.settle();
        return detail;
    }

    @Test
    public void aSchoolWithMoreThanSevenFeesShowsThemAll() throws Exception {
        // the stand-in's school with five more fees in front of its three
        String school = new String(java.nio.file.Files.readAllBytes(new File("stubs/server/data/School/GetSchoolDetailVer6.json").toPath()), "UTF-8");
        String more = "";
        for (int i = 1; i <= 5; i++) {
            // Each entry ends with a comma, so all five can sit right before the file's first fee
            // entry.
            more += "{\"itemName\": \"杂费" + i + "\", \"itemText\": \"每学年\", \"itemValue\": 100, \"itemStyle\": 0},";
        }
        // The replace depends on the exact text with one space after the colon; if the file's
        // spacing differed, nothing would be inserted and the count would stay three.
        backend.answer("School/GetSchoolDetailVer6", school.replace("\"feeItemList\": [", "\"feeItemList\": [" + more));
        SchoolDetailActivity detail = openDetail();
        click(detail.findViewById(R.id.text_lookmoneydetai));
        Intent started = shadowOf(detail).getNextStartedActivity();
        Activity fees = Robolectric.buildActivity(SchoolMoneyDetail.class, started).setup().get();
        ListView rows = (ListView) fees.findViewById(R.id.list);
        // Five added plus the three already there gives eight.
        assertEquals(8, rows.getAdapter().getCount());
        // Index 7 is the last of the original three fees, confirming the added five come first and
        // nothing is dropped.
        assertEquals("伙食费", ((TextView) rows.getAdapter().getView(7, null, rows).findViewById(R.id.text_name)).getText().toString());
    }

    @Test
    public void aCommunityRefreshedEmptyStillOpensTheNotesItShows() {
        SchoolDetailActivity detail = openDetail();
        click(detail.findViewById(R.id.text_lookmoresehqu));
        Intent started = shadowOf(detail).getNextStartedActivity();
        SchoolCommunityActivity community = Robolectric.buildActivity(SchoolCommunityActivity.class, started).setup().get();
        Backend.settle();
        ListView notes = (ListView) community.findViewById(R.id.list);
        assertEquals(2, notes.getAdapter().getCount());

        // a pull to refresh finds no notes this time; the two stay on screen and the second opens
        backend.answer("School/GetSchoolTrendList", "{\"data\": []}");
        // Calls the pull-to-refresh callback directly with the screen's own refresh layout.
        community.onRefresh((PullToRefreshLayout) community.findViewById(R.id.refresh_view));
        Backend.settle();
        assertEquals(2, notes.getAdapter().getCount());
        // A null view is accepted; position 1 and id 1 stand for the second note.
        notes.performItemClick(null, 1, 1);
        started = shadowOf(community).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), started.getComponent().getClassName());
        // The note opened is the one shown in the second row before the empty refresh.
        assertEquals("ar3002", started.getStringExtra("articleID"));
    }

    @Test
    public void aPlainFacilityInARowThatShowedALinkedOneOpensNothing() throws Exception {
        // the stand-in's school with a facility that links to a note in front of its plain one
        String school = new String(java.nio.file.Files.readAllBytes(new File("stubs/server/data/School/GetSchoolDetailVer6.json").toPath()), "UTF-8");
        // Only the inserted facility has an itemNoteId, so it is the one that links to a note.
        backend.answer("School/GetSchoolDetailVer6", school.replace("\"listXXPT\": [",
                "\"listXXPT\": [{\"itemName\": \"体育馆\", \"itemStrValue\": \"室内恒温泳池\", \"itemNoteId\": \"ar9001\"},"));
        SchoolDetailActivity detail = openDetail();
        ListView facilities = (ListView) detail.findViewById(R.id.list_peitao);
        // the linked facility's row, scrolled away and reused for the plain one
        View row = facilities.getAdapter().getView(0, null, facilities);
        // Passing the first row back as convertView makes the adapter reuse it for the plain
        // facility.
        row = facilities.getAdapter().getView(1, row, facilities);
        assertEquals("藏书5万册", text(row, R.id.text_stringvalue));
        // This click overload takes the row and the id of the child to click.
        click(row, R.id.ll_string);
        // Null means the reused row kept no link handler from the linked facility.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void notesLoadedAfterAFirstPageWithoutThemAreShown() throws Exception {
        // The original reply is kept before the first page is answered with null data.
        String notes = new String(java.nio.file.Files.readAllBytes(new File("stubs/server/data/School/GetSchoolTrendList.json").toPath()), "UTF-8");
        backend.answer("School/GetSchoolTrendList", "{\"data\": null}");
        SchoolDetailActivity detail = openDetail();
        click(detail.findViewById(R.id.text_lookmoresehqu));
        Intent started = shadowOf(detail).getNextStartedActivity();
        SchoolCommunityActivity community = Robolectric.buildActivity(SchoolCommunityActivity.class, started).setup().get();
        Backend.settle();

        // a pull up finds the notes this time
        backend.answer("School/GetSchoolTrendList", notes);
        community.onLoadMore((PullToRefreshLayout) community.findViewById(R.id.refresh_view));
        Backend.settle();
        // Loading more asks for page 2 even though page 1 brought nothing.
        assertTrue(last("School/GetSchoolTrendList").contains("\"page\":2"));
        assertEquals(2, ((ListView) community.findViewById(R.id.list)).getAdapter().getCount());
    }

    /** As the community screen opens it. */
    private static SchoolQuestionListActivity openQuestions() {
        Bundle bundle = new Bundle();
        // The question list reads its school from the lowercase schoolId extra.
        bundle.putString("schoolId", "s1001");
        SchoolQuestionListActivity questions = Robolectric.buildActivity(SchoolQuestionListActivity.class,
                intentFor(SchoolQuestionListActivity.class, bundle)).setup().get();
        Backend.settle();
        return questions;
    }

    /** The question list's footer, which loads the next page when tapped. */
    private static TextView footer(ListView list) {
        ListAdapter all = list.getAdapter();
        // The footer is the adapter's last position, and its first child is the label TextView.
        return (TextView) ((ViewGroup) all.getView(all.getCount() - 1, null, list)).getChildAt(0);
    }

    /** The stand-in's reply with count questions, q1, q2 and so on. */
    private static String questions(int count) {
        String rows = "";
        for (int i = 1; i <= count; i++) {
            // Only the first entry lacks a leading comma; all share one creation time and one
            // nickname. For example, questions(2) builds q1 and q2.
            rows += (i == 1 ? "" : ",") + "{\"questionId\": \"q" + i + "\", \"text\": \"问题" + i + "\", \"creatTime\": 1765440000000, \"user\": {\"nickName\": \"豆豆爸\"}}";
        }
        return "{\"questionList\": [" + rows + "]}";
    }

    @Test
    public void aShortLastPageOfQuestionsSaysThereAreNoMore() {
        // A first reply of 20 lets the footer load another page; the second reply of 2 then ends
        // paging.
        backend.answer("Question/GetSchoolQuestionList", questions(20));
        ListView list = (ListView) openQuestions().findViewById(R.id.list);
        backend.answer("Question/GetSchoolQuestionList", questions(2));
        tap(footer(list));
        // 20 first-page rows plus 2 more gives 22.
        assertEquals(22, rows(list));
        assertEquals("没有更多了", footer(list).getText().toString());
    }

    @Test
    public void aPageOfQuestionsThatFailedToLoadIsAskedForAgain() {
        backend.answer("Question/GetSchoolQuestionList", questions(20));
        ListView list = (ListView) openQuestions().findViewById(R.id.list);
        Backend.network(false);
        // With the network off this load fails and adds no rows.
        tap(footer(list));
        Backend.network(true);
        tap(footer(list));
        // The page that failed is asked for again as pageIndex 2, not skipped.
        assertTrue(last("Question/GetSchoolQuestionList").contains("\"pageIndex\":2"));
        // The first reply answers the retry too, so 20 plus 20 gives 40 rows.
        assertEquals(40, rows(list));
    }

    @Test
    public void questionsRefreshedEmptyStillOpenTheRowsShown() {
        SchoolQuestionListActivity questions = openQuestions();
        ListView list = (ListView) questions.findViewById(R.id.list);
        backend.answer("Question/GetSchoolQuestionList", "{\"questionList\": []}");
        // This screen's onRefresh takes no argument, unlike the community's.
        questions.onRefresh();
        Backend.settle();
        // The two rows from the default reply are kept after the empty refresh.
        assertEquals(2, rows(list));
        // Position 2 counts in the ListView's own numbering, header rows included.
        list.performItemClick(null, 2, 0);
        assertEquals("q502", assertStarted(questions, QuestionDetailActivity.class).getStringExtra("questionID"));
    }

    @Test
    public void aFailedRefreshOfQuestionsLeavesPagingWhereItWas() {
        backend.answer("Question/GetSchoolQuestionList", questions(20));
        SchoolQuestionListActivity questions = openQuestions();
        ListView list = (ListView) questions.findViewById(R.id.list);
        // After the first reply of 20, this tap loads page 2.
        tap(footer(list));
        Backend.network(false);
        // This refresh fails with the network off.
        questions.onRefresh();
        Backend.network(true);
        tap(footer(list));
        // The next load still asks for page 3, so the failed refresh did not reset the page count.
        assertTrue(last("Question/GetSchoolQuestionList").contains("\"pageIndex\":3"));
    }
}
