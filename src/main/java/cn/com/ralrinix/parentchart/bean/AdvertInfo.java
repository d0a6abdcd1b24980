/*
 * Holds the advert's fields with no logic: the strings start null and refType starts at 0 until
 * set. Being Serializable, the whole object can be passed between screens in an Intent.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

/**
 * The start-up advert: picture, landing page and the target it opens (refType, refId, refH5Url).
 */
public class AdvertInfo implements Serializable {
    private String adId;
    private String picUrl;
    private String landingUrl;
    /**
     * Kept as an int while refId and refH5Url are strings; this class does not tie refType to
     * which of those two is set.
     */
    private int refType;
    private String refId;
    private String refH5Url;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public int getRefType() {
        return refType;
    }

    public void setRefType(int refType) {
        this.refType = refType;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getRefH5Url() {
        return refH5Url;
    }

    public void setRefH5Url(String refH5Url) {
        this.refH5Url = refH5Url;
    }
}
