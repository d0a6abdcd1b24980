package cn.com.ralrinix.parentchart.chart;

import cn.com.ralrinix.parentchart.App;

import java.io.File;
import java.io.IOException;

/**
 * Files the chat makes: photos taken and voice recordings, in the app's cache folder.
 */
public class FileUtil {

    public enum FileType {
        IMG,
        VOICE,
    }

    private FileUtil() {
    }

    /** A new empty file for a picture (.jpg) or a recording (.mp3); null when none can be made. */
    public static File getTempFile(FileType type) {
        try {
            File dir = new File(App.getContext().getCacheDir(), "chat");
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            return File.createTempFile(type == FileType.IMG ? "img" : "voice", type == FileType.IMG ? ".jpg" : ".mp3", dir);
        } catch (IOException e) {
            return null;
        }
    }
}
