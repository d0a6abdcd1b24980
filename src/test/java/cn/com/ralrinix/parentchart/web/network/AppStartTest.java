package cn.com.ralrinix.parentchart.web.network;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.ralrinix.parentchart.App;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void manifestApplicationIsCreatedWithItsWebQueue() {
        assertSame(RuntimeEnvironment.getApplication(), App.instance);
        assertNotNull(Web.mRequestQueue);
    }
}
