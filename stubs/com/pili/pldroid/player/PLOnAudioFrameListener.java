package com.pili.pldroid.player;

/**
 * Stand-in for the Qiniu player SDK's decoded-audio callback. The stand-in decodes no audio, so
 * it is never called.
 */
public interface PLOnAudioFrameListener {
    void onAudioFrameAvailable(byte[] data, int size, int samplerate, int channels, int datawidth, long ts);
}
