/*
 * Drives live playback in a caller-supplied PLVideoView, mapping its buffering and error events to
 * play-state codes and its audio frames to decibel levels, in the same way as the audio player.
 * init must run before play, since init puts the options, listeners and stream path on the view.
 * pause detaches the audio frame listener and play reattaches it, so volume callbacks stop while
 * paused. destroy pauses, stops and clears the view's options.
 */
package cn.com.ralrinix.parentchart.live.player;

import cn.com.ralrinix.parentchart.live.util.PCMVolumeUtil;

import com.obravex.common.utils.LogUtil;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoView;

public class VideoPlayer extends IPlayer {
    /**
     * Supplied by the caller. Only isPlaying checks it for null, so every other method expects a
     * view to have been given.
     */
    private PLVideoView mVideoView;
    private String mVideoPath;

    public VideoPlayer(PLVideoView videoView) {
        mVideoView = videoView;
    }

    public boolean isPlaying() {
        if (mVideoView != null) return mVideoView.isPlaying();
        else return false;
    }

    @Override
    public void init(String path) {
        mVideoPath = path;
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger(AVOptions.KEY_TIMEOUT, 5000);
        // 自动选择解码方式
        options.setInteger(AVOptions.KEY_MEDIACODEC, 2);
        //是否是直播
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, 1);
        //自动重连次数
        options.setInteger(AVOptions.KEY_OPEN_RETRY_TIMES, 5);
        options.setInteger(AVOptions.KEY_LOG_LEVEL, 0);
        //是否获取图像帧数据
        options.setInteger(AVOptions.KEY_VIDEO_DATA_CALLBACK, 1);
        //是否获取音频数据
        options.setInteger(AVOptions.KEY_AUDIO_DATA_CALLBACK, 1);
        mVideoView.setAVOptions(options);
        //设置视频显示的画面大小，类型不同：放大，缩小，拉伸显示效果不一样
        mVideoView.setDisplayAspectRatio(2);
        //播放信息事件
        mVideoView.setOnInfoListener(mOnInfoListener);
        //视频显示宽高发生变化事件
        mVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        //缓冲事件
        mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        //播放完成事件
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        //播放错误事件
        mVideoView.setOnErrorListener(mOnErrorListener);
        //视频播放中输出音频帧数据
        mVideoView.setOnAudioFrameListener(mOnAudioFrameListener);
        // The path is handed to the view here, so play only has to call start.
        mVideoView.setVideoPath(mVideoPath);
        mVideoView.setLooping(false);

    }

    @Override
    public void play() {
        // The audio frame listener is set again on each play because pause removes it.
        mVideoView.start();
        mVideoView.setOnAudioFrameListener(mOnAudioFrameListener);
    }

    @Override
    public void pause() {
        mVideoView.pause();
        // Removing the audio frame listener stops decibel callbacks until the next play.
        mVideoView.setOnAudioFrameListener(null);
    }

    @Override
    public void stop() {
        // Unlike pause, this leaves the audio frame listener attached.
        mVideoView.stopPlayback();
    }

    @Override
    public void destroy() {
        mVideoView.pause();
        mVideoView.stopPlayback();
        // Options are cleared last, so reusing the view afterwards needs init to run again to set
        // new ones.
        mVideoView.setAVOptions(null);
    }

    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int type, int value) {
            // Buffering start maps to PLAY_STATE_CONNECTION and buffering end maps to
            // PLAY_STATE_START. Other info types are ignored.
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
            // Completion is only logged, and no play state is reported for it.
            LogUtil.e();
        }
    };

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
        }
    };
    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
        }
    };
    private PLOnAudioFrameListener mOnAudioFrameListener = new PLOnAudioFrameListener() {
        @Override
        public void onAudioFrameAvailable(byte[] data, int size, int samplerate, int channel, int datawidth, long pts) {
            // Frames with null data or a non-positive size are skipped, as is every frame while no
            // decibel listener is set. Otherwise PCMVolumeUtil turns the frame into a level, which
            // is passed on.
            if (mListener != null && data != null && size > 0) {
                int decibel = PCMVolumeUtil.calculateVolumeLevel(data,false);
                mListener.onDecibelListener(decibel);
            }

        }
    };

}
