/*
 * Holds one activity's description text and a long time value, with getters and setters.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * An activity of the points game.
 */
public class scoreActivityListInfo {
    private String actionDesc;
    /**
     * Its getter is getGetTime; nothing here fixes the unit of the value.
     */
    private long getTime;

    public String getActionDesc() {
        return actionDesc;
    }

    public void setActionDesc(String actionDesc) {
        this.actionDesc = actionDesc;
    }

    public long getGetTime() {
        return getTime;
    }

    public void setGetTime(long getTime) {
        this.getTime = getTime;
    }
}
