package cn.com.ralrinix.parentchart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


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
            phone.finishAll();
        }
    }

    @Test
    public void newUserReachesSignIn() throws Exception {
        phone = StartApp.Phone.launch(backend);
        phone.settle();

        Activity shown = phone.top();
        assertTrue(phone.log().toString(), shown instanceof LoginActivity);
        assertTrue(shown.getIntent().getBooleanExtra("isJump", false));
    }

    @Test
    public void eachBottomTabShowsItsTab() throws Exception {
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
        assertEquals(main, phone.top());
    }

    /** Signs in as LoginActivity does on success: the stored user gets its token and id. */
    private void signIn() {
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
                assertEquals("more than one tab shown", null, shown);
                shown = fragment;
            }
        }
        return shown;
    }
}
