/*
 * Pairs a depart name and a SchoolInfo with a selection flag, all stored and returned as given.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

public class RelatedSchoolInfo implements Serializable{
    private String departName;
    /**
     * Starts false; setting it on one instance does not clear it on any other, so any exclusive
     * choice across instances is left to callers.
     */
    private boolean isSelected;
    private SchoolInfo partialSchoolDetail;

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public SchoolInfo getPartialSchoolDetail() {
        return partialSchoolDetail;
    }

    public void setPartialSchoolDetail(SchoolInfo partialSchoolDetail) {
        this.partialSchoolDetail = partialSchoolDetail;
    }
}
