/*
 * Keeps the state of one file upload as mutable fields: where the file sits on the device, its
 * name, the key it gets in the store, its kind, its status and its progress. Setters store values
 * as given, and nothing links one field to another.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * A file being uploaded to the cloud store, with its kind, key and progress.
 */
public class UploadFileBean {
    private String localPath;
    private String fileName;
    private String fileKey;
    private FileType fileType;
    private UploadStatus uploadStatus;
    /**
     * Starts at 0 and is neither clamped nor checked against the status.
     */
    private int progress;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public FileType getFileType() {
        return fileType;
    }

    public void setFileType(FileType fileType) {
        this.fileType = fileType;
    }

    public UploadStatus getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(UploadStatus uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * The kind of file, which picks the upload token.
     */
    public enum FileType {
        JPG, MP3, MP4
    }

    /**
     * Four states in listed order; nothing here forces them to be reached in that order.
     */
    public enum UploadStatus {
        STATUS_STARTED, STATUS_UPLOADING, STATUS_FINISH, STATUS_FAIL
    }
}
