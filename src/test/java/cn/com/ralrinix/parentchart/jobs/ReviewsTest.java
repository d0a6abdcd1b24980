/*
 * Robolectric tests drive the school review screens against a stubbed backend, following each
 * screen to the next the way a user would. Before every test, signedIn starts the stub and signs
 * in. Each test then builds an activity from the intent its caller would send and calls
 * Backend.settle after any action that reaches the backend. Only after that does it read the
 * request bodies the stub recorded, the views bound from the stub's replies, and the next started
 * intent. The helpers share that flow: writeReview and sendReviewWithPicture open the form, header
 * exposes its top row, nextStarted follows a screen change, and exitDialog finds the
 * leave-confirmation.
 */
package cn.com.ralrinix.parentchart.jobs;

import static cn.com.ralrinix.parentchart.support.Screens.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.PreviewPagerActivity;
import cn.com.ralrinix.parentchart.activity.SchoolCommentDetailActivity;
import cn.com.ralrinix.parentchart.activity.SchoolCommentListActivity;
import cn.com.ralrinix.parentchart.activity.SchoolCommentSuccessActivity;
import cn.com.ralrinix.parentchart.activity.SurveyDetailActivity;
import cn.com.ralrinix.parentchart.activity.SurveyListActivity;
import cn.com.ralrinix.parentchart.activity.WriteSchoolCommentActivity;
import cn.com.ralrinix.parentchart.dialog.ExitEditDialog;
import cn.com.ralrinix.parentchart.shortvideo.ShortVideoActivity;
import cn.com.ralrinix.parentchart.support.Backend;
import server.BackendStub;

