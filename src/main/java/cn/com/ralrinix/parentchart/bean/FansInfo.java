/*
 * Holds one user's profile as seen by the current user: identity and avatar, level, follow flags
 * in both directions, activity counters, expert data, and lists of that user's questions, answers,
 * articles and comments. Most fields are public and also have getters and setters, so code may
 * read or write either way and both reach the same state. Nothing is initialised, so every list
 * and string starts as null and every number at zero until the object is filled.
 * tencentIdentifier, businessCardUrl, isThinkTankMember and introduction are private and are
 * reachable only through their accessors.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

/**
 * 粉丝信息
 */

public class FansInfo {

    public String userId;
    public String nickName;//头衔
    public String userName;//真实姓名
    public String subject;//学科
    public String userIconUrl;//头像地址
    /**
     * The numeric level and levelName are stored separately, and nothing here keeps the two in
     * step.
     */
    public int level;//等级
    public String levelName;//等级名
    /**
     * The two follow flags are independent, so both being true means the users follow each other.
     */
    public boolean isFollowedByMe;//我是否关注该用户
    public boolean isMeFollowed;//该用户是否关注我
    public boolean isWelfareMember;// 是否IM福利会员
    /**
     * The counters are plain stored ints and are not derived from the sizes of the lists below.
     */
    public int followerNum;//关注数
    public int followeeNum;//粉丝数
    public int articleNum;//文章数
    public int askQuestionNum;//提问数
    public int answerQuestionNum;//回答数
    public int commentNum;//评论数

    /**
     * questionList and answerList both hold QuestionListInfo items, so an answer entry is told
     * apart only by the list it sits in.
     */
    public List<QuestionListInfo> questionList;
    public List<QuestionListInfo> answerList;
    public List<ArticleListInfo> articleList;
    /**
     * Comments are carried as ThinkListInfo items, and commentNum is not computed from this list.
     */
    public List<ThinkListInfo> commentList;
    public boolean isSpecialist;//是否专家
    /**
     * The score is a double with no range check, so a caller that shows it picks the precision.
     */
    public double reviewScore;//专家评分
    /**
     * This field is private while tencentSIG next to it is public, so the pair is read through
     * different paths unless both getters are used.
     */
    private String tencentIdentifier;
    public String tencentSIG;
    private String businessCardUrl;//名片地址
    /**
     * The field and its getter share the name isThinkTankMember, which Java allows because fields
     * and methods have separate namespaces.
     */
    private boolean isThinkTankMember;//是否智囊团

    private String introduction;//专家简介
    public boolean isCurUserHaveOrder;//当前用户是否有订单

    public String getTencentIdentifier() {
        return tencentIdentifier;
    }

    public void setTencentIdentifier(String tencentIdentifier) {
        this.tencentIdentifier = tencentIdentifier;
    }

    public String getTencentSIG() {
        return tencentSIG;
    }

    public void setTencentSIG(String tencentSIG) {
        this.tencentSIG = tencentSIG;
    }

    public String getBusinessCardUrl() {
        return businessCardUrl;
    }

    public void setBusinessCardUrl(String businessCardUrl) {
        this.businessCardUrl = businessCardUrl;
    }

    public boolean isThinkTankMember() {
        return isThinkTankMember;
    }

    public void setThinkTankMember(boolean thinkTankMember) {
        isThinkTankMember = thinkTankMember;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public boolean isFollowedByMe() {
        return isFollowedByMe;
    }

    /**
     * Boolean setters drop the is prefix of their field, as setFollowedByMe does for
     * isFollowedByMe, so a field name and its property name differ.
     */
    public void setFollowedByMe(boolean followedByMe) {
        isFollowedByMe = followedByMe;
    }

    public boolean isMeFollowed() {
        return isMeFollowed;
    }

    public void setMeFollowed(boolean meFollowed) {
        isMeFollowed = meFollowed;
    }

    public boolean isWelfareMember() {
        return isWelfareMember;
    }

    public void setWelfareMember(boolean welfareMember) {
        isWelfareMember = welfareMember;
    }

    public int getFollowerNum() {
        return followerNum;
    }

    public void setFollowerNum(int followerNum) {
        this.followerNum = followerNum;
    }

    public int getFolloweeNum() {
        return followeeNum;
    }

    public void setFolloweeNum(int followeeNum) {
        this.followeeNum = followeeNum;
    }

    public int getArticleNum() {
        return articleNum;
    }

    public void setArticleNum(int articleNum) {
        this.articleNum = articleNum;
    }

    public int getAskQuestionNum() {
        return askQuestionNum;
    }

    public void setAskQuestionNum(int askQuestionNum) {
        this.askQuestionNum = askQuestionNum;
    }

    public int getAnswerQuestionNum() {
        return answerQuestionNum;
    }

    public void setAnswerQuestionNum(int answerQuestionNum) {
        this.answerQuestionNum = answerQuestionNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * The list getters return the stored list itself with no copy, so changes made by the caller
     * show in this object.
     */
    public List<QuestionListInfo> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionListInfo> questionList) {
        this.questionList = questionList;
    }

    public List<QuestionListInfo> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<QuestionListInfo> answerList) {
        this.answerList = answerList;
    }

    public List<ArticleListInfo> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<ArticleListInfo> articleList) {
        this.articleList = articleList;
    }

    public List<ThinkListInfo> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<ThinkListInfo> commentList) {
        this.commentList = commentList;
    }

    public boolean isSpecialist() {
        return isSpecialist;
    }

    public void setSpecialist(boolean specialist) {
        isSpecialist = specialist;
    }

    public double getReviewScore() {
        return reviewScore;
    }

    public void setReviewScore(double reviewScore) {
        this.reviewScore = reviewScore;
    }

    public boolean isCurUserHaveOrder() {
        return isCurUserHaveOrder;
    }

    public void setCurUserHaveOrder(boolean curUserHaveOrder) {
        isCurUserHaveOrder = curUserHaveOrder;
    }
}
