package cn.com.ralrinix.parentchart.answer;

/**
 * One picture on the device for the gallery: its file path, size in bytes and modification time.
 */
public class PictureModel {
    private String path;
    private long size;
    private long time;

    public PictureModel(String path, long size, long time) {
        this.path = path;
        this.size = size;
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getTime() {
        return time;
    }
}
