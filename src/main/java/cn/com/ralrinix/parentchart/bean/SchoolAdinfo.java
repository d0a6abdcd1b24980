/*
 * Serializable record of an ad image URL, a school id and an int school type, with plain
 * accessors.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

public class SchoolAdinfo implements Serializable {
    private String adImageUrl;
    private String adSchoolId;
    /**
     * An int that starts at 0 when never set; the setter accepts any value without a range check.
     */
    private int adSchoolType;

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public void setAdImageUrl(String adImageUrl) {
        this.adImageUrl = adImageUrl;
    }

    public String getAdSchoolId() {
        return adSchoolId;
    }

    public void setAdSchoolId(String adSchoolId) {
        this.adSchoolId = adSchoolId;
    }

    public int getAdSchoolType() {
        return adSchoolType;
    }

    public void setAdSchoolType(int adSchoolType) {
        this.adSchoolType = adSchoolType;
    }
}
