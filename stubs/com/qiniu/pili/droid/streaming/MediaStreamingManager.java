package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Qiniu live push SDK's push manager (a device: no camera, microphone or network
 * is used and nothing is pushed). It reports to the state listener, on the main thread after the
 * call returns, what a working push would: prepare gives PREPARING then READY; startStreaming,
 * once prepared, CONNECTING then STREAMING; stopStreaming and pause, while streaming, SHUTDOWN.
 * After destroy nothing more is reported and streaming cannot start.
 */
public class MediaStreamingManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GLSurfaceView preview;
    private AVCodecType codecType;
    private StreamingStateChangedListener stateListener;
    private AudioSourceCallback audioSourceCallback;
    private StreamingSessionListener sessionListener;
    private StreamingProfile profile;
    private CameraStreamingSetting cameraSetting;
    private CameraStreamingSetting.CAMERA_FACING_ID cameraFacing;
    private boolean previewMirror;
    private boolean encodingMirror;
    private boolean prepared;
    private boolean streaming;
    private boolean destroyed;

    /** Audio only. */
    public MediaStreamingManager(Context context, AVCodecType codecType) {
        this(context, null, codecType);
    }

    /** Camera and audio, previewed on the given view. */
    public MediaStreamingManager(Context context, GLSurfaceView preview, AVCodecType codecType) {
        this.preview = preview;
        this.codecType = codecType;
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        this.stateListener = listener;
    }

    public void setAudioSourceCallback(AudioSourceCallback callback) {
        this.audioSourceCallback = callback;
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
        this.sessionListener = listener;
    }

    public boolean prepare(StreamingProfile profile) {
        return prepare(null, profile);
    }

    public boolean prepare(CameraStreamingSetting setting, StreamingProfile profile) {
        if (destroyed) {
            return false;
        }
        this.cameraSetting = setting;
        this.profile = profile;
        prepared = true;
        report(StreamingState.PREPARING);
        report(StreamingState.READY);
        return true;
    }

    /** False until prepared, and after destroy. */
    public boolean startStreaming() {
        if (!prepared || destroyed) {
            return false;
        }
        if (!streaming) {
            streaming = true;
            report(StreamingState.CONNECTING);
            report(StreamingState.STREAMING);
        }
        return true;
    }

    /** False when not streaming. */
    public boolean stopStreaming() {
        if (!streaming) {
            return false;
        }
        streaming = false;
        report(StreamingState.SHUTDOWN);
        return true;
    }

    public void updateEncodingType(AVCodecType codecType) {
        this.codecType = codecType;
    }

    public void setPreviewMirror(boolean mirror) {
        this.previewMirror = mirror;
    }

    public void setEncodingMirror(boolean mirror) {
        this.encodingMirror = mirror;
    }

    public void switchCamera(CameraStreamingSetting.CAMERA_FACING_ID facing) {
        this.cameraFacing = facing;
    }

    /** Opens the (absent) camera and microphone again: true once prepared, until destroy. */
    public boolean resume() {
        return prepared && !destroyed;
    }

    /** Stops any push. */
    public void pause() {
        stopStreaming();
    }

    public void destroy() {
        destroyed = true;
        streaming = false;
        prepared = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void report(final StreamingState state) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onStateChanged(state, null);
                }
            }
        });
    }
}
