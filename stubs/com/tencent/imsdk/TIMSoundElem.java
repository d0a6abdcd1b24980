package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM's voice element (in-process replacement, see TIMManager). Nothing is
 * uploaded: the element keeps the path of the recorded file, which the receiver plays from the
 * same place, and its length in seconds.
 */
public class TIMSoundElem extends TIMElem {
    private String path;
    private long duration;

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Sound;
    }
}
