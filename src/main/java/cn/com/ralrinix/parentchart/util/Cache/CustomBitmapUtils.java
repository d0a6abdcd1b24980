/*
 * Looks up a bitmap by URL, first in the in-memory LruCache and then in the local cache, and
 * returns null when neither holds it; getBit never starts a network download itself.
 */
package cn.com.ralrinix.parentchart.util.Cache;

import android.graphics.Bitmap;

public class CustomBitmapUtils {
    private NetCacheUtils netCacheUtils;
    private LocalCacheUtils localCacheUtils;
    private MemoryCacheUtils memoryCacheUtils;
    private Bitmap bitmap;
    public CustomBitmapUtils() {
        netCacheUtils = new NetCacheUtils();
        localCacheUtils = new LocalCacheUtils();
        memoryCacheUtils = new MemoryCacheUtils();
    }
    public Bitmap getBit(String url){
        //从内存缓存中取图片
        bitmap = memoryCacheUtils.getBitmapFromMemory(url);
        if(bitmap != null){
            return bitmap;
        }
        //从本地缓存取图片
        bitmap = localCacheUtils.getBitmapFromLocal(url);
        if(bitmap != null){
            return bitmap;
        }
                return null;
    }
}
