package cn.com.ralrinix.parentchart.util;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * One MediaPlayer for the audio answers of a list. play prepares in the background; the caller's
 * OnPreparedListener, set on mediaPlayer, starts it.
 */
public class PlayMediaUtil {
    public MediaPlayer mediaPlayer;

    public PlayMediaUtil() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    /** Loads url and prepares it; call rest first when the player was used before. */
    public void play(String url) {
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /** Back to the idle state, ready for play. */
    public void rest() {
        mediaPlayer.reset();
    }

    public void start() {
        mediaPlayer.start();
    }

    public void pause() {
        mediaPlayer.pause();
    }

    public void stop() {
        mediaPlayer.stop();
    }
}
