package cn.com.ralrinix.parentchart.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * An article's video player: the standard JC player that tells its listener when playback starts
 * (so other audio can pause) and plays at the volume set by setVolume.
 */
public class MyViewTo extends JCVideoPlayerStandard {

    public interface OnPlayVideoListener {
        void onPlayVideo();
    }

    private OnPlayVideoListener onPlayVideoListener;
    private float leftVolume = 1f;
    private float rightVolume = 1f;

    public MyViewTo(Context context) {
        super(context);
    }

    public MyViewTo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPlayVideoListener(OnPlayVideoListener listener) {
        onPlayVideoListener = listener;
    }

    /** Left and right volume in tenths: 10 is full, 0 is silent. */
    public void setVolume(int left, int right) {
        leftVolume = Math.max(0, Math.min(10, left)) / 10f;
        rightVolume = Math.max(0, Math.min(10, right)) / 10f;
    }

    /** Sets up the video at url with a title; returns false when there is no url to play. */
    public boolean setUp(String url, int screen, String title) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        super.setUp(url, screen, title);
        return true;
    }

    @Override
    public void startVideo() {
        if (onPlayVideoListener != null) {
            onPlayVideoListener.onPlayVideo();
        }
        super.startVideo();
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        if (JCMediaManager.instance().mediaPlayer != null) {
            JCMediaManager.instance().mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }
}
