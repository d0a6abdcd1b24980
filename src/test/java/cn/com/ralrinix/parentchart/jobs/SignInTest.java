/*
 * Robolectric tests that drive the sign-in screens (phone code, WeChat, bind phone, first-time
 * registration) against a fresh BackendStub per test. Each test builds activities from intents,
 * types and taps through the Screens helpers, then checks three things: the request bodies the
 * backend recorded per endpoint, the user stored in BTPreferences, and the toast or next activity
 * the screen produced. signedOut runs before every test. openLogin idles the main looper so the
 * protocol dialog exists before a test taps it. Backend.settle is called after steps whose
 * requests must complete before the stored user or loaded lists are read.
 */
package cn.com.ralrinix.parentchart.jobs;

import static cn.com.ralrinix.parentchart.support.Backend.last;
import static cn.com.ralrinix.parentchart.support.Screens.tap;
import static cn.com.ralrinix.parentchart.support.Screens.type;
import static cn.com.ralrinix.parentchart.support.Screens.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.BindPhoneActivity;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.activity.MainActivity;
import cn.com.ralrinix.parentchart.activity.RegisterhoneActivity;
import cn.com.ralrinix.parentchart.activity.UserRegisterActivity;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.data.preference.PreferenceHelper;
import cn.com.ralrinix.parentchart.support.Backend;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import server.BackendStub;

