/*
 * Pairs a text phrase with an int point value, with plain accessors for each.
 */
package cn.com.ralrinix.parentchart.bean;

public class UserCourseCommentInfo {
    private String phrase;
    private int point;

    public String getPhrase() {
        return phrase;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
