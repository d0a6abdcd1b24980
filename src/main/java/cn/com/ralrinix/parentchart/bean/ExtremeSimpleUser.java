/*
 * Holds only a user's id, nickname and icon address as strings with getters and setters, and is
 * Serializable so it can be passed whole; ExpertInfo and FriendScoreListInfo repeat these three
 * fields without using this class.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

/**
 * A user reduced to id, nickname and icon.
 */
public class ExtremeSimpleUser implements Serializable {
    private String userId;
    private String nickName;
    private String userIconUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }
}
