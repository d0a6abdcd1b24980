package com.qiniu.pili.droid.streaming;

/**
 * Stand-in for the Qiniu live push SDK's push states (the push device is not rebuilt here; see
 * MediaStreamingManager for the ones it reports).
 */
public enum StreamingState {
    PREPARING,
    READY,
    CONNECTING,
    STREAMING,
    SHUTDOWN,
    IOERROR,
    OPEN_CAMERA_FAIL,
    DISCONNECTED
}
