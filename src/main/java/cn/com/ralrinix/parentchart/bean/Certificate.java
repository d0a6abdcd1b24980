/*
 * Holds a certificate's code, file address and creation time as plain fields with getters and
 * setters; it does not implement Serializable, so Java serialization of it fails as it stands.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * A certificate the user holds.
 */
public class Certificate {
    private String certificateCode;
    private String certificateUrl;
    /**
     * Stays 0 until setCreateTime is called; this class fixes no unit or format for it.
     */
    private long createTime;

    public String getCertificateCode() {
        return certificateCode;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
