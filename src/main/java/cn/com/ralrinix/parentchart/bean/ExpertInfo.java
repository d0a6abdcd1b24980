/*
 * Gathers an expert's profile: identity and icon, introduction, price, rating and two nested lists
 * of phrases and comments. It has no logic; each getter returns the stored field, so the lists are
 * the same instances the setter received. Being Serializable, it serializes whole only when the
 * list element types are serializable too; CommentInfo is.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An expert's profile, price, rating, phrases and comments.
 */
public class ExpertInfo implements Serializable {
    private String userId;
    private String nickName;
    private String userIconUrl;
    private String introduction;
    private String subjectUrl;
    /**
     * A double with no rounding or currency handling here, so display formatting is left to the
     * caller.
     */
    private double platformPrice;
    /**
     * The score is a String while the review count is an int, so the score is shown as given and
     * is not recomputed from userReviewNum.
     */
    private String reviewScore;
    private int userReviewNum;
    private List<PhraseInfo> phraseList;
    private List<CommentInfo> commentList;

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

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getSubjectUrl() {
        return subjectUrl;
    }

    public void setSubjectUrl(String subjectUrl) {
        this.subjectUrl = subjectUrl;
    }

    public double getPlatformPrice() {
        return platformPrice;
    }

    public void setPlatformPrice(double platformPrice) {
        this.platformPrice = platformPrice;
    }

    public String getReviewScore() {
        return reviewScore;
    }

    public void setReviewScore(String reviewScore) {
        this.reviewScore = reviewScore;
    }

    public int getUserReviewNum() {
        return userReviewNum;
    }

    public void setUserReviewNum(int userReviewNum) {
        this.userReviewNum = userReviewNum;
    }

    public List<PhraseInfo> getPhraseList() {
        return phraseList;
    }

    public void setPhraseList(List<PhraseInfo> phraseList) {
        this.phraseList = phraseList;
    }

    public List<CommentInfo> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentInfo> commentList) {
        this.commentList = commentList;
    }
}
