package cn.com.ralrinix.parentchart.bean;

import java.util.List;

/**
 * Holds one course session record for a user: schedule, apply and file ids, titles, teacher
 * details, start time, status codes, a flower count, links, length, subject, a cover, and a list
 * of UserCourseCommentInfo evaluations. A second group of fields, declared after the first
 * accessors, adds a content text and six int rating values. Every accessor passes its value
 * through unchanged, with no null handling or checks. Ints and the long read 0 until set; strings
 * and the list read null.
 */
public class UserCourseDetail {

    /**
     * Null until setEvaluate is called; the getter hands back the stored list itself, so changes
     * made through it show up in this object.
     */
    private List<UserCourseCommentInfo>evaluate;
    /**
     * Ids mix types: scheduleId, applyId, teacherScheduleId and courseFileId are ints, while
     * userId and teacherId are Strings.
     */
    private int scheduleId;
    private String userId;
    private int applyId;
    private String courseFileTitle;
    private String teacherName;
    private String teacherId;
    private int teacherScheduleId;
    private int courseFileId;
    /**
     * The start time is kept twice, as a String and as the long begainTime; nothing in this class
     * keeps the two in step, so a caller that sets one must set the other.
     */
    private String classBegainTime;
    private long begainTime;
    /**
     * Stored as a String, not a number, so any ordering or arithmetic needs the caller to parse
     * it.
     */
    private String hourNo;
    private int classStatus;
    /**
     * A flag held as an int, not a boolean, so its accessors are getIsEvaluated and
     * setIsEvaluated; the same holds for isAudition.
     */
    private int isEvaluated;
    private int status;
    /**
     * An int count that reads 0 until set; no bounds are checked.
     */
    private int flowers;
    private String viewLink;
    private String recordLink;
    /**
     * Stored as a String, so this class gives no unit or format for the length.
     */
    private String courseFileLength;
    private int vs;
    private String subject;
    private int isAudition;
    private String fileCover;

    public long getBegainTime() {
        return begainTime;
    }

    public void setBegainTime(long begainTime) {
        this.begainTime = begainTime;
    }

    public String getViewLink() {
        return viewLink;
    }

    public void setViewLink(String viewLink) {
        this.viewLink = viewLink;
    }

    public String getRecordLink() {
        return recordLink;
    }

    public void setRecordLink(String recordLink) {
        this.recordLink = recordLink;
    }

    public List<UserCourseCommentInfo> getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(List<UserCourseCommentInfo> evaluate) {
        this.evaluate = evaluate;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getApplyId() {
        return applyId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public String getCourseFileTitle() {
        return courseFileTitle;
    }

    public void setCourseFileTitle(String courseFileTitle) {
        this.courseFileTitle = courseFileTitle;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public int getTeacherScheduleId() {
        return teacherScheduleId;
    }

    public void setTeacherScheduleId(int teacherScheduleId) {
        this.teacherScheduleId = teacherScheduleId;
    }

    public int getCourseFileId() {
        return courseFileId;
    }

    public void setCourseFileId(int courseFileId) {
        this.courseFileId = courseFileId;
    }

    public String getClassBegainTime() {
        return classBegainTime;
    }

    public void setClassBegainTime(String classBegainTime) {
        this.classBegainTime = classBegainTime;
    }

    public String getHourNo() {
        return hourNo;
    }

    public void setHourNo(String hourNo) {
        this.hourNo = hourNo;
    }

    public int getClassStatus() {
        return classStatus;
    }

    public void setClassStatus(int classStatus) {
        this.classStatus = classStatus;
    }

    public int getIsEvaluated() {
        return isEvaluated;
    }

    public void setIsEvaluated(int isEvaluated) {
        this.isEvaluated = isEvaluated;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFlowers() {
        return flowers;
    }

    public void setFlowers(int flowers) {
        this.flowers = flowers;
    }

    public String getCourseFileLength() {
        return courseFileLength;
    }

    public void setCourseFileLength(String courseFileLength) {
        this.courseFileLength = courseFileLength;
    }

    public int getVs() {
        return vs;
    }

    public void setVs(int vs) {
        this.vs = vs;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getIsAudition() {
        return isAudition;
    }

    public void setIsAudition(int isAudition) {
        this.isAudition = isAudition;
    }

    public String getFileCover() {
        return fileCover;
    }

    public void setFileCover(String fileCover) {
        this.fileCover = fileCover;
    }

    /**
     * The content text and six ratings below are declared after the first group of accessors. Java
     * field order has no effect here, since each is still read and written through its own getter
     * and setter.
     */
    private String content;
    /**
     * Each rating is an int that reads 0 until set; nothing here limits the range.
     */
    private int expression;
    private int participate;
    private int listen;
    private int comprehension;
    private int etiquette;
    private int exploration;

    public int getExpression() {
        return expression;
    }

    public void setExpression(int expression) {
        this.expression = expression;
    }

    public int getParticipate() {
        return participate;
    }

    public void setParticipate(int participate) {
        this.participate = participate;
    }

    public int getListen() {
        return listen;
    }

    public void setListen(int listen) {
        this.listen = listen;
    }

    public int getComprehension() {
        return comprehension;
    }

    public void setComprehension(int comprehension) {
        this.comprehension = comprehension;
    }

    public int getEtiquette() {
        return etiquette;
    }

    public void setEtiquette(int etiquette) {
        this.etiquette = etiquette;
    }

    public int getExploration() {
        return exploration;
    }

    public void setExploration(int exploration) {
        this.exploration = exploration;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
