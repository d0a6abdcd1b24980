/*
 * Holds three completion flags, for WeChat binding, user info fill-in and phone verification, and
 * seven int score values. Each flag and score has a plain getter and setter with no link between
 * them, so setting a flag does not change any score.
 */
package cn.com.ralrinix.parentchart.bean;

public class TaskInfo {
    /**
     * Boolean fields use an "is" prefix, so their setters drop it: setWechatBinded,
     * setUserInfoFillup and setPhoneVerified.
     */
    private boolean isWechatBinded;
    private boolean isUserInfoFillup;
    private boolean isPhoneVerified;//电话号码验证

    /**
     * Each score is an int that reads 0 until set; nothing here checks sign or range.
     */
    private int verifyPhoneScore;
    private int bindWechatScore;
    private int fillUserInfoScore;
    /**
     * The answer, review, like and share scores have no matching flag in this class; only the
     * first three scores pair with a flag above.
     */
    private int answerScore;
    private int reviewScore;
    private int likeScore;
    private int shareScore;

    public int getVerifyPhoneScore() {
        return verifyPhoneScore;
    }

    public void setVerifyPhoneScore(int verifyPhoneScore) {
        this.verifyPhoneScore = verifyPhoneScore;
    }

    public boolean isPhoneVerified() {
        return isPhoneVerified;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        isPhoneVerified = phoneVerified;
    }

    public int getBindWechatScore() {
        return bindWechatScore;
    }

    public void setBindWechatScore(int bindWechatScore) {
        this.bindWechatScore = bindWechatScore;
    }

    public boolean isWechatBinded() {
        return isWechatBinded;
    }

    public void setWechatBinded(boolean wechatBinded) {
        isWechatBinded = wechatBinded;
    }

    public int getFillUserInfoScore() {
        return fillUserInfoScore;
    }

    public void setFillUserInfoScore(int fillUserInfoScore) {
        this.fillUserInfoScore = fillUserInfoScore;
    }

    public boolean isUserInfoFillup() {
        return isUserInfoFillup;
    }

    public void setUserInfoFillup(boolean userInfoFillup) {
        isUserInfoFillup = userInfoFillup;
    }

    public int getAnswerScore() {
        return answerScore;
    }

    public void setAnswerScore(int answerScore) {
        this.answerScore = answerScore;
    }

    public int getReviewScore() {
        return reviewScore;
    }

    public void setReviewScore(int reviewScore) {
        this.reviewScore = reviewScore;
    }

    public int getLikeScore() {
        return likeScore;
    }

    public void setLikeScore(int likeScore) {
        this.likeScore = likeScore;
    }

    public int getShareScore() {
        return shareScore;
    }

    public void setShareScore(int shareScore) {
        this.shareScore = shareScore;
    }
}
