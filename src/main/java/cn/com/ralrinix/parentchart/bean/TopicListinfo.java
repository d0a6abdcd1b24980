/*
 * Describes a tag in a listing: ids, name, description, icon, status, follow flag, follower and
 * article counts and a landing page link. Every getter returns its field unchanged, null for unset
 * strings, and Serializable lets instances pass through Java serialization.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

public class TopicListinfo implements Serializable{
    private String tagId;
    /**
     * Status is a String here, while TagInfo holds its status as an int, so moving values between
     * the two needs a conversion.
     */
    private String status;
    private String parentId;
    private String descript;
    private boolean followed;
    private String tagName;
    private String tagIconUrl;
    /**
     * The follower and article counts read 0 until set; nothing checks for negative values.
     */
    private int followerNumber;
    private String landingPageUrl;
    private int articleNumber;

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

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getFollowerNumber() {
        return followerNumber;
    }

    public void setFollowerNumber(int followerNumber) {
        this.followerNumber = followerNumber;
    }

    /**
     * Returns the flag as stored, false until setFollowed is called.
     */
    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public void setLandingPageUrl(String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
    }

    public int getArticleNumber() {
        return articleNumber;
    }

    public void setArticleNumber(int articleNumber) {
        this.articleNumber = articleNumber;
    }
}
