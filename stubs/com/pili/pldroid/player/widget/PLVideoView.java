/*
 * Unlike the SDK view, which decodes into a video surface of its own, this view holds no surface;
 * each path gets a new PLMediaPlayer, and the listeners kept here are handed to it.
 */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import java.io.IOException;

/**
 * Stand-in for the Qiniu player SDK's video view (a renderer: it shows a black area and plays
 * nothing). setVideoPath readies a PLMediaPlayer stand-in for the path, which reports to the
 * listeners set here as that player does: start gives onInfo BUFFERING_START then BUFFERING_END.
 */
public class PLVideoView extends FrameLayout {
    private AVOptions options;
    private int displayAspectRatio;
    private boolean looping;
    private PLMediaPlayer player;
    private PLOnInfoListener onInfoListener;
    private PLOnVideoSizeChangedListener onVideoSizeChangedListener;
    private PLOnBufferingUpdateListener onBufferingUpdateListener;
    private PLOnCompletionListener onCompletionListener;
    private PLOnErrorListener onErrorListener;
    private PLOnAudioFrameListener onAudioFrameListener;

    public PLVideoView(Context context) {
        this(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    /**
     * The ratio is only stored. The SDK view scales its video to this ratio, but nothing here
     * reads it.
     */
    public void setDisplayAspectRatio(int ratio) {
        this.displayAspectRatio = ratio;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void setVideoPath(String path) {
        stopPlayback();
        player = new PLMediaPlayer(getContext(), options);
        player.setLooping(looping);
        player.setOnInfoListener(onInfoListener);
        player.setOnBufferingUpdateListener(onBufferingUpdateListener);
        player.setOnCompletionListener(onCompletionListener);
        player.setOnErrorListener(onErrorListener);
        player.setOnAudioFrameListener(onAudioFrameListener);
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException e) {
            player = null;
        }
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void stopPlayback() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        this.onInfoListener = listener;
        if (player != null) {
            player.setOnInfoListener(listener);
        }
    }

    /**
     * This listener is only stored and never given to the player, so unlike in the SDK view it is
     * never told a size.
     */
    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        this.onVideoSizeChangedListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        this.onBufferingUpdateListener = listener;
        if (player != null) {
            player.setOnBufferingUpdateListener(listener);
        }
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        this.onCompletionListener = listener;
        if (player != null) {
            player.setOnCompletionListener(listener);
        }
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        this.onErrorListener = listener;
        if (player != null) {
            player.setOnErrorListener(listener);
        }
    }

    public void setOnAudioFrameListener(PLOnAudioFrameListener listener) {
        this.onAudioFrameListener = listener;
        if (player != null) {
            player.setOnAudioFrameListener(listener);
        }
    }
}
