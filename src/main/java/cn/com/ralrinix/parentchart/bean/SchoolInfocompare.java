/*
 * Holds one school's id, name, type, nature, address, map coordinates, images and feature strings
 * as a serializable bean; every field is read and written through a matching getter and setter
 * with no checks or conversion.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A school of the compare list.
 */
public class SchoolInfocompare implements Serializable {
    private String schoolID;
    private String partName;
    private String schoolType;
    private String schoolNature;
    private String address;
    /**
     * The coordinates are primitive doubles, so an unset position reads as 0.0 rather than null
     * and cannot be told apart from a real zero.
     */
    private double gpsx;
    private double gpsy;
    /**
     * The list getters hand back the stored reference itself, so changes a caller makes to it show
     * up in this object; unset lists are null.
     */
    private List<ImageInfo> listImages;
    private List<String> listFeatures;

    public String getSchoolID() {
        return schoolID;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public String getSchoolNature() {
        return schoolNature;
    }

    public void setSchoolNature(String schoolNature) {
        this.schoolNature = schoolNature;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getGpsx() {
        return gpsx;
    }

    public void setGpsx(double gpsx) {
        this.gpsx = gpsx;
    }

    public double getGpsy() {
        return gpsy;
    }

    public void setGpsy(double gpsy) {
        this.gpsy = gpsy;
    }

    public List<ImageInfo> getListImages() {
        return listImages;
    }

    public void setListImages(List<ImageInfo> listImages) {
        this.listImages = listImages;
    }

    public List<String> getListFeatures() {
        return listFeatures;
    }

    public void setListFeatures(List<String> listFeatures) {
        this.listFeatures = listFeatures;
    }
}
