package com.pili.pldroid.player;

/**
 * Stand-in for the Qiniu player SDK's end-of-media callback (see PLMediaPlayer).
 */
public interface PLOnCompletionListener {
    void onCompletion();
}
