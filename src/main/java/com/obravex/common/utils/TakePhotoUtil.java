package com.obravex.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Takes a photo with the camera app or picks one from the gallery for an activity, and reports
 * the photo's file path. The activity hands its results to resultNormal.
 * On API 24+ the camera gets the file through the FileProvider with authority
 * packageName + FILE_PROVIDER_SUFFIX (paths in res/xml/obravex_file_paths.xml).
 */
public class TakePhotoUtil {

    public static final int REQUEST_CAMERA = 0x301;
    public static final int REQUEST_GALLERY = 0x302;
    public static final String FILE_PROVIDER_SUFFIX = ".obravex.fileprovider";

    private final Activity activity;
    private String cameraPath;
    private OnTakePhotoCallBack callBack;

    public TakePhotoUtil(Activity activity) {
        this.activity = activity;
    }

    public void setOnTakePhotoCallBack(OnTakePhotoCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Opens the camera app, which writes the photo to photoPath.
     */
    public void openCamera(String photoPath) {
        cameraPath = photoPath;
        File file = new File(photoPath);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + FILE_PROVIDER_SUFFIX, file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAMERA);
    }

    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(intent, REQUEST_GALLERY);
    }

    /**
     * Handles the results of openCamera and openGallery and ignores every other request code. A
     * cancelled pick reports nothing.
     */
    public void resultNormal(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) return;
        if (resultCode != Activity.RESULT_OK || callBack == null) return;
        if (requestCode == REQUEST_CAMERA) {
            if (cameraPath != null && new File(cameraPath).length() > 0) {
                callBack.onTakePhotoSuccess(cameraPath);
            } else {
                callBack.onTakePhotoFailed("拍照失败");
            }
        } else {
            String path = data == null || data.getData() == null ? null : UriUtil.getPath(activity, data.getData());
            if (path != null) {
                callBack.onTakePhotoSuccess(path);
            } else {
                callBack.onTakePhotoFailed("获取图片失败");
            }
        }
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            if (callBack != null) callBack.onTakePhotoFailed("没有可用的应用");
        }
    }

    public interface OnTakePhotoCallBack {
        void onTakePhotoSuccess(String photoPath);

        void onTakePhotoFailed(String message);
    }
}
