/*
 * Holds one leader board category: an image address and the LeaderBoardAreaBean sort lists under
 * it, with no logic.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

/**
 * A leader board category with its sort lists.
 */
public class LeaderBoardBean {
    private String categoryImage;
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<LeaderBoardAreaBean> sortList;

    public String getCategoryImage() {
        return categoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public List<LeaderBoardAreaBean> getSortList() {
        return sortList;
    }

    public void setSortList(List<LeaderBoardAreaBean> sortList) {
        this.sortList = sortList;
    }
}
