/*
 * Holds one friend's row in a points ranking as plain fields with getters and setters; it is not
 * Serializable.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * A friend's entry in the points ranking.
 */
public class FriendScoreListInfo {
    private String userId;
    private String nickName;
    private String userIconUrl;
    /**
     * Set as received; nothing here sorts rows or derives rank from scoreValue, so two rows can
     * carry the same rank.
     */
    private int rank;
    private int level;
    /**
     * An int, while expValue below is a String, so the two are kept in different forms and are
     * never combined here.
     */
    private int scoreValue;
    private String expValue;
    /**
     * Its getter is named isHasShareableScore, following the is-prefix getter naming for a boolean
     * field called hasShareableScore.
     */
    private boolean hasShareableScore;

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

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getScoreValue() {
        return scoreValue;
    }

    public void setScoreValue(int scoreValue) {
        this.scoreValue = scoreValue;
    }

    public String getExpValue() {
        return expValue;
    }

    public void setExpValue(String expValue) {
        this.expValue = expValue;
    }

    public boolean isHasShareableScore() {
        return hasShareableScore;
    }

    public void setHasShareableScore(boolean hasShareableScore) {
        this.hasShareableScore = hasShareableScore;
    }
}
