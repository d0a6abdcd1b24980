package com.qiniu.pili.droid.streaming;

import android.hardware.Camera;

import java.util.List;

/**
 * Stand-in for the Qiniu live push SDK's session questions (camera size and rate, restarts). The
 * stand-in opens no camera and never fails, so it never asks.
 */
public interface StreamingSessionListener {
    int onPreviewFpsSelected(List<int[]> fpsRanges);

    Camera.Size onPreviewSizeSelected(List<Camera.Size> sizes);

    boolean onRestartStreamingHandled(int code);

    boolean onRecordAudioFailedHandled(int code);
}
