/*
 * Holds one MediaPlayer for the whole process. play releases the current player before building a
 * new one from the stream's file descriptor, so only one clip plays at a time. The stream is
 * closed in every case once play returns.
 */
package cn.com.ralrinix.parentchart.chart;

import android.media.MediaPlayer;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * The one player of the chat's voice messages: playing one stops the one before.
 */
public class MediaUtil {

    private static MediaUtil instance = new MediaUtil();

    private MediaPlayer player;

    private MediaUtil() {
    }

    public static MediaUtil getInstance() {
        return instance;
    }

    public void play(FileInputStream inputStream) {
        stop();
        player = new MediaPlayer();
        try {
            player.setDataSource(inputStream.getFD());
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
            // A player that failed to prepare or start is released and cleared here, so a later
            // stop has nothing left to release.
            stop();
        } finally {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
