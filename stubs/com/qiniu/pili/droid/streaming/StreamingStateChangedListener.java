package com.qiniu.pili.droid.streaming;

/**
 * Stand-in for the Qiniu live push SDK's state listener (see MediaStreamingManager).
 */
public interface StreamingStateChangedListener {
    void onStateChanged(StreamingState state, Object extra);
}
