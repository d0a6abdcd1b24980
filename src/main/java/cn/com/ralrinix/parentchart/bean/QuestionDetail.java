/*
 * Describes one question together with its specialist user, its list of answers and several
 * display and current-user flags. Every member is a plain field with a getter and a setter; the
 * booleans start false, and the object and list fields start null until filled in.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

/**
 * Unlike many sibling beans, this class does not implement Serializable.
 */
public class QuestionDetail {

    private boolean shouldPrivateChatShow;  //是否显示底部【私聊】按钮以及【视频回答】悬浮按钮

    private boolean enrollApplyVisible; //是否显示报名申请按钮
    private QuestionListInfo question;
    private UserInfo specialist;
    /**
     * For these is-prefixed booleans, the getter keeps the field name while the setter drops the
     * prefix, e.g. isCurUserSpecialist() and setCurUserSpecialist(boolean).
     */
    private boolean isCurUserSpecialist;
    private boolean isCurUserSignedQtContract;
    private boolean isCurUserHaveOrder;
    private boolean isCurUserReviewOrder;
    /**
     * Null until set, so code that iterates the answers needs a null check; the getter returns the
     * stored list itself, not a copy.
     */
    private List<AnswerDatail>answerList;

    public boolean isShouldPrivateChatShow() {
        return shouldPrivateChatShow;
    }

    public void setShouldPrivateChatShow(boolean shouldPrivateChatShow) {
        this.shouldPrivateChatShow = shouldPrivateChatShow;
    }

    public boolean isEnrollApplyVisible() {
        return enrollApplyVisible;
    }

    public void setEnrollApplyVisible(boolean enrollApplyVisible) {
        this.enrollApplyVisible = enrollApplyVisible;
    }

    public boolean isCurUserSpecialist() {
        return isCurUserSpecialist;
    }

    public void setCurUserSpecialist(boolean curUserSpecialist) {
        isCurUserSpecialist = curUserSpecialist;
    }

    public boolean isCurUserSignedQtContract() {
        return isCurUserSignedQtContract;
    }

    public void setCurUserSignedQtContract(boolean curUserSignedQtContract) {
        isCurUserSignedQtContract = curUserSignedQtContract;
    }

    public boolean isCurUserHaveOrder() {
        return isCurUserHaveOrder;
    }

    public void setCurUserHaveOrder(boolean curUserHaveOrder) {
        isCurUserHaveOrder = curUserHaveOrder;
    }

    public boolean isCurUserReviewOrder() {
        return isCurUserReviewOrder;
    }

    public void setCurUserReviewOrder(boolean curUserReviewOrder) {
        isCurUserReviewOrder = curUserReviewOrder;
    }

    public QuestionListInfo getQuestion() {
        return question;
    }

    public void setQuestion(QuestionListInfo question) {
        this.question = question;
    }

    /**
     * Returns the stored UserInfo reference, which is null when no specialist has been set.
     */
    public UserInfo getSpecialist() {
        return specialist;
    }


    public void setSpecialist(UserInfo specialist) {
        this.specialist = specialist;
    }

    public List<AnswerDatail> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerDatail> answerList) {
        this.answerList = answerList;
    }
}
