/*
 * Holds one person's user id, nickname, icon URL and subject as four string fields, each read and
 * written through a plain getter and setter with no validation; all four are null until set.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * An expert of the think tank.
 */
public class ThinkTankInfo {
    private String userId;
    private String nickName;
    private String userIconUrl;
    private String subject;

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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
