/*
 * Plays an audio stream through a PLMediaPlayer that is built lazily, reporting buffering and
 * error events to the inherited play-state listener and a volume level per decoded frame to the
 * decibel listener. init must run first, because it stores the path and builds the AVOptions that
 * prepare hands to each new player, and it also requests music-stream audio focus. play either
 * prepares a new player, with playback then starting in onPrepared, or resumes an existing one.
 * stop and release both drop the player so the next play rebuilds it, and destroy also abandons
 * the focus taken in init.
 */
package cn.com.ralrinix.parentchart.live.player;

import android.content.Context;
import android.media.AudioManager;
import android.os.PowerManager;

import cn.com.ralrinix.parentchart.live.util.PCMVolumeUtil;

import com.obravex.common.utils.LogUtil;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;

import java.io.IOException;

public class AudioPlayer extends IPlayer {
    private PLMediaPlayer mMediaPlayer; //播放器
    private String mAudioPath;
    private Context mContext;
    private AVOptions mAVOptions;

    public AudioPlayer(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void init(String path) {
        // The path is kept so prepare can set it as the data source each time a fresh player is
        // built after stop or release.
        mAudioPath = path;
        mAVOptions = new AVOptions();
        // 软解
        mAVOptions.setInteger(AVOptions.KEY_MEDIACODEC, 0);
        // Turns on decoded audio frame callbacks, which feed mOnAudioFrameListener and through it
        // the decibel listener.
        mAVOptions.setInteger(AVOptions.KEY_AUDIO_DATA_CALLBACK, 1);
        //自动重连次数
        mAVOptions.setInteger(AVOptions.KEY_OPEN_RETRY_TIMES, 5);
        // 设置连接超时时间，赋值单位：ms
        mAVOptions.setInteger(AVOptions.KEY_TIMEOUT, 5000);
        mAVOptions.setInteger(AVOptions.KEY_LOG_LEVEL, 0);
        // Focus is requested with a null listener, and destroy abandons it with the same null
        // listener so the two calls pair up.
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        //请求音频焦点
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    @Override
    public void play() {

        // With no player, prepare builds one and playback begins later in onPrepared. With an
        // existing player that is not playing, start resumes it. If it is already playing, nothing
        // happens.
        if (mMediaPlayer == null) {
            prepare();
        } else if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    @Override
    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
        // Cleared even when it was already null, so play after stop always goes through prepare
        // again.
        mMediaPlayer = null;
    }

    @Override
    public void destroy() {
        release();
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(null);
    }


    public boolean isPlaying() {
        if (mMediaPlayer != null)  return mMediaPlayer.isPlaying();
        else return false;
    }

    /**
     * If a player already exists, the setup block is skipped, but the data source is still set and
     * prepareAsync is called on that player.
     */
    public void prepare() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new PLMediaPlayer(mContext, mAVOptions);
            mMediaPlayer.setLooping(false);
            //播放回调
            mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
            mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
            mMediaPlayer.setOnErrorListener(mOnErrorListener);
            mMediaPlayer.setOnInfoListener(mOnInfoListener);
            mMediaPlayer.setOnAudioFrameListener(mOnAudioFrameListener);
            mMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
            // Holds a partial wake lock during playback so the CPU keeps decoding while the screen
            // is off.
            mMediaPlayer.setWakeMode(mContext, PowerManager.PARTIAL_WAKE_LOCK);
        }
        try {
            mMediaPlayer.setDataSource(mAudioPath);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            mMediaPlayer.release();
            mMediaPlayer = null;
            if (onPlayStateListener != null) {
                onPlayStateListener.onPlayState(IPlayer.PLAY_STATE_ERROR_IO);
            }
        }
    }

    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int value) {
            // Playback starts here, once asynchronous preparation has finished, rather than in
            // play or prepare.
            mMediaPlayer.start();
        }
    };
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int type, int value) {
            LogUtil.e("PLOnInfoListener :: " + type);
            // Buffering start maps to PLAY_STATE_CONNECTION and buffering end maps to
            // PLAY_STATE_START. Every other info type is only logged.
            switch (type) {
                case PLOnInfoListener.MEDIA_INFO_BUFFERING_START:
                    if (onPlayStateListener != null) {
                        onPlayStateListener.onPlayState(IPlayer.PLAY_STATE_CONNECTION);
                    }
                    break;
                case PLOnInfoListener.MEDIA_INFO_BUFFERING_END:
                    if (onPlayStateListener != null) {
                        onPlayStateListener.onPlayState(IPlayer.PLAY_STATE_START);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            LogUtil.e("errorCode " + errorCode);
            // Code -3 reports PLAY_STATE_ERROR_IO and returns false. Code -2 reports
            // PLAY_STATE_ERROR_INIT and, like every other code, returns true.
            switch (errorCode) {
                case -3:
                    if (onPlayStateListener != null) {
                        onPlayStateListener.onPlayState(IPlayer.PLAY_STATE_ERROR_IO);
                    }
                    return false;
                case -2:
                    if (onPlayStateListener != null) {
                        onPlayStateListener.onPlayState(IPlayer.PLAY_STATE_ERROR_INIT);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
        }
    };
    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {

        }

    };

    /**
     * Does nothing when there is no player. Otherwise the player is paused, stopped and released
     * in that order and then nulled, so a later play prepares from scratch.
     */
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }


    private PLOnAudioFrameListener mOnAudioFrameListener = new PLOnAudioFrameListener() {
        @Override
        public void onAudioFrameAvailable(byte[] data, int size, int samplerate, int channel, int datawidth, long pts) {
            // Frames with null data or a non-positive size are skipped, as is every frame while no
            // decibel listener is set. Otherwise PCMVolumeUtil turns the frame into a level, which
            // is passed on.
            if (mListener != null && data != null && size > 0) {
                int decibel = PCMVolumeUtil.calculateVolumeLevel(data, false);
                mListener.onDecibelListener(decibel);
            }
        }
    };
}
