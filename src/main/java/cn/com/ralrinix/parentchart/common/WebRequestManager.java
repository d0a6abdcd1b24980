/*
 * Process-wide registry of Volley request queues, one per owner class, keyed by its simple name.
 * onCreate makes the owner's queue, getRequestQueue hands it out, and onDestroy stops it and
 * forgets it; onStart and onStop do nothing.
 */
package cn.com.ralrinix.parentchart.common;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.concurrent.ConcurrentHashMap;

public class WebRequestManager {
    private ConcurrentHashMap<String,RequestQueue> requestsHashMap = new ConcurrentHashMap<>();
    private static WebRequestManager manager;

    public static WebRequestManager instant() {
        if (manager == null) {
            synchronized (WebRequestManager.class) {
                if (manager == null)
                    manager = new WebRequestManager();
            }
        }
        return manager;
    }

    public void onCreate(Class fm, Context context) {
        if (context == null) {
            return;
        }
        // Keyed by simple name, so two classes with the same simple name in different packages
        // share one slot and replace each other's queue.
        String name = fm.getSimpleName();
        // An earlier queue under the same name is stopped, dropped from the map and replaced.
        if (requestsHashMap.containsKey(name)) {
            RequestQueue old = requestsHashMap.remove(name);
            if (old != null) {
                old.stop();
            }
        }
        requestsHashMap.put(name,Volley.newRequestQueue(context));
    }
    public void onDestroy(Class fm) {
        String name = fm.getSimpleName();
        if (requestsHashMap.containsKey(name)) {
            requestsHashMap.get(name).stop();
            requestsHashMap.remove(name);
        }
    }
    public RequestQueue getRequestQueue(Class fm) {
        String name = fm.getSimpleName();
        if (requestsHashMap.containsKey(name))
            return requestsHashMap.get(name);
        // Null before onCreate, after onDestroy, or when onCreate got a null Context.
        return null;
    }

    public void onStart(Class fm) {

    }

    public void onStop(Class fm) {

    }
}
