package cn.com.ralrinix.parentchart.view;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * The list rows' video player: JCVideoPlayerStandard that plays with the sound of the music stream.
 */
public class MyView extends JCVideoPlayerStandard {

    public MyView(Context context) {
        super(context);
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the row's video up; false when it has no address to play. */
    public boolean setUp(String url, int screen, String title) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        super.setUp(url, screen, title);
        return true;
    }

    /** Turns the music stream back up when the playing row is shown again. */
    public void setVolume() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, 0);
        }
    }
}
