package cn.com.ralrinix.parentchart.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a web page and the pictures in it, for a shared page's thumbnail and the picture viewer.
 * testGetHtml blocks on the network, so callers run it off the main thread.
 */
public class HtmlUtil {
    private static final Pattern IMG_TAG = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern SRC = Pattern.compile("(?<![-\\w])src\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);
    private static final Pattern DATA_SRC = Pattern.compile("\\bdata-src\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    /** The page at url as UTF-8 text. */
    public static String testGetHtml(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    /** The src of every img tag, in page order. */
    public static String[] getImgs(String html) {
        return collect(html, false);
    }

    /**
     * The pictures of a community post's content: as getImgs, but a lazily loaded picture gives
     * its data-src, the address it is loaded from.
     */
    public static String[] getImgsccon(String html) {
        return collect(html, true);
    }

    private static String[] collect(String html, boolean lazy) {
        List<String> list = new ArrayList<>();
        if (html != null) {
            Matcher tag = IMG_TAG.matcher(html);
            while (tag.find()) {
                String img = tag.group();
                Matcher m = lazy ? DATA_SRC.matcher(img) : null;
                if (m == null || !m.find()) {
                    m = SRC.matcher(img);
                    if (!m.find()) {
                        continue;
                    }
                }
                list.add(m.group(1));
            }
        }
        return list.toArray(new String[0]);
    }
}
