/*
 * Exercises the pull list with a three-row adapter on a 480 by 1600 px area, feeding it scripted
 * finger drags and counting the listener's refresh and load-more calls. The list is laid out again
 * after every move, so header and footer height changes take effect before the next event. Each
 * feature is expected to fire once per gesture until its stop call, and not at all when turned off
 * or when the pull is short.
 */
package cn.com.ralrinix.parentchart.view.pull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// The views alone: a plain Application, not the app's start.
@Config(application = Application.class)
public class XListViewTest {

    private XListView list;
    /**
     * Counts of the listener's calls; JUnit makes a new test instance per test, so each test
     * starts at zero.
     */
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        list = new XListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new String[]{"a", "b", "c"}));
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        list.setPullRefreshEnable(true);
        list.setPullLoadEnable(true);
        // One layout up front so the rows are in place before the first touch.
        layout();
    }

    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    /** One finger from fromY to toY in ten steps, then lifted. */
    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Example: from 100 to 500 the moves land at 140, 180 and so on up to 500, 40 px
            // apart.
            float y = fromY + (toY - fromY) * i / 10f;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
            // Laying out after each move applies the header's new height before the next event
            // arrives.
            layout();
        }
        // The lift comes 20 ms after the last move at 100 ms.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
        layout();
    }

    @Test
    public void pullingDownPastTheHeaderRefreshesOnceUntilStopped() {
        drag(100, 500);
        assertEquals(1, refreshes);
        // A pull while the first refresh is unfinished makes no new call; only after stopRefresh
        // does the next pull count.
        drag(100, 500); // still refreshing
        assertEquals(1, refreshes);
        list.stopRefresh();
        drag(100, 500);
        assertEquals(2, refreshes);
        assertEquals(0, loads);
    }

    @Test
    public void theHeaderTakesNoRoomUntilPulled() {
        // Child 0 is the header and child 1 the first row, whose top is expected to sit just a
        // divider below a header of no height.
        int below = list.getDividerHeight(); // the first row's top under a header of 0 px
        assertEquals(below, list.getChildAt(1).getTop());
        drag(100, 500);
        // The pull leaves the header with height, pushing the first row down; stopRefresh and a
        // new layout bring it back.
        assertTrue(list.getChildAt(1).getTop() > below);
        list.stopRefresh();
        layout();
        assertEquals(below, list.getChildAt(1).getTop());
    }

    @Test
    public void shortOrDisabledPullDoesNotRefresh() {
        drag(100, 150); // 50 px of finger moves the header under its 60 px
        assertEquals(0, refreshes);
        // Turned off, even the long pull that refreshed in the other tests is expected to do
        // nothing.
        list.setPullRefreshEnable(false);
        drag(100, 500);
        assertEquals(0, refreshes);
    }

    @Test
    public void pullingUpAtTheEndOrTappingTheFooterLoadsMore() {
        // A drag upward from 500 to 100 on a list whose three rows end far above the bottom, so
        // the list is already at its end.
        drag(500, 100);
        assertEquals(1, loads);
        drag(500, 100); // still loading
        assertEquals(1, loads);
        list.stopLoadMore();
        // After stopLoadMore a tap on the footer is expected to load once more, with no refresh
        // along the way.
        footer().performClick();
        assertEquals(2, loads);
        assertEquals(0, refreshes);
    }

    @Test
    public void noLoadMoreWhenDisabled() {
        list.setPullLoadEnable(false);
        drag(500, 100);
        // Disabled, neither the pull nor a tap on the footer loads.
        footer().performClick();
        assertEquals(0, loads);
    }

    @Test
    public void hiddenFooterComesBackWhenLoadMoreIsEnabled() {
        list.sethidefoot();
        assertEquals(View.GONE, footer().getVisibility());
        // Enabling load-more is expected to undo the hiding and show the footer again.
        list.setPullLoadEnable(true);
        assertEquals(View.VISIBLE, footer().getVisibility());
    }

    private View footer() {
        // The last laid-out child is taken as the footer's wrapper; its first child is the view
        // whose visibility and clicks the tests check.
        ViewGroup footer = (ViewGroup) list.getChildAt(list.getChildCount() - 1);
        return footer.getChildAt(0);
    }
}
