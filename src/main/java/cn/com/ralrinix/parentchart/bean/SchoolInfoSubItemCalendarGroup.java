/*
 * Pairs a year label with the ZhaoShneg entries that belong to it, as a serializable bean.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A year's group of enrollment calendar items.
 */
public class SchoolInfoSubItemCalendarGroup implements Serializable {
    private String year;
    /**
     * Unset, this stays null, so getItems then returns null rather than an empty list.
     */
    private List<ZhaoShneg> items;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<ZhaoShneg> getItems() {
        return items;
    }

    public void setItems(List<ZhaoShneg> items) {
        this.items = items;
    }
}
