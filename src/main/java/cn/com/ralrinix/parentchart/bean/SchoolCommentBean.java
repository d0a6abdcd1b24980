/*
 * Describes one school review: its review, school, article and user ids, four int scores, a date
 * string, and the linked article and author objects. Every String getter returns an empty string
 * in place of null, the scores default to 0, and the article and author getters return null when
 * unset.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

/**
 * 点评包含文章信息Bean
 */
public class SchoolCommentBean implements Serializable{

    private String schoolReviewId;
    private String schoolID;
    private int courseScore;
    private int teacherScore;
    private int enviorScore;
    /**
     * Stored on its own and not computed here from the course, teacher and enviorScore values.
     */
    private int compositeScore;
    private String refArticleId;
    private String userId;
    /**
     * Kept as a raw string, with no parsing or format check.
     */
    private String reviewDate;
    private ArticleListInfo article;
    private UserInfo author;

    public String getSchoolReviewId() {
        // Because null becomes an empty string, callers cannot tell an id that was never set from
        // one set to an empty string; setSchoolReviewId(null) followed by this getter returns an
        // empty string.
        return schoolReviewId == null?"":schoolReviewId;
    }

    public void setSchoolReviewId(String schoolReviewId) {
        this.schoolReviewId = schoolReviewId;
    }

    public String getSchoolID() {
        return schoolID == null?"":schoolID;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public int getCourseScore() {
        return courseScore;
    }

    public void setCourseScore(int courseScore) {
        this.courseScore = courseScore;
    }

    public int getTeacherScore() {
        return teacherScore;
    }

    public void setTeacherScore(int teacherScore) {
        this.teacherScore = teacherScore;
    }

    public int getEnviorScore() {
        return enviorScore;
    }

    public void setEnviorScore(int enviorScore) {
        this.enviorScore = enviorScore;
    }

    public int getCompositeScore() {
        return compositeScore;
    }

    public void setCompositeScore(int compositeScore) {
        this.compositeScore = compositeScore;
    }

    public String getRefArticleId() {
        return refArticleId == null?"":refArticleId;
    }

    public void setRefArticleId(String refArticleId) {
        this.refArticleId = refArticleId;
    }

    public String getUserId() {
        return userId == null?"":userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReviewDate() {
        return reviewDate == null?"":reviewDate;
    }

    public void setReviewDate(String reviewDate) {
        this.reviewDate = reviewDate;
    }

    /**
     * Unlike the string getters, the two object getters have no fallback and can return null.
     */
    public ArticleListInfo getArticle() {
        return article;
    }

    public void setArticle(ArticleListInfo article) {
        this.article = article;
    }

    public UserInfo getAuthor() {
        return author;
    }

    public void setAuthor(UserInfo author) {
        this.author = author;
    }
}
