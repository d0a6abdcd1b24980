/*
 * Serializable holder for a UserInfo, a page address string and a flag for new missions, each
 * behind a getter and setter pair.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

public class getUserInfo implements Serializable {

    /**
     * The getter is isHasNewMission, so bean tools see a property named hasNewMission.
     */
    private boolean hasNewMission;

    private UserInfo user;

    private String rightPageUrl;

    public boolean isHasNewMission() {
        return hasNewMission;
    }

    public void setHasNewMission(boolean hasNewMission) {
        this.hasNewMission = hasNewMission;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public String getRightPageUrl() {
        return rightPageUrl;
    }

    public void setRightPageUrl(String rightPageUrl) {
        this.rightPageUrl = rightPageUrl;
    }
}
