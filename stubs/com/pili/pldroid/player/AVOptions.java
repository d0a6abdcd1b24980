package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Qiniu player SDK's options (the player is not rebuilt here): named integer
 * settings, kept as given.
 */
public class AVOptions {
    public static final String KEY_MEDIACODEC = "mediacodec";
    public static final String KEY_AUDIO_DATA_CALLBACK = "audio-data-callback";
    public static final String KEY_VIDEO_DATA_CALLBACK = "video-data-callback";
    public static final String KEY_OPEN_RETRY_TIMES = "open-retry-times";
    public static final String KEY_TIMEOUT = "timeout";
    public static final String KEY_LOG_LEVEL = "log-level";
    public static final String KEY_LIVE_STREAMING = "live-streaming";

    private final Map<String, Integer> values = new HashMap<>();

    public void setInteger(String key, int value) {
        values.put(key, value);
    }
}
