/*
 * Describes one search hit by a numeric type, the target id, a title and a URL string.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * An article or question found by the search.
 */
public class SearchArtilinfo {
    /**
     * A bare int with no constants defined here; its values are interpreted by the code that reads
     * it, and an unset type reads 0.
     */
    private int type;
    private String targetID;
    private String title;
    private String h5UrlString;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTargetID() {
        return targetID;
    }

    public void setTargetID(String targetID) {
        this.targetID = targetID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getH5UrlString() {
        return h5UrlString;
    }

    public void setH5UrlString(String h5UrlString) {
        this.h5UrlString = h5UrlString;
    }
}
