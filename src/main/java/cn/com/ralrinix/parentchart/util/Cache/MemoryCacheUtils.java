/*
 * Keeps decoded bitmaps in memory keyed by URL, evicting the least recently used ones once their
 * total byte size passes the budget set in the constructor.
 */
package cn.com.ralrinix.parentchart.util.Cache;

import android.graphics.Bitmap;
import android.util.LruCache;

public class MemoryCacheUtils {
    private LruCache<String,Bitmap> lruCache;
    public MemoryCacheUtils() {
        //最大使用内存大小
        long maxMemory = Runtime.getRuntime().maxMemory() / 8;
        lruCache = new LruCache<String, Bitmap>((int) maxMemory){
            //计算内存中数据的大小
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Bytes per row times rows, so entries are measured in bytes, the same unit as the
                // budget.
                return value.getRowBytes() * value.getHeight();
            }
        };
    }
    public Bitmap getBitmapFromMemory(String url){
        return lruCache.get(url);
    }
    public void setBitmap2Memory(String url,Bitmap bitmap){
           lruCache.put(url, bitmap);
    }
}
