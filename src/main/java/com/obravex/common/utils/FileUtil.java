package com.obravex.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 * App folders and files. Folders are made under the app's external files or cache folder and fall
 * back to the internal one when there is no external storage.
 */
public class FileUtil {

    /**
     * Makes (if needed) and returns the folder dirName under the app's files folder.
     */
    public static File getFileDir(Context context, String dirName) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return makeDir(new File(root, dirName));
    }

    /**
     * Makes (if needed) and returns the folder dirName under the app's cache folder.
     */
    public static File getCacheDir(Context context, String dirName) {
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        return makeDir(new File(root, dirName));
    }

    /**
     * Makes (if needed) and returns the folder dirName under the internal cache folder, which
     * other apps cannot read.
     */
    public static File getInternalCacheDir(Context context, String dirName) {
        return makeDir(new File(context.getCacheDir(), dirName));
    }

    /**
     * Creates an empty file fileName in the folder dirName, which is either an absolute path or a
     * folder name under the app's files folder. An existing file is kept. Returns null when the
     * file cannot be created.
     */
    public static File createFile(Context context, String dirName, String fileName) {
        File dir = dirName.startsWith(File.separator) ? makeDir(new File(dirName)) : getFileDir(context, dirName);
        File file = new File(dir, fileName);
        try {
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            LogUtil.e(e.getMessage());
            return null;
        }
        return file;
    }

    /**
     * The file path behind a file:// or content:// uri (the media store's data column), or null.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        String data = null;
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    private static File makeDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
