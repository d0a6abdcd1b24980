package cn.com.ralrinix.parentchart.bean;

/**
 * Holds three message channels, comments, likes and system, each as an int count of new items and
 * a String with the newest one. A status code and a message text sit beside them. Each field has a
 * plain getter and setter, so counts read 0 and strings read null until set.
 */
public class UserMessageInfo {
    /**
     * Status and message are set apart from the channel fields; nothing in this class relates them
     * to the counts.
     */
    private int status;
    /**
     * No code here ties a count to its newest string, so a count of 0 with a non-null newest value
     * is not prevented.
     */
    private int newCommentNum;
    private String newestComment;
    private int newLikeNum;
    private String newestLike;
    private int newSysNum;
    private String newestSys;
    private String message;

    public int getNewCommentNum() {
        return newCommentNum;
    }

    public void setNewCommentNum(int newCommentNum) {
        this.newCommentNum = newCommentNum;
    }

    public String getNewestComment() {
        return newestComment;
    }

    public void setNewestComment(String newestComment) {
        this.newestComment = newestComment;
    }

    public int getNewLikeNum() {
        return newLikeNum;
    }

    public void setNewLikeNum(int newLikeNum) {
        this.newLikeNum = newLikeNum;
    }

    public String getNewestLike() {
        return newestLike;
    }

    public void setNewestLike(String newestLike) {
        this.newestLike = newestLike;
    }

    public int getNewSysNum() {
        return newSysNum;
    }

    public void setNewSysNum(int newSysNum) {
        this.newSysNum = newSysNum;
    }

    public String getNewestSys() {
        return newestSys;
    }

    public void setNewestSys(String newestSys) {
        this.newestSys = newestSys;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
