/*
 * Stores and reads bitmaps on disk, one file per picture address. Each file is named by
 * MD5Util.Md5 of the address, inside the app's cache folder.
 */
package cn.com.ralrinix.parentchart.util.Cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.util.MD5Util;

/**
 * The local level of the picture cache: one PNG a picture address in the app's cache folder.
 */
public class LocalCacheUtils {

    public Bitmap getBitmapFromLocal(String url) {
        File file = fileOf(url);
        // A missing file gives null, and so can a file BitmapFactory fails to decode.
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    public void setBitmap2Local(String url, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(fileOf(url))) {
            // PNG is lossless, so the quality 100 has no effect; an existing file for the same
            // address is overwritten.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static File fileOf(String url) {
        return new File(App.getContext().getCacheDir(), MD5Util.Md5(url));
    }
}
