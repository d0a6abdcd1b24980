/*
 * Each enum holds only one constant, where the SDK's also offer other sizes, ratios, filters and
 * camera facings; nothing reads the stored values.
 */
package com.qiniu.pili.droid.streaming;

/**
 * Stand-in for the Qiniu live push SDK's camera settings (no camera is opened here): the values
 * are kept as given.
 */
public class CameraStreamingSetting {

    public enum PREVIEW_SIZE_LEVEL {
        LARGE
    }

    public enum PREVIEW_SIZE_RATIO {
        RATIO_16_9
    }

    public enum VIDEO_FILTER_TYPE {
        VIDEO_FILTER_BEAUTY
    }

    public enum CAMERA_FACING_ID {
        CAMERA_FACING_FRONT
    }

    /** Smoothing, whitening and redness, each from 0 to 1. */
    public static class FaceBeautySetting {
        private final float smooth;
        private final float whiten;
        private final float redden;

        public FaceBeautySetting(float smooth, float whiten, float redden) {
            this.smooth = smooth;
            this.whiten = whiten;
            this.redden = redden;
        }
    }

    private PREVIEW_SIZE_LEVEL sizeLevel;
    private PREVIEW_SIZE_RATIO sizeRatio;
    private boolean faceBeautyEnabled;
    private FaceBeautySetting faceBeautySetting;
    private VIDEO_FILTER_TYPE videoFilter;

    public CameraStreamingSetting setCameraPrvSizeLevel(PREVIEW_SIZE_LEVEL level) {
        this.sizeLevel = level;
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeRatio(PREVIEW_SIZE_RATIO ratio) {
        this.sizeRatio = ratio;
        return this;
    }

    public CameraStreamingSetting setBuiltInFaceBeautyEnabled(boolean enabled) {
        this.faceBeautyEnabled = enabled;
        return this;
    }

    public CameraStreamingSetting setFaceBeautySetting(FaceBeautySetting setting) {
        this.faceBeautySetting = setting;
        return this;
    }

    public CameraStreamingSetting setVideoFilter(VIDEO_FILTER_TYPE filter) {
        this.videoFilter = filter;
        return this;
    }
}
