/*
 * Holds one home-page banner as plain fields with accessors: an ad id, a landing link, a picture
 * link, and a reference made of refType, refId and refH5Url. Nothing is checked or derived, and
 * each getter returns its field as stored.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

/**
 * 首页广告信息
 */
public class BannersInfo  implements Serializable{

    private String adId;
    private String landingUrl;
    private String picUrl;
//    1:课程 2:商品  3:课时
    private int refType;
    /**
     * refId and refH5Url go with refType above, whose default 0 matches none of the listed types
     * 1, 2 and 3, so a banner whose type was never set points at none of them.
     */
    private String refId;
    private String refH5Url;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getRefH5Url() {
        return refH5Url;
    }

    public void setRefH5Url(String refH5Url) {
        this.refH5Url = refH5Url;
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
}
