/*
 * Checks, under Robolectric, how failures reach the callback as codes: a timeout delivered to a
 * CustomRequestMap becomes -4 and another VolleyError -1, and a query made while the shadowed
 * ConnectivityManager has no active network returns no request and answers at once with code
 * 524289 and null data.
 */
package cn.com.ralrinix.parentchart.web.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import cn.com.ralrinix.parentchart.web.service.GetArticleService;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
    /**
     * JUnit makes a new instance for each test, so these slots start null every time; callbacks
     * write the code to slot 0 and the data to slot 1.
     */
    private final Object[] result = new Object[3];

    @Test
    public void errorsBecomeTheCodesTheServicesTest() {
        // The request is never queued or sent; deliverError is called on it directly.
        CustomRequestMap request = new CustomRequestMap("http://127.0.0.1:9/api/x", new HashMap<>(),
                (code, msg, data) -> result[0] = code);
        request.deliverError(new TimeoutError());
        assertEquals(-4, result[0]);
        request.deliverError(new VolleyError("refused"));
        assertEquals(-1, result[0]);
    }

    @Test
    public void queryWithoutNetworkAnswersNoNetwork() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        IReq req = new GetArticleService().query(new WebParam(), (code, msg, data) -> {
            result[0] = code;
            result[1] = data;
        });
        assertNull(req);
        assertEquals(524289, result[0]);
        assertNull(result[1]);
    }
}
