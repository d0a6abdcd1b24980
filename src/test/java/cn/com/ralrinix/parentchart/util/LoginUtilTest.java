package cn.com.ralrinix.parentchart.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.ralrinix.parentchart.bean.User;

@RunWith(RobolectricTestRunner.class)
public class LoginUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void noStoredUserIsSignedOut() {
        BTPreferences.getInstance(context).setmUser(new User());
        assertFalse(LoginUtil.isLogin(context));
    }

    @Test
    public void storedUserWithIdIsSignedIn() {
        User user = new User();
        user.setUserId("42");
        BTPreferences.getInstance(context).setmUser(user);
        assertTrue(LoginUtil.isLogin(context));
    }

    @Test
    public void signingOutClearsTheIdAndSignsOut() {
        User user = new User();
        user.setUserId("42");
        BTPreferences.getInstance(context).setmUser(user);
        // as SettingActivity signs out: the stored user stays, its id cleared
        user = BTPreferences.getInstance(context).getmUser();
        user.setUserId(null);
        BTPreferences.getInstance(context).setmUser(user);
        assertFalse(LoginUtil.isLogin(context));
    }
}
