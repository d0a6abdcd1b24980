/*
 * Describes one search-filter entry: a name, a key, its candidate string values or location
 * entries, and the value currently selected, with accessors that only store and return fields.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

public class SchoolSearchChildCondition implements Serializable {
    private String name;//名称，比如type，address
    private String key;//名称，比如区域：XiaShanQu
    private List<String> valueList;
    private List<AreaInfo> locationList;
    private String selectedValue;

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValueList(List<String> valueList) {
        this.valueList = valueList;
    }

    public void setLocationList(List<AreaInfo> locationList) {
        this.locationList = locationList;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this object's
     * list, and null comes back if no list was set; getLocationList behaves the same way.
     */
    public List<String> getValueList() {
        return valueList;
    }

    public List<AreaInfo> getLocationList() {
        return locationList;
    }
}
