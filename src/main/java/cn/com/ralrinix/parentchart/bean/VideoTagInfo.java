/*
 * Holds one video tag's id, name, icon URL, description, main image URL and a new-content flag as
 * plain fields with getters and setters, all null or false until set.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * A video tag.
 */
public class VideoTagInfo {
    private String tagId;
    private String tagName;
    private String tagIconUrl;
    /**
     * The description and the URLs are stored as raw strings with no check.
     */
    private String descript;
    private String mainImageUrl;
    /**
     * Its getter is isHasNew, following the is prefix for boolean fields.
     */
    private boolean hasNew;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagIconUrl() {
        return tagIconUrl;
    }

    public void setTagIconUrl(String tagIconUrl) {
        this.tagIconUrl = tagIconUrl;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }
}
