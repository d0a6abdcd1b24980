/*
 * Robolectric tests that drive the article detail, comment list, comment input, topic and video
 * list screens against a stubbed backend, checking both what each screen shows and which request
 * bodies it posted. Before each test the stub is started and user u1 is signed in; after each test
 * every opened screen is closed and pending answers are settled. Screens come up through
 * Screens.open, and Backend.settle finishes requests in flight. Backend.last returns the latest
 * body posted to an endpoint, so any assertion on a request must follow a settle. Most tests go
 * through openArticle, which always asks for article 7.
 */
package cn.com.ralrinix.parentchart.jobs;

import static cn.com.ralrinix.parentchart.support.Backend.last;
import static cn.com.ralrinix.parentchart.support.Screens.click;
import static cn.com.ralrinix.parentchart.support.Screens.open;
import static cn.com.ralrinix.parentchart.support.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ArticleDetailActivity;
import cn.com.ralrinix.parentchart.activity.ArticleDetailCommentDetaiActivity;
import cn.com.ralrinix.parentchart.activity.InputActivityTo;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.activity.MessageActivity;
import cn.com.ralrinix.parentchart.activity.SchoolDetailActivity;
import cn.com.ralrinix.parentchart.activity.TopicActivity;
import cn.com.ralrinix.parentchart.activity.TopicArListActivity;
import cn.com.ralrinix.parentchart.activity.VideoListActivity;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.support.Backend;
import cn.com.ralrinix.parentchart.support.Screens;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import server.BackendStub;

