/*
 * Describes one feature entry of a school for an academic year, linked by schoolID and typed by an
 * integer featureType, and it is Serializable so it can be passed whole.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

public class FertureInfo implements Serializable {
    private String featureID;
    private String schoolID;
    private String feature;
    /**
     * No featureType values are defined here, and an unset type reads as 0, so zero cannot be told
     * apart from a missing type.
     */
    private int featureType;
    private String acdemicYear;

    public String getFeatureID() {
        return featureID;
    }

    public void setFeatureID(String featureID) {
        this.featureID = featureID;
    }

    public String getSchoolID() {
        return schoolID;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public int getFeatureType() {
        return featureType;
    }

    public void setFeatureType(int featureType) {
        this.featureType = featureType;
    }

    public String getAcdemicYear() {
        return acdemicYear;
    }

    public void setAcdemicYear(String acdemicYear) {
        this.acdemicYear = acdemicYear;
    }
}
