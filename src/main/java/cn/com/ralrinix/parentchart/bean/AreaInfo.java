/*
 * Pairs a district name with its plate names as plain fields with no logic; plateList is null
 * until set, not empty.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A district of the school search conditions with its plates.
 */
public class AreaInfo implements Serializable {
    private String districtName;
    /**
     * Plate names as plain strings, kept in the order they are given.
     */
    private List<String> plateList;

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public List<String> getPlateList() {
        return plateList;
    }

    public void setPlateList(List<String> plateList) {
        this.plateList = plateList;
    }
}
