/*
 * Carries one comment or answer for display: its ids, author, text with link structs, images,
 * optional audio, like state and counters, and its replies. It has no logic; every getter returns
 * the stored field and every setter replaces it, so the list fields are shared with whoever set
 * them. The nested replies are Comments objects, which are Serializable like this class.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A comment or answer, written or spoken, with its author, likes and replies.
 */
public class CommentInfo implements Serializable {
    private String commentID;
    private String answerID;
    private UserInfo user;
    private String text;
    /**
     * Null until set; the getter hands back the same list instance, so edits through it change
     * this object.
     */
    private List<LianjieINfo> urlStruct;
    private List<String> images;
    /**
     * This class defines no constants for it and accepts any int.
     */
    private int answerType;
    private String audioUrl;
    /**
     * Kept as a String, not a number, so the length comes in exactly as it was set.
     */
    private String audioLength;
    private long creatTime;
    /**
     * setThumb does not adjust thumbNums, so a caller that toggles the like must update both
     * fields.
     */
    private boolean thumb;
    private int thumbNums;
    /**
     * Stored apart from the comments list and never checked against its size, so they can differ,
     * for example a count of 12 with only 3 replies loaded.
     */
    private int commentsCount;
    private List<Comments> comments;

    public String getCommentID() {
        return commentID;
    }

    public void setCommentID(String commentID) {
        this.commentID = commentID;
    }

    public String getAnswerID() {
        return answerID;
    }

    public void setAnswerID(String answerID) {
        this.answerID = answerID;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<LianjieINfo> getUrlStruct() {
        return urlStruct;
    }

    public void setUrlStruct(List<LianjieINfo> urlStruct) {
        this.urlStruct = urlStruct;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(String audioLength) {
        this.audioLength = audioLength;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public boolean isThumb() {
        return thumb;
    }

    public void setThumb(boolean thumb) {
        this.thumb = thumb;
    }

    public int getThumbNums() {
        return thumbNums;
    }

    public void setThumbNums(int thumbNums) {
        this.thumbNums = thumbNums;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public List<Comments> getComments() {
        return comments;
    }

    public void setComments(List<Comments> comments) {
        this.comments = comments;
    }
}
