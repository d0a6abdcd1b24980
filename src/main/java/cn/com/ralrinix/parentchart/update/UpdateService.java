/*
 * A started, unbound service that fetches the app's install package over HTTP and hands it to the
 * system installer. onStartCommand spawns a download thread unless the previous one is still
 * alive. That thread writes the package to app storage, then posts the outcome to the main looper.
 * There install opens the installer or a failure toast is shown, and the service stops itself in
 * both cases. download is static and keeps no service state.
 */
package cn.com.ralrinix.parentchart.update;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.com.ralrinix.parentchart.web.network.Web;

/**
 * Downloads the new version's package from the backend (Web's address + APK_PATH) in the
 * background, then opens the system installer on it and stops. Started from the update dialog;
 * a start while a download runs is ignored.
 */
public class UpdateService extends Service {
    private static final String TAG = "UpdateService";
    /** The package's path under the backend's address. */
    public static final String APK_PATH = "Common/DownloadApk";
    /**
     * The file name the package is saved under; each new download writes over it.
     */
    static final String APK_NAME = "update.apk";

    /**
     * Bound to the main looper, so the toast, startActivity and stopSelf run on the main thread
     * after the background download.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The latest download thread; onStartCommand checks it so a start while it is alive only
     * returns.
     */
    private Thread download;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Checking isAlive also lets a finished thread be replaced, so a later start downloads
        // again.
        if (download == null || !download.isAlive()) {
            Toast.makeText(this, "正在后台下载新版本", Toast.LENGTH_SHORT).show();
            download = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Prefers the app's external files folder and falls back to the internal cache
                    // when external storage is unavailable and null comes back.
                    final File apk = new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getCacheDir(), APK_NAME);
                    final boolean ok = download(Web.baseUrl() + APK_PATH, apk);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ok) {
                                install(apk);
                            } else {
                                Toast.makeText(UpdateService.this, "新版本下载失败", Toast.LENGTH_SHORT).show();
                            }
                            // Runs after both outcomes, so the service does not stay running once
                            // the installer is opened or the failure shown.
                            stopSelf();
                        }
                    });
                }
            });
            download.start();
        }
        // Not sticky: if the process is killed, the system does not recreate the service to retry.
        return START_NOT_STICKY;
    }

    /** Saves url into file; false when the server does not answer 200 or the transfer fails. */
    static boolean download(String url, File file) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // 15 s to connect and 30 s between reads; a stalled transfer raises an IOException,
            // which the catch below treats as failure.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Any status other than 200, such as 404 or 500, is a failure and the file is not
            // opened for writing.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, "download " + url + ": HTTP " + conn.getResponseCode());
                return false;
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                // Both streams are closed even when a write fails; the IOException then reaches
                // the catch, which deletes the partial file.
                out.close();
                in.close();
            }
            return true;
        } catch (IOException e) {
            Log.w(TAG, "download " + url, e);
            // Removes a partly written file so a failed attempt leaves no truncated package
            // behind.
            file.delete();
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Opens the installer. From Android 7 the file is handed over through the app's FileProvider
     * (authority: package name + ".fileprovider").
     */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivity(intent);
        } catch (RuntimeException e) {
            Log.w(TAG, "install " + apk, e);
            Toast.makeText(this, "无法打开安装程序", Toast.LENGTH_SHORT).show();
        }
    }
}
