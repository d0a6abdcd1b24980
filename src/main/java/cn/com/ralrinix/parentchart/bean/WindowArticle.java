/*
 * Carries one article: ids, title, picture and video addresses, link, publish date, tag name, an
 * author, comment and read counts, and two topic flags. The fields are public and also have
 * getters and setters, so callers can bypass the setters entirely. Being Serializable lets
 * instances go through Java serialization.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

public class WindowArticle implements Serializable{

    public String articleID;

    public String title;

    public String mainPicUrl;

    public String prePicUrl;

    public String tagName;

    public String preVedioUrl;

    public String preVedioPicUrl;

    public String linkUrl;

    /**
     * Held as a string, so no date format is checked here.
     */
    public String publishDate;

    public boolean isTopic;

    /**
     * Java serialization of this object fails with NotSerializableException if this field is
     * non-null and its class is not Serializable.
     */
    public ExtremeSimpleUser authorUser;

    /**
     * Like readCount, an int that reads zero until set, whether or not any comments exist.
     */
    public int commentNumber;

    public String outLine;

    /**
     * Reached through isNewTopic and setNewTopic, so bean tools name the property newTopic;
     * isTopic follows the same pattern.
     */
    public boolean isNewTopic;

    public int readCount;


    public int getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public ExtremeSimpleUser getAuthorUser() {
        return authorUser;
    }

    public void setAuthorUser(ExtremeSimpleUser authorUser) {
        this.authorUser = authorUser;
    }

    public String getArticleID() {
        return articleID;
    }

    public void setArticleID(String articleID) {
        this.articleID = articleID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMainPicUrl() {
        return mainPicUrl;
    }

    public void setMainPicUrl(String mainPicUrl) {
        this.mainPicUrl = mainPicUrl;
    }

    public String getPrePicUrl() {
        return prePicUrl;
    }

    public void setPrePicUrl(String prePicUrl) {
        this.prePicUrl = prePicUrl;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isTopic() {
        return isTopic;
    }

    /**
     * The parameter topic differs from the field name, so the plain assignment writes the field.
     */
    public void setTopic(boolean topic) {
        isTopic = topic;
    }

    public boolean isNewTopic() {
        return isNewTopic;
    }

    public void setNewTopic(boolean newTopic) {
        isNewTopic = newTopic;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public String getPreVedioUrl() {
        return preVedioUrl;
    }

    public void setPreVedioUrl(String preVedioUrl) {
        this.preVedioUrl = preVedioUrl;
    }

    public String getPreVedioPicUrl() {
        return preVedioPicUrl;
    }

    public void setPreVedioPicUrl(String preVedioPicUrl) {
        this.preVedioPicUrl = preVedioPicUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getOutLine() {
        return outLine;
    }

    public void setOutLine(String outLine) {
        this.outLine = outLine;
    }
}
