/*
 * BitrateAdjustMode holds only Manual, where the SDK's also has Auto and Disable; nothing reads
 * the stored settings.
 */
package com.qiniu.pili.droid.streaming;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Stand-in for the Qiniu live push SDK's push settings (the push device is not rebuilt here): the
 * values are kept as given; the publish URL must parse as a URI.
 */
public class StreamingProfile {

    public enum EncoderRCModes {
        QUALITY_PRIORITY,
        BITRATE_PRIORITY
    }

    public enum BitrateAdjustMode {
        Manual
    }

    private int videoQuality;
    private int audioQuality;
    private int encodingSizeLevel;
    private EncoderRCModes encoderRCMode;
    private BitrateAdjustMode bitrateAdjustMode;
    private int minBitrate;
    private int maxBitrate;
    private URI publishUrl;

    public StreamingProfile setVideoQuality(int quality) {
        this.videoQuality = quality;
        return this;
    }

    public StreamingProfile setAudioQuality(int quality) {
        this.audioQuality = quality;
        return this;
    }

    public StreamingProfile setEncodingSizeLevel(int level) {
        this.encodingSizeLevel = level;
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        this.encoderRCMode = mode;
        return this;
    }

    public StreamingProfile setBitrateAdjustMode(BitrateAdjustMode mode) {
        this.bitrateAdjustMode = mode;
        return this;
    }

    public StreamingProfile setVideoAdaptiveBitrateRange(int min, int max) {
        this.minBitrate = min;
        this.maxBitrate = max;
        return this;
    }

    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        this.publishUrl = new URI(url);
        return this;
    }
}
