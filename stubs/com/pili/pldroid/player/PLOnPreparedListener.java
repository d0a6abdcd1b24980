package com.pili.pldroid.player;

/**
 * Stand-in for the Qiniu player SDK's prepared callback (see PLMediaPlayer).
 */
public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
