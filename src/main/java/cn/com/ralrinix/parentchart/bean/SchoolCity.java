/*
 * Nests SchoolCity inside itself: districtList holds more SchoolCity objects, so a tree of any
 * depth can be built, and code walking it should stop at a null or empty list.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

/**
 * A city with its districts.
 */
public class SchoolCity {
    private String cityName;
    private List<SchoolCity> districtList;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<SchoolCity> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<SchoolCity> districtList) {
        this.districtList = districtList;
    }
}
