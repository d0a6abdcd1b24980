/*
 * Gathers one question's content, asker, counters, flags and ask answer fields into one
 * Serializable holder with no logic. Each field is set and read on its own: counts such as
 * answerNum are not derived from any list here, and the flags are not checked against one another.
 * Serializing an instance also writes the UserInfo, the LianjieINfo lists and answerDatail, so
 * each of those must be serializable.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A question with its author, reward, state and best answer.
 */
public class QuestionListInfo implements Serializable {
    private String questionId;
    private UserInfo user;
    private String text;
    /**
     * urlStruct goes with the question text and askAnswerUrlStruct with the ask answer; both are
     * stored by reference, so editing a returned list edits this object.
     */
    private List<LianjieINfo> urlStruct;
    /**
     * Image entries are plain strings, and nothing here checks them.
     */
    private List<String> images;
    private String location;
    /**
     * An int, so a fractional distance has to be converted before it is stored; an unset value
     * reads 0, the same as a real distance of 0.
     */
    private int distance;
    /**
     * creatTime and askAnswerTime are longs that default to 0, and this class does not fix their
     * unit.
     */
    private long creatTime;
    /**
     * An int, unlike the double amounts of the order types, so it holds no fractional part.
     */
    private int price;
    private int answerNum;
    /**
     * An int code with no constants here; 0 is both the default and a possible real value.
     */
    private int curUserRole;
    /**
     * Five booleans follow, each false until set. paidQuestion and curUserPaidAnswer are stored
     * apart, so one can be true while the other is false.
     */
    private boolean anonymous;
    private boolean paidQuestion;
    private boolean curUserPaidAnswer;
    private boolean answerTimeout;
    private boolean allowAsk;
    /**
     * Stored once; no timer in this class lowers it, so it keeps the value it had when set.
     */
    private long waitingSeconds;
    private String askAnswerContent;
    private List<LianjieINfo> askAnswerUrlStruct;
    private long askAnswerTime;
    private String landingPageUrl;
    /**
     * A count set on its own, not derived from any list.
     */
    private int shareAnswerUsercount;
    /**
     * Null until set, so a question with no answer detail returns null here rather than an empty
     * object.
     */
    private AnswerDatail answerDatail;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<LianjieINfo> getUrlStruct() {
        return urlStruct;
    }

    public void setUrlStruct(List<LianjieINfo> urlStruct) {
        this.urlStruct = urlStruct;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public int getCurUserRole() {
        return curUserRole;
    }

    public void setCurUserRole(int curUserRole) {
        this.curUserRole = curUserRole;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public boolean isPaidQuestion() {
        return paidQuestion;
    }

    public void setPaidQuestion(boolean paidQuestion) {
        this.paidQuestion = paidQuestion;
    }

    public boolean isCurUserPaidAnswer() {
        return curUserPaidAnswer;
    }

    public void setCurUserPaidAnswer(boolean curUserPaidAnswer) {
        this.curUserPaidAnswer = curUserPaidAnswer;
    }

    public boolean isAnswerTimeout() {
        return answerTimeout;
    }

    public void setAnswerTimeout(boolean answerTimeout) {
        this.answerTimeout = answerTimeout;
    }

    public boolean isAllowAsk() {
        return allowAsk;
    }

    public void setAllowAsk(boolean allowAsk) {
        this.allowAsk = allowAsk;
    }

    public long getWaitingSeconds() {
        return waitingSeconds;
    }

    public void setWaitingSeconds(long waitingSeconds) {
        this.waitingSeconds = waitingSeconds;
    }

    public String getAskAnswerContent() {
        return askAnswerContent;
    }

    public void setAskAnswerContent(String askAnswerContent) {
        this.askAnswerContent = askAnswerContent;
    }

    public List<LianjieINfo> getAskAnswerUrlStruct() {
        return askAnswerUrlStruct;
    }

    public void setAskAnswerUrlStruct(List<LianjieINfo> askAnswerUrlStruct) {
        this.askAnswerUrlStruct = askAnswerUrlStruct;
    }

    public long getAskAnswerTime() {
        return askAnswerTime;
    }

    public void setAskAnswerTime(long askAnswerTime) {
        this.askAnswerTime = askAnswerTime;
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public void setLandingPageUrl(String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
    }

    public int getShareAnswerUsercount() {
        return shareAnswerUsercount;
    }

    public void setShareAnswerUsercount(int shareAnswerUsercount) {
        this.shareAnswerUsercount = shareAnswerUsercount;
    }

    public AnswerDatail getAnswerDatail() {
        return answerDatail;
    }

    public void setAnswerDatail(AnswerDatail answerDatail) {
        this.answerDatail = answerDatail;
    }
}
