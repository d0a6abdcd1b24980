/*
 * Robolectric tests that drive the message centre, its comment, like and system lists, a private
 * chat between two IM users, and the rules that stop a message from being sent. Each test gets a
 * fresh backend and app user "u1" from the @Before method, and requests are checked through the
 * backend's recorded bodies. Screens are reached the way the app reaches them: a tap, then
 * assertStarted for the started intent, then open() to build that screen from the intent. The IM
 * side is driven through the shared TIMManager singleton, and every IM call uses Callback, so an
 * IM error fails the test.
 */
package cn.com.ralrinix.parentchart.jobs;

import static cn.com.ralrinix.parentchart.support.Screens.assertStarted;
import static cn.com.ralrinix.parentchart.support.Screens.rows;
import static cn.com.ralrinix.parentchart.support.Screens.tap;
import static cn.com.ralrinix.parentchart.support.Screens.text;
import static cn.com.ralrinix.parentchart.support.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ArticleDetailActivity;
import cn.com.ralrinix.parentchart.activity.CommentMessageActivity;
import cn.com.ralrinix.parentchart.activity.FabulousActivity;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.activity.MessageActivity;
import cn.com.ralrinix.parentchart.activity.PersonInfoActivity;
import cn.com.ralrinix.parentchart.activity.SystemMessageActivity;
import cn.com.ralrinix.parentchart.chart.ChatActivity;
import cn.com.ralrinix.parentchart.chart.ConversationListActivity;
import cn.com.ralrinix.parentchart.support.Backend;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import server.BackendStub;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/** The message centre and its lists; a private chat and the conversation list. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Per-test backend; bodiesOf(path) returns the request bodies sent to that path, so counts and
     * contents show what each screen asked for.
     */
    private BackendStub backend;

    @Before
    public void signedIn() {
        backend = Backend.start();
        Backend.signIn("u1");
    }

    @Test
    public void messageCentreShowsTheCountsAndEachList() {
        MessageActivity centre = open(MessageActivity.class, new Intent());
        // Exactly one info request on opening; a screen that fetched twice on start would fail
        // here.
        assertEquals(1, backend.bodiesOf("MessageCenter/GetUserMessageInfo").size());
        // stubs/server/data/MessageCenter/GetUserMessageInfo.json: 3 comments, no new like, 2 system messages
        assertEquals("3", text(centre, R.id.text_num2));
        assertEquals("乐乐妈妈评论了你：说得很对，我们也是这样准备的。", text(centre, R.id.text_desc2));
        // With 3 comments the empty marker no2 is hidden; ll3 is gone because there is no new
        // like, while text_desc3 still holds the latest like's text.
        assertEquals(View.GONE, centre.findViewById(R.id.no2).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.ll3).getVisibility());
        assertEquals("小雨爸爸赞了你的回答", text(centre, R.id.text_desc3));
        assertEquals("2", text(centre, R.id.text_num4));

        tap(centre.findViewById(R.id.tl_pinglunwode));
        // The centre stays open behind each list, so later taps at 82, 88 and 98 go back to the
        // same centre instance.
        CommentMessageActivity comments = open(CommentMessageActivity.class, assertStarted(centre, CommentMessageActivity.class));
        ListView list = (ListView) comments.findViewById(R.id.videolist);
        assertEquals(2, rows(list));
        // row() skips header views, so 0 is the first comment row and 1 the second.
        assertTrue(texts(row(list, 0)).contains("说得很对，我们也是这样准备的。"));
        assertTrue(texts(row(list, 1)).contains("豆豆妈"));
        // a comment on an article opens the article
        tap(row(list, 0).findViewById(R.id.rl_rootview));
        Intent toArticle = assertStarted(comments, ArticleDetailActivity.class);
        // A comment row's articleID extra names the article the comment was made on.
        assertEquals("a-5501", toArticle.getStringExtra("articleID"));

        tap(centre.findViewById(R.id.tl_zanwode));
        FabulousActivity likes = open(FabulousActivity.class, assertStarted(centre, FabulousActivity.class));
        list = (ListView) likes.findViewById(R.id.videolist);
        assertEquals(1, rows(list));
        assertTrue(texts(row(list, 0)).contains("徐汇区哪些小学有课后托管？"));

        tap(centre.findViewById(R.id.tl_xitongxiaoxi));
        SystemMessageActivity system = open(SystemMessageActivity.class, assertStarted(centre, SystemMessageActivity.class));
        list = (ListView) system.findViewById(R.id.videolist);
        assertEquals(2, rows(list));
        // system messages carry their kind; an event message tells the sign-up's state in place of its text
        assertTrue(texts(row(list, 0)).contains("优惠券"));
        List<String> event = texts(row(list, 1));
        assertTrue(event.toString(), event.contains("活动") && event.contains("报名审核通过"));
        // The system list asks for page 1 first.
        assertTrue(backend.bodiesOf("MessageCenter/GetSysMessageListForAndroid").get(0).contains("\"pageIndex\":1"));

        tap(centre.findViewById(R.id.tl_sixin));
        // Only the started intent is checked; the conversation list itself is opened in the next
        // test.
        assertStarted(centre, ConversationListActivity.class);
    }

    @Test
    public void aTypedMessageIsSentShownAndInThePeersConversations() {
        // as a phone sign-in or a restart leaves it: the IM identifier stored, the IM not joined
        TIMManager.getInstance().logout(new Callback());
        // The identifier is set on the stored user object, so the chat screen finds im-u1 as the
        // sender.
        BTPreferences.getInstance(RuntimeEnvironment.getApplication()).getmUser().setIdentifier("im-u1");
        PersonInfoActivity person = open(PersonInfoActivity.class, new Intent().putExtra("targetUserID", "u-30521"));
        tap(person.findViewById(R.id.ll_sixin));
        Intent toChat = assertStarted(person, ChatActivity.class);
        // The chat target is the IM identifier of the person shown: user "u-30521" gives
        // "im-u-30521".
        assertEquals("im-u-30521", toChat.getStringExtra("identify"));
        ChatActivity chat = open(ChatActivity.class, toChat);
        ListView messages = (ListView) chat.findViewById(R.id.list);
        // A new conversation opens with no messages.
        assertEquals(0, messages.getAdapter().getCount());

        type(chat, "周六上午有空聊聊择校吗？");
        tap(sendButton(chat));
        assertEquals(1, messages.getAdapter().getCount());
        // Sent messages are drawn in the right panel; received ones use leftPanel, as checked at
        // 137.
        assertTrue(texts(messages.getAdapter().getView(0, null, messages).findViewById(R.id.rightPanel)).contains("周六上午有空聊聊择校吗？"));
        // The input is cleared after a send.
        assertEquals("", input(chat).getText().toString());

        // the other user signs in and starts the app: the chat is in their list, unread, and opens with the message
        TIMManager.getInstance().logout(new Callback());
        // Both users share the one TIMManager in this process; switching the stored identifier
        // after logout is what makes the next screen act as the peer.
        BTPreferences.getInstance(RuntimeEnvironment.getApplication()).getmUser().setIdentifier("im-u-30521");
        ConversationListActivity conversations = open(ConversationListActivity.class, new Intent());
        ListView list = (ListView) conversations.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // The row names the sender by IM identifier, shows the last text and counts 1 unread.
        assertEquals("im-u1", ((TextView) row.findViewById(R.id.text_name)).getText().toString());
        assertEquals("周六上午有空聊聊择校吗？", ((TextView) row.findViewById(R.id.text_message)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.text_unread)).getText().toString());
        // Position 0 and id 0: the only conversation row.
        list.performItemClick(row, 0, 0);
        Intent toReply = assertStarted(conversations, ChatActivity.class);
        assertEquals("im-u1", toReply.getStringExtra("identify"));
        ChatActivity reply = open(ChatActivity.class, toReply);
        ListView replyMessages = (ListView) reply.findViewById(R.id.list);
        assertEquals(1, replyMessages.getAdapter().getCount());
        assertTrue(texts(replyMessages.getAdapter().getView(0, null, replyMessages).findViewById(R.id.leftPanel)).contains("周六上午有空聊聊择校吗？"));
    }

    @Test
    public void emptyOrSignedOutMessagesAreNotSent() {
        // imSignIn also asserts the login took effect, so the chat below runs as im-u2.
        imSignIn("im-u2");
        ChatActivity chat = open(ChatActivity.class, new Intent().putExtra("identify", "im-u-50001"));
        ListView messages = (ListView) chat.findViewById(R.id.list);
        // nothing typed: the send button cannot be tapped
        assertFalse(sendButton(chat).isEnabled());
        type(chat, "你好");
        assertTrue(sendButton(chat).isEnabled());
        type(chat, "");
        assertFalse(sendButton(chat).isEnabled());
        assertEquals(0, messages.getAdapter().getCount());

        // signed out of the IM, a message fails and is not shown nor kept
        TIMManager.getInstance().logout(new Callback());
        type(chat, "还在吗？");
        tap(sendButton(chat));
        assertEquals(0, messages.getAdapter().getCount());
        // Signing in as the peer and finding no conversation shows the failed message left nothing
        // on either side.
        imSignIn("im-u-50001");
        assertTrue(TIMManager.getInstance().getConversationList().isEmpty());

        // signed out of the app, the person page's message button leads to sign-in
        BTPreferences.getInstance(RuntimeEnvironment.getApplication()).setmUser(null);
        PersonInfoActivity person = open(PersonInfoActivity.class, new Intent().putExtra("targetUserID", "u-30521"));
        tap(person.findViewById(R.id.ll_sixin));
        assertStarted(person, LoginActivity.class);
    }

    /**
     * setClass keeps the intent's extras, so an intent returned by assertStarted opens exactly
     * what the app sent; setup() runs the screen through create, start and resume, and settle lets
     * its requests answer before the caller checks.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Backend.settle();
        return activity;
    }

    private static void imSignIn(String identifier) {
        // The signature is "sig-" plus the identifier, e.g. "sig-im-u2".
        TIMManager.getInstance().login(identifier, "sig-" + identifier, new Callback());
        assertEquals(identifier, TIMManager.getInstance().getLoginUser());
    }

    private static void type(ChatActivity chat, String text) {
        input(chat).setText(text);
        // Settling after the text change lets the send button's state catch up before it is
        // checked.
        Backend.settle();
    }

    private static EditText input(ChatActivity chat) {
        // A null text matches the first EditText in the panel.
        return find((ViewGroup) chat.findViewById(R.id.input_panel), EditText.class, null);
    }

    private static Button sendButton(ChatActivity chat) {
        return find((ViewGroup) chat.findViewById(R.id.input_panel), Button.class, "发送");
    }

    /**
     * Only direct children of the group are searched and the first match wins; when none matches,
     * the error names the type and text, e.g. "no Button 发送".
     */
    private static <V extends TextView> V find(ViewGroup group, Class<V> type, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child) && (text == null || text.equals(((TextView) child).getText().toString()))) {
                return type.cast(child);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + text);
    }

    private static View row(ListView list, int position) {
        // Header views come first in the adapter: with one header, position 0 reads adapter index
        // 1.
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    /**
     * Turns any IM failure into an AssertionError carrying the SDK's description; success needs no
     * action.
     */
    private static final class Callback implements TIMCallBack {
        @Override
        public void onError(int code, String desc) {
            throw new AssertionError(desc);
        }

        @Override
        public void onSuccess() {
        }
    }
}
