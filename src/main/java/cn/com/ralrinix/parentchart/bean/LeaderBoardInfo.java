/*
 * Pairs an icon URL with a list of category names. Both getters replace null, with an empty string
 * and a new empty list respectively.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.ArrayList;
import java.util.List;

public class LeaderBoardInfo {
    private String iconUrl;
    private List<String> categoryList;

    public String getIconUrl() {
        return iconUrl == null ? "" : iconUrl;
    }

    public List<String> getCategoryList() {
        // With no list set, each call returns a new empty list. Adding to that list does not store
        // anything; setCategoryList must be called to keep categories.
        if (categoryList == null) {
            return new ArrayList<>();
        }
        return categoryList;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setCategoryList(List<String> categoryList) {
        this.categoryList = categoryList;
    }
}
