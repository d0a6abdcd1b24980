/*
 * Holds one leaderboard entry: id, name, logo, category, sub-category and rank. Every String
 * getter maps null to an empty string, so callers can display or compare these values without null
 * checks. The class implements Serializable so an entry can be passed through Java serialization.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

public class LeaderBoardAreaBean implements Serializable {
    private String listId;
    private String listName;
    private String listLogo;
    private String category;
    private String subCategory;
    /**
     * Primitive int, so an entry whose rank was never set reports rank 0.
     */
    private int rank;

    public String getListId() {
        // A null field reads back as an empty string. For example, an entry with no listId set
        // returns "" rather than null, and that holds for every String getter in this class.
        return listId == null ? "":listId;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public String getListName() {
        return listName == null ? "":listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public String getListLogo() {
        return listLogo == null ? "":listLogo;
    }

    public void setListLogo(String listLogo) {
        this.listLogo = listLogo;
    }

    public String getCategory() {
        return category == null ? "":category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategory() {
        return subCategory == null ? "":subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
