package cn.com.ralrinix.parentchart.bean;

/**
 * A hot comment shown in the home page ticker.
 */
public class HotComments {
    private String comment;
    private String avatar;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
