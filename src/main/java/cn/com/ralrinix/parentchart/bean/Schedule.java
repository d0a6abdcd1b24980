/*
 * Serializable grouping of SchoolVisitSchedule entries under one acdemicYear string. The list is
 * held and returned by reference and is null until set, so callers must check it before iterating.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

public class Schedule implements Serializable{

    private String acdemicYear;

    private List<SchoolVisitSchedule> schedules;

    public String getAcdemicYear() {
        return acdemicYear;
    }

    public void setAcdemicYear(String acdemicYear) {
        this.acdemicYear = acdemicYear;
    }

    public List<SchoolVisitSchedule> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<SchoolVisitSchedule> schedules) {
        this.schedules = schedules;
    }
}
