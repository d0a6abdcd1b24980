package com.luck.picture.lib.config;

/**
 * Stand-in for the picture picker's media kinds: which media the gallery offers, and the MP4 type a
 * video pick can be narrowed to.
 */
public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }

    /**
     * The MIME type of MP4 videos, for PictureSelectionModel.querySpecifiedFormatSuffix.
     */
    public static String ofMP4() {
        return "video/mp4";
    }
}
