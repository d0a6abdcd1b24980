package com.google.android.cameraview;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.widget.FrameLayout;

/**
 * Stand-in for the camera preview view (a device, not rebuilt here): start and stop do nothing,
 * there is no camera object or preview surface, and it reports camera API version 2 (so a caller
 * does not unlock a camera) and a 1280x720 preview.
 */
public class CameraView extends FrameLayout {

    private static final int PREVIEW_WIDTH = 1280;
    private static final int PREVIEW_HEIGHT = 720;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
    }

    public void stop() {
    }

    public Camera getCamera() {
        return null;
    }

    public int getCameraVersion() {
        return 2;
    }

    public int getPreviewWidth() {
        return PREVIEW_WIDTH;
    }

    public int getPreviewHeight() {
        return PREVIEW_HEIGHT;
    }

    public Surface getSurface() {
        return null;
    }
}
