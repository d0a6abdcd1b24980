/*
 * Holds the URL of one image and, for a video, a second URL, as two plain fields with getters and
 * setters and no checks.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

/**
 * An image, or a video with its cover, of a school comment.
 */
public class URLResourceBean implements Serializable {
    private String imageUrl;
    private String videoUrl;

    public URLResourceBean() {
    }

    /**
     * Sets only imageUrl; videoUrl stays null.
     */
    public URLResourceBean(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
