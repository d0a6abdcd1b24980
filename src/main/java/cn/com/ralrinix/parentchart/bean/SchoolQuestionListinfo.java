/*
 * Summarises one question: its text, school and tag names, answer count, price, payment flags,
 * link structures, a hot answer and a duration. Members are plain fields with accessors;
 * currentStatus is the only field given a starting value, so every other field begins at its
 * type's default.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 校园问答bean
 */
public class SchoolQuestionListinfo implements Serializable {
   /**
    * Java serialization writes hotAnswer and each urlStruct element too, so AnswerDatail and
    * LianjieINfo must be serializable for writing this object to succeed.
    */
   private String schoolName;
    private int shareAnswerUsercount;
    private String questionId;
    private String text;
   private boolean isPaidQuestion;
    private boolean isCurUserPaidAnswer;
    /**
     * A double, so an amount like 0.1 is held as its nearest binary value rather than exactly.
     */
    private double price;
    private int answerNum;
    private List<LianjieINfo>urlStruct;
    /**
     * Starting at 1 means an instance whose status is never set reports 1 from getCurrentStatus()
     * rather than 0.
     */
    private short currentStatus = 1;//提问者当前状态 0 提问者匿名,1  提问者非匿名、未点评，2 提问者非匿名、已点评
    /**
     * No unit is fixed by this class; the value is stored as given.
     */
    private long duration;//长度

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    private String tagName;
    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getShareAnswerUsercount() {
        return shareAnswerUsercount;
    }

    public void setShareAnswerUsercount(int shareAnswerUsercount) {
        this.shareAnswerUsercount = shareAnswerUsercount;
    }

    public List<LianjieINfo> getUrlStruct() {
        return urlStruct;
    }

    public void setUrlStruct(List<LianjieINfo> urlStruct) {
        this.urlStruct = urlStruct;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isCurUserPaidAnswer() {
        return isCurUserPaidAnswer;
    }

    public void setCurUserPaidAnswer(boolean curUserPaidAnswer) {
        isCurUserPaidAnswer = curUserPaidAnswer;
    }

    /**
     * Getters keep the is prefix and setters drop it: isPaidQuestion()/setPaidQuestion(boolean)
     * and isCurUserPaidAnswer()/setCurUserPaidAnswer(boolean).
     */
    public boolean isPaidQuestion() {
        return isPaidQuestion;
    }

    public void setPaidQuestion(boolean paidQuestion) {
        isPaidQuestion = paidQuestion;
    }

    public AnswerDatail getHotAnswer() {
        return hotAnswer;
    }

    public void setHotAnswer(AnswerDatail hotAnswer) {
        this.hotAnswer = hotAnswer;
    }

    /**
     * Null until setHotAnswer runs; getHotAnswer returns the reference as stored.
     */
    private AnswerDatail hotAnswer;
    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public short getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(short currentStatus) {
        this.currentStatus = currentStatus;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

}
