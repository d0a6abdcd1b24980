/*
 * Groups four URL strings (detail, icon, content and landing) as a serializable config object.
 * Values are stored as given, with no URL parsing or checks, and are read back unchanged.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

public class ServiceWrapConfig implements Serializable {
    /**
     * The fields are public and also have accessors, so they can be written directly, and both
     * ways reach the same field. An unset URL reads null.
     */
    public String serviceWrapDetailUrl;
    public String serviceWrapIconUrl;
    public String serviceWrapContentUrl;
    public String serviceWrapLandingUrl;

    public String getServiceWrapDetailUrl() {
        return serviceWrapDetailUrl;
    }

    public void setServiceWrapDetailUrl(String serviceWrapDetailUrl) {
        this.serviceWrapDetailUrl = serviceWrapDetailUrl;
    }

    public String getServiceWrapIconUrl() {
        return serviceWrapIconUrl;
    }

    public void setServiceWrapIconUrl(String serviceWrapIconUrl) {
        this.serviceWrapIconUrl = serviceWrapIconUrl;
    }

    public String getServiceWrapContentUrl() {
        return serviceWrapContentUrl;
    }

    public void setServiceWrapContentUrl(String serviceWrapContentUrl) {
        this.serviceWrapContentUrl = serviceWrapContentUrl;
    }

    public String getServiceWrapLandingUrl() {
        return serviceWrapLandingUrl;
    }

    public void setServiceWrapLandingUrl(String serviceWrapLandingUrl) {
        this.serviceWrapLandingUrl = serviceWrapLandingUrl;
    }
}
