package cn.com.ralrinix.parentchart.live.model;

import java.io.Serializable;

/**
 * The sender of a live room's chat message: the RTM user id, and the name and icon filled in later
 * from the user's RTM attributes.
 */
public class AgoraUserModel implements Serializable {
    private String userId;
    private String userName;
    private String userIcon;

    public AgoraUserModel(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    @Override
    public String toString() {
        return "AgoraUserModel{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userIcon='" + userIcon + '\'' +
                '}';
    }
}