/** An article with its comments, commenting on it, and a topic with its articles and products. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    /**
     * Kept so a test can count the bodies posted to one endpoint, or replace that endpoint's
     * answer before the screen that asks for it opens.
     */
    private BackendStub backend;

    /**
     * Runs before each test, so every screen opens with a signed-in user; one test later
     * overwrites the stored user to sign out.
     */
    @Before
    public void signedIn() {
        backend = Backend.start();
        Backend.signIn("u1");
    }

    /**
     * Screens are closed first and pending answers settled after, so answers still in flight reach
     * screens that are already gone.
     */
    @After
    public void closeScreens() {
        Screens.closeOpened();
        Backend.settle();
    }

    @Test
    public void anArticleShowsItsCommentsAndTakesATypedComment() {
        ArticleDetailActivity article = openArticle();
        // Both requests are keyed by the articleID passed in the intent, sent as the quoted string
        // 7.
        assertTrue(last("Article/GetArticle").contains("\"articleID\":\"7\""));
        assertTrue(last("Article/GetCommentListForAndroid").contains("\"targetID\":\"7\""));
        // The header reads four participants while the list holds only two rows, so the header
        // count is not the number of rows loaded.
        assertEquals("4人参与评论", text(article.getWindow().getDecorView(), R.id.text_reviewnum));
        assertFalse(article.findViewById(R.id.myvideoview).isShown());
        ListView comments = (ListView) article.findViewById(R.id.list);
        assertEquals(2, comments.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row, so the row shows item 0 alone.
        View first = comments.getAdapter().getView(0, null, comments);
        assertEquals("小雨妈妈", text(first, R.id.text_name1));
        assertEquals("3赞", text(first, R.id.text_thumbnum));
        assertEquals("1回复", text(first, R.id.text_commentbnum));

        // 写评论 opens the comment input for this article
        int loads = backend.bodiesOf("Article/GetCommentListForAndroid").size();
        // The write box does not open the input itself: the article starts it by intent, which the
        // test takes from the shadow and opens by hand.
        click(article.findViewById(R.id.ll_edit));
        Intent input = shadowOf(article).getNextStartedActivity();
        assertEquals(InputActivityTo.class.getName(), input.getComponent().getClassName());
        InputActivityTo writing = open(InputActivityTo.class, input);
        ((EditText) writing.findViewById(R.id.edit)).setText("开放日我们也去看了，很有收获。");
        click(writing.findViewById(R.id.text_send));
        // Settling lets both the comment post and the article's follow-up reload finish before
        // either is checked.
        Backend.settle();

        // The body must name article 7, carry commentType as the string 0 and hold the typed text;
        // the body itself is the failure message.
        String body = last("UserAction/Comment");
        assertTrue(body, body.contains("\"targetID\":\"7\"") && body.contains("\"commentType\":\"0\"")
                && body.contains("开放日我们也去看了，很有收获。"));
        // the article hears of the new comment and reloads its comments
        assertTrue(backend.bodiesOf("Article/GetCommentListForAndroid").size() > loads);
    }

    @Test
    public void allOfAnArticlesCommentsOpenOnTheirOwnScreen() {
        ArticleDetailActivity article = openArticle();
        // Tapping the comment count, not a separate button, is what starts the full comment
        // screen.
        click(article.findViewById(R.id.text_reviewnum));
        Intent all = shadowOf(article).getNextStartedActivity();
        assertEquals(ArticleDetailCommentDetaiActivity.class.getName(), all.getComponent().getClassName());
        ArticleDetailCommentDetaiActivity comments = open(ArticleDetailCommentDetaiActivity.class, all);
        // The comment screen loads its own comments once opened, so it is settled before its title
        // and rows are read.
        Backend.settle();
        assertEquals("4人参与评论", text(comments.getWindow().getDecorView(), R.id.text_title));
        ListView list = (ListView) comments.findViewById(R.id.list);
        // The full list carries header views, so its adapter is a HeaderViewListAdapter; rows are
        // counted on the wrapped adapter to leave the headers out.
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(2, rows.getCount());
        // Position 1 is the second of the two comments in the stub's default answer.
        assertEquals("乐乐爸爸", text(rows.getView(1, null, list), R.id.text_name1));
    }

    @Test
    public void sharingAnArticleToWeChatIsReported() {
        ArticleDetailActivity article = openArticle();
        click(article.findViewById(R.id.img_share));
        // The share sheet is a PopupWindow rather than an activity, so it is found as the
        // application's latest popup.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(share.getContentView().findViewById(R.id.ll_friend));
        Backend.settle();
        String body = last("UserAction/Share");
        // shareType is matched as the bare number 1, unlike the quoted string IDs; sharing through
        // ll_friend must report type 1.
        assertTrue(body, body.contains("\"targetID\":\"7\"") && body.contains("\"shareType\":1"));
    }

    @Test
    public void aTopicShowsItsArticlesAndProductsAndCanBeFollowed() {
        // as a search result or a banner starts it
        Activity starter = open(Activity.class, null);
        // startMe only builds and starts an intent, so a bare Activity serves as the starter and
        // the caught intent is then opened as the topic screen.
        TopicActivity.startMe(starter, "t-31", false);
        Intent intent = shadowOf(starter).getNextStartedActivity();
        TopicActivity topic = open(TopicActivity.class, intent);
        Backend.settle();

        String asked = last("Topic/GetTopicVer6");
        // Starting with false must produce topicType 0 in the request, and the topic ID given to
        // startMe must reach the body unchanged.
        assertTrue(asked, asked.contains("\"topicID\":\"t-31\"") && asked.contains("\"topicType\":0"));
        assertEquals("幼升小", text(topic.getWindow().getDecorView(), R.id.text_topicname));
        // Articles and preferred products live in separate RecyclerViews, and each is expected to
        // hold two rows from the stubbed topic.
        assertEquals(2, ((RecyclerView) topic.findViewById(R.id.recycler_article)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) topic.findViewById(R.id.recycler_preferred)).getAdapter().getItemCount());

        // following the topic posts UserAction/FollowTag and turns the button to 已关注
        click(topic.findViewById(R.id.tv_body_attention));
        Backend.settle();
        // followed is the bare number 1 for a follow; the button label is read only after
        // settling, once the request has gone through.
        String follow = last("UserAction/FollowTag");
        assertTrue(follow, follow.contains("\"topicID\":\"t-31\"") && follow.contains("\"followed\":1"));
        assertEquals("已关注", text(topic.getWindow().getDecorView(), R.id.tv_body_attention));

        // 更多 opens the topic's full article list
        click(topic.findViewById(R.id.tv_article_more));
        Intent more = shadowOf(topic).getNextStartedActivity();
        assertEquals(TopicArListActivity.class.getName(), more.getComponent().getClassName());
        TopicArListActivity list = open(TopicArListActivity.class, more);
        Backend.settle();
        assertTrue(last("Topic/GetTopicArticleList").contains("\"topicID\":\"t-31\""));
        // The full list is expected to hold three articles, one more than the topic page showed.
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.recycler_list)).getAdapter().getItemCount());
        // one 返回, the title bar's, and one list: the layout's own title bar and PersonThinkActivity's list are hidden
        assertFalse(list.findViewById(R.id.img_back).isShown() || list.findViewById(R.id.list).isShown());
    }

    @Test
    public void anEmptyCommentIsRefusedAndASignedOutReaderIsSentToSignIn() {
        // The input is opened directly with the extras the article would pass, so the refusal case
        // needs no article screen.
        InputActivityTo writing = openCommentInput();
        ((EditText) writing.findViewById(R.id.edit)).setText("   ");
        click(writing.findViewById(R.id.text_send));
        Backend.settle();
        // Three spaces count as empty: the screen must show this toast and, as the next check
        // confirms, post no comment at all.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.bodiesOf("UserAction/Comment").isEmpty());

        // Storing a blank User signs the reader out for the rest of the test without any call to
        // the backend.
        BTPreferences.getInstance(RuntimeEnvironment.getApplication()).setmUser(new User());
        ArticleDetailActivity article = openArticle();
        // With no user signed in, the same write box must now start the sign-in screen instead of
        // the comment input.
        click(article.findViewById(R.id.ll_edit));
        Intent next = shadowOf(article).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** As the feeds open an article: a bundle with its articleID. */
    private ArticleDetailActivity openArticle() {
        // The intent carries only articleID, as a string; settling before returning lets the
        // article and its comments load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class);
        intent.putExtra("articleID", "7");
        ArticleDetailActivity article = open(ArticleDetailActivity.class, intent);
        Backend.settle();
        return article;
    }

    /** The comment input of article 7, as the article's ll_edit opens it. */
    private static InputActivityTo openCommentInput() {
        // targetID and commentType are strings, matching how they appear quoted in the posted
        // comment body.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputActivityTo.class);
        intent.putExtra("targetID", "7");
        intent.putExtra("commentType", "0");
        return open(InputActivityTo.class, intent);
    }

    @Test
    public void aCommentWithoutItsWriterShowsNoOtherWriter() {
        // The stub answers with two comments, the second without any user object, so the second
        // row has no writer to fill its fields from.
        backend.answer("Article/GetCommentListForAndroid", "{\"commentList\":[{\"commentID\":\"c-701\","
                + "\"user\":{\"userId\":\"u101\",\"nickName\":\"小雨妈妈\",\"subject\":\"一年级家长\"},\"text\":\"离家近很重要。\"},"
                + "{\"commentID\":\"c-703\",\"text\":\"写得很实用。\"}]}");
        ArticleDetailActivity article = openArticle();
        ListView comments = (ListView) article.findViewById(R.id.list);
        View row = comments.getAdapter().getView(0, null, comments);
        assertEquals("小雨妈妈", text(row, R.id.text_name1));
        // the row shown again for the comment that has no writer keeps none of the first one's
        row = comments.getAdapter().getView(1, row, comments);
        // Passing the first row back as convertView reuses it the way ListView recycles rows; name
        // and subtitle must come out empty, not keep the first writer's.
        assertEquals("", text(row, R.id.text_name1));
        assertEquals("", text(row, R.id.text_sub));
    }

    @Test
    public void aNewCommentReloadsAllCommentsFromTheFirstPage() {
        // Builds a page of ten comments, c-80 to c-89; with commentnum 20 in the intent, a
        // load-more can go on to page 2.
        StringBuilder page = new StringBuilder("{\"commentList\":[");
        for (int i = 0; i < 10; i++) {
            page.append(i == 0 ? "" : ",").append("{\"commentID\":\"c-8").append(i)
                    .append("\",\"user\":{\"userId\":\"u101\",\"nickName\":\"小雨妈妈\"},\"text\":\"同意。\"}");
        }
        backend.answer("Article/GetCommentListForAndroid", page.append("]}").toString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailCommentDetaiActivity.class);
        intent.putExtra("targetID", "7");
        intent.putExtra("commentnum", 20);
        ArticleDetailCommentDetaiActivity all = open(ArticleDetailCommentDetaiActivity.class, intent);
        Backend.settle();
        // onLoadMore is called directly instead of scrolling; after settling, the latest request
        // must be for page 2.
        all.onLoadMore();
        Backend.settle();
        assertTrue(last("Article/GetCommentListForAndroid").contains("\"pageIndex\":2"));

        // The comment is written on an input opened separately, yet the comment screen that is
        // already open must still reload.
        InputActivityTo writing = openCommentInput();
        ((EditText) writing.findViewById(R.id.edit)).setText("我们也去看看。");
        click(writing.findViewById(R.id.text_send));
        Backend.settle();
        // The reload must start again at page 1 rather than go on to page 3, the page after the
        // load-more.
        String reload = last("Article/GetCommentListForAndroid");
        assertTrue(reload, reload.contains("\"pageIndex\":1"));
    }

    @Test
    public void anArticlesLinkToAScreenOpensItButAnOutsidePagesOpensNothing() {
        ArticleDetailActivity article = openArticle();
        // The WebView's client is called directly with the link, since no page is really loaded;
        // the client alone decides whether to start a screen.
        WebView web = article.findViewById(R.id.webview);
        // The path names the screen's class and the query becomes its extras, here SchoolID s101.
        String link = "obravex://normal/.activity.SchoolDetailActivity?SchoolID=s101";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        assertEquals("s101", Screens.assertStarted(article, SchoolDetailActivity.class).getStringExtra("SchoolID"));
        // a screen that needs no values is named without a query
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "obravex://normal/.activity.MessageActivity");
        Screens.assertStarted(article, MessageActivity.class);
        // once a link on the article has taken the WebView to an outside page
        web.loadUrl("https://www.school.example/open-day.html");
        // After loadUrl to an outside page, the same link must start nothing, so the client's
        // answer depends on the page the WebView shows at that moment.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        assertNull(shadowOf(article).getNextStartedActivity());
    }

    @Test
    public void commentsThatFailedToLoadAreShownByAPullToRefresh() {
        // A pull-to-refresh must recover a first load that failed while offline, ending with the
        // stub's two default comments.
        ArticleDetailCommentDetaiActivity all = openCommentsThatFailedToLoad();
        all.onRefresh();
        Backend.settle();
        assertEquals(2, commentRows(all));
    }

    @Test
    public void commentsThatFailedToLoadAreShownByAPullUp() {
        ArticleDetailCommentDetaiActivity all = openCommentsThatFailedToLoad();
        // A pull-up must recover the failed first load in the same way, again ending with both
        // comments.
        all.onLoadMore();
        Backend.settle();
        assertEquals(2, commentRows(all));
    }

    /** The article's whole comment list, opened while the phone had no network, which is back now. */
    private static ArticleDetailCommentDetaiActivity openCommentsThatFailedToLoad() {
        // The network is down only while the screen opens, so its first load fails; it is back up
        // before the return, leaving the retry to the caller.
        Backend.network(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailCommentDetaiActivity.class);
        intent.putExtra("targetID", "7");
        intent.putExtra("commentnum", 4);
        ArticleDetailCommentDetaiActivity all = open(ArticleDetailCommentDetaiActivity.class, intent);
        Backend.network(true);
        return all;
    }

    /**
     * Counts comment rows on the wrapped adapter, leaving out the list's header views.
     */
    private static int commentRows(ArticleDetailCommentDetaiActivity all) {
        ListView list = (ListView) all.findViewById(R.id.list);
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void anArticleWhoseCommentsComeWithoutAListShowsNone() {
        // A null commentList, rather than an empty array, must hide the list instead of failing.
        backend.answer("Article/GetCommentListForAndroid", "{\"commentList\":null}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailCommentDetaiActivity.class);
        intent.putExtra("targetID", "7");
        intent.putExtra("commentnum", 0);
        ArticleDetailCommentDetaiActivity all = open(ArticleDetailCommentDetaiActivity.class, intent);
        Backend.settle();
        // GONE, not INVISIBLE, is expected, so the hidden list takes no space in the layout.
        assertEquals(View.GONE, all.findViewById(R.id.list).getVisibility());
    }

    @Test
    public void leavingTheVideoListBeforeItsVideosArriveDoesNotCrash() throws Exception {
        // a server that answers only once the user has left the video list
        Backend.answerAfter(() -> {
            // The screen is opened and closed inside the block, so its video request is answered
            // only after it is destroyed; the test has no assertion and fails only if something
            // throws.
            open(VideoListActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class));
            Screens.closeOpened();
        });
    }

    @Test
    public void aTopicCardOfAVideoListWithoutTopicsOpensNothing() {
        // the server has no videos or topics to show
        backend.answer("IndexPageVer3/GetIndexPageVedioArticlesVer3", "{\"vedioArtList\":[],\"vedioTagList\":[]}");
        // With both video and topic lists empty, the topic cards have nothing behind them.
        VideoListActivity videos = open(VideoListActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class));
        Backend.settle();
        // Both topic cards are clicked even though no topic exists; neither click may start a
        // screen.
        click(videos, R.id.rl_video01);
        click(videos, R.id.rl_video02);
        assertNull(shadowOf(videos).getNextStartedActivity());
    }
}
