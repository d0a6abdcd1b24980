package com.qiniu.pili.droid.streaming;

import java.nio.ByteBuffer;

/**
 * Stand-in for the Qiniu live push SDK's microphone data callback. The stand-in records nothing,
 * so it is never called.
 */
public interface AudioSourceCallback {
    void onAudioSourceAvailable(ByteBuffer buffer, int size, long timestamp, boolean eof);
}
