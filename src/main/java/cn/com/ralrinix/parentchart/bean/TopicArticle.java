/*
 * Describes one article entry: an id, a title, main and preview picture links, a tag name, preview
 * video and cover links, a link, a read count and two topic flags. Each String getter returns an
 * empty string in place of null, so callers can use the result without a null check. The int and
 * boolean getters return their field as stored, 0 or false until set.
 */
package cn.com.ralrinix.parentchart.bean;

public class TopicArticle {
    private String articleID;
    private String title;
    private String mainPicUrl;
    private String prePicUrl;
    private String tagName;
    /**
     * The accessors for this flag and isNewTopic follow bean naming for booleans: isTopic and
     * setTopic, isNewTopic and setNewTopic.
     */
    private boolean isTopic;
    /**
     * An int that reads 0 until set; no bounds are enforced.
     */
    private int readCount;
    private String preVedioUrl;
    private String preVedioPicUrl;
    private String linkUrl;
    private boolean isNewTopic;

    /**
     * Null maps to an empty string here and in each String getter below, so an unset id and an
     * empty id read the same.
     */
    public String getArticleID() {
        return articleID == null ? "" : articleID;
    }

    public void setArticleID(String articleID) {
        this.articleID = articleID;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMainPicUrl() {
        return mainPicUrl == null ? "" : mainPicUrl;
    }

    public void setMainPicUrl(String mainPicUrl) {
        this.mainPicUrl = mainPicUrl;
    }

    public String getPrePicUrl() {
        return prePicUrl == null ? "" : prePicUrl;
    }

    public void setPrePicUrl(String prePicUrl) {
        this.prePicUrl = prePicUrl;
    }

    public String getTagName() {
        return tagName == null ? "" : tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isTopic() {
        return isTopic;
    }

    public void setTopic(boolean topic) {
        isTopic = topic;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public String getPreVedioUrl() {
        return preVedioUrl == null ? "" : preVedioUrl;
    }

    public void setPreVedioUrl(String preVedioUrl) {
        this.preVedioUrl = preVedioUrl;
    }

    public String getPreVedioPicUrl() {
        return preVedioPicUrl == null ? "" : preVedioPicUrl;
    }

    public void setPreVedioPicUrl(String preVedioPicUrl) {
        this.preVedioPicUrl = preVedioPicUrl;
    }

    public String getLinkUrl() {
        return linkUrl == null ? "" : linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public boolean isNewTopic() {
        return isNewTopic;
    }

    public void setNewTopic(boolean newTopic) {
        isNewTopic = newTopic;
    }
}
