/*
 * Exercises profile editing screens with Robolectric and a recording backend stub: the nickname,
 * the avatar upload, the child's stage and school, reading tags, and the phone change with its
 * input checks. A screen is built from the extras its caller sends, a child screen is reached
 * through the next started-for-result Intent, and its result code and Intent are handed back with
 * receiveResult so the parent reacts as on a device. Each request is checked by the last recorded
 * body of its endpoint, and screens are checked by their text views and toasts. The token count is
 * kept in a field because the avatar test measures it across opening and tapping.
 */
package cn.com.ralrinix.parentchart.jobs;

import static cn.com.ralrinix.parentchart.support.Backend.last;
import static cn.com.ralrinix.parentchart.support.Screens.tap;
import static cn.com.ralrinix.parentchart.support.Screens.text;
import static cn.com.ralrinix.parentchart.support.Screens.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ChangePhoneActivity;
import cn.com.ralrinix.parentchart.activity.MainActivity;
import cn.com.ralrinix.parentchart.activity.NickNameActivity;
import cn.com.ralrinix.parentchart.activity.PerfectChildSchoolActivity;
import cn.com.ralrinix.parentchart.activity.PerfectChildStageActivity;
import cn.com.ralrinix.parentchart.activity.PerfectSchoolInfoActivity;
import cn.com.ralrinix.parentchart.activity.ReadActivity;
import cn.com.ralrinix.parentchart.activity.UserInfoActivity;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.bean.getUserInfo;
import cn.com.ralrinix.parentchart.support.Backend;
import cn.com.ralrinix.parentchart.support.QuietSdks;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import server.BackendStub;

