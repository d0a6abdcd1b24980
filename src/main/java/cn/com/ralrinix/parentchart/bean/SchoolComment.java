/*
 * Serializable record of a tag and two counts, both held as doubles.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

public class SchoolComment implements Serializable {

    private String tag;
    /**
     * Because both counts are doubles, dividing one by the other gives a fraction: 3 over 4 yields
     * 0.75 rather than integer 0. Nothing here checks the count against the max.
     */
    private double commentCount;
    private double maxCommentCount;

    public double getMaxCommentCount() {
        return maxCommentCount;
    }

    public void setMaxCommentCount(double maxCommentCount) {
        this.maxCommentCount = maxCommentCount;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public double getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(double commentCount) {
        this.commentCount = commentCount;
    }
}
