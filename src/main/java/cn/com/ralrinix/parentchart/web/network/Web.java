/*
 * Base class for endpoint services. Each subclass passes a path that is appended to the base
 * address, and query sends a key-value map there through CustomRequestMap. The request goes to the
 * queue that WebRequestManager keeps for the context's class when a context was given; otherwise
 * it goes to a shared static queue that init must create first. The latest request and its handle
 * are kept in fields so cancel can stop them.
 */
package cn.com.ralrinix.parentchart.web.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.common.WebRequestManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;

public abstract class Web implements IQuery {
    /**
     * The full endpoint address is fixed at construction, so changing the system property later
     * does not affect an existing service.
     */
    private String WebUrl;
    protected RequestQueue currentClassRequestQueue;
    protected CustomRequest mRequest;

    /**
     * Shared by every service built without a context; it stays null until init runs.
     */
    protected static RequestQueue mRequestQueue;

    protected Web(String url) {
        WebUrl = baseUrl() + url;
    }

    protected Web(Context context, String url) {
        WebUrl = baseUrl() + url;
        currentClassRequestQueue = WebRequestManager.instant().getRequestQueue(context.getClass());
    }

    /** The backend's address; the system property parentchart.api points it elsewhere (runs and tests here). */
    public static String baseUrl() {
        return System.getProperty("parentchart.api", "https://api.app.example/api/");
    }

    /** The upload cloud's settings, shared by every UploadManager; parentchart.upload (host:port) points it elsewhere. */
    public static Configuration uploadConfiguration() {
        String host = System.getProperty("parentchart.upload");
        if (host == null) {
            return new Configuration.Builder().build();
        }
        // When a host is set, that single host replaces zone lookup and plain HTTP is used.
        return new Configuration.Builder().zone(new FixedZone(new String[]{host})).useHttps(false).build();
    }

    public static void init(Context context) {
        mRequestQueue = Volley.newRequestQueue(context);
    }

    protected Req mReq;

    /**
     * Returns false when the context is null or there is no active network; otherwise the active
     * network's availability decides the result.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {

            System.out.println("context != null");
            // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();

            }
        }
        return false;
    }

    @Override
    public IReq query(IWebKVParam p, final CustomRequest.OnRespListener listener) {
        // With no network, the listener is called at once on the calling thread with code 524289,
        // no request is made, and the caller gets null instead of a handle.
        if (!isNetworkConnected(App.getContext())) {
            listener.onResponse(524289, "当前没有网络", null);
            return null;
        }
        mRequest = new CustomRequestMap(WebUrl, p.getMap(), listener);
        // Sets a 10000 ms timeout, no retries and a backoff multiplier of 1.0, so a slow server
        // produces one TimeoutError (code -4) after about ten seconds.
        mRequest.setRetryPolicy(
                new DefaultRetryPolicy(10000,
                        0,
                        1.0f));
        // mRequest and mReq are replaced on every query, so cancel affects only this instance's
        // most recent request.
        mReq = new Req();
        mReq.bindCustomRequest(mRequest);
        if (currentClassRequestQueue != null)
            currentClassRequestQueue.add(mRequest);
        else
            mRequestQueue.add(mRequest);
        return mReq;
    }

    /**
     * Cancelling by tag uses only the shared queue, even for a request added to a context queue.
     * The handle's cancel then cancels the request object itself.
     */
    public void cancel() {
        if (mRequestQueue != null && mRequest != null && mRequest.getTag() != null) {
            mRequestQueue.cancelAll(mRequest.getTag());
            mRequest = null;
        }
        if (mReq != null) {
            mReq.cancel();
            mReq = null;
        }
    }

}
