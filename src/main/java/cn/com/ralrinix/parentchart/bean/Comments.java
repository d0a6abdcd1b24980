/*
 * Holds one reply as plain fields: its id, its text with link structs, the user who wrote it, the
 * user it answers and its creation time. Both users are UserInfo objects set independently, and
 * the getters return the stored references unchanged.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A reply under a comment or answer, from one user to another.
 */
public class Comments implements Serializable {
    private String commentID;
    private String text;
    /**
     * Null until set; the same list instance is stored and returned, so it is shared with the
     * caller.
     */
    private List<LianjieINfo> urlStruct;
    private UserInfo fromUser;
    private UserInfo toUser;
    private long creatTime;

    public String getCommentID() {
        return commentID;
    }

    public void setCommentID(String commentID) {
        this.commentID = commentID;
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

    public UserInfo getFromUser() {
        return fromUser;
    }

    public void setFromUser(UserInfo fromUser) {
        this.fromUser = fromUser;
    }

    public UserInfo getToUser() {
        return toUser;
    }

    public void setToUser(UserInfo toUser) {
        this.toUser = toUser;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }
}
