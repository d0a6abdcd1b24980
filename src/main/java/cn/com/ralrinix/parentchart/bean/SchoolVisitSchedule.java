/*
 * Holds one visit-schedule record (ID, school ID, academic year, date, type, remark, status and
 * creation time) as a serializable value object, where each getter and setter reads or writes one
 * field with no parsing or checks, so visitDate stays whatever string was given.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

public class SchoolVisitSchedule implements Serializable {
    private String visitScheduleId;
    /**
     * Every field except visitScheduleId is public, so code can read or write it directly as well
     * as through the accessors, and both paths reach the same field.
     */
    public String schoolId;
    public String acdemicYear;
    public String visitDate;
    public String visitType;
    public String remark;
    /**
     * An unset status reads 0 and an unset creation time reads 0L, because primitive fields
     * default to zero.
     */
    public int visitScheduleStatus;
    public long createDateTime;

    public String getVisitScheduleId() {
        return visitScheduleId;
    }

    public void setVisitScheduleId(String visitScheduleId) {
        this.visitScheduleId = visitScheduleId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getAcdemicYear() {
        return acdemicYear;
    }

    public void setAcdemicYear(String acdemicYear) {
        this.acdemicYear = acdemicYear;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getVisitType() {
        return visitType;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getVisitScheduleStatus() {
        return visitScheduleStatus;
    }

    public void setVisitScheduleStatus(int visitScheduleStatus) {
        this.visitScheduleStatus = visitScheduleStatus;
    }

    public long getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(long createDateTime) {
        this.createDateTime = createDateTime;
    }

}
