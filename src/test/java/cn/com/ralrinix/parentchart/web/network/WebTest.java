package cn.com.ralrinix.parentchart.web.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.qiniu.android.storage.UploadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import cn.com.ralrinix.parentchart.bean.ArticleListInfo;
import cn.com.ralrinix.parentchart.support.Backend;
import cn.com.ralrinix.parentchart.web.service.GetArticleService;
import server.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
    private final Object[] result = new Object[3];

    @Test
    public void serviceRoundTripParsesTheStandInsReplyIntoItsBean() {
        BackendStub stub = Backend.start();
        new GetArticleService().getArticleInfo("7", (ok, code, obj) -> {
            result[0] = ok;
            result[1] = code;
            result[2] = obj;
        });
        Backend.settle();
        assertEquals(true, result[0]);
        assertEquals("如何为孩子选择一所合适的小学", ((ArticleListInfo) result[2]).getTitle());
        String body = stub.bodiesOf("Article/GetArticle").get(0);
        assertTrue(body, body.contains("\"articleID\":\"7\"") && body.contains("\"system\":\"Android\""));
    }

    @Test
    public void uploadsGoToTheCloudThatTheSharedConfigurationNames() {
        BackendStub stub = Backend.start();
        String token = "standin-ak:standin-sign:eyJzY29wZSI6InBhcmVudGNoYXJ0IiwiZGVhZGxpbmUiOjQxMDI0NDQ4MDB9";
        new UploadManager(Web.uploadConfiguration()).put("avatar".getBytes(), "head.jpg", token,
                (key, info, response) -> {
                    result[0] = key;
                    result[1] = info.statusCode;
                }, null);
        Backend.settle();
        assertEquals("head.jpg", result[0]);
        assertEquals(200, result[1]);
        assertTrue(stub.requests().stream().anyMatch(r -> r.startsWith("upload head.jpg ")));
    }

    @Test
    public void errorsBecomeTheCodesTheServicesTest() {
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
