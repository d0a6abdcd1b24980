/*
 * Builds one upload entry per path, gets a file token, then uploads the entries as one batch with
 * doMultipleUpload. It reports the uploaded file keys, or fails the whole batch if any file
 * failed. The listener receives (true, 0, list of keys) on success and (false, code, message)
 * otherwise.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.content.Context;

import cn.com.ralrinix.parentchart.bean.UploadFileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the chosen pictures as one batch of UploadFileService; the listener gets their keys in
 * the order of the paths, or "上传失败" (the server's text when no token comes).
 */
public class UploadImagesService extends UploadFileService {

    public UploadImagesService(Context context) {
        super(context);
    }

    /**
     * The keys follow the order of the list that onFinish receives.
     */
    public void uploadImages(List<String> paths, final OnResultlistener listener) {
        final List<UploadFileBean> files = new ArrayList<>();
        for (String path : paths) {
            UploadFileBean file = new UploadFileBean();
            file.setLocalPath(path);
            // For time t and path /sdcard/a.jpg, the name is t followed by /sdcard/a.jpg, so a
            // path given twice within one millisecond gets the same name.
            file.setFileName(System.currentTimeMillis() + path);
            // Every file is typed JPG whatever its real format.
            file.setFileType(UploadFileBean.FileType.JPG);
            files.add(file);
        }
        // If the token call fails, the listener gets that call's code and message and nothing is
        // uploaded.
        getFileToken((isSuccess, responseCode, responseMsg) -> {
            if (!isSuccess) {
                listener.onResult(false, responseCode, responseMsg);
                return;
            }
            doMultipleUpload(files, new OnUploadFinishListener() {
                @Override
                public void onFinish(List<UploadFileBean> list) {
                    List<String> keys = new ArrayList<>();
                    for (UploadFileBean item : list) {
                        // One failed file fails the batch, and no keys are reported, not even
                        // those of files that succeeded.
                        if (item.getUploadStatus() == UploadFileBean.UploadStatus.STATUS_FAIL) {
                            onError("上传失败");
                            return;
                        }
                        keys.add(item.getFileKey());
                    }
                    listener.onResult(true, 0, keys);
                }

                @Override
                public void onError(String msg) {
                    // Reports code -1 and the fixed text, whatever msg holds.
                    listener.onResult(false, -1, "上传失败");
                }
            });
        });
    }
}
