/*
 * Describes one search condition by key, display name and value, with a selection flag, nested
 * child conditions, attribute entries and a LeaderBoardInfo sort entry; all state sits in fields
 * reached through plain accessors.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

/**
 * A school search condition with its children and attributes.
 */
public class SchoolSearchCondition {
    private String key;
    private String name;
    private String value;
    /**
     * A primitive flag, so a new condition starts unselected (false) until setSelected is called.
     */
    private boolean selected;
    /**
     * Child conditions, attributes and the sort entry are independent and may each be null;
     * nothing here updates selected from the child list.
     */
    private List<SchoolSearchChildCondition> conditionList;
    private List<GoodSchoolInfo> attributeList;
    private LeaderBoardInfo sortListEntry;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<SchoolSearchChildCondition> getConditionList() {
        return conditionList;
    }

    public void setConditionList(List<SchoolSearchChildCondition> conditionList) {
        this.conditionList = conditionList;
    }

    public List<GoodSchoolInfo> getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(List<GoodSchoolInfo> attributeList) {
        this.attributeList = attributeList;
    }

    public LeaderBoardInfo getSortListEntry() {
        return sortListEntry;
    }

    public void setSortListEntry(LeaderBoardInfo sortListEntry) {
        this.sortListEntry = sortListEntry;
    }
}
