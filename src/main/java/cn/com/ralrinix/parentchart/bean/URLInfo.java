package cn.com.ralrinix.parentchart.bean;

/**
 * Holds a reference made of an int type code, a String id, an H5 link and a picture link. Each has
 * a plain getter and setter, so unset strings read null and the type reads 0.
 */
public class URLInfo {
    private int refType;
    private String refId;
    private String refH5Url;
    private String picUrl;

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

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public int getRefType() {
        return refType;
    }

    public void setRefType(int refType) {
        this.refType = refType;
    }
}
