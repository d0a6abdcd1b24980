package com.pili.pldroid.player;

/**
 * Stand-in for the Qiniu player SDK's video size callback. The stand-in decodes no video, so it
 * is never called.
 */
public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
