/*
 * Downloads a bitmap over HTTP on an AsyncTask and, when the download succeeds, stores it in the
 * local cache and in a memory cache held by this instance. getBitmapFromNet returns at once and
 * hands nothing back, so callers see the image only by reading those caches later. The download
 * runs in doInBackground off the main thread, and the cache writes run in onPostExecute on the
 * main thread.
 */
package cn.com.ralrinix.parentchart.util.Cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetCacheUtils {
    private LocalCacheUtils localCacheUtils;
    private MemoryCacheUtils memoryCacheUtils;
    public NetCacheUtils() {
        localCacheUtils = new LocalCacheUtils();
        memoryCacheUtils = new MemoryCacheUtils();
    }
    public void getBitmapFromNet(String url){
        MyAsyncTask myAsyncTask = new MyAsyncTask();
        myAsyncTask.execute(url);
    }
    private class MyAsyncTask extends AsyncTask<String,Integer,Bitmap> {
        /**
         * Set in doInBackground and read in onPostExecute; AsyncTask runs the two calls in that
         * order, so the URL is in place when the result is cached.
         */
        private String url;

        @Override
        protected Bitmap doInBackground(String... params) {
            url = params[0];
            return downloadBitmap(url);
        }
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A failed download yields null, which is not cached.
            if (bitmap == null) {
                return;
            }
            //写图片到本地缓存
            localCacheUtils.setBitmap2Local(url,bitmap);
            //写图片到内存缓存
            memoryCacheUtils.setBitmap2Memory(url,bitmap);
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        private Bitmap downloadBitmap(String string) {
            //从网络下载图片
            HttpURLConnection conn = null;
            try {
                URL url = new URL(string);
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                conn.setRequestMethod("GET");
                conn.connect();
                int responseCode = conn.getResponseCode();
                // Only a 200 response is decoded; any other code falls through to return null.
                if(responseCode == 200){
                    InputStream is = conn.getInputStream();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    // The finally block runs after this return has been evaluated, so the
                    // connection closes only once the stream has been decoded.
                    return BitmapFactory.decodeStream(is);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return null;
        }
    }
}
