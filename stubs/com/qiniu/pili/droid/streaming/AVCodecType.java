package com.qiniu.pili.droid.streaming;

/**
 * Stand-in for the Qiniu live push SDK's encoder choice (the push device is not rebuilt here).
 */
public enum AVCodecType {
    HW_AUDIO_CODEC,
    SW_VIDEO_WITH_HW_AUDIO_CODEC
}
