package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the picture picker's entry point: openGallery sets up a pick that forResult hands to
 * the system picker, and obtainMultipleResult turns the picker's answer into LocalMedia (file path
 * where the media store knows one, else the content URI; duration of videos).
 */
public final class PictureSelector {

    /** Application context of the last picker opened; obtainMultipleResult reads media through it. */
    static Context appContext;
    /** Most items the last pick may return. */
    static int maxSelectNum = Integer.MAX_VALUE;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (result.size() >= maxSelectNum) {
                break;
            }
            result.add(toLocalMedia(uri));
        }
        return result;
    }

    private static LocalMedia toLocalMedia(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new LocalMedia(uri.getPath(), videoDuration(uri));
        }
        String path = uri.toString();
        long duration = -1;
        Cursor cursor = appContext.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (dataIndex >= 0 && cursor.getString(dataIndex) != null) {
                    path = cursor.getString(dataIndex);
                }
                int durationIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
                if (durationIndex >= 0 && !cursor.isNull(durationIndex)) {
                    duration = cursor.getLong(durationIndex);
                }
            }
            cursor.close();
        }
        if (duration < 0) {
            duration = videoDuration(uri);
        }
        return new LocalMedia(path, duration);
    }

    /**
     * Duration in ms of a video, 0 for other media or when it can't be read.
     */
    private static long videoDuration(Uri uri) {
        String type = appContext.getContentResolver().getType(uri);
        if (type == null || !type.startsWith("video/")) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(appContext, uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
