package cn.com.ralrinix.parentchart.view;

import android.content.Context;
import android.util.AttributeSet;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Player of a past live class's recording: the standard JC player with its cover image.
 */
public class LiveVideoPlay extends JCVideoPlayerStandard {

    public LiveVideoPlay(Context context) {
        super(context);
    }

    public LiveVideoPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
