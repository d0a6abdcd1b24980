/*
 * Holds one answer as plain fields with getters and setters and no logic, so each value is
 * whatever was set or deserialized, and unset lists stay null. Because it is Serializable, the
 * nested QuestionListInfo, UserInfo, LianjieINfo and Comments objects must be Serializable too for
 * the whole answer to be written out.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An answer to a question, written or spoken, with its author, likes and replies.
 */
public class AnswerDatail implements Serializable {
    private String answerId;
    /**
     * The question id is kept beside the question object itself, and nothing here keeps the two in
     * step. The object may be null while only the id is filled.
     */
    private String questionId;
    private QuestionListInfo question;
    private UserInfo user;
    private String text;
    /**
     * Link objects of the text, the same type that AnswerQuestionActivity builds with page keys
     * and page ids.
     */
    private List<LianjieINfo> urlStruct;
    private List<String> images;
    private int answerType;
    private String audioUrl;
    /**
     * Stored as text, not as a number, unlike creatTime.
     */
    private String audioLength;
    private long creatTime;
    /**
     * The like flag and the like count are separate fields; setting one does not update the other.
     */
    private boolean thumb;
    private int thumbNums;
    /**
     * The count is stored apart from the comments list, so it need not equal comments.size().
     */
    private int commentsCount;
    private List<Comments> comments;
    private int curUserRole;
    private boolean specialistAnswer;
    /**
     * Same split as for comments: the count and the user list are set independently.
     */
    private int shareAnswerUsercount;
    private List<UserInfo> shareAnswerUserList;

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public QuestionListInfo getQuestion() {
        return question;
    }

    public void setQuestion(QuestionListInfo question) {
        this.question = question;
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

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(String audioLength) {
        this.audioLength = audioLength;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public boolean isThumb() {
        return thumb;
    }

    public void setThumb(boolean thumb) {
        this.thumb = thumb;
    }

    public int getThumbNums() {
        return thumbNums;
    }

    public void setThumbNums(int thumbNums) {
        this.thumbNums = thumbNums;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public List<Comments> getComments() {
        return comments;
    }

    public void setComments(List<Comments> comments) {
        this.comments = comments;
    }

    public int getCurUserRole() {
        return curUserRole;
    }

    public void setCurUserRole(int curUserRole) {
        this.curUserRole = curUserRole;
    }

    public boolean isSpecialistAnswer() {
        return specialistAnswer;
    }

    public void setSpecialistAnswer(boolean specialistAnswer) {
        this.specialistAnswer = specialistAnswer;
    }

    public int getShareAnswerUsercount() {
        return shareAnswerUsercount;
    }

    public void setShareAnswerUsercount(int shareAnswerUsercount) {
        this.shareAnswerUsercount = shareAnswerUsercount;
    }

    public List<UserInfo> getShareAnswerUserList() {
        return shareAnswerUserList;
    }

    public void setShareAnswerUserList(List<UserInfo> shareAnswerUserList) {
        this.shareAnswerUserList = shareAnswerUserList;
    }
}
