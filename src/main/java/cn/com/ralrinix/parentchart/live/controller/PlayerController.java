/*
 * Holds one audio player and one video player and forwards host lifecycle events to the one chosen
 * by the most recent init call. Each init destroys the previous player of the same kind, builds a
 * fresh one, and attaches the decibel and play-state listeners. isPlaying, onResume, onPause and
 * onStop require that the chosen player has been initialised; onDestroy releases whichever players
 * exist.
 */
package cn.com.ralrinix.parentchart.live.controller;

import android.content.Context;

import cn.com.ralrinix.parentchart.live.ActivityLifecycle;
import cn.com.ralrinix.parentchart.live.player.AudioPlayer;
import cn.com.ralrinix.parentchart.live.player.IPlayer;
import cn.com.ralrinix.parentchart.live.player.VideoPlayer;

import com.pili.pldroid.player.widget.PLVideoView;

/**
 * 用于播放音频或者视频的控制器
 */
public class PlayerController implements ActivityLifecycle {

    private Context mContext;
    /**
     * Decides which player receives isPlaying and the resume, pause and stop calls. The last initAudio or
     * initVideo call wins.
     */
    private boolean isPlayVideo;
    private AudioPlayer audioPlayer;
    private VideoPlayer videoPlayer;

    public PlayerController(Context context) {
        this.mContext = context;
    }

    /**
     * Any existing video player is left alive here; only onDestroy releases it.
     */
    public void initAudio(String url, OnAudioDecibelListener audioDecibelListener, IPlayer.OnPlayStateListener playStateListener) {
        this.isPlayVideo = false;
        if (audioPlayer != null)
            audioPlayer.destroy();
        audioPlayer = new AudioPlayer(mContext);
        audioPlayer.init(url);
        audioPlayer.setOnAudioDecibelListener(audioDecibelListener);
        audioPlayer.setOnPlayStateListener(playStateListener);
    }

    public void initVideo(String url, PLVideoView videoView, OnAudioDecibelListener audioDecibelListener, IPlayer.OnPlayStateListener playStateListener) {
        this.isPlayVideo = true;

        // The previous video player, if any, is destroyed before it is replaced.
        if (videoPlayer != null)
            videoPlayer.destroy();

        videoPlayer = new VideoPlayer(videoView);
        videoPlayer.init(url);
        videoPlayer.setOnAudioDecibelListener(audioDecibelListener);
        videoPlayer.setOnPlayStateListener(playStateListener);
    }

    public boolean isPlaying() {
        if (isPlayVideo) {
            return videoPlayer.isPlaying();
        } else {
            return audioPlayer.isPlaying();
        }
    }

    /**
     * Resume, pause and stop calls are forwarded to whichever player the last init chose.
     */
    @Override
    public void onResume() {
        if (isPlayVideo) {
            // onResume maps to play, so returning to the screen restarts playback of the chosen
            // player.
            videoPlayer.play();
        } else {
            audioPlayer.play();
        }
    }

    @Override
    public void onPause() {
        if (isPlayVideo) {
            videoPlayer.pause();
        } else {
            audioPlayer.pause();
        }
    }

    @Override
    public void onStop() {
        if (isPlayVideo) {
            videoPlayer.stop();
        } else {
            audioPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        // The null checks allow destroy before either init, and both kinds are released whatever
        // isPlayVideo says.
        if (videoPlayer != null) {
            videoPlayer.destroy();
        }
        if (audioPlayer != null) {
            audioPlayer.destroy();
        }
    }
}
