/*
 * Carries a range record (an ID, a description, a source string, an academic year and a boolean
 * match flag) as a serializable value holder, where each accessor reads or writes one field
 * directly.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

public class SchoolRanges implements Serializable {
    private String rangeID;//分班情况的主键
    private String description;
    private String refsource;
    private String acdemicYear;//学年

    /**
     * 理想班信息是否是规划师选择
     */
    private boolean isMatchedRange;

    public String getRangeID() {
        return rangeID;
    }

    public void setRangeID(String rangeID) {
        this.rangeID = rangeID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRefsource() {
        return refsource;
    }

    public void setRefsource(String refsource) {
        this.refsource = refsource;
    }

    public String getAcdemicYear() {
        return acdemicYear;
    }

    public void setAcdemicYear(String acdemicYear) {
        this.acdemicYear = acdemicYear;
    }

    /**
     * Defaults to false until setMatchedRange is called, so a record built without that call reads
     * as not matched.
     */
    public boolean isMatchedRange() {
        return isMatchedRange;
    }

    public void setMatchedRange(boolean matchedRange) {
        isMatchedRange = matchedRange;
    }
}
