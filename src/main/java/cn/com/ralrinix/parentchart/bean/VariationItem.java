package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

/**
 * One choice inside a Variation: a hierarchy level, a text label, and flags for being sold out and
 * being selected, each with a plain getter and setter; Serializable so it can travel with its
 * parent.
 */
public class VariationItem implements Serializable{
    private int hierarchy;
    private String text;
    /**
     * Both flags are false until set, and the boolean bean names drop the "is": setSaleOut and
     * setSelected.
     */
    private boolean isSaleOut;
    private boolean isSelected;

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

    public boolean isSaleOut() {
        return isSaleOut;
    }

    public void setSaleOut(boolean saleOut) {
        isSaleOut = saleOut;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
