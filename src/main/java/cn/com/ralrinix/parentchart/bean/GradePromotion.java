/*
 * Describes one promotion entry for a city and child grade: a picture, H5 and landing addresses, a
 * reference type and id, and a temporary token. Every getter turns a null field into an empty
 * string, so callers can use the values without null checks. The setters store whatever they get,
 * including null.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

public class GradePromotion implements Serializable {
    private String picUrl;
    private String refH5Url;
    private String landingUrl;
    /**
     * refType is a string here, unlike the int refType of ImageInfo, so values from the two are
     * not directly comparable.
     */
    private String refType;
    private String refId;
    private String tempToken;
    private String city;
    private String childGrade;

    public String getPicUrl() {
        // Example: after setPicUrl(null), getPicUrl() returns "", so a blank value and a missing
        // one look the same to readers.
        return picUrl == null ? "" : picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getRefH5Url() {
        return refH5Url == null ? "" : refH5Url;
    }

    public void setRefH5Url(String refH5Url) {
        this.refH5Url = refH5Url;
    }

    public String getLandingUrl() {
        return landingUrl == null ? "" : landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public String getRefType() {
        return refType == null ? "" : refType;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public String getRefId() {
        return refId == null ? "" : refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getTempToken() {
        return tempToken == null ? "" : tempToken;
    }

    public void setTempToken(String tempToken) {
        this.tempToken = tempToken;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getChildGrade() {
        return childGrade == null ? "" : childGrade;
    }

    public void setChildGrade(String childGrade) {
        this.childGrade = childGrade;
    }
}
