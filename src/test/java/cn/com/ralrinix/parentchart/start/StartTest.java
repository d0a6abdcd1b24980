/*
 * Drives the app from its launcher through StartApp.Phone, against a backend started afresh for
 * each test, and closes every screen after each test. On a first start the app is expected to end
 * on LoginActivity. With a signed-in user stored before launch, each bottom tab is switched by
 * performClick, and exactly one fragment must be visible after each switch. The third test goes in
 * by touch alone on a 360 by 740 dp screen. On every screen it reaches, it hit-tests the middle of
 * each control that has a click listener, to prove a tap there lands on that control.
 */
package cn.com.ralrinix.parentchart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.activity.MainActivity;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.fragment.HomeFragment;
import cn.com.ralrinix.parentchart.fragment.ParentsSayFragment;
import cn.com.ralrinix.parentchart.fragment.PreferredFragment;
import cn.com.ralrinix.parentchart.fragment.UserFragment;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.support.Backend;
import cn.com.ralrinix.parentchart.support.Screens;
import server.BackendStub;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartApp.SCREEN)
public class StartTest {

    private BackendStub backend;
    private StartApp.Phone phone;

    @Before
    public void freshInstall() {
        backend = Backend.start();
    }

    @After
    public void leaveApp() {
        if (phone != null) {
            // phone stays null if a test fails before its launch. Otherwise every screen is
            // finished and destroyed, so no activity is left running into the next test.
            phone.finishAll();
        }
    }

    @Test
    public void newUserReachesSignIn() throws Exception {
        phone = StartApp.Phone.launch(backend);
        phone.settle();

        Activity shown = phone.top();
        // The screen log is the failure message, so a wrong end screen shows the path of screens
        // that led to it.
        assertTrue(phone.log().toString(), shown instanceof LoginActivity);
        assertTrue(shown.getIntent().getBooleanExtra("isJump", false));
    }

