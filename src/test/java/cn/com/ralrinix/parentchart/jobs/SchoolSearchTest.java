/*
 * Drives the school-finding screens under Robolectric, with a BackendStub started and user u1
 * signed in before each test. Each test builds an activity from an intent shaped like the one its
 * caller sends, acts on its views and calls Backend.settle. It then checks both the request bodies
 * the stub recorded and what the screen shows or starts. Intents taken from getNextStartedActivity
 * are fed into the next buildActivity, so favourites, comparison table and rankings are checked as
 * a chain. The helpers at the end build the map's intents, load the followed schools through the
 * real service, and read a view's window position for the layout checks.
 */
package cn.com.ralrinix.parentchart.jobs;

import static cn.com.ralrinix.parentchart.support.Backend.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.LeaderBoardAreaActivity;
import cn.com.ralrinix.parentchart.activity.LeaderBoardDetailActivity;
import cn.com.ralrinix.parentchart.activity.SchoolCollectListActivity;
import cn.com.ralrinix.parentchart.activity.SchoolSearchActivity;
import cn.com.ralrinix.parentchart.bean.SchoolInfocompare;
import cn.com.ralrinix.parentchart.support.Backend;
import cn.com.ralrinix.parentchart.support.Screens;
import cn.com.ralrinix.parentchart.table.TabViewActivity;
import cn.com.ralrinix.parentchart.util.BTSchoolid;
import cn.com.ralrinix.parentchart.web.service.GetSchoolFollowService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import server.BackendStub;

