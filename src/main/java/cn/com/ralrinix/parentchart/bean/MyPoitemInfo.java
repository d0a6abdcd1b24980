/*
 * Holds one picked place as a title, a spinner string and a latitude and longitude pair, with
 * plain getters and setters; it is Serializable so it can be passed whole.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

/**
 * A place picked from the map: title, snippet and coordinates.
 */
public class MyPoitemInfo implements Serializable {
    private String title;
    private String spinner;
    /**
     * Both coordinates default to 0.0 and are not range-checked, so a missing value reads as the
     * point 0,0 rather than as absent.
     */
    private double latitude;
    private double longtitude;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSpinner() {
        return spinner;
    }

    public void setSpinner(String spinner) {
        this.spinner = spinner;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }
}
