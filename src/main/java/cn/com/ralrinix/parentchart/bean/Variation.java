package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one group of choices: an int hierarchy level, a text label and a list of VariationItem
 * entries, each with a getter and setter. Implements Serializable so a group can pass through Java
 * serialization.
 */
public class Variation implements Serializable{
    /**
     * These fields are public, so code can write them directly; the setters only assign, so both
     * routes give the same result.
     */
    public int hierarchy;
    public String text;
    public List<VariationItem> itemList;

    public int getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(int hierarchy) {
        this.hierarchy = hierarchy;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<VariationItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<VariationItem> itemList) {
        this.itemList = itemList;
    }
}