/** Editing one's profile from UserInfoActivity, and the child's school and stage from PerfectSchoolInfoActivity. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private BackendStub backend;
    /**
     * Number of upload-token requests recorded just before openProfile builds the profile screen.
     */
    private int tokensBefore;

    @Before
    public void signedIn() {
        backend = Backend.start();
        Backend.signIn("u1");
    }

    @Test
    public void nicknameTypedIsSavedAndShown() {
        UserInfoActivity profile = openProfile("乐乐妈");
        assertEquals("乐乐妈", text(profile, R.id.text_nickname));
        tap(profile.findViewById(R.id.rl_nickname));
        // The profile opens the nickname editor for a result, so the Intent is read from the
        // for-result queue and later passed back.
        ShadowActivity.IntentForResult toEdit = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(NickNameActivity.class.getName(), toEdit.intent.getComponent().getClassName());
        NickNameActivity edit = Robolectric.buildActivity(NickNameActivity.class, toEdit.intent).setup().get();
        // The editor is filled from the nickname the profile was opened with.
        assertEquals("乐乐妈", text(edit, R.id.edit_nickname));

        ((EditText) edit.findViewById(R.id.edit_nickname)).setText("小雨妈妈");
        tap(edit.findViewById(R.id.rl_save));
        // The saved nickname goes in the ChangeUserInfo body; the editor then toasts and finishes
        // without waiting for settle.
        assertTrue(last(backend.bodiesOf("UserCenter/ChangeUserInfo")).contains("\"nickName\":\"小雨妈妈\""));
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());

        // The editor's own result code and Intent are delivered back, as the system would on
        // return.
        shadowOf(profile).receiveResult(toEdit.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Backend.settle();
        // the stand-in answers with the user it keeps (stubs/server/data/UserCenter/ChangeUserInfo.json);
        // the profile shows the user the server saved
        assertEquals("WeChat user", text(profile, R.id.text_nickname));
    }

    @Test
    public void avatarPickedIsUploadedAndItsKeySaved() throws IOException {
        UserInfoActivity profile = openProfile("乐乐妈");
        // The storage permission is granted before the head is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(profile.findViewById(R.id.rl_head));
        // Opening the profile and tapping the head together send exactly one token request, since
        // tokensBefore is taken before the profile is built.
        assertEquals(1, backend.bodiesOf("Upload/GetUploadTokenForAndroid").size() - tokensBefore);
        PopupWindow sources = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(sources.getContentView().findViewById(R.id.btSelectPhoto));

        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        // The "select photo" source starts an ACTION_PICK for a result.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = photo();
        // The picked photo comes back as a file Uri with RESULT_OK; settle then runs the upload
        // steps.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Backend.settle();

        String key = last(backend.bodiesOf("Upload/GetUploadTokenForAndroid"));
        // The 12 characters of the literal "fileName":" are skipped, so the string starts at the
        // file name's first character; a body with "fileName":"u1_a.jpg" gives u1_a.jpg after the
        // cut at the next quote.
        key = key.substring(key.indexOf("\"fileName\":\"") + 12);
        key = key.substring(0, key.indexOf('"'));
        // The key starts with the user id u1 and ends with .jpg.
        assertTrue(key, key.startsWith("u1") && key.endsWith(".jpg"));
        String uploaded = "upload " + key + " ";
        // Upload requests are recorded as "upload <key> ...", so a prefix match with the trailing
        // space ties the upload to this exact key.
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith(uploaded)));
        // The profile change sends the same key under UserIconUrl.
        assertTrue(last(backend.bodiesOf("UserCenter/ChangeUserInfo")).contains("\"UserIconUrl\":\"" + key + "\""));
        // the avatar address the server answered is kept with the signed-in user
        assertEquals("https://img.app.example/avatar/u-20417.jpg",
                BTPreferences.getInstance(RuntimeEnvironment.getApplication()).getmUser().getUrlicon());
    }

    @Test
    public void childsStageAndSchoolAreCompleted() {
        // A user with only a grade: the stage shows that grade and the school shows the screen's
        // prompt to complete it.
        UserInfo user = new UserInfo();
        user.setChildGrade("一年级");
        Bundle bundle = new Bundle();
        bundle.putSerializable("userInfo", user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerfectSchoolInfoActivity.class).putExtras(bundle);
        PerfectSchoolInfoActivity perfect = Robolectric.buildActivity(PerfectSchoolInfoActivity.class, intent).setup().get();
        assertEquals("一年级", text(perfect, R.id.text_stage));
        assertEquals("去完善", text(perfect, R.id.text_school));

        tap(perfect.findViewById(R.id.rl_stage));
        ShadowActivity.IntentForResult toStage = shadowOf(perfect).getNextStartedActivityForResult();
        // The stage screen is built from the for-result Intent and settled before an option is
        // tapped.
        PerfectChildStageActivity stage = Robolectric.buildActivity(PerfectChildStageActivity.class, toStage.intent).setup().get();
        Backend.settle();
        // viewWithText finds the option by its text in the whole window.
        tap(viewWithText(stage.getWindow().getDecorView(), "三年级"));
        tap(stage.findViewById(R.id.img_complte));
        // Passing the stage result back makes the parent show the grade and send it in
        // ChangeUserInfo.
        shadowOf(perfect).receiveResult(toStage.intent, shadowOf(stage).getResultCode(), shadowOf(stage).getResultIntent());
        Backend.settle();
        assertEquals("三年级", text(perfect, R.id.text_stage));
        assertTrue(last(backend.bodiesOf("UserCenter/ChangeUserInfo")).contains("\"childGrade\":\"三年级\""));

        tap(perfect.findViewById(R.id.rl_school));
        ShadowActivity.IntentForResult toSchool = shadowOf(perfect).getNextStartedActivityForResult();
        PerfectChildSchoolActivity school = Robolectric.buildActivity(PerfectChildSchoolActivity.class, toSchool.intent).setup().get();
        Backend.settle();
        ((EditText) school.findViewById(R.id.edit_searchcontent)).setText("协和");
        tap(school.findViewById(R.id.text_search));
        // The typed search words are sent as "term".
        assertTrue(last(backend.bodiesOf("school/SearchByTerm")).contains("\"term\":\"协和\""));
        ListView list = school.findViewById(R.id.list);
        // stubs/server/data/school/SearchByTerm.json: the second school
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        shadowOf(perfect).receiveResult(toSchool.intent, shadowOf(school).getResultCode(), shadowOf(school).getResultIntent());
        Backend.settle();
        String body = last(backend.bodiesOf("School/SubscribeSchool"));
        // The chosen school is subscribed with schoolId s301 and subscribeState 1 before its name
        // is shown.
        assertTrue(body, body.contains("\"schoolId\":\"s301\"") && body.contains("\"subscribeState\":1"));
        assertEquals("浦东协和双语学校", text(perfect, R.id.text_school));
    }

    @Test
    public void emptyOrBadInputGetsTheScreensOwnMessages() {
        // Baseline taken first; no step below may add a ChangeUserInfo request.
        int changes = backend.bodiesOf("UserCenter/ChangeUserInfo").size();
        Bundle bundle = new Bundle();
        bundle.putString("nickName", "乐乐妈");
        bundle.putString("title", "昵称修改");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NickNameActivity.class).putExtras(bundle);
        NickNameActivity nick = Robolectric.buildActivity(NickNameActivity.class, intent).setup().get();
        // After rl_cancle the save is refused with the empty-nickname toast and the editor stays
        // open.
        tap(nick.findViewById(R.id.rl_cancle));
        tap(nick.findViewById(R.id.rl_save));
        assertEquals("昵称不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());
        assertEquals(changes, backend.bodiesOf("UserCenter/ChangeUserInfo").size());

        // searching a school needs words
        PerfectChildSchoolActivity school = Robolectric.buildActivity(PerfectChildSchoolActivity.class).setup().get();
        Backend.settle();
        int searches = backend.bodiesOf("school/SearchByTerm").size();
        // An empty search sends nothing and toasts instead.
        tap(school.findViewById(R.id.text_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(searches, backend.bodiesOf("school/SearchByTerm").size());

        // a new phone number comes only after the current one is confirmed by its code
        ChangePhoneActivity phone = openChangePhone();
        Dialog verify = ShadowDialog.getLatestDialog();
        // Confirming with no code toasts and sends nothing, leaving the dialog for the next try.
        tap(verify.findViewById(R.id.text_sure));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) verify.findViewById(R.id.edit_code)).setText("5678");
        tap(verify.findViewById(R.id.text_sure));
        String body = last(backend.bodiesOf("UserCenter/VerifyUserPhone"));
        // The code is verified against the current number 13800138000, then the dialog closes and
        // the screen stays.
        assertTrue(body, body.contains("\"phone\":\"13800138000\"") && body.contains("\"verifyCode\":\"5678\""));
        assertFalse(verify.isShowing());
        assertFalse(phone.isFinishing());
        ((EditText) phone.findViewById(R.id.edit_phone)).setText("1390013900");
        tap(phone.findViewById(R.id.text_getchode));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) phone.findViewById(R.id.edit_phone)).setText("13900139000");
        tap(phone.findViewById(R.id.btn_login));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(changes, backend.bodiesOf("UserCenter/ChangeUserInfo").size());

        // closing the confirmation without a code closes the screen
        ChangePhoneActivity leaving = openChangePhone();
        // Dismissing the dialog without a code finishes the screen after settle.
        ShadowDialog.getLatestDialog().dismiss();
        Backend.settle();
        assertTrue(leaving.isFinishing());
    }

    /**
     * Builds the phone change screen with the current number and title, as its caller passes them.
     */
    private static ChangePhoneActivity openChangePhone() {
        Bundle bundle = new Bundle();
        bundle.putString("phone", "13800138000");
        bundle.putString("title", "更换手机号码");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePhoneActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(ChangePhoneActivity.class, intent).setup().get();
    }

    /** Opened as UserFragment opens it: the user info it fetched, under "info". */
    private UserInfoActivity openProfile(String nickName) {
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        user.setNickName(nickName);
        user.setPhoneNumber("13800138000");
        getUserInfo info = new getUserInfo();
        info.setUser(user);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtras(bundle);
        // Taken before build, so requests sent while the screen opens are counted by the avatar
        // test.
        tokensBefore = backend.bodiesOf("Upload/GetUploadTokenForAndroid").size();
        return Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
    }

    private static File photo() throws IOException {
        // Written to the app cache directory as a 40 by 40 PNG at quality 100.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // 64 zero bytes follow the PNG data in the same file.
            out.write(new byte[64]);
        }
        return file;
    }

    @Test
    public void readingTagsOfAUserWithoutNicknameOrTagsAreSaved() {
        // A user with no nickname and no tags, as UserFragment could pass.
        UserInfoActivity profile = openProfile(null);
        tap(profile.findViewById(R.id.rl_read));
        ShadowActivity.IntentForResult toRead = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(ReadActivity.class.getName(), toRead.intent.getComponent().getClassName());
        ReadActivity read = Robolectric.buildActivity(ReadActivity.class, toRead.intent).setup().get();

        // the server keeps no nickname for this user
        backend.answer("UserCenter/ChangeUserInfo", "{\"userId\":\"u1\",\"userName\":\"王芳\",\"phoneNumber\":\"13800138000\"}");
        tap(read.findViewById(R.id.rl_save));
        String body = last(backend.bodiesOf("UserCenter/ChangeUserInfo"));
        // With no tags chosen, an empty tagList is sent and the reading screen finishes.
        assertTrue(body, body.contains("\"tagList\":[]"));
        assertTrue(read.isFinishing());
        shadowOf(profile).receiveResult(toRead.intent, shadowOf(read).getResultCode(), shadowOf(read).getResultIntent());
        Backend.settle();
        // After the result comes back the profile shows the server's userName.
        assertEquals("王芳", text(profile, R.id.text_username));
    }

    @Test
    public void aPictureFromDownloadsWithANamedIdGetsAMessage() {
        // the downloads provider of newer systems gives ids such as "msf:42"
        ProviderInfo downloads = new ProviderInfo();
        // Registering a provider for PROVIDER_INTERFACE with the downloads authority lets the
        // picked Uri resolve as a document of that provider.
        downloads.authority = "com.android.providers.downloads.documents";
        ResolveInfo provider = new ResolveInfo();
        provider.providerInfo = downloads;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), provider);
        UserInfoActivity profile = openProfile("乐乐妈");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(profile.findViewById(R.id.rl_head));
        PopupWindow sources = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(sources.getContentView().findViewById(R.id.btSelectPhoto));

        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        // A document Uri whose id "msf:42" is not a plain number.
        Uri picked = DocumentsContract.buildDocumentUri(downloads.authority, "msf:42");
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // No upload follows; the screen shows the picture failure toast.
        assertEquals("获取图片失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = {QuietSdks.LocationClient.class, QuietSdks.Analytics.class})
    public void leavingTheMainScreenBeforeTheUsersSummaryArrivesDoesNotCrash() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Backend.settle();
        // a server that gives the stand-in's answers only once the user has left the main screen
        Backend.answerAfter(() -> {
            main.get().findViewById(R.id.bottom_ll_user).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            main.pause().stop().destroy();
        });
    }
}
