/*
 * Holds one survey's detail: an id, a title, an int type code, a list of SurveyDataDetailInfo
 * items and an int total, each behind a plain setter and getter. Implements Serializable so a
 * whole instance can pass through Java serialization.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SurveyDetailInfo implements Serializable {
    private String researchID;
    private String researchTitle;
    private int researchType;
    private List<SurveyDataDetailInfo> researchItems;
    private int itemTotalValue;

    /**
     * A null id reads back as an empty string, so callers need no null check; the title getter
     * below does the same.
     */
    public String getResearchID() {
        return researchID == null ? "" : researchID;
    }

    public void setResearchID(String researchID) {
        this.researchID = researchID;
    }

    public String getResearchTitle() {
        return researchTitle == null ? "" : researchTitle;
    }

    public void setResearchTitle(String researchTitle) {
        this.researchTitle = researchTitle;
    }

    public int getResearchType() {
        return researchType;
    }

    public void setResearchType(int researchType) {
        this.researchType = researchType;
    }

    /**
     * With no list set, a new empty ArrayList is returned on each call and is not stored, so items
     * added to it are lost; call setResearchItems to keep a list.
     */
    public List<SurveyDataDetailInfo> getResearchItems() {
        if (researchItems == null) {
            return new ArrayList<>();
        }

        return researchItems;
    }

    public void setResearchItems(List<SurveyDataDetailInfo> researchItems) {
        this.researchItems = researchItems;
    }

    public int getItemTotalValue() {
        return itemTotalValue;
    }

    public void setItemTotalValue(int itemTotalValue) {
        this.itemTotalValue = itemTotalValue;
    }
}
