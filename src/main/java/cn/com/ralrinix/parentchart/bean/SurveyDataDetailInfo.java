/*
 * Pairs an answer label with an integer count as a serializable bean.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

/**
 * One answer of a survey question with its count.
 */
public class SurveyDataDetailInfo implements Serializable {
    private String itemName;
    /**
     * An int that defaults to 0, so an unset count reads the same as zero answers.
     */
    private int itemValue;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemValue() {
        return itemValue;
    }

    public void setItemValue(int itemValue) {
        this.itemValue = itemValue;
    }
}
