/*
 * Defines the contract shared by the audio and video players: the lifecycle calls, the play-state
 * codes they report, and two optional listeners they call back. Either listener may be left null,
 * so implementations check for null before each call.
 */
package cn.com.ralrinix.parentchart.live.player;

import cn.com.ralrinix.parentchart.live.controller.OnAudioDecibelListener;

public abstract class  IPlayer {
    /*连接中*/
    public  static final int PLAY_STATE_CONNECTION =1;
    /*开始播放中*/
    public  static final int PLAY_STATE_START =2;
    /*播放中IO错误*/
    public  static final int PLAY_STATE_ERROR_IO =4;
    /*错误*/
    public  static final int PLAY_STATE_ERROR_INIT =8;

    abstract void init(String path);
    abstract void play();
    abstract void pause();
    abstract void stop();
    abstract void destroy();

    protected OnPlayStateListener onPlayStateListener;
    /**
     * Receives volume levels computed from decoded audio frames during playback.
     */
    protected OnAudioDecibelListener mListener;

    //播放状态事件
    public interface OnPlayStateListener {
        /*
         * 1 连接服务器
         * 2 开始播放
         * 4 播放过程中IO错误
         * 8 播放错误
         */
        void onPlayState(int state);
    }

    public void setOnPlayStateListener(OnPlayStateListener onPlayStateListener) {
        this.onPlayStateListener = onPlayStateListener;
    }

    public void setOnAudioDecibelListener(OnAudioDecibelListener listener) {
        this.mListener = listener;
    }
}
