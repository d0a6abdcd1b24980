/*
 * Fetches a url asynchronously with one shared OkHttp client and streams the body to a file in
 * saveDir named from the url's path. It reports progress, success or failure to a listener. Every
 * listener call is posted through a main-looper Handler, so listener code runs on the main thread
 * while the copying runs on OkHttp's worker thread.
 */
package com.obravex.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a url into a folder with OkHttp. The file is named after the last part of the url.
 * The listener is called on the main thread.
 */
public class DownloadUtil {

    /**
     * Created lazily by getInstance; the synchronized getter keeps two threads from each making
     * their own client.
     */
    private static DownloadUtil instance;
    private final OkHttpClient okHttpClient;
    private final Handler mainHandler;

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static synchronized DownloadUtil getInstance() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    /**
     * The call is queued and this returns at once. listener must be non-null, because every
     * outcome calls it.
     */
    public void download(final String url, final File saveDir, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailed(listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // An HTTP error status or a missing body counts as a failure. The response is
                // closed here because the finally block below is not reached on this path.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    postFailed(listener);
                    return;
                }
                if (!saveDir.exists()) saveDir.mkdirs();
                final File file = new File(saveDir, getNameFromUrl(url));
                byte[] buf = new byte[2048];
                // contentLength is -1 when the server sends no length; then total > 0 is false, no
                // progress is posted, and only the final result is reported.
                long total = body.contentLength();
                long sum = 0;
                int lastProgress = -1;
                // FileOutputStream replaces any existing file with the same name.
                // Try-with-resources closes both streams even when a read or write throws.
                try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Multiplying in long keeps sum * 100 from overflowing; with total
                            // 4096, progress is 50 after the first 2048-byte chunk. A post is made
                            // only when this whole percent changes, so small chunks do not flood
                            // the main thread with repeated values.
                            final int progress = (int) (sum * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onDownloading(progress);
                                    }
                                });
                            }
                        }
                    }
                    fos.flush();
                } catch (IOException e) {
                    postFailed(listener);
                    return;
                } finally {
                    // Closing the response releases the connection on both the success path and
                    // the IOException path.
                    response.close();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadSuccess(file.getAbsolutePath());
                    }
                });
            }
        });
    }

    private void postFailed(final OnDownloadListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed();
            }
        });
    }

    /**
     * "http://a/b/c.pdf?x=1" gives "c.pdf".
     */
    private static String getNameFromUrl(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) path = path.substring(0, query);
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String savePath);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
