/*
 * Drives a person's page and the points game through the real activities under Robolectric,
 * against a backend stub that records each request body per endpoint. Each test signs in as u1,
 * builds an activity from the Intent another screen would send, lets the stubbed requests run with
 * Backend.settle, then checks the views and the request bodies. Navigation is followed by reading
 * the next started Intent from the shadow and building the target activity from it. Because the
 * stub keeps the requests of earlier steps, request counts are compared against a count taken just
 * before the action.
 */
package cn.com.ralrinix.parentchart.jobs;

import static cn.com.ralrinix.parentchart.support.Backend.last;
import static cn.com.ralrinix.parentchart.support.Screens.rows;
import static cn.com.ralrinix.parentchart.support.Screens.tap;
import static cn.com.ralrinix.parentchart.support.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.List;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.CertificateActivity;
import cn.com.ralrinix.parentchart.activity.FansActivity;
import cn.com.ralrinix.parentchart.activity.FriendDetailActivity;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.activity.PersonInfoActivity;
import cn.com.ralrinix.parentchart.activity.PersonQAActivity;
import cn.com.ralrinix.parentchart.activity.PersonShareActivity;
import cn.com.ralrinix.parentchart.activity.Renxiaomiactivity;
import cn.com.ralrinix.parentchart.activity.TaskActivity;
import cn.com.ralrinix.parentchart.support.Backend;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import server.BackendStub;

/** A person's page (following, fans, more questions) and the points game (joining, reaping, a friend's page, stealing). */
@RunWith(RobolectricTestRunner.class)
public class PeopleAndPointsTest {
    private BackendStub backend;

    @Before
    public void signedIn() {
        // The stub is started before signing in, so anything signIn or a screen sends is recorded
        // by this stub.
        backend = Backend.start();
        Backend.signIn("u1");
    }

    @Test
    public void personPageShowsTheUserAndFollowingPostsIt() {
        PersonInfoActivity person = openPerson();
        assertEquals("小雨爸爸", text(person, R.id.text_title));
        assertEquals("12 粉丝", text(person, R.id.text_fansnumber));
        assertEquals("+关注", text(person, R.id.text_guanzhu));

        // A relative count: opening the page may already have sent follow requests, so only the
        // one added by the tap is checked.
        int before = backend.bodiesOf("UserAction/FollowUser").size();
        tap(person.findViewById(R.id.text_guanzhu));
        List<String> follows = backend.bodiesOf("UserAction/FollowUser");
        assertEquals(before + 1, follows.size());
        String body = follows.get(follows.size() - 1);
        // The last body must name the person opened (u-30521) and carry followed=1; the body is
        // passed as the message so a failure shows what was sent.
        assertTrue(body, body.contains("\"refUserID\":\"u-30521\"") && body.contains("\"followed\":1"));
        // the person follows the user already (isMeFollowed), so the two now follow each other
        assertEquals("互相关注", text(person, R.id.text_guanzhu));
        // The fan count shown moves by exactly one, 12 to 13, with no page reload between.
        assertEquals("13 粉丝", text(person, R.id.text_fansnumber));
    }

    @Test
    public void pointsGameJoinsShowsTheScoreAndReaps() {
        Renxiaomiactivity game = Robolectric.buildActivity(Renxiaomiactivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Renxiaomiactivity.class)).setup().get();
        // Settled before reading the latest dialog, so the dialog the screen raises from its
        // user-info reply already exists.
        Backend.settle();
        // the signed-in user is not yet a member (stubs/server/data/UserCenter/GetUserInfoForAndroid.json): join
        int joins = backend.bodiesOf("UserCenter/BecameWelfareMember").size();
        // Taps the join button of the membership dialog; the game's score and bubbles are only
        // checked after this join.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn));
        assertEquals(joins + 1, backend.bodiesOf("UserCenter/BecameWelfareMember").size());
        // The game asks for the signed-in user's own score center, so targetUserID is u1 rather
        // than a friend.
        assertTrue(last(backend.bodiesOf("ScoreCenter/GetUserScoreCenter")).contains("\"targetUserID\":\"u1\""));
        assertEquals("1200h/3000h", text(game, R.id.text_h));
        assertEquals("乐乐妈妈", text(game, R.id.text_userName));
        assertEquals("豆豆妈", text(game, R.id.text_othername));

