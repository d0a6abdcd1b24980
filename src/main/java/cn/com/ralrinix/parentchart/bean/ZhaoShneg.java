/*
 * Serializable holder for a named list with a year and its InternationalItemInfo items. The fields
 * are public, so the getters and setters are optional ways in.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

public class ZhaoShneg implements Serializable {
    public String listName;

    /**
     * The year is kept as text, with no range or format check.
     */
    public String year;

    public List<InternationalItemInfo> items;

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<InternationalItemInfo> getItems() {
        return items;
    }

    public void setItems(List<InternationalItemInfo> items) {
        this.items = items;
    }
}
