/*
 * Records one points entry: an action description, a score value and a time value.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * An income or outcome of points.
 */
public class SunListInfo {
    private String actionDesc;
    /**
     * Held as a double, unlike ScoreInfo's int scoreValue, so fractional values survive here.
     */
    private double scoreValue;
    /**
     * A long named getTime, which yields the accessor name getGetTime.
     */
    private long getTime;

    public String getActionDesc() {
        return actionDesc;
    }

    public void setActionDesc(String actionDesc) {
        this.actionDesc = actionDesc;
    }

    public double getScoreValue() {
        return scoreValue;
    }

    public void setScoreValue(double scoreValue) {
        this.scoreValue = scoreValue;
    }

    public long getGetTime() {
        return getTime;
    }

    public void setGetTime(long getTime) {
        this.getTime = getTime;
    }
}
