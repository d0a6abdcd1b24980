/*
 * Holds one listed user's id, nickname and icon URL, plus a followedByMe flag, as plain fields
 * with getters and setters.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * A user of the active users list.
 */
public class StrongListInfo {
    private String userId;
    private String nickName;
    private String userIconUrl;
    /**
     * Primitive boolean: it reads false until set, so a missing value looks the same as not
     * followed.
     */
    private boolean followedByMe;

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

    public boolean isFollowedByMe() {
        return followedByMe;
    }

    public void setFollowedByMe(boolean followedByMe) {
        this.followedByMe = followedByMe;
    }
}
