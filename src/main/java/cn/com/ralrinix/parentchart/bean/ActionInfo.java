package cn.com.ralrinix.parentchart.bean;

/**
 * One friend's action on a video, as listed in its interactive list.
 */
public class ActionInfo {
    private String friendName;
    private String friendAction;

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public String getFriendAction() {
        return friendAction;
    }

    public void setFriendAction(String friendAction) {
        this.friendAction = friendAction;
    }
}
