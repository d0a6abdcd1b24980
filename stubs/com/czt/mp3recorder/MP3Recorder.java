package com.czt.mp3recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Stand-in for the MP3 recorder library's MP3Recorder: start records the microphone through
 * AudioRecord into the file it was given, until stop. With no MP3 encoder at hand the file holds
 * the sound as a WAV (16-bit mono PCM), which MediaPlayer plays whatever the file is called.
 */
public class MP3Recorder {

    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private static final int HEADER_SIZE = 44;
    /** Bytes of 16-bit mono sound a second. */
    private static final int BYTE_RATE = SAMPLE_RATE * 2;

    private final File file;
    private AudioRecord audioRecord;
    private Thread thread;
    private volatile boolean recording;

    public MP3Recorder(File file) {
        this.file = file;
    }

    public void start() throws IOException {
        if (recording) {
            return;
        }
        final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        if (bufferSize <= 0) {
            throw new IOException("Audio recording is not supported");
        }
        final RandomAccessFile out = new RandomAccessFile(file, "rw");
        out.setLength(0);
        out.write(new byte[HEADER_SIZE]);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            audioRecord = null;
            out.close();
            throw new IOException("The microphone could not be opened");
        }
        final AudioRecord record = audioRecord;
        record.startRecording();
        recording = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[bufferSize];
                long dataSize = 0;
                long startTime = System.currentTimeMillis();
                try {
                    while (recording) {
                        int read = record.read(buffer, 0, buffer.length);
                        if (read > 0) {
                            out.write(buffer, 0, read);
                            dataSize += read;
                        }
                        // A microphone's read waits for its sound; a source that answers at once
                        // is held to the real time the bytes stand for.
                        long ahead = dataSize * 1000 / BYTE_RATE - (System.currentTimeMillis() - startTime);
                        if (ahead > 0) {
                            Thread.sleep(ahead);
                        }
                    }
                    writeHeader(out, dataSize);
                } catch (IOException | InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        thread.start();
    }

    /**
     * Ends the recording and completes the file; does nothing when not recording.
     */
    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
        thread = null;
    }

    private static void writeHeader(RandomAccessFile out, long dataSize) throws IOException {
        out.seek(0);
        out.writeBytes("RIFF");
        writeIntLE(out, (int) (dataSize + HEADER_SIZE - 8));
        out.writeBytes("WAVE");
        out.writeBytes("fmt ");
        writeIntLE(out, 16);
        writeShortLE(out, 1);
        writeShortLE(out, 1);
        writeIntLE(out, SAMPLE_RATE);
        writeIntLE(out, BYTE_RATE);
        writeShortLE(out, 2);
        writeShortLE(out, 16);
        out.writeBytes("data");
        writeIntLE(out, (int) dataSize);
    }

    private static void writeIntLE(RandomAccessFile out, int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
        out.write((value >> 16) & 0xFF);
        out.write((value >> 24) & 0xFF);
    }

    private static void writeShortLE(RandomAccessFile out, int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }
}