    @Test
    public void eachBottomTabShowsItsTab() throws Exception {
        // The user is written to preferences before launch, so the app's start already finds a
        // token.
        signIn();
        phone = StartApp.Phone.launch(backend);
        phone.settle();
        MainActivity main = (MainActivity) phone.top();

        tap(main, R.id.bottom_ll_question);
        assertTrue(shownTab(main) instanceof ParentsSayFragment);
        tap(main, R.id.bottom_ll_preferred);
        assertTrue(shownTab(main) instanceof PreferredFragment);
        tap(main, R.id.bottom_ll_user);
        assertTrue(shownTab(main) instanceof UserFragment);
        // the nick name in stubs/server/data/UserCenter/GetUserInfoForAndroid.json
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("乐乐妈妈"));
        tap(main, R.id.bottom_ll_homepage);
        assertTrue(shownTab(main) instanceof HomeFragment);
        // Switching tabs must stay inside MainActivity: no other screen may have opened on top of
        // it.
        assertEquals(main, phone.top());
    }

    /**
     * The way in from the start on a phone of 360 by 740 dp, by touch alone: the agreement, the sign-in and each
     * bottom tab. On each, every control that the code listens on has a size, lies on the screen, and a finger's
     * tap at its middle (scrolled to, as a user scrolls) reaches it.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newUserSignsInAndOpensEachTabByTouch() throws Exception {
        phone = StartApp.Phone.launch(backend);
        phone.settle();
        // On a fresh install the agreement is expected to be the latest dialog. Tapping tv_define
        // must close it before the sign-in screen is checked.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertUsable(agreement.getWindow().getDecorView());
        Screens.touch(agreement.findViewById(R.id.tv_define));
        assertFalse(agreement.isShowing());

        Activity login = phone.top();
        assertTrue(phone.log().toString(), login instanceof LoginActivity);
        assertUsable(login.getWindow().getDecorView());
        Screens.type(login, R.id.edit_phone, "13800138000");
        Screens.touch(login.findViewById(R.id.text_getchode));
        Screens.type(login, R.id.edit_chode, "4321");
        Screens.touch(login.findViewById(R.id.text_login));
        // Settling lets the sign-in web call answer and MainActivity open. Without it, top() would
        // still be LoginActivity.
        phone.settle();

        Activity main = phone.top();
        assertTrue(phone.log().toString(), main instanceof MainActivity);
        // tabs and pages are parallel arrays, so tab i must show page i. The loop ends on the home
        // tab, as the app opens on it.
        int[] tabs = {R.id.bottom_ll_question, R.id.bottom_ll_preferred, R.id.bottom_ll_user, R.id.bottom_ll_homepage};
        Class<?>[] pages = {ParentsSayFragment.class, PreferredFragment.class, UserFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Screens.touch(main.findViewById(tabs[i]));
            phone.settle();
            assertTrue(pages[i].getSimpleName(), pages[i].isInstance(shownTab((MainActivity) main)));
            assertUsable(main.getWindow().getDecorView());
        }
    }

    /** Signs in as LoginActivity does on success: the stored user gets its token and id. */
    private void signIn() {
        // The stored user is read, given a token, id, nick name and phone, and written back. Only
        // what setmUser stores reaches the app.
        BTPreferences preferences = BTPreferences.getInstance(RuntimeEnvironment.getApplication());
        User user = preferences.getmUser();
        user.setToken("token-u-10086");
        user.setUserId("u-10086");
        user.setNickName("乐乐妈妈");
        user.setPhoneNumber("13800138000");
        preferences.setmUser(user);
    }

    private void tap(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        phone.settle();
    }

    /** The one tab of MainActivity that is shown. */
    private static Fragment shownTab(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible()) {
                // Fails as soon as a second visible fragment turns up. If none is visible, null is
                // returned and the caller's instanceof check fails.
                assertEquals("more than one tab shown", null, shown);
                shown = fragment;
            }
        }
        return shown;
    }

    /** Each shown control of the window: not 0 px, on the screen, and the view a tap at its middle finds. */
    private static void assertUsable(View window) {
        List<View> controls = new ArrayList<>();
        listened(window, controls);
        // listened collects only VISIBLE views that have click listeners. A window with none fails
        // here rather than passing with nothing checked.
        assertFalse("no control shown", controls.isEmpty());
        for (View control : controls) {
            String name = control.getClass().getSimpleName() + " " + idName(control);
            assertTrue(name + " is 0 px", control.getWidth() > 0 && control.getHeight() > 0);
            // The middle is truncated to whole pixels. At xhdpi a 360 dp wide window is 720 px
            // wide, so a middle at 719.6 becomes 719 and still counts as on the screen.
            float[] middle = Screens.middle(control);
            int x = (int) middle[0];
            int y = (int) middle[1];
            // A control inside a horizontal scroller, pager or list may lie past the side edges
            // until scrolled, so its x is not checked. Vertical scrollers likewise exempt y.
            if (!inside(control, HorizontalScrollView.class, ViewPager.class, RecyclerView.class, AbsListView.class)) {
                assertTrue(name + " off the screen at x " + x, x >= 0 && x < window.getWidth());
            }
            if (!inside(control, ScrollView.class, AbsListView.class, RecyclerView.class, ViewPager.class)) {
                assertTrue(name + " off the screen at y " + y, y >= 0 && y < window.getHeight());
            }
            // Only a point on the window is hit-tested. A control exempted above and lying off the
            // window skips the tap check.
            if (x >= 0 && x < window.getWidth() && y >= 0 && y < window.getHeight()) {
                View found = tapTarget(window, x, y);
                // The tap may land on the control itself, on a child inside it such as its text,
                // or on an ancestor that takes the tap for it. Any of these counts as reaching it.
                assertTrue(name + " is covered by " + (found == null ? "nothing that takes taps" : idName(found)),
                        found != null && (isWithin(found, control) || isWithin(control, found)));
            }
        }
    }

    private static void listened(View view, List<View> controls) {
        // A GONE or INVISIBLE view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners()) {
            controls.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                listened(((ViewGroup) view).getChildAt(i), controls);
            }
        }
    }

    /** The view that takes a tap at the window's point: the topmost clickable one there, as Android finds it. */
    private static View tapTarget(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when the view is clipped away entirely. So a view
        // hidden by its parent's bounds never takes the tap.
        if (!view.getGlobalVisibleRect(shown) || !shown.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first because later children draw over earlier ones.
            // A child that returns null lets the earlier siblings be tried.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = tapTarget(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // Only if no child takes the point does the group itself, when clickable or listened to,
        // become the target.
        return view.isClickable() || view.hasOnClickListeners() ? view : null;
    }

    @SafeVarargs
    private static boolean inside(View view, Class<? extends View>... scrollers) {
        // The climb stops at the root, whose parent is not a View. The view itself is not tested,
        // only its ancestors.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            for (Class<? extends View> scroller : scrollers) {
                if (scroller.isInstance(parent)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isWithin(View view, View ancestor) {
        // Starts at the view itself, so a view counts as within itself.
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            if (at == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static String idName(View view) {
        // Gives the resource entry name, such as "tv_define" for R.id.tv_define, so failure
        // messages name the control.
        return view.getId() == View.NO_ID ? "(no id)" : view.getResources().getResourceEntryName(view.getId());
    }
}