/**
 * Writing a review of a school, its reviews, one review and its pictures, its surveys, as the school's detail screen
 * opens them through ARouter. (ShortVideoActivity holds the camera, a device: its recording is not driven.)
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {
    /**
     * Set by signedIn before each test; bodiesOf(path) returns what screens posted to that path
     * and answer replaces the stub's reply for one path.
     */
    private BackendStub backend;

    @Before
    public void signedIn() {
        backend = Backend.start();
        // Runs before any activity is built, so every screen in these tests starts out signed in
        // as "u1".
        Backend.signIn("u1");
    }

    /** The intent SchoolDetailActivity's "write a review" sends. */
    private WriteSchoolCommentActivity writeReview() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteSchoolCommentActivity.class);
        // Tests later find "s101" inside posted JSON bodies and "徐汇实验小学" in the form header, which
        // proves the activity reads these two extras.
        intent.putExtra("schoolId", "s101");
        intent.putExtra("schoolName", "徐汇实验小学");
        // setup() takes the activity through create, start and resume; the settle that follows
        // lets any request made on opening finish before the caller looks at views.
        WriteSchoolCommentActivity activity = Robolectric.buildActivity(WriteSchoolCommentActivity.class, intent)
                .setup().get();
        Backend.settle();
        return activity;
    }

    private static View header(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_list);
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // layOut findViewHolderForAdapterPosition(0) would return null.
        layOut(list);
        // Position 0 is the form header, holding the school name, the text field and the rating
        // bars.
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** A finger put down and lifted at the given share of a rating bar's width. */
    private static void touch(RatingBar bar, float share) {
        // x falls inside the padded track at the given share. For example, width 500 with 10 of
        // padding each side gives x = 10 + 0.9 × 480 = 442, inside the fifth of five 96-wide star
        // cells, while 0.7 gives 346, inside the fourth.
        float x = bar.getPaddingLeft() + share * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        // A DOWN followed by an UP at the same point makes a tap; y of 1 keeps the finger inside
        // the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
    }

    /** A rating bar tiles its star across its width: only as wide as its stars does it show numStars of them. */
    private static void showsItsStars(RatingBar bar) {
        // Only meaningful after layout: before it the width is 0 and the comparison tests nothing.
        int width = bar.getWidth();
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // An unspecified measure yields the bar's natural width, numStars stars wide; equality
        // shows the layout did not stretch or squeeze it.
        assertEquals(bar.getMeasuredWidth(), width);
    }

    private static Intent nextStarted(Activity from) {
        // Robolectric records a start on the shadow of whichever context called startActivity, the
        // activity or the application, so both are checked.
        Intent next = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so repeated calls walk through
        // starts in order.
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void writingAReviewPostsItAndLeadsToTheSuccessScreen() {
        WriteSchoolCommentActivity write = writeReview();
        View header = header(write);
        // The name comes from the schoolName extra that writeReview set.
        assertEquals("徐汇实验小学", ((TextView) header.findViewById(R.id.tv_school_name)).getText().toString());
        ((EditText) header.findViewById(R.id.et_content)).setText("老师认真，作业适量。");
        // the video cell opens the recorder, whose record button is there to be held
        ((RecyclerView) write.findViewById(R.id.recycler_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The intent the video cell started is turned into a real recorder activity.
        ShortVideoActivity recorder = Robolectric.buildActivity(ShortVideoActivity.class, nextStarted(write)).setup().get();
        layOut(recorder.getWindow().getDecorView());
        // A positive height after layOut shows the record button is not collapsed and can be held.
        assertTrue(recorder.findViewById(R.id.btn_start_record).getHeight() > 0);
        // The teacher rating starts at 3, so the 4 later posted can only come from the touch.
        assertEquals(3f, ((RatingBar) header.findViewById(R.id.rb_teachers_points)).getRating(), 0f);
        // a touch on the fifth star and one on the fourth send what they show
        touch((RatingBar) header.findViewById(R.id.rb_course_points), 0.9f);
        touch((RatingBar) header.findViewById(R.id.rb_teachers_points), 0.7f);
        // btn_topr_txt is the send action; settle lets the post and its reply run before the
        // checks.
        write.findViewById(R.id.btn_topr_txt).performClick();
        Backend.settle();

        List<String> bodies = backend.bodiesOf("School/ReviewSchool");
        // Exactly one post, so sending did not fire twice.
        assertEquals(1, bodies.size());
        assertTrue(bodies.get(0).contains("老师认真，作业适量。"));
        // 0.9 of the course bar's width landed on the fifth star, and the posted score matches
        // what the bar shows.
        assertTrue(bodies.get(0).contains("\"courseScore\":5"));
        assertTrue(bodies.get(0).contains("\"teacherScore\":4"));
        assertTrue(bodies.get(0).contains("\"schoolId\":\"s101\""));
        Intent success = nextStarted(write);
        assertNotNull(success);
        assertEquals(SchoolCommentSuccessActivity.class.getName(), success.getComponent().getClassName());
        // On success the form finishes as the success screen opens.
        assertTrue(write.isFinishing());

        // "See my review" opens it as not yet checked.
        SchoolCommentSuccessActivity done = Robolectric.buildActivity(SchoolCommentSuccessActivity.class, success)
                .setup().get();
        // This link carries the new review to the detail screen.
        done.findViewById(R.id.tv_look_my_comment).performClick();
        Intent detail = nextStarted(done);
        assertEquals(SchoolCommentDetailActivity.class.getName(), detail.getComponent().getClassName());
        SchoolCommentDetailActivity mine = Robolectric.buildActivity(SchoolCommentDetailActivity.class, detail)
                .setup().get();
        // A review just written shows its "not checked" notice and hides the view count, the
        // opposite of a checked review in the list test.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_not_check).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_look_num).getVisibility());
    }

    @Test
    public void aReviewWithPicturesUploadsThemAndPostsTheirKeys() throws IOException {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "playground.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Any bytes will do: the file only has to exist, unlike deleted.jpg in the
            // failing-upload test.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        WriteSchoolCommentActivity write = sendReviewWithPicture(picture);

        // One token request covers the whole picture list before the review is posted.
        assertEquals(1, backend.bodiesOf("Upload/GetMultiUploadTokenForAndroid").size());
        List<String> bodies = backend.bodiesOf("School/ReviewSchool");
        assertEquals(1, bodies.size());
        // The posted image key is the file's name; the body is passed as the message so a failure
        // shows what was sent.
        assertTrue(bodies.get(0), bodies.get(0).contains("\"imageUrl\":\"playground.jpg\""));
        assertEquals(SchoolCommentSuccessActivity.class.getName(), nextStarted(write).getComponent().getClassName());
    }

    @Test
    public void theReviewListAndOneReviewShowTheBackendsData() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolCommentListActivity.class);
        intent.putExtra("schoolId", "s101");
        SchoolCommentListActivity list = Robolectric.buildActivity(SchoolCommentListActivity.class, intent)
                .setup().get();
        Backend.settle();
        // The list request carries the school id from the intent.
        assertTrue(backend.bodiesOf("School/GetSchoolReviewList").get(0).contains("\"schoolId\":\"s101\""));
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // An exact 1080 × 4000 measure and layout gives the first rows view holders, which an
        // unlaid-out list would not have.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小雨妈妈", ((TextView) first.findViewById(R.id.tv_user_name)).getText().toString());
        // The first review's rating from the stub's reply is 4.
        assertEquals(4f, ((RatingBar) first.findViewById(R.id.rb_comment)).getRating(), 0f);
        showsItsStars((RatingBar) first.findViewById(R.id.rb_comment));
        // A row click starts the detail screen for that review.
        first.performClick();

        Intent detail = nextStarted(list);
        assertEquals(SchoolCommentDetailActivity.class.getName(), detail.getComponent().getClassName());
        SchoolCommentDetailActivity review = Robolectric.buildActivity(SchoolCommentDetailActivity.class, detail)
                .setup().get();
        assertEquals("老师很负责，课后活动丰富。", ((TextView) review.findViewById(R.id.tv_content)).getText().toString());
        // Three scores are joined with two spaces between them in a single text view.
        assertEquals("课程:4  师资:5  环境:3", ((TextView) review.findViewById(R.id.tv_rank)).getText().toString());
        assertEquals("128 浏览", ((TextView) review.findViewById(R.id.tv_look_num)).getText().toString());
        // A checked review hides the "not checked" notice and shows its view count.
        assertEquals(View.GONE, review.findViewById(R.id.ll_not_check).getVisibility());
        // The window is laid out so the rating bar has a real width before showsItsStars compares
        // it.
        layOut(review.getWindow().getDecorView());
        showsItsStars((RatingBar) review.findViewById(R.id.rb_comment));

        // The second review's second picture opens the previewer on it.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // This detail screen comes from clicking the second row, the review with two pictures.
        SchoolCommentDetailActivity pictures = Robolectric.buildActivity(SchoolCommentDetailActivity.class,
                nextStarted(list)).setup().get();
        RecyclerView gallery = pictures.findViewById(R.id.recycler_gallery);
        // The gallery is laid out so that position 1 has a view holder to click.
        gallery.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        gallery.layout(0, 0, 1080, 1000);
        gallery.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = nextStarted(pictures);
        assertEquals(PreviewPagerActivity.class.getName(), preview.getComponent().getClassName());
        PreviewPagerActivity pager = Robolectric.buildActivity(PreviewPagerActivity.class, preview).setup().get();
        ViewPager pages = pager.findViewById(R.id.viewpager);
        // The pager holds both of the review's pictures and opens on index 1, the one clicked.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void theSurveyListAndOneSurvey() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurveyListActivity.class);
        intent.putExtra("schoolId", "s101");
        SurveyListActivity list = Robolectric.buildActivity(SurveyListActivity.class, intent).setup().get();
        Backend.settle();
        assertTrue(backend.bodiesOf("school/GetSchoolResearchAll").get(0).contains("\"schoolId\":\"s101\""));
        LinearLayout surveys = list.findViewById(R.id.ll_survey);
        // The stub's reply holds two surveys, and each becomes a child view of ll_survey.
        assertEquals(2, surveys.getChildCount());
        View first = surveys.getChildAt(0);
        assertEquals("孩子每天的作业时间", ((TextView) first.findViewById(R.id.tv_question)).getText().toString());
        // The list's bars leave out the answer nobody gave.
        assertEquals(2, ((LinearLayout) first.findViewById(R.id.ll_survey_data)).getChildCount());
        // ll_detail, not the whole survey row, is what opens the detail screen.
        first.findViewById(R.id.ll_detail).performClick();

        Intent detail = nextStarted(list);
        assertEquals(SurveyDetailActivity.class.getName(), detail.getComponent().getClassName());
        SurveyDetailActivity survey = Robolectric.buildActivity(SurveyDetailActivity.class, detail).setup().get();
        LinearLayout bars = survey.findViewById(R.id.ll_survey_data);
        // The detail screen keeps all three answers, including the one nobody chose.
        assertEquals(3, bars.getChildCount());
        // The second answer holds 75% of the responses.
        assertEquals("75%", ((TextView) bars.getChildAt(1).findViewById(R.id.tv_answer_percentage)).getText().toString());
        // a bar, not a spinner, so that the answer's share shows
        assertFalse(((ProgressBar) bars.getChildAt(1).findViewById(R.id.progress_bar_h)).isIndeterminate());
        // An answer nobody gave is listed on the detail screen as 0%.
        assertEquals("0%", ((TextView) bars.getChildAt(2).findViewById(R.id.tv_answer_percentage)).getText().toString());
    }

    @Test
    public void anEmptyReviewIsRefusedAndLeavingAsksFirst() {
        WriteSchoolCommentActivity write = writeReview();
        header(write);
        // Sent with the text field empty.
        write.findViewById(R.id.btn_topr_txt).performClick();
        Backend.settle();
        assertEquals("请填写文字评述", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request: nothing reaches School/ReviewSchool.
        assertTrue(backend.bodiesOf("School/ReviewSchool").isEmpty());

        // "Think again" keeps the form; "give up" closes it.
        write.onBackPressed();
        Backend.settle();
        // The back press puts up a dialog fragment rather than finishing the activity.
        ExitEditDialog dialog = exitDialog(write);
        assertEquals("是否确定放弃编辑？", ((TextView) dialog.getView().findViewById(R.id.tv_content)).getText().toString());
        // tv_cancel closes the dialog and leaves the form open.
        dialog.getView().findViewById(R.id.tv_cancel).performClick();
        Backend.settle();
        assertFalse(write.isFinishing());

        write.onBackPressed();
        Backend.settle();
        // A second back press brings a new dialog, and tv_define confirms leaving.
        exitDialog(write).getView().findViewById(R.id.tv_define).performClick();
        Backend.settle();
        assertTrue(write.isFinishing());
    }

    private static ExitEditDialog exitDialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // isAdded skips fragments that are no longer in the manager, so a dismissed dialog
            // still listed is not returned.
            if (fragment instanceof ExitEditDialog && fragment.isAdded()) {
                return (ExitEditDialog) fragment;
            }
        }
        // Failing with a message, rather than returning null, points the failing test at the
        // missing dialog.
        throw new AssertionError("no ExitEditDialog shown");
    }

    @Test
    public void aSurveysSharesShowWhole() {
        // 29 of 100 is 29%, on the list and on the survey's own screen
        backend.answer("school/GetSchoolResearchAll", "{\"researchList\":[{\"researchID\":\"q403\",\"researchTitle\":\"孩子每天的睡眠时间\","
                + "\"researchType\":1,\"itemTotalValue\":100,\"researchItems\":[{\"itemName\":\"八小时以内\",\"itemValue\":29},"
                + "{\"itemName\":\"八小时以上\",\"itemValue\":71}]}]}");
        // answer was called before the screen is built, because the list asks for surveys as it
        // opens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurveyListActivity.class);
        intent.putExtra("schoolId", "s101");
        SurveyListActivity list = Robolectric.buildActivity(SurveyListActivity.class, intent).setup().get();
        Backend.settle();
        View first = ((LinearLayout) list.findViewById(R.id.ll_survey)).getChildAt(0);
        View bar = ((LinearLayout) first.findViewById(R.id.ll_survey_data)).getChildAt(0);
        // 29 of a total of 100 gives 29%, a whole number with no rounding.
        assertEquals("29%", ((TextView) bar.findViewById(R.id.tv_answer_percentage)).getText().toString());
        // The bar's progress holds the same share as its text.
        assertEquals(29, ((ProgressBar) bar.findViewById(R.id.progress_bar_h)).getProgress());

        first.findViewById(R.id.ll_detail).performClick();
        SurveyDetailActivity survey = Robolectric.buildActivity(SurveyDetailActivity.class, nextStarted(list)).setup().get();
        bar = ((LinearLayout) survey.findViewById(R.id.ll_survey_data)).getChildAt(0);
        // The survey's own screen shows the same 29% as the list.
        assertEquals("29%", ((TextView) bar.findViewById(R.id.tv_answer_percentage)).getText().toString());
    }

    @Test
    public void aReviewWithoutPicturesShowsNoneInARowThatShowedAnothersPictures() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolCommentListActivity.class);
        intent.putExtra("schoolId", "s101");
        SchoolCommentListActivity list = Robolectric.buildActivity(SchoolCommentListActivity.class, intent)
                .setup().get();
        Backend.settle();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        // the second review's row (two pictures), scrolled away and reused for the first review (none)
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(1);
        // Binding the second review's row to the first review reproduces a recycled row reused for
        // a review without pictures.
        rows.getAdapter().bindViewHolder(row, 0);
        RecyclerView gallery = row.itemView.findViewById(R.id.recycler_gallery);
        // No adapter or an empty one both mean that none of the earlier review's pictures are left
        // showing.
        assertTrue(gallery.getAdapter() == null || gallery.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aReviewWhosePictureIsGoneSaysTheUploadFailed() {
        // a picture picked, then deleted from the phone before the review is sent
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "deleted.jpg");
        // The file is never written, so the picked path points at nothing.
        sendReviewWithPicture(gone);

        // A missing picture stops the review with this toast.
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        // Because the upload failed, no review is posted.
        assertTrue(backend.bodiesOf("School/ReviewSchool").isEmpty());
    }

    /** Writes "操场很大。" with one picture and sends it, from the intent SchoolDetailActivity sends after pictures are picked. */
    private WriteSchoolCommentActivity sendReviewWithPicture(File picture) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteSchoolCommentActivity.class);
        intent.putExtra("schoolId", "s101");
        intent.putExtra("schoolName", "徐汇实验小学");
        // imageList carries the picked pictures as a list of file paths, here just one.
        intent.putStringArrayListExtra("imageList", new ArrayList<>(Collections.singletonList(picture.getPath())));
        WriteSchoolCommentActivity write = Robolectric.buildActivity(WriteSchoolCommentActivity.class, intent)
                .setup().get();
        ((EditText) header(write).findViewById(R.id.et_content)).setText("操场很大。");
        // Sent as soon as the text is filled in; the rating bars keep their starting values.
        write.findViewById(R.id.btn_topr_txt).performClick();
        // The settle makes sure the upload and post have run before the caller checks bodies,
        // toasts or the next intent.
        Backend.settle();
        return write;
    }
}
