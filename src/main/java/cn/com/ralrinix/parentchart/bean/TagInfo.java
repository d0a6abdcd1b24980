/*
 * Describes one tag: ids, name, parent id, images, icon, description, an int status, a follower
 * count, and follow and selection flags. It also carries an article id, image and title, and a
 * topic page link. Each field has its own getter and setter that pass values through unchanged.
 * The one exception is the tag name, whose getter turns null into an empty string. Implements
 * Serializable so instances can pass through Java serialization.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

public class TagInfo implements Serializable {
    private String articleId;
    private String articleImageUrl;
    private String articleTitle;
    private boolean followed;
    private String tagId;
    private String tagName;
    private String parentId;
    private String mainImageUrl;
    private String descript;
    private String tagIconUrl;
    /**
     * Both status and followerNumber are plain ints that read 0 until set; no range is checked
     * here.
     */
    private int status;
    private int followerNumber;
    /**
     * The accessors for this flag are isSelected and setSelected, the bean names for a boolean
     * property called selected, so tools that map by property name see "selected".
     */
    private boolean isSelected;
    /**
     * Unlike every other field this one is public, so it can be read or changed directly as well
     * as through its getter and setter.
     */
    public String tagDescript;
    private String topicPageUrl;

    public String getTagDescript() {
        return tagDescript;
    }

    public void setTagDescript(String tagDescript) {
        this.tagDescript = tagDescript;
    }

    public String getTopicPageUrl() {
        return topicPageUrl;
    }

    public void setTopicPageUrl(String topicPageUrl) {
        this.topicPageUrl = topicPageUrl;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getArticleImageUrl() {
        return articleImageUrl;
    }

    public void setArticleImageUrl(String articleImageUrl) {
        this.articleImageUrl = articleImageUrl;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * The only getter in this class that maps null to an empty string; the other String getters
     * return null for unset fields.
     */
    public String getTagName() {
        return tagName == null ? "" : tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getTagIconUrl() {
        return tagIconUrl;
    }

    public void setTagIconUrl(String tagIconUrl) {
        this.tagIconUrl = tagIconUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFollowerNumber() {
        return followerNumber;
    }

    public void setFollowerNumber(int followerNumber) {
        this.followerNumber = followerNumber;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
