package com.pili.pldroid.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;

/**
 * Stand-in for the Qiniu player SDK's media player (a renderer: nothing is fetched, decoded or
 * heard). It reports to its listeners, on the main thread after the call returns, what a working
 * player would: prepareAsync gives onPrepared; start gives onInfo BUFFERING_START then
 * BUFFERING_END and plays until pause, stop or release. A live stream never ends, so completion,
 * errors and frames never come.
 */
public class PLMediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AVOptions options;
    private String dataSource;
    private boolean looping;
    private boolean playing;
    private boolean released;
    private PLOnPreparedListener onPreparedListener;
    private PLOnInfoListener onInfoListener;
    private PLOnCompletionListener onCompletionListener;
    private PLOnErrorListener onErrorListener;
    private PLOnAudioFrameListener onAudioFrameListener;
    private PLOnBufferingUpdateListener onBufferingUpdateListener;

    public PLMediaPlayer(Context context, AVOptions options) {
        this.options = options;
    }

    /** An empty path is refused with IOException. */
    public void setDataSource(String path) throws IOException {
        if (TextUtils.isEmpty(path)) {
            throw new IOException("no data source");
        }
        this.dataSource = path;
    }

    public void prepareAsync() {
        if (dataSource == null) {
            throw new IllegalStateException("no data source");
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && onPreparedListener != null) {
                    onPreparedListener.onPrepared(0);
                }
            }
        });
    }

    public void start() {
        if (released || dataSource == null || playing) {
            return;
        }
        playing = true;
        info(PLOnInfoListener.MEDIA_INFO_BUFFERING_START);
        info(PLOnInfoListener.MEDIA_INFO_BUFFERING_END);
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    public void release() {
        playing = false;
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setWakeMode(Context context, int mode) {
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        this.onInfoListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnAudioFrameListener(PLOnAudioFrameListener listener) {
        this.onAudioFrameListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        this.onBufferingUpdateListener = listener;
    }

    private void info(final int what) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && onInfoListener != null) {
                    onInfoListener.onInfo(what, 0);
                }
            }
        });
    }
}
