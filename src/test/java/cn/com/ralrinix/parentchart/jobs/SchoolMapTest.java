package cn.com.ralrinix.parentchart.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.IntlSchoolMapActivity;
import cn.com.ralrinix.parentchart.activity.SchoolCollectListActivity;
import cn.com.ralrinix.parentchart.activity.SchoolMapActivity;
import cn.com.ralrinix.parentchart.activity.SchoolSearchActivity;
import cn.com.ralrinix.parentchart.bean.SchoolInfocompare;
import cn.com.ralrinix.parentchart.support.Backend;
import com.obravex.common.dialog.LoadingDialog;
import server.BackendStub;

/**
 * The school map's own logic. AMap's MapView opens on the JVM but draws nothing: addMarker gives null, so a
 * search result with schools stops the screen in loadMark. The test lets the map's first school search meet no
 * network (it then draws nothing) and works with what stays: the filters, the favourites badge, and the school
 * card that a picked favourite opens, where the user follows the school.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolMapTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = Backend.start();
        Backend.signIn("u1");
    }

    @Test
    public void aFavouritePickedOnTheMapCanBeFollowed() {
        // As the home tab's school tile opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolMapActivity.class);
        intent.putExtra("configId", "c1");
        SchoolMapActivity map = openOffline(Robolectric.buildActivity(SchoolMapActivity.class, intent).create());

        assertEquals("小学", ((TextView) map.findViewById(R.id.text_schooltype)).getText().toString());
        assertEquals("1", ((TextView) map.findViewById(R.id.text_collectnum)).getText().toString());

        map.findViewById(R.id.rl_collect).performClick();
        Intent favourites = shadowOf(map).getNextStartedActivity();
        assertEquals(SchoolCollectListActivity.class.getName(), favourites.getComponent().getClassName());
        List<SchoolInfocompare> followed = (List<SchoolInfocompare>) favourites.getSerializableExtra("list");
        Intent picked = new Intent().putExtra("info", followed.get(0));
        shadowOf(map).receiveResult(favourites, 1000, picked);
        Backend.settle();
        List<String> details = backend.bodiesOf("School/GetSchoolDetailVer6");
        assertTrue(details.get(details.size() - 1).contains("\"schoolId\":\"s101\""));

        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(card);
        TextView followers = card.getContentView().findViewById(R.id.text_guanzhunumber);
        String before = followers.getText().toString();
        card.getContentView().findViewById(R.id.img_collect).performClick();
        Backend.settle();
        List<String> follows = backend.bodiesOf("school/FollowSchool");
        String body = follows.get(follows.size() - 1);
        assertTrue(body, body.contains("\"followState\":1"));
        assertTrue(!before.equals(followers.getText().toString()));

        // the switch turns the map to its list side and back
        flip(map);
        assertTrue(map.findViewById(R.id.xllistview).isShown());
        flip(map);
        assertTrue(map.findViewById(R.id.map).isShown());
    }

    @Test
    public void theInternationalMapsSearchBarSearchesInternationalSchools() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntlSchoolMapActivity.class);
        intent.putExtra("configId", "c4");
        intent.putExtra("url", "");
        IntlSchoolMapActivity map = openOffline(Robolectric.buildActivity(IntlSchoolMapActivity.class, intent).create());
        assertEquals("国际学校", ((TextView) map.findViewById(R.id.text_schooltype)).getText().toString());

        map.findViewById(R.id.ll_search).performClick();
        Intent searchIntent = shadowOf(map).getNextStartedActivity();
        assertEquals(SchoolSearchActivity.class.getName(), searchIntent.getComponent().getClassName());
        SchoolSearchActivity search = Robolectric.buildActivity(SchoolSearchActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.edit)).setText("协和");
        Backend.settle();
        List<String> searches = backend.bodiesOf("school/SearchByTerm");
        String body = searches.get(searches.size() - 1);
        assertTrue(body, body.contains("\"schoolNature\":\"国际学校\"") && body.contains("\"term\":\"协和\""));
    }

    /**
     * The map's onCreate has sent its requests (followed schools, filters); the network goes off before they come
     * back, so the first school search that their answer starts fails at once and no marker is drawn.
     */
    private static <T extends android.app.Activity> T openOffline(ActivityController<T> created) {
        Backend.network(false);
        created.start().resume().visible();
        Backend.settle();
        Backend.network(true);
        return created.get();
    }

    /** A tap on the map/list switch, and the card flip's time. */
    private static void flip(android.app.Activity map) {
        map.findViewById(R.id.img_map).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theInternationalMapsLoadingOverlayGoesWhenItsFiltersFail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntlSchoolMapActivity.class);
        intent.putExtra("configId", "c4");
        intent.putExtra("url", "");
        Backend.network(false);
        IntlSchoolMapActivity map = Robolectric.buildActivity(IntlSchoolMapActivity.class, intent).setup().get();
        Backend.settle();
        Backend.network(true);
        assertNull(map.getSupportFragmentManager().findFragmentByTag(LoadingDialog.TAG_LOADING));
    }
}
