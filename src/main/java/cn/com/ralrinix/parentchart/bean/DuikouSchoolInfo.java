package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

/**
 * A school matched to an address (by assignment or at random).
 */
public class DuikouSchoolInfo implements Serializable {
    private String schoolName;
    private String matchType;

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }
}
