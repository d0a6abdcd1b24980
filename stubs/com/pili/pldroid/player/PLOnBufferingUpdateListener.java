package com.pili.pldroid.player;

/**
 * Stand-in for the Qiniu player SDK's buffering callback (see PLMediaPlayer).
 */
public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