/**
 * Finding schools. The map screens (SchoolMapActivity, IntlSchoolMapActivity) open here, but AMap's map
 * draws nothing without its native library: addMarker gives null, so the first search result with schools stops
 * them in loadMark. These tests keep to the screens the maps open: search, favourites, comparison, rankings.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolSearchTest {
    /**
     * Joined with a simple class name to match the component of a started intent, for screens
     * whose classes are not imported here, such as SchoolDetailActivity and
     * InternationalSchoolActivity.
     */
    private static final String PKG = "cn.com.ralrinix.parentchart.activity.";

    /**
     * Assigned anew in setUp for each test; the tests read the bodies recorded for an endpoint
     * path through bodiesOf.
     */
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = Backend.start();
        // The sign-in is done here, so every test starts as u1, including those that never show a
        // sign-in screen.
        Backend.signIn("u1");
    }

    /** The intent the school map sends on a tap of its search bar (ll_search). */
    private static Intent searchIntent() {
        // The first test expects the 小学 given here to reach the SearchByTerm body as schoolType
        // 200, so changing this extra changes that assertion too.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolSearchActivity.class);
        intent.putExtra("mlatitude", 31.19);
        intent.putExtra("mlongitude", 121.44);
        intent.putExtra("address", "徐家汇");
        intent.putExtra("schoolType", "小学");
        return intent;
    }

    @Test
    public void typedTextShowsTheStandInsSchoolsAndATapOpensTheirDetail() {
        // No search button is tapped: setting the text and settling is enough for a SearchByTerm
        // request to be recorded, as the assertion below checks.
        SchoolSearchActivity activity = Robolectric.buildActivity(SchoolSearchActivity.class, searchIntent()).setup().get();
        ((EditText) activity.findViewById(R.id.edit)).setText("徐汇");
        Backend.settle();

        String body = last(backend.bodiesOf("school/SearchByTerm"));
        // The body is the assertion message, so a failure prints what was sent; the term goes out
        // as typed and the type as a number.
        assertTrue(body, body.contains("\"term\":\"徐汇\"") && body.contains("\"schoolType\":200"));
        ListView list = activity.findViewById(R.id.listsearch);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The two clicks below rely on this order: position 0 is an ordinary school (s101) and
        // position 1 an international one (s301).
        assertEquals(2, list.getAdapter().getCount());

        // A school of plain nature opens the school's detail, an international one the international detail.
        list.performItemClick(null, 0, 0);
        // getNextStartedActivity takes the oldest queued intent off the queue, so reading right
        // after each click keeps the two intents apart.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PKG + "SchoolDetailActivity", detail.getComponent().getClassName());
        assertEquals("s101", detail.getStringExtra("SchoolID"));
        list.performItemClick(null, 1, 0);
        Intent intl = shadowOf(activity).getNextStartedActivity();
        assertEquals(PKG + "InternationalSchoolActivity", intl.getComponent().getClassName());
        assertEquals("s301", intl.getStringExtra("SchoolID"));
    }

    @Test
    public void picksMakeTheHistoryAndNoNetworkEmptiesTheResults() {
        SchoolSearchActivity activity = Robolectric.buildActivity(SchoolSearchActivity.class, searchIntent()).setup().get();
        EditText edit = activity.findViewById(R.id.edit);
        ListView list = activity.findViewById(R.id.listsearch);
        View history = activity.findViewById(R.id.rl_history);
        // Before any pick the history panel is hidden.
        assertEquals(View.GONE, history.getVisibility());

        edit.setText("徐汇");
        Backend.settle();
        // The pick, not the typed term, is what the history check below expects: after clearing
        // the text it holds exactly one entry.
        list.performItemClick(null, 0, 0);
        // Clearing the text switches the same ListView to history: the panel shows and the adapter
        // holds the one picked entry instead of the results.
        edit.setText("");
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        // The delete icon empties the history and hides its panel again.
        activity.findViewById(R.id.img_deletehisot).performClick();
        assertEquals(View.GONE, history.getVisibility());

        // With the network off, a new term leaves the list INVISIBLE rather than GONE, and its
        // adapter is emptied rather than keeping the earlier results.
        Backend.network(false);
        edit.setText("田林");
        Backend.settle();
        assertEquals(View.INVISIBLE, list.getVisibility());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void favouritesHandBackAPickAndOpenTheComparison() {
        // The followed list is fetched first and passed in as the intent's "list" extra, the way
        // the map opens this screen.
        List<SchoolInfocompare> followed = followedSchools();
        SchoolCollectListActivity favourites = Robolectric.buildActivity(SchoolCollectListActivity.class,
                favouritesIntent(followed)).setup().get();
        ListView list = favourites.findViewById(R.id.list);
        assertEquals(View.VISIBLE, list.getVisibility());
        ListAdapter rows = list.getAdapter();
        // The ListView's adapter counts the header views, so the first school's row is at index
        // getHeaderViewsCount(), not 0.
        View row = rows.getView(list.getHeaderViewsCount(), null, list);
        assertEquals("徐汇实验小学", ((TextView) row.findViewById(R.id.text_partynmae)).getText().toString());

        // "对比" stores the school for comparison and opens the table.
        row.findViewById(R.id.text_duibi).performClick();
        // Besides the intent's schoolId, the id is written to BTSchoolid, the stored list the
        // comparison table reads.
        Intent compare = shadowOf(favourites).getNextStartedActivity();
        assertEquals(TabViewActivity.class.getName(), compare.getComponent().getClassName());
        assertEquals("s101", compare.getStringExtra("schoolId"));
        assertEquals("[s101]", new BTSchoolid(RuntimeEnvironment.getApplication()).getDataList().toString());

        // A tap on a row (the pull header is row 0) hands the school back to the map.
        list.performItemClick(null, 1, 0);
        // The hand-back is result code 1000 with the SchoolInfocompare under "info", and the
        // favourites screen finishes.
        assertEquals(1000, shadowOf(favourites).getResultCode());
        SchoolInfocompare picked = (SchoolInfocompare) shadowOf(favourites).getResultIntent().getSerializableExtra("info");
        assertEquals("s101", picked.getSchoolID());
        assertTrue(favourites.isFinishing());

        // The table is built from the intent the 对比 tap started, so it opens with exactly what the
        // favourites screen sent.
        TabViewActivity table = Robolectric.buildActivity(TabViewActivity.class, compare).setup().get();
        Backend.settle();
        assertTrue(last(backend.bodiesOf("school/GetCompareSchool")).contains("s101"));
        // One row per compared field, each with a cell per school and the add cell.
        LinearLayout fields = table.findViewById(R.id.ll_container);
        // One child of ll_container per entry of R.array.array_school, so editing that array moves
        // this expectation with it.
        assertEquals(table.getResources().getStringArray(R.array.array_school).length, fields.getChildCount());
        // Measured at an exact width of 1080 and unbounded height; the last field row must take
        // the whole width offered.
        fields.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(1080, fields.getChildAt(fields.getChildCount() - 1).getMeasuredWidth());
        RecyclerView top = table.findViewById(R.id.recycler_top);
        // Three header items with the single school s101; the next test sees the count fall to two
        // once that school is removed.
        assertEquals(3, top.getAdapter().getItemCount());
        // a table: the schools' names above the rows, the labels beside them, a row as tall as its cells
        View labels = table.findViewById(R.id.recycler_left);
        // A full layout of the decor view is needed before at() so that the window positions
        // compared below come from a real layout pass.
        Screens.layOut(table.getWindow().getDecorView());
        // The names list must end at or above the rows' top, and the labels' right edge must meet
        // the rows' left edge exactly.
        assertTrue(at(top)[1] + top.getHeight() <= at(fields)[1] && at(labels)[0] + labels.getWidth() == at(fields)[0]);
        assertEquals(table.getResources().getDimensionPixelSize(R.dimen.tab_text_height0), fields.getChildAt(0).getHeight());
    }

    @Test
    public void comparisonDropsASchoolOnConfirmAndFavouritesMayBeEmpty() {
        // The stored comparison list is seeded with s101 twice, so the table's start can be
        // checked to drop the duplicate.
        new BTSchoolid(RuntimeEnvironment.getApplication()).setDataList(new ArrayList<>(java.util.Arrays.asList("s101", "s101")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabViewActivity.class);
        intent.putExtra("schoolId", "s101");
        TabViewActivity table = Robolectric.buildActivity(TabViewActivity.class, intent).setup().get();
        Backend.settle();
        // Duplicates are dropped before the request.
        assertEquals("[s101]", new BTSchoolid(RuntimeEnvironment.getApplication()).getDataList().toString());

        RecyclerView top = table.findViewById(R.id.recycler_top);
        // A RecyclerView creates no view holders before layout, so it is measured and laid out by
        // hand at 2000x400 to have one at position 0.
        top.measure(0, 0);
        top.layout(0, 0, 2000, 400);
        top.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // Confirming removes the school: the header falls from three items to two and the stored
        // list ends empty.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();
        assertEquals(2, top.getAdapter().getItemCount());
        assertTrue(new BTSchoolid(RuntimeEnvironment.getApplication()).getDataList().isEmpty());

        // A null "list" extra must show the no-result panel and hide the list rather than fail.
        SchoolCollectListActivity empty = Robolectric.buildActivity(SchoolCollectListActivity.class,
                favouritesIntent(null)).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_noresylt).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.list).getVisibility());
    }

    @Test
    public void rankingsShowTheAreasAndAnAreasSchools() {
        // The intent ARouter makes for the school map's rankings entry (/app/LeaderBoardAreaActivity).
        Intent areaIntent = new Intent(RuntimeEnvironment.getApplication(), LeaderBoardAreaActivity.class);
        // The category is passed as text and is expected verbatim in the GetSortList body.
        areaIntent.putExtra("category", "小学");
        LeaderBoardAreaActivity areas = Robolectric.buildActivity(LeaderBoardAreaActivity.class, areaIntent).setup().get();
        Backend.settle();

        assertTrue(last(backend.bodiesOf("School/GetSortList")).contains("\"category\":\"小学\""));
        // Three areas make two rows of two cards, the last card hidden.
        LinearLayout rows = areas.findViewById(R.id.ll_container_area);
        // Cards go two per row, so rows = ceil(areas / 2): 3 areas make 2 rows. The second row's
        // second card is INVISIBLE, keeping its space, not GONE.
        assertEquals(2, rows.getChildCount());
        assertEquals("徐汇区", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_area_1)).getText().toString());
        assertEquals("浦东新区", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_area_2)).getText().toString());
        assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById(R.id.card_area_2).getVisibility());

        // the areas sit under the banner, on the background sized to the rest of the screen
        Screens.layOut(areas.getWindow().getDecorView());
        View banner = areas.findViewById(R.id.iv_bg_top);
        // The rows start exactly at the banner's bottom edge, and view_bg starts at the same y as
        // the rows.
        assertTrue(at(rows)[1] == at(banner)[1] + banner.getHeight() && at(areas.findViewById(R.id.view_bg))[1] == at(rows)[1]);

        // The first card's list id, l1, is what the detail screen's GetSortListSchool request must
        // carry.
        rows.getChildAt(0).findViewById(R.id.card_area_1).performClick();
        Backend.settle();
        Intent detailIntent = shadowOf(areas).getNextStartedActivity();
        assertEquals(LeaderBoardDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        // Built from the intent the card tap started, so the detail request uses only what that
        // tap put in the extras.
        LeaderBoardDetailActivity detail = Robolectric.buildActivity(LeaderBoardDetailActivity.class, detailIntent).setup().get();
        Backend.settle();
        assertTrue(last(backend.bodiesOf("School/GetSortListSchool")).contains("\"listId\":\"l1\""));
        RecyclerView schools = detail.findViewById(R.id.rv_list);
        assertEquals(2, schools.getAdapter().getItemCount());

        Backend.network(false);
        // A second detail screen from the same intent with the network off; only the toast 当前没有网络
        // is checked.
        Robolectric.buildActivity(LeaderBoardDetailActivity.class, detailIntent).setup();
        Backend.settle();
        assertEquals("当前没有网络", ShadowToast.getTextOfLatestToast());
    }

    private List<SchoolInfocompare> followedSchools() {
        final List<List<SchoolInfocompare>> got = new ArrayList<>();
        // Calls the real follow-list service and keeps what its callback gets. The callback's data
        // is cast to a list unchecked.
        new GetSchoolFollowService().getFollwSchoollist(new OnResultlistener() {
            @Override
            public void onResult(boolean ok, int code, Object data) {
                got.add((List<SchoolInfocompare>) data);
            }
        });
        // Settling must come first: if the callback has not run, got is empty and get(0) throws
        // IndexOutOfBoundsException.
        Backend.settle();
        return got.get(0);
    }

    /** The intent the school map sends on a tap of its favourites badge (rl_collect). */
    private static Intent favouritesIntent(List<SchoolInfocompare> followed) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolCollectListActivity.class);
        intent.putExtra("latitude", 31.19);
        intent.putExtra("longitude", 121.44);
        // A null list still goes in as the "list" extra; the empty-favourites check depends on
        // that.
        intent.putExtra("list", (Serializable) followed);
        return intent;
    }

    /** Where the view is in its window. */
    private static int[] at(View view) {
        int[] at = new int[2];
        // getLocationInWindow fills [x, y]; the callers use index 0 for horizontal checks and 1
        // for vertical ones.
        view.getLocationInWindow(at);
        return at;
    }
}
