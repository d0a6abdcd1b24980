package com.tencent.imsdk;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for Tencent IM's voice element (in-process replacement, see TIMManager). Nothing is
 * uploaded: the element keeps the path of the recorded file, which the receiver plays from the
 * same place or copies with getSoundToFile, and its length in seconds.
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

    /**
     * Writes the sound to the file at path: here a copy of the recorded file; an error when the
     * element names none or it cannot be copied. The callback runs at once.
     */
    public void getSoundToFile(String path, TIMCallBack callback) {
        try {
            Files.write(Paths.get(path), Files.readAllBytes(Paths.get(this.path)));
        } catch (IOException | RuntimeException e) {
            callback.onError(-1, "no sound: " + e);
            return;
        }
        callback.onSuccess();
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Sound;
    }
}
