/*
 * Holds a page index with the list of ScreenChildItemModel entries for that page.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

/**
 * The items of a home page scenario.
 */
public class ScreenChildModel {
    /**
     * Reads 0 when never set; the class neither checks nor changes it when itemList changes.
     */
    private int curPageIndex;
    private List<ScreenChildItemModel> itemList;

    public int getCurPageIndex() {
        return curPageIndex;
    }

    public void setCurPageIndex(int curPageIndex) {
        this.curPageIndex = curPageIndex;
    }

    public List<ScreenChildItemModel> getItemList() {
        return itemList;
    }

    public void setItemList(List<ScreenChildItemModel> itemList) {
        this.itemList = itemList;
    }
}
