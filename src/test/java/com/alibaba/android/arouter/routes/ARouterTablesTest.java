package com.alibaba.android.arouter.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import cn.com.ralrinix.parentchart.activity.SurveyListActivity;

/**
 * The router's tables, registered when App starts, lead a path to its screen and its extras into the screen's
 * fields.
 */
@RunWith(RobolectricTestRunner.class)
public class ARouterTablesTest {

    @Test
    public void pathStartsItsActivityAndInjectFillsItsField() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // The context is named: ARouter is initialised once per JVM, so after an earlier test it would
        // start the screen from that test's Application.
        ARouter.getInstance().build("/app/SurveyListActivity").withString("schoolId", "42").navigation(app);
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", started);
        assertEquals(SurveyListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("42", started.getStringExtra("schoolId"));

        Activity screen = Robolectric.buildActivity(SurveyListActivity.class, started).get();
        ARouter.getInstance().inject(screen);
        Field schoolId = SurveyListActivity.class.getDeclaredField("schoolId");
        schoolId.setAccessible(true);
        assertEquals("42", schoolId.get(screen));
    }
}
