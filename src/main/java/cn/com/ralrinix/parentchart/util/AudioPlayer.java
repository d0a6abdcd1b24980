/*
 * Wraps one MediaPlayer bound to a seek bar and two labels. playUrl resets the player and prepares
 * the new address asynchronously. It also starts a once-a-second update on the main looper that,
 * while playing, moves the seek bar and writes the elapsed and total times. Buffering progress
 * goes to the seek bar's secondary progress. stop cancels the update and releases the player,
 * after which mediaPlayer is null.
 */
package cn.com.ralrinix.parentchart.util;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.Locale;

/**
 * Plays one recording and keeps a seek bar and two "mm:ss" labels, the time played and the whole
 * length, up to date while it plays. Callers add their own listeners on mediaPlayer.
 */
public class AudioPlayer {
    /**
     * Set to null by stop; play and pause use it without a check, so they are only for before
     * stop.
     */
    public MediaPlayer mediaPlayer;

    private final SeekBar seekBar;
    private final TextView textTime;
    private final TextView textAllTime;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reposts itself every second; only playUrl and stop remove it from the handler.
     */
    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null) {
                return;
            }
            try {
                if (mediaPlayer.isPlaying()) {
                    int duration = mediaPlayer.getDuration();
                    int position = mediaPlayer.getCurrentPosition();
                    if (duration > 0) {
                        // The product is taken as long so a large max times a long position cannot
                        // overflow int. With max 100, position 90000 ms and duration 180000 ms the
                        // bar gets 50.
                        seekBar.setProgress((int) ((long) seekBar.getMax() * position / duration));
                    }
                    textTime.setText(formatTime(position));
                    textAllTime.setText(formatTime(duration));
                }
            } catch (IllegalStateException e) {
                // State errors are logged, and the loop still reschedules below.
                e.printStackTrace();
            }
            handler.postDelayed(this, 1000);
        }
    };

    public AudioPlayer(SeekBar seekBar, TextView textTime, TextView textAllTime) {
        this.seekBar = seekBar;
        this.textTime = textTime;
        this.textAllTime = textAllTime;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                // percent is the share of the stream buffered, 0 to 100; with max 100 and 40
                // percent the secondary progress is 40.
                AudioPlayer.this.seekBar.setSecondaryProgress(AudioPlayer.this.seekBar.getMax() * percent / 100);
            }
        });
    }

    /** Loads url and prepares it in the background; play starts it. */
    public void playUrl(String url) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            // Returns at once; starting before preparation completes is an illegal state, so
            // callers wait through their own listeners on mediaPlayer before play.
            mediaPlayer.prepareAsync();
            // Removing first keeps a single update loop when playUrl is called again.
            handler.removeCallbacks(update);
            handler.post(update);
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void play() {
        mediaPlayer.start();
    }

    public void pause() {
        mediaPlayer.pause();
    }

    /** Stops for good: the player is released and the labels stop updating. */
    public void stop() {
        handler.removeCallbacks(update);
        if (mediaPlayer != null) {
            try {
                // stop throws in states such as idle, e.g. when no address was ever loaded;
                // release still follows.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private static String formatTime(int mills) {
        int seconds = mills / 1000;
        // Whole seconds, truncated: 125400 ms gives 125 s, shown as 02:05. Minutes are not capped
        // at 59.
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
