/*
 * Holds one scheduled lesson as plain fields for display, with getters and setters and no logic.
 * Several flags are ints rather than booleans, and the begin time and length are strings, so
 * values are kept as given and are not parsed or checked here.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * One scheduled lesson of the user's courses.
 */
public class CourseEntity {
    private int scheduleId;
    private String subject;
    private String courseFileTitle;
    private String fileCover;
    private String teacherName;
    /**
     * A String, not a time type, so ordering lessons by it depends only on its text format.
     */
    private String classBegainTime;
    /**
     * Also a String; this class fixes no duration unit.
     */
    private String courseFileLength;
    private int vs;
    /**
     * An int used as a flag; any value is accepted, not only 0 and 1, and the same holds for
     * isLacked.
     */
    private int isAudition;
    private int isLacked;
    /**
     * A plain count with no lower bound checked.
     */
    private int flowers;

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCourseFileTitle() {
        return courseFileTitle;
    }

    public void setCourseFileTitle(String courseFileTitle) {
        this.courseFileTitle = courseFileTitle;
    }

    public String getFileCover() {
        return fileCover;
    }

    public void setFileCover(String fileCover) {
        this.fileCover = fileCover;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getClassBegainTime() {
        return classBegainTime;
    }

    public void setClassBegainTime(String classBegainTime) {
        this.classBegainTime = classBegainTime;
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

    public int getIsAudition() {
        return isAudition;
    }

    public void setIsAudition(int isAudition) {
        this.isAudition = isAudition;
    }

    public int getIsLacked() {
        return isLacked;
    }

    public void setIsLacked(int isLacked) {
        this.isLacked = isLacked;
    }

    public int getFlowers() {
        return flowers;
    }

    public void setFlowers(int flowers) {
        this.flowers = flowers;
    }
}
