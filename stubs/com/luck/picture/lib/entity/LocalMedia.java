package com.luck.picture.lib.entity;

/**
 * Stand-in for the picture picker's picked item: its path and, for a video, its duration in ms.
 */
public class LocalMedia {

    private String path;
    private long duration;

    public LocalMedia(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }
}
