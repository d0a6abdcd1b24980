/*
 * Holds one fee as a name, a text, an amount and a style code, with plain getters and setters and
 * no logic.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

/**
 * One fee of a school: name, text, amount and display style.
 */
public class FeeItemInfo implements Serializable {
    private String itemName;
    private String itemText;
    /**
     * itemText and itemValue are set separately, so the text is not generated from the number and
     * the two can disagree.
     */
    private double itemValue;
    /**
     * Any int is accepted; this class defines no style constants.
     */
    private int itemStyle;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemText() {
        return itemText;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }

    public double getItemValue() {
        return itemValue;
    }

    public void setItemValue(double itemValue) {
        this.itemValue = itemValue;
    }

    public int getItemStyle() {
        return itemStyle;
    }

    public void setItemStyle(int itemStyle) {
        this.itemStyle = itemStyle;
    }
}
