/*
 * Joins clips in two passes over MediaExtractor. The first pass reads only the first clip and
 * registers its first video and first audio track with the MediaMuxer, then starts the muxer. The
 * second pass reopens every clip, the first one too, and copies its samples track by track into
 * the matching output track. Each clip's timestamps are shifted by a running offset, so the clips
 * play back to back.
 */
package cn.com.ralrinix.parentchart.util;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Joins short MP4 clips, recorded with the same settings, into one MP4, with Android's own
 * MediaExtractor and MediaMuxer; samples are copied, not re-encoded.
 */
public class Mp4ParseUtil {
    /**
     * One heap buffer, reused for every sample of every clip.
     */
    private static final int BUFFER_SIZE = 1024 * 1024;

    /**
     * Writes the clips at paths, in list order, one after the other into outPath. The first clip
     * gives the tracks (one video, one audio at most); a clip's samples follow the end of the one
     * before it.
     */
    public static void appendMp4List(List<String> paths, String outPath) throws IOException {
        // Tracks must be added before start and samples written only after it, so the track setup
        // comes first.
        MediaMuxer muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        int videoTrack = -1;
        int audioTrack = -1;
        MediaExtractor first = new MediaExtractor();
        try {
            // paths needs at least one entry: with an empty list get(0) throws, the muxer is
            // released, and the exception is rethrown.
            first.setDataSource(paths.get(0));
            for (int i = 0; i < first.getTrackCount(); i++) {
                MediaFormat format = first.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime == null) {
                    continue;
                }
                if (mime.startsWith("video/") && videoTrack < 0) {
                    videoTrack = muxer.addTrack(format);
                    // setOrientationHint only works before start, so the first clip's rotation
                    // applies to the whole output.
                    Integer rotation = format.containsKey("rotation-degrees") ? format.getInteger("rotation-degrees") : null;
                    if (rotation != null) {
                        muxer.setOrientationHint(rotation);
                    }
                } else if (mime.startsWith("audio/") && audioTrack < 0) {
                    audioTrack = muxer.addTrack(format);
                }
            }
            muxer.start();
        } catch (IOException | RuntimeException e) {
            muxer.release();
            throw e;
        } finally {
            first.release();
        }
        ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Worked example: clip one starts at offset 0; if its last sample is at 2,000,000 µs, clip
        // two starts at offset 2,033,000.
        long offsetUs = 0;
        try {
            for (String path : paths) {
                // endUs holds the latest timestamp written for this clip, over its video and its
                // audio.
                long endUs = offsetUs;
                MediaExtractor extractor = new MediaExtractor();
                try {
                    extractor.setDataSource(path);
                    for (int i = 0; i < extractor.getTrackCount(); i++) {
                        String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                        int target = -1;
                        if (mime != null && mime.startsWith("video/")) {
                            target = videoTrack;
                        } else if (mime != null && mime.startsWith("audio/")) {
                            target = audioTrack;
                        }
                        // A track with no output track is skipped, for example audio in a later
                        // clip when the first clip had none.
                        if (target < 0) {
                            continue;
                        }
                        // Only one track is selected at a time, so all of a clip's video is
                        // written before its audio.
                        extractor.selectTrack(i);
                        extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                        while (true) {
                            int size = extractor.readSampleData(buffer, 0);
                            if (size < 0) {
                                break;
                            }
                            info.offset = 0;
                            info.size = size;
                            // getSampleTime counts from this clip's start; adding offsetUs places
                            // the sample after the earlier clips.
                            info.presentationTimeUs = offsetUs + extractor.getSampleTime();
                            // Only the sync flag is carried over, as the muxer's key-frame flag.
                            info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                                    ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                            muxer.writeSampleData(target, buffer, info);
                            endUs = Math.max(endUs, info.presentationTimeUs);
                            extractor.advance();
                        }
                        extractor.unselectTrack(i);
                    }
                } finally {
                    extractor.release();
                }
                // The next clip starts one frame's time (about 1/30 s) after the last sample.
                offsetUs = endUs + 33_000;
            }
        } finally {
            // stop and release also run when copying fails after start, so the output file is
            // closed either way.
            muxer.stop();
            muxer.release();
        }
    }
}
