/*
 * Holds one comment together with what it was made on: a numeric target type, target id and title,
 * plus the commenter's avatar, name, comment text and a timestamp.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * A comment a user made, with its target.
 */
public class ThinkListInfo {
    /**
     * Plain int with no constants defined here; the reader of this bean decides what each value
     * means, and an unset value reads 0.
     */
    private int targetType;
    private String targetID;
    private String targetTitle;
    private String avatar;
    private String name;
    private String comment;
    /**
     * A long whose unit and epoch are not fixed by this class; it reads 0 when unset.
     */
    private long timeStamp;

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getTargetID() {
        return targetID;
    }

    public void setTargetID(String targetID) {
        this.targetID = targetID;
    }

    public String getTargetTitle() {
        return targetTitle;
    }

    public void setTargetTitle(String targetTitle) {
        this.targetTitle = targetTitle;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