/** Signing in by phone or WeChat from LoginActivity, and a new user's registration details. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Records every request body by endpoint path. It is replaced before each test, so counts and
     * last() only see that test's traffic.
     */
    private BackendStub backend;

    @Before
    public void signedOut() {
        // Storing an empty User and clearing shared preferences removes any token left by an
        // earlier test, so each test starts signed out.
        backend = Backend.start();
        BTPreferences.getInstance(RuntimeEnvironment.getApplication()).setmUser(new User());
        PreferenceHelper.getSharedPreferences().edit().clear().commit();
    }

    @Test
    public void phoneAndCodeSignInLandsOnMain() {
        // Returns with the user protocol dialog already showing, so ShadowDialog.getLatestDialog()
        // below finds it.
        LoginActivity login = openLogin();
        // the user protocol comes first; agreeing keeps the screen open
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_define));
        assertFalse(login.isFinishing());

        type(login, R.id.edit_phone, "13800138000");
        tap(login.findViewById(R.id.text_getchode));
        assertEquals("验证码已下发手机请注意查收", ShadowToast.getTextOfLatestToast());
        // last() takes the newest body for the endpoint. The phone is matched as an unquoted JSON
        // number, so a string-typed phone would fail this check.
        assertTrue(last(backend.bodiesOf("UserAction/SendVerifyNum")).contains("\"phone\":13800138000"));
        // After a code has been sent, the get-code button stops accepting taps.
        assertFalse(login.findViewById(R.id.text_getchode).isClickable());

        type(login, R.id.edit_chode, "4321");
        tap(login.findViewById(R.id.text_login));
        String body = last(backend.bodiesOf("UserCenter/PhoneLogin"));
        assertTrue(body, body.contains("\"verifyCode\":\"4321\""));
        // The token comes from the backend's canned PhoneLogin reply and must already be saved
        // when the login tap returns.
        assertTrue(LoginUtil.isLogin(login));
        // stubs/server/data/UserCenter/PhoneLogin.json
        assertEquals("token-u-10086", user().getToken());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatAccountWithoutPhoneBindsOneThenSignsIn() {
        LoginActivity login = openLogin();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_define));
        tap(login.findViewById(R.id.loginwx));
        // the share SDK's stand-in hands back its own profile
        assertTrue(last(backend.bodiesOf("UserCenter/WeChatLoginVer2")).contains("\"openid\":\"standin-openid\""));
        // The WeChat reply has no phone number, so the user is not yet counted as signed in.
        assertFalse(LoginUtil.isLogin(login));

        // LoginActivity starts the bind screen for a result, so it is read from the for-result
        // queue rather than getNextStartedActivity.
        ShadowActivity.IntentForResult toBind = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(BindPhoneActivity.class.getName(), toBind.intent.getComponent().getClassName());
        // Reusing the same intent hands the bind screen whatever extras LoginActivity put there,
        // including the token checked below.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, toBind.intent).setup().get();
        type(bind, R.id.edit_phone, "13900139000");
        type(bind, R.id.edit_code, "2468");
        tap(bind.findViewById(R.id.btn));
        String body = last(backend.bodiesOf("UserCenter/ChangeUserInfo"));
        // phoneNumber is sent as a string but verifyCode as a number. These contains checks depend
        // on that exact JSON form.
        assertTrue(body, body.contains("\"phoneNumber\":\"13900139000\"") && body.contains("\"verifyCode\":2468"));
        assertTrue(body, body.contains("\"token\":\"token-u-20417\""));
        // The bind screen reports success with result code 100, which LoginActivity is then fed.
        assertEquals(100, shadowOf(bind).getResultCode());

        // Delivers the bind result to LoginActivity as its activity result. settle lets the
        // follow-up request finish before the stored user is read.
        shadowOf(login).receiveResult(toBind.intent, 100, shadowOf(bind).getResultIntent());
        Backend.settle();
        assertEquals("13900139000", user().getPhoneNumber());
        assertEquals("u-20417", user().getUserId());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newWeChatUserRegistersWithPhoneAndGrade() {
        // what LoginActivity sends when the backend knows no user for the WeChat profile
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterhoneActivity.class)
                .putExtra("isJump", true).putExtra("openId", "wx-open-1").putExtra("unionId", "wx-union-1")
                .putExtra("iconUrl", "").putExtra("gender", "1").putExtra("screenName", "小雨爸爸");
        // setup() runs create, start and resume, so the screen has already read the extras.
        RegisterhoneActivity phone = Robolectric.buildActivity(RegisterhoneActivity.class, intent).setup().get();
        // The WeChat screenName extra is shown as the name on the phone screen.
        assertEquals("小雨爸爸", ((TextView) phone.findViewById(R.id.text_name)).getText().toString());
        type(phone, R.id.edit_phone, "13700137000");
        tap(phone.findViewById(R.id.text_getchode));
        assertTrue(last(backend.bodiesOf("UserAction/SendVerifyNum")).contains("\"phone\":13700137000"));
        type(phone, R.id.edit_code, "1357");
        tap(phone.findViewById(R.id.btn));
        String body = last(backend.bodiesOf("UserCenter/PhoneLogin"));
        assertTrue(body, body.contains("\"openid\":\"wx-open-1\"") && body.contains("\"nickName\":\"小雨爸爸\""));
        // Phone login with the openid counts as signed in before the grade has been chosen.
        assertTrue(LoginUtil.isLogin(phone));

        Intent toRegister = shadowOf(phone).getNextStartedActivity();
        assertEquals(UserRegisterActivity.class.getName(), toRegister.getComponent().getClassName());
        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class, toRegister).setup().get();
        // Waits for the grade list request, so the grade labels exist before viewWithText searches
        // the view tree.
        Backend.settle();
        // a grade without a promotion only needs confirming
        assertEquals(View.GONE, register.findViewById(R.id.tv_complete).getVisibility());
        tap(viewWithText(register.getWindow().getDecorView(), "一年级"));
        tap(register.findViewById(R.id.tv_complete));
        assertTrue(last(backend.bodiesOf("UserCenter/ChangeUserInfo")).contains("\"childGrade\":\"一年级\""));
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newUserPicksGradeAndBooksTheTrialCourse() {
        // Registration works on a signed-in user, so one is stored first.
        Backend.signIn("u1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserRegisterActivity.class).putExtra("isJump", true);
        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class, intent).setup().get();
        Backend.settle();
        // a grade with a promotion in stubs/server/data/Common/GetChildGradeList.json
        tap(viewWithText(register.getWindow().getDecorView(), "大班"));
        // Picking a promotion grade reveals the trial-course panel with its receive button.
        assertEquals(View.VISIBLE, register.findViewById(R.id.rl_course_info).getVisibility());
        tap(register.findViewById(R.id.iv_btn_receive));
        type(register, R.id.edit_child_name, "乐乐");
        tap(register.findViewById(R.id.ll_wednesday));
        tap(register.findViewById(R.id.tv_computer));
        tap(register.findViewById(R.id.tv_commit));

        // Commit opens a confirmation dialog summarising the chosen weekday and device before
        // anything is sent.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("上课时间：周三", ((TextView) confirm.findViewById(R.id.tv_weekday)).getText().toString());
        assertEquals("上课设备：电脑", ((TextView) confirm.findViewById(R.id.tv_device)).getText().toString());
        tap(confirm.findViewById(R.id.tv_define));
        // The trial order goes to a separate php path. Here Wednesday and the computer device are
        // both expected as the number 3 in the order body.
        String order = last(backend.bodiesOf("phpkdkids/appregkidsorder.php"));
        assertTrue(order, order.contains("\"childName\":\"乐乐\"") && order.contains("\"childGrade\":\"大班\"")
                && order.contains("\"productId\":\"p-3301\"") && order.contains("\"course_time\":3") && order.contains("\"equipment\":3"));
        // Besides the order, the chosen grade is also saved to the user's profile.
        assertTrue(last(backend.bodiesOf("UserCenter/ChangeUserInfo")).contains("\"childGrade\":\"大班\""));
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertTrue(register.isFinishing());
    }

    @Test
    public void badInputGetsTheScreensOwnMessages() {
        // refusing the protocol closes sign-in
        LoginActivity refused = openLogin();
        // Cancelling the protocol dialog finishes LoginActivity.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(refused.isFinishing());

        LoginActivity login = openLogin();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_define));
        // The count taken before the invalid taps lets the later compare prove that no code
        // request was sent.
        int sent = backend.bodiesOf("UserAction/SendVerifyNum").size();
        tap(login.findViewById(R.id.text_getchode));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // Ten digits instead of eleven passes the empty check but fails the format check.
        type(login, R.id.edit_phone, "1380013800");
        tap(login.findViewById(R.id.text_getchode));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, backend.bodiesOf("UserAction/SendVerifyNum").size());
        // The button stays tappable because no code was actually sent.
        assertTrue(login.findViewById(R.id.text_getchode).isClickable());
        // With the code field empty, login stops at the empty-code message and nobody is signed
        // in.
        tap(login.findViewById(R.id.text_login));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtil.isLogin(login));

        // a registration without the child's name is not sent; leaving registration signs out
        Backend.signIn("u1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserRegisterActivity.class).putExtra("isJump", true);
        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class, intent).setup().get();
        Backend.settle();
        tap(viewWithText(register.getWindow().getDecorView(), "大班"));
        tap(register.findViewById(R.id.iv_btn_receive));
        // No child name was typed, so commit stops with the empty-name toast instead of opening
        // the confirm dialog.
        tap(register.findViewById(R.id.tv_commit));
        assertEquals("宝宝姓名不能为空", ShadowToast.getTextOfLatestToast());
        tap(register.findViewById(R.id.tv_select_grade));
        // Tapping the selected grade label shows the grade list again.
        assertTrue(register.findViewById(R.id.list).isShown());
        // Backing out of registration clears the sign-in, leaving the stored user without a token.
        register.onBackPressed();
        assertFalse(LoginUtil.isLogin(register));
        assertNull(user().getToken());
    }

    /**
     * Opens LoginActivity with isJump set, then idles the main looper so work posted during setup
     * has run before the caller looks for dialogs.
     */
    private static LoginActivity openLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isJump", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /**
     * Re-reads the stored user on every call, so assertions see the latest save rather than a copy
     * taken earlier.
     */
    private static User user() {
        return BTPreferences.getInstance(RuntimeEnvironment.getApplication()).getmUser();
    }

    @Test
    public void aWeChatSignInThatFailsSaysWhy() {
        LoginActivity login = openLogin();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_define));
        // The network is off only for the WeChat tap. It is switched back on before the
        // assertions, since the toast was already raised during the tap.
        Backend.network(false);
        tap(login.findViewById(R.id.loginwx));
        Backend.network(true);
        assertEquals("当前没有网络", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtil.isLogin(login));
    }
}