        ViewGroup bubbles = (ViewGroup) game.findViewById(R.id.rl_add);
        int shown = bubbles.getChildCount();
        // The bubbles are the children of rl_add; each is looked up by findViewById with its index
        // as id, so 0 is the first bubble.
        assertEquals(2, shown);
        // touch sends real down and up events, so the bubble's own touch handling decides whether
        // it reaps.
        touch(bubbles.findViewById(0));
        String reap = last(backend.bodiesOf("ScoreCenter/ReapScore"));
        assertTrue(reap, reap.contains("s-701"));
        // Reaping removes the bubble: 2 children become 1, and id 0 no longer resolves, which is
        // what the null check proves.
        assertEquals(shown - 1, bubbles.getChildCount());
        assertNull(bubbles.findViewById(0));

        tap(game.findViewById(R.id.ll_Landlordcard));
        // getNextStartedActivity consumes the Intent, so each navigation check reads a fresh one
        // and cannot see an earlier screen's.
        Intent toCertificates = shadowOf(game).getNextStartedActivity();
        assertEquals(CertificateActivity.class.getName(), toCertificates.getComponent().getClassName());
        CertificateActivity certificates = Robolectric.buildActivity(CertificateActivity.class, toCertificates).setup().get();
        Backend.settle();
        ListView list = (ListView) certificates.findViewById(R.id.list);
        // Exactly one certificate row; its number text is read from a row view built on demand
        // with getView.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("编号：XM-2026-000318",
                ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text_id)).getText().toString());

        // the tasks: the verified phone's (ScoreCenter/GetTaskDescription.json) is marked done, WeChat's is not
        tap(game.findViewById(R.id.ll_task));
        // The Intent is consumed and built in one step, so the task screen gets whatever extras
        // the game put on it.
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        Backend.settle();
        ImageView done = (ImageView) tasks.findViewById(R.id.img_completephone);
        // isShown is false if the view or any ancestor is hidden, so this checks the mark is
        // visible and has an image, not only that it exists.
        assertTrue(done.isShown() && done.getDrawable() != null);
        assertFalse(tasks.findViewById(R.id.img_completewx).isShown());
    }

    @Test
    public void friendsPageStealsOnlyStealablePoints() {
        Renxiaomiactivity game = Robolectric.buildActivity(Renxiaomiactivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Renxiaomiactivity.class)).setup().get();
        Backend.settle();
        // The join dialog is tapped first, as in the other game tests, before the friend card is
        // used.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn));
        // rl_no1 is the card of the first friend in the score center reply; its user id travels as
        // the "userId" extra.
        tap(game.findViewById(R.id.rl_no1));
        Intent toFriend = shadowOf(game).getNextStartedActivity();
        assertEquals(FriendDetailActivity.class.getName(), toFriend.getComponent().getClassName());
        assertEquals("u-40012", toFriend.getStringExtra("userId"));

        FriendDetailActivity friend = Robolectric.buildActivity(FriendDetailActivity.class, toFriend).setup().get();
        Backend.settle();
        // Opening the friend's page asks for that friend's score center, so targetUserID switches
        // from u1 to u-40012.
        assertTrue(last(backend.bodiesOf("ScoreCenter/GetUserScoreCenter")).contains("\"targetUserID\":\"u-40012\""));
        ViewGroup bubbles = (ViewGroup) friend.findViewById(R.id.rl_add);
        // the second bubble is not stealable: dimmed, and a touch does not reach it
        assertFalse(bubbles.findViewById(1).isClickable());
        // Floats are compared with a 0.001 tolerance; 0.3 is the dimmed alpha that marks a bubble
        // that cannot be taken.
        assertEquals(0.3f, bubbles.findViewById(1).getAlpha(), 0.001f);
        assertTrue(bubbles.findViewById(0).isClickable());

        int children = bubbles.getChildCount();
        // The child count is taken first, because a steal adds a view instead of removing the
        // bubble.
        touch(bubbles.findViewById(0));
        String steal = last(backend.bodiesOf("ScoreCenter/StealScoreForAndroid"));
        assertTrue(steal, steal.contains("s-701"));
        // the stolen points float up from the bubble, which is dimmed
        assertEquals(children + 1, bubbles.getChildCount());
        assertEquals("+5.0", ((TextView) bubbles.getChildAt(children)).getText().toString());
        assertEquals(0.3f, bubbles.findViewById(0).getAlpha(), 0.001f);

        friend.onBackPressed();
        // Leaving by back sets result code 100 and finishes the page.
        assertEquals(100, shadowOf(friend).getResultCode());
        assertTrue(friend.isFinishing());
    }

    @Test
    public void personPageLeadsToMoreQuestionsAndFans() {
        PersonInfoActivity person = openPerson();
        // 4 questions: 3 shown and a link to the rest; 2 answers: no link
        assertEquals(3, ((ListView) person.findViewById(R.id.listq)).getAdapter().getCount());
        assertEquals(View.VISIBLE, person.findViewById(R.id.ll_lookmore_ques).getVisibility());
        assertEquals(View.GONE, person.findViewById(R.id.ll_lookmore_answer).getVisibility());

        tap(person.findViewById(R.id.ll_lookmore_ques));
        Intent toQuestions = shadowOf(person).getNextStartedActivity();
        assertEquals(PersonQAActivity.class.getName(), toQuestions.getComponent().getClassName());
        // state 1 tells PersonQAActivity to show questions, with the person's id under
        // "targetUserID".
        assertEquals(1, toQuestions.getIntExtra("state", 0));
        assertEquals("u-30521", toQuestions.getStringExtra("targetUserID"));

        tap(person.findViewById(R.id.text_fansnumber));
        Intent toFans = shadowOf(person).getNextStartedActivity();
        assertEquals(FansActivity.class.getName(), toFans.getComponent().getClassName());
        FansActivity fans = Robolectric.buildActivity(FansActivity.class, toFans).setup().get();
        Backend.settle();
        assertEquals("小雨爸爸的粉丝", text(fans, R.id.text_title));
        // The fans screen sends the person's id in its user-list request, checked on the last
        // body.
        String asked = last(backend.bodiesOf("UserList/GetUserListForAndroid"));
        assertTrue(asked, asked.contains("u-30521"));
        // the list's header and footer views count as rows
        assertEquals(2, ((ListView) fans.findViewById(R.id.list)).getAdapter().getCount() - 2);
        // the last fan opens (position 2: the header comes first)
        ((ListView) fans.findViewById(R.id.list)).performItemClick(null, 2, 0);
        assertEquals("u-40077", shadowOf(fans).getNextStartedActivity().getStringExtra("targetUserID"));
    }

    @Test
    public void signedOutFollowGoesToSignInAndClosingTheJoinDialogLeavesTheGame() {
        PersonInfoActivity person = openPerson();
        // Clearing the stored user signs out while the page stays open, so the tap sees no user.
        BTPreferences.getInstance(RuntimeEnvironment.getApplication()).setmUser(null);
        int before = backend.bodiesOf("UserAction/FollowUser").size();
        tap(person.findViewById(R.id.text_guanzhu));
        assertEquals(LoginActivity.class.getName(), shadowOf(person).getNextStartedActivity().getComponent().getClassName());
        // No follow request is sent when signed out, and the label stays unchanged below.
        assertEquals(before, backend.bodiesOf("UserAction/FollowUser").size());
        assertEquals("+关注", text(person, R.id.text_guanzhu));

        // Signs in again, since the game screen is opened in the same test after the signed-out
        // part.
        Backend.signIn("u1");
        Renxiaomiactivity game = Robolectric.buildActivity(Renxiaomiactivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Renxiaomiactivity.class)).setup().get();
        Backend.settle();
        int joins = backend.bodiesOf("UserCenter/BecameWelfareMember").size();
        Dialog join = ShadowDialog.getLatestDialog();
        // The close icon dismisses the dialog and finishes the game without sending a join
        // request.
        tap(join.findViewById(R.id.imgclose));
        assertFalse(join.isShowing());
        assertTrue(game.isFinishing());
        assertEquals(joins, backend.bodiesOf("UserCenter/BecameWelfareMember").size());
    }

    @Test
    public void personWithoutAProfileLeavesNoLoadingCover() {
        // A "null" reply body gives the page no profile; the check is that the loading dialog is
        // no longer showing afterwards.
        backend.answer("ViewUser/GetViewUserInfoVer3", "null");
        openPerson();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sharesStillOpenAfterARefreshBringsNoList() {
        // as PersonInfoActivity's ll_lookmore_share opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonShareActivity.class)
                .putExtra("targetUserID", "u-30521");
        PersonShareActivity shares = Robolectric.buildActivity(PersonShareActivity.class, intent).setup().get();
        Backend.settle();
        ListView list = (ListView) shares.findViewById(R.id.list);
        // rows counts the list's data rows; the reply holds two shares.
        assertEquals(2, rows(list));

        // An empty object reply carries no list; the refresh must keep the rows already shown and
        // their click targets.
        backend.answer("ViewUser/GetViewUserArticleListVer3", "{}");
        shares.onRefresh();
        Backend.settle();
        // the rows shown still open their articles (position 1: the header comes first)
        list.performItemClick(null, 1, 0);
        // The first share row opens its article with id a-5501 under "articleID".
        assertEquals("a-5501", shadowOf(shares).getNextStartedActivity().getStringExtra("articleID"));
    }

    /**
     * Opens u-30521's page as other screens do, settles, and asserts the info request named that
     * user before returning the page.
     */
    private PersonInfoActivity openPerson() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class)
                .putExtra("targetUserID", "u-30521");
        PersonInfoActivity person = Robolectric.buildActivity(PersonInfoActivity.class, intent).setup().get();
        Backend.settle();
        assertTrue(last(backend.bodiesOf("ViewUser/GetViewUserInfoVer3")).contains("\"targetUserID\":\"u-30521\""));
        return person;
    }

    /** A finger on the view: a press and its release at the same point. */
    private static void touch(View view) {
        // Both events carry the same point (10, 10) and zero times; dispatchTouchEvent goes
        // through the view's touch handling, so a view that is not clickable does not react as it
        // would to performClick.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // Settled after the touch, so any reap or steal request is recorded before the caller
        // reads it.
        Backend.settle();
    }

    @Test
    public void aPlayerWithoutFriendsSeesTheGame() {
        // A score center reply with every list empty: no bubbles, no friends and no strangers.
        backend.answer("ScoreCenter/GetUserScoreCenter", "{\"userInfo\":{\"nickName\":\"乐乐妈妈\"},\"scoreValue\":1200,\"level\":2,"
                + "\"scoreList\":[],\"scoreActivityList\":[],\"friendScoreList\":[],\"strangerList\":[]}");
        Renxiaomiactivity game = Robolectric.buildActivity(Renxiaomiactivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Renxiaomiactivity.class)).setup().get();
        Backend.settle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn));
        assertEquals("1200h/3000h", text(game, R.id.text_h));
        assertEquals("乐乐妈妈", text(game, R.id.text_userName));
        // no first friend: its card opens nobody
        tap(game.findViewById(R.id.rl_no1));
        // The first friend card starts nothing when there is no friend, so no Intent is queued.
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void aFanFollowedFromTheFansListStaysFollowedWhenItsRowIsDrawnAgain() {
        // Opened directly with type 4, the person's id under "targetID" and a nickname, the extras
        // the fans screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FansActivity.class)
                .putExtra("type", 4).putExtra("targetID", "u-30521").putExtra("nickname", "小雨爸爸");
        FansActivity fans = Robolectric.buildActivity(FansActivity.class, intent).setup().get();
        Backend.settle();
        ListView list = (ListView) fans.findViewById(R.id.list);
        // the first fan (position 1: the header comes first) is not followed yet
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("关注", text(row, R.id.text_status));
        int before = backend.bodiesOf("UserAction/FollowUser").size();
        tap(row.findViewById(R.id.text_status));
        // Exactly one follow request results from tapping the row's status label.
        assertEquals(before + 1, backend.bodiesOf("UserAction/FollowUser").size());
        // scrolled away and back: the row is drawn anew, and the fan follows the user already
        assertEquals("互相关注", text(list.getAdapter().getView(1, null, list), R.id.text_status));
    }
}
