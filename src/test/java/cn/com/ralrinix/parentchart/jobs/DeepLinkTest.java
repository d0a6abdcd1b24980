/*
 * Tests that MainActivity turns a link into a started screen, and that each screen reached only
 * this way can be created, laid out and destroyed with the extras a link gives it. follow builds
 * the link, sets up MainActivity with it through Robolectric and searches all the intents
 * MainActivity started for the one naming the expected class, failing if none does. Every test
 * runs with frames paused and a signed-in stub backend, and frame advances pending answers and the
 * main looper together. Some cases then drive a screen directly, handing it location fixes, media
 * info or network state that the JVM cannot supply.
 */
package cn.com.ralrinix.parentchart.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.CommentDetaiActivity;
import cn.com.ralrinix.parentchart.activity.LoactionActivity;
import cn.com.ralrinix.parentchart.activity.MainActivity;
import cn.com.ralrinix.parentchart.activity.TopicAnswerActivity;
import cn.com.ralrinix.parentchart.support.Backend;
import cn.com.ralrinix.parentchart.support.Screens;
import com.amap.api.location.AMapLocation;

/**
 * The screens no other screen starts, opened by MainActivity's link obravex://normal/&lt;path&gt;?key=value,
 * which starts the class named by the path with the query as extras.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * Link path and query of each such screen that compiles. Left out: LoactionActivity (its fixes come from AMap's
     * location client; its own case below hands them over), live.StreamingActivity (real streaming), MerChantRecommentValueActivity (reads
     * a list of reviews from its extras, which a link cannot carry).
     */
    private static final String[][] LINKS = {
            {".activity.ActivitiesActivity", "id=7"},
            {".activity.ActivitiesCommentDetaiActivity", "targetID=7"},
            {".activity.AnswerDetalActivity", "targetID=7"},
            {".activity.BigViewPagerActivity", "position=0"},
            {".activity.CommentDetaiActivity", "targetID=7"},
            {".activity.CommitActivity", "id=7"},
            {".activity.ExpertListActivity", "id=7"},
            {".activity.ExpertNoMatchingActivity", "id=7"},
            {".activity.HotTopicActivity", "id=7"},
            {".activity.IntSchoolMoneyDetail", "id=7"},
            {".activity.MatchingExpertActivity", "id=7"},
            {".activity.NewWebViewActivity", "url=https://m.example.com/page"},
            {".activity.PhoneLoginActivity", "id=7"},
            {".activity.PocketAuthenticationActivity", "id=7"},
            {".activity.ProductListActivity", "id=7"},
            {".activity.QAndAActivity", "id=7"},
            {".activity.RegisterWriteNameActivity", "id=7"},
            {".activity.SchoolDescActivity", "id=7"},
            {".activity.SearchActivituy", "id=7"},
            {".activity.SearchSchoolActivity", "id=7"},
            {".activity.SetingBaseInfoActivity", "id=7"},
            {".activity.ShengXueActivity", "id=7"},
            {".activity.SunActivity", "id=7"},
            {".activity.TestActivity", "id=7"},
            {".activity.TopicAnswerActivity", "targetUserID=u2&title=t"},
            {".activity.UserActivitys", "id=7"},
            {".activity.VideoPlayActivity", "url=https://m.example.com/video.mp4"},
            {".activity.ZeXiaoActivity", "id=7"},
            {".activity.knowZexiaoActivity", "id=7"},
            {".mp3.Mp3Activity", "id=7"},
    };

    /**
     * Frames are paused before the backend starts or any screen opens, so no screen in any test
     * gets a frame on its own.
     */
    @Before
    public void signedIn() {
        // frames come only when the clock is moved: some screens animate without end
        ShadowChoreographer.setPaused(true);
        Backend.start();
        Backend.signIn("u1");
    }

    @Test
    public void linkStartsTheNamedScreenWithItsQueryAsExtras() {
        // The query's two pairs must arrive as separate string extras, each under its own key.
        Intent next = follow(".activity.TopicAnswerActivity", "targetUserID=u2&title=Topic");
        // The path's leading dot joins it to the app package, which gives the full class name.
        assertEquals("cn.com.ralrinix.parentchart.activity.TopicAnswerActivity", next.getComponent().getClassName());
        assertEquals("u2", next.getExtras().getString("targetUserID"));
        assertEquals("Topic", next.getExtras().getString("title"));

        next = follow(".activity.CommentDetaiActivity", "targetID=42");
        assertEquals("cn.com.ralrinix.parentchart.activity.CommentDetaiActivity", next.getComponent().getClassName());
        assertEquals("42", next.getExtras().getString("targetID"));

        // A null query builds a link with no question mark at all, and the screen must still
        // start.
        next = follow(".mp3.Mp3Activity", null);
        assertEquals("cn.com.ralrinix.parentchart.mp3.Mp3Activity", next.getComponent().getClassName());
    }

    @Test
    public void eachScreenOpensByTheIntentTheLinkSends() {
        // Failures are collected instead of thrown, so one broken screen does not hide the others;
        // all of them are reported in one message.
        List<String> failed = new ArrayList<>();
        for (String[] link : LINKS) {
            Intent next = follow(link[0], link[1]);
            try {
                // The class is loaded by the name in the started intent, so a path that names no
                // Activity fails here with ClassNotFoundException or ClassCastException and is
                // recorded.
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // setup takes the screen through create, start, resume and visible, with the
                // link's intent as the screen's own intent.
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, next).setup();
                Backend.settle();
                View screenView = controller.get().getWindow().getDecorView();
                // Measuring the decor view at exactly 1080 by 1920 runs the layout's measure pass
                // at phone size, which setup alone does not do.
                screenView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                // Settling after destroy delivers answers still in flight to the destroyed screen,
                // so any error they raise is recorded under this link.
                controller.pause().stop().destroy();
                Backend.settle();
            } catch (Throwable e) {
                // Catching Throwable records errors such as NoClassDefFoundError as well as
                // exceptions.
                failed.add(link[0] + ": " + e);
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());
    }

    /** Opens MainActivity with the link, as the system hands it over, and returns the screen it starts. */
    private Intent follow(String path, String query) {
        // Nothing is encoded here, so the path and query must already be valid URI text.
        Uri uri = Uri.parse("obravex://normal/" + path + (query == null ? "" : "?" + query));
        Intent link = new Intent(Intent.ACTION_VIEW, uri);
        // MainActivity is set up anew on each call, so intents started by earlier calls are not in
        // its list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        String screen = "cn.com.ralrinix.parentchart" + path;
        // the main screen may also start the permission check; the link's screen is among what it started
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
            // Intents without a component, which name no class, are skipped.
            if (next.getComponent() != null && screen.equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(screen + " was not started");
    }

    @Test
    public void linkWithAFlagWithoutValueOpensItsScreen() {
        // fromShare carries no value; the link must still open its screen, and the pair before the
        // flag must keep its value.
        Intent next = follow(".activity.CommentDetaiActivity", "targetID=42&fromShare");
        assertEquals("42", next.getExtras().getString("targetID"));
    }

    @Test
    public void linkToAScreenWithItsOwnWayInOpensNothing() {
        // ChangePhoneActivity is linked with a query yet must not be started; the loop drains
        // every intent MainActivity started and checks that none names it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("obravex://normal/.activity.ChangePhoneActivity?phone=1"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
            assertFalse(String.valueOf(next.getComponent()).contains("ChangePhoneActivity"));
        }
    }

    @Test
    public void nearbysLoadingGoesWhenTheAskedForFixComes() {
        // The nearby answer is an empty object, so only the loading state is under test, not any
        // results.
        Backend.up().answer("IndexPage/GetNeighboring", "{}");
        Intent next = follow(".activity.LoactionActivity", null);
        // The screen is built from the intent the link produced, not from the link itself.
        LoactionActivity nearby = Robolectric.buildActivity(LoactionActivity.class, next).setup().get();
        // AMap's location service does not run on the JVM: the test hands the screen its fixes as the client does
        nearby.onLocationChanged(fix("上海市静安区"));
        frame();
        // After the first fix the address view must be shown, and tapping it must open a dialog.
        assertTrue(nearby.findViewById(R.id.textaddress).isShown());
        nearby.findViewById(R.id.textaddress).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A second fix, with a different address, must close the dialog that the tap opened once a
        // frame has passed.
        nearby.onLocationChanged(fix("上海市黄浦区"));
        frame();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The answers in flight, and a frame: the answers wait behind the layout that the frame does. */
    private static void frame() {
        // Settles first, then idles the main looper for one second; with the choreographer paused,
        // moving the clock is what lets a frame run.
        Backend.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static AMapLocation fix(String address) {
        // Error code 0 is set so the fix reads as having no error; the coordinates are the same in
        // every fix and only the address varies.
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setAddress(address);
        return fix;
    }

    @Test
    public void closingTopicAnswersAfterAVoiceAnswerPlayedStopsAndReleasesItsPlayer() {
        String audio = "https://m.example.com/answer.mp3";
        // One question whose answer is a voice clip, answerType 0, pointing at the audio URL
        // registered below.
        Backend.up().answer("Topic/GetQuestionListForAndroid", "{\"questionList\":[{\"questionId\":\"q1\",\"text\":\"哪所好\","
                + "\"answerDatail\":{\"answerType\":0,\"audioUrl\":\"" + audio + "\",\"audioLength\":\"3\"}}]}");
        // Registering the URL with a 3000 ms duration gives the shadow player media to prepare and
        // play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Intent next = follow(".activity.TopicAnswerActivity", "targetUserID=u2&title=Topic");
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener is set after follow, so only players created from here on are recorded,
        // through their shadows.
        ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> players.add(shadow));
        ActivityController<TopicAnswerActivity> topic = Robolectric.buildActivity(TopicAnswerActivity.class, next).setup();
        frame();
        // The screen is laid out before the click on fram_layout.
        Screens.layOut(topic.get().getWindow().getDecorView());
        Screens.click(topic.get(), R.id.fram_layout);
        frame();
        // The tap must have created exactly one player and started it.
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        topic.pause().stop().destroy();
        // Destroying the screen must leave that player in END, the state that release puts it in.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void commentsThatFailedToLoadAreShownByAPullUp() {
        Intent next = follow(".activity.CommentDetaiActivity", "targetID=7");
        // Only the screen's creation runs offline, so its first page fails and onLoadMore makes
        // the first request with the network up.
        Backend.network(false);
        CommentDetaiActivity comments = Robolectric.buildActivity(CommentDetaiActivity.class, next).setup().get();
        Backend.network(true);
        comments.onLoadMore();
        frame();
        // the first page, which never came, is asked for again
        assertTrue(Backend.last("Article/GetCommentListForAndroid").contains("\"pageIndex\":1"));
        // the two comments and the row the list keeps after them
        assertEquals(3, Screens.rows((ListView) comments.findViewById(R.id.list)));
        // and the friends' comments on their tab likewise
        Backend.up().answer("Article/GetFriendCommentListForAndroid", "{\"commentList\":[{\"commentID\":\"c-901\","
                + "\"text\":\"同意。\",\"user\":{\"userId\":\"u102\",\"nickName\":\"乐乐爸爸\"}}]}");
        // Clicking tex is expected to switch to the friends' tab, whose load-more must likewise
        // ask for page 1.
        Screens.click(comments, R.id.tex);
        comments.onLoadMore();
        frame();
        assertTrue(Backend.last("Article/GetFriendCommentListForAndroid").contains("\"pageIndex\":1"));
        // One friend comment, and unlike the first list no extra row after it.
        assertEquals(1, Screens.rows((ListView) comments.findViewById(R.id.friendlist)));
    }
}
