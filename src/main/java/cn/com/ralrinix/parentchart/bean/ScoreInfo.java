/*
 * Carries one score entry: its id, the user it targets, a description of the action, an integer
 * value and whether it may be stolen.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * Points that can be collected or stolen in the points game.
 */
public class ScoreInfo {
    private String scoreId;
    private String targetUserId;
    private String actionDesc;
    /**
     * An int, so values are whole numbers and read 0 when unset.
     */
    private int scoreValue;
    /**
     * Defaults to false, so an entry counts as not stealable unless setStealable(true) is called.
     */
    private boolean stealable;

    public String getScoreId() {
        return scoreId;
    }

    public void setScoreId(String scoreId) {
        this.scoreId = scoreId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getActionDesc() {
        return actionDesc;
    }

    public void setActionDesc(String actionDesc) {
        this.actionDesc = actionDesc;
    }

    public int getScoreValue() {
        return scoreValue;
    }

    public void setScoreValue(int scoreValue) {
        this.scoreValue = scoreValue;
    }

    public boolean isStealable() {
        return stealable;
    }

    public void setStealable(boolean stealable) {
        this.stealable = stealable;
    }
}
