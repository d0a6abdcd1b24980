/*
 * startRecording creates a new cache file and starts an AAC recording from the microphone.
 * stopRecording ends it and measures its length, after which getFilePath and getTimeInterval
 * describe it. Calls are meant to pair start then stop. A failed start leaves recorder null, so
 * the stop that follows does nothing and the previous length stays.
 */
package cn.com.ralrinix.parentchart.chart;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records one voice message at a time from the microphone into a new chat file.
 */
public class RecorderUtil {

    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    private long timeInterval;

    public void startRecording() {
        File file = FileUtil.getTempFile(FileUtil.FileType.VOICE);
        if (file == null) {
            // With no file nothing is recorded, and filePath and timeInterval keep their earlier
            // values.
            return;
        }
        filePath = file.getAbsolutePath();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(filePath);
        try {
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
        }
    }

    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        // Measured before stop, so the time spent stopping is not counted.
        timeInterval = System.currentTimeMillis() - startTime;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // MediaRecorder.stop throws when no valid data was recorded, for example when stop
            // comes right after start. A length of zero marks that case.
            timeInterval = 0;
        }
        recorder.release();
        recorder = null;
    }

    public String getFilePath() {
        return filePath;
    }

    /** The length of the last recording in seconds. */
    public long getTimeInterval() {
        // Integer division truncates: 2999 ms gives 2 seconds, and anything under 1000 ms gives 0.
        return timeInterval / 1000;
    }
}
