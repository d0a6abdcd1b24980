package com.pili.pldroid.player;

/**
 * Stand-in for the Qiniu player SDK's info callback (see PLMediaPlayer): buffering starts when
 * playback is asked for and ends when it runs.
 */
public interface PLOnInfoListener {
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;

    void onInfo(int what, int extra);
}
