/*
 * Holds one posted note: ids for the note, school and user, title and text, four int flags,
 * location, publish time, image URLs, the posting user, comment counts and two page URLs.
 * Accessors read and write the fields directly with no null defaults. The class implements
 * Serializable, so Java serialization also covers the nested UserInfo and image list.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

public class NotesInfo implements Serializable {
    /**
     * These fields start with a capital letter while the setter parameters start lower-case, so
     * the setters assign without "this." and no shadowing occurs.
     */
    private String NoteID;
    private String SchoolID;
    private String UserID;
    private String Title;
    private String Content;
    /**
     * IsBold, IsTop, IsGood and IsAnonymity are ints, not booleans. They read 0 until set, and the
     * class gives no meaning to other values.
     */
    private int IsBold;
    private int IsTop;
    private int IsGood;
    private int IsAnonymity;
    private String Location;
    /**
     * Primitive long that reads 0 when unset. The class does no time conversion.
     */
    private long PublishTime;
    /**
     * Returned as stored. A note without images can give null, so callers need a null check before
     * iterating.
     */
    private List<String> NoteImages;
    /**
     * Null unless setPostUser was called, and the getter does not replace it.
     */
    private UserInfo PostUser;
    //由于查询的是已经点赞过得话题所以该参数表示该话题被多少个好友赞了过得
    private int friendCommentNum;
    /**
     * A separate counter from friendCommentNum. Both are primitive ints that start at 0, and
     * neither is derived from the other.
     */
    private int commentNum;
    //落地页
    private String landingPageUrl;
    /**
     * Stored independently of landingPageUrl, and both are null until set.
     */
    private String contentPageUrl;

    public String getContentPageUrl() {
        return contentPageUrl;
    }

    public void setContentPageUrl(String contentPageUrl) {
        this.contentPageUrl = contentPageUrl;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public void setLandingPageUrl(String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
    }

    public int getFriendCommentNum() {
        return friendCommentNum;
    }

    public void setFriendCommentNum(int friendCommentNum) {
        this.friendCommentNum = friendCommentNum;
    }

    public String getNoteID() {
        return NoteID;
    }

    public void setNoteID(String noteID) {
        NoteID = noteID;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getIsBold() {
        return IsBold;
    }

    public void setIsBold(int isBold) {
        IsBold = isBold;
    }

    public int getIsTop() {
        return IsTop;
    }

    public void setIsTop(int isTop) {
        IsTop = isTop;
    }

    public int getIsGood() {
        return IsGood;
    }

    public void setIsGood(int isGood) {
        IsGood = isGood;
    }

    public int getIsAnonymity() {
        return IsAnonymity;
    }

    public void setIsAnonymity(int isAnonymity) {
        IsAnonymity = isAnonymity;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public long getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(long publishTime) {
        PublishTime = publishTime;
    }

    public List<String> getNoteImages() {
        return NoteImages;
    }

    public void setNoteImages(List<String> noteImages) {
        NoteImages = noteImages;
    }

    public UserInfo getPostUser() {
        return PostUser;
    }

    public void setPostUser(UserInfo postUser) {
        PostUser = postUser;
    }
}
