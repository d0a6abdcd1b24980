/*
 * Checks the update path from the app's start. Before the class's first launch, the backend is set
 * to answer the newest-version call with version 9.9. Each test then signs in as u1, launches
 * through StartApp.Phone and reads the update dialog. It taps the update control and runs the
 * service that the tap recorded. It expects one download request and an installer screen.
 */
package cn.com.ralrinix.parentchart.jobs;

import static cn.com.ralrinix.parentchart.support.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.start.StartApp;
import cn.com.ralrinix.parentchart.support.Backend;
import cn.com.ralrinix.parentchart.update.UpdateService;
import server.BackendStub;

/** The newest version's notice, asked for at the app's start; a newer one opens the home page's update dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartApp.SCREEN)
public class UpdateTest {
    private BackendStub backend;
    private StartApp.Phone phone;

    /** The stand-in offers 9.9 before the app's process starts, whose start asks it. */
    @BeforeClass
    public static void aNewerVersionIsOffered() {
        Backend.up().answer("Common/GetNewestVersion", "{\"ver\":\"9.9\",\"msg\":\"修复已知问题\",\"state\":\"0\"}");
    }

    @Before
    public void signedIn() {
        Backend.settle();
        backend = Backend.start();
        Backend.signIn("u1");
    }

    @After
    public void leaveApp() {
        if (phone != null) {
            phone.finishAll();
        }
        // App's update message is set through a static method, so it is cleared here to keep it
        // from carrying into later tests in this JVM.
        App.setUpdateMessage(null);
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        phone = StartApp.Phone.launch(backend);
        phone.settle();

        // The dialog is fetched before the click because its update control is looked up on it.
        // The text check needs no dialog, since visibleTexts already adds the latest showing
        // dialog's texts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().containsAll(
                Arrays.asList("发现新版本 V9.9", "修复已知问题")));
        click(dialog.findViewById(R.id.text_update));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records started services, so the service is built from the recorded
        // intent and run by hand, with flags 0 and start id 1.
        Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1);
        Backend.settle();

        // Exactly one body recorded at the APK path means the download was requested once.
        assertEquals(1, backend.bodiesOf(UpdateService.APK_PATH).size());
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }
}
