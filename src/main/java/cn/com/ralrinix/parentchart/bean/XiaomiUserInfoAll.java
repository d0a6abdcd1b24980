/*
 * Gathers a user's score data in one object: a score list, a score value, a level and level name,
 * a stage, user info, an address string, and lists for score activities, friend scores and
 * strangers. Every field is reached through a plain getter and setter pair with no checks.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

public class XiaomiUserInfoAll {


    private List<ScoreInfo> scoreList;

    /**
     * The int fields here start at zero, so zero cannot tell an unset value from a real one.
     */
    private int scoreValue;  //学分值

    private int level;

    private String levelName;

    private int stage;

    private XiaomiUserINfo userInfo;

    private String meUrl;

    /**
     * The element type name starts with a lowercase letter and is used as it stands.
     */
    private List<scoreActivityListInfo> scoreActivityList;

    private List<FriendScoreListInfo> friendScoreList;

    /**
     * Named strangerList but typed as a list of StrongListInfo; getStrangerList and
     * setStrangerList keep that pairing.
     */
    private List<StrongListInfo> strangerList;

    /**
     * Lists are stored and returned by reference, so callers share the same list instance.
     */
    public List<ScoreInfo> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<ScoreInfo> scoreList) {
        this.scoreList = scoreList;
    }

    public XiaomiUserINfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(XiaomiUserINfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getScoreValue() {
        return scoreValue;
    }

    public void setScoreValue(int scoreValue) {
        this.scoreValue = scoreValue;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getMeUrl() {
        return meUrl;
    }

    public void setMeUrl(String meUrl) {
        this.meUrl = meUrl;
    }

    public List<scoreActivityListInfo> getScoreActivityList() {
        return scoreActivityList;
    }

    public void setScoreActivityList(List<scoreActivityListInfo> scoreActivityList) {
        this.scoreActivityList = scoreActivityList;
    }

    public List<FriendScoreListInfo> getFriendScoreList() {
        return friendScoreList;
    }

    public void setFriendScoreList(List<FriendScoreListInfo> friendScoreList) {
        this.friendScoreList = friendScoreList;
    }

    public List<StrongListInfo> getStrangerList() {
        return strangerList;
    }

    public void setStrangerList(List<StrongListInfo> strangerList) {
        this.strangerList = strangerList;
    }
}
