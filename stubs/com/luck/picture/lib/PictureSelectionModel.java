package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Stand-in for the picture picker's pick settings. forResult opens the system picker for the media
 * kind (narrowed to one MIME type if given), allowing several items in MULTIPLE mode; the result
 * comes back to the activity's onActivityResult under the request code. The camera entry, style,
 * preview and image engine settings belong to the library's own gallery and change nothing here.
 */
public class PictureSelectionModel {

    private final Activity activity;
    private final int mimeType;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = Integer.MAX_VALUE;
    private String specifiedFormat;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isWeChatStyle(boolean isWeChatStyle) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel querySpecifiedFormatSuffix(String specifiedFormat) {
        this.specifiedFormat = specifiedFormat;
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine imageEngine) {
        return this;
    }

    public void forResult(int requestCode) {
        boolean multiple = selectionMode == PictureConfig.MULTIPLE;
        PictureSelector.maxSelectNum = multiple ? maxSelectNum : 1;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (specifiedFormat != null) {
            intent.setType(specifiedFormat);
        } else {
            intent.setType(mimeType == PictureMimeType.ofVideo() ? "video/*" : "image/*");
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        activity.startActivityForResult(intent, requestCode);
    }
}
