/*
 * Pairs a title with a content URL as two nullable strings; neither is checked, so the URL may be
 * empty or malformed.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * A news item of the pocket news list.
 */
public class PocketNewsModel {
    private String title;
    private String contentUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
