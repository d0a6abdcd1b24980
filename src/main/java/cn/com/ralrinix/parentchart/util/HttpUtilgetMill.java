package cn.com.ralrinix.parentchart.util;

import android.media.MediaMetadataRetriever;

import java.util.HashMap;

/**
 * The length of a recording on the web, read from its header. It blocks on the network, so callers
 * run it off the main thread.
 */
public class HttpUtilgetMill {

    /** The length in milliseconds, or 0 when it can't be read. */
    public static long getMills(String url) {
        if (url == null || url.length() == 0) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<String, String>());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
