/*
 * Holds a single URL string for a signed contract, with a getter and setter.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * A contract the user signed.
 */
public class SignedContractInfo {
    private String urlH5;

    public String getUrlH5() {
        return urlH5;
    }

    public void setUrlH5(String urlH5) {
        this.urlH5 = urlH5;
    }
}
