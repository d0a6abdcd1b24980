/*
 * Carries one search filter preset: school level, type and nature, an id and title, a list of
 * attribute key-value objects, an icon URL, an availability flag and a result count. Accessors
 * read and write the fields directly, with no null defaults. Some fields are public as well, so
 * they can be changed without the setters.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索筛选条件
 */
public class JumpSchoolInfo implements Serializable {
    public String schoolLevel;//学校阶段
    /**
     * Primitive int, so a preset that never set a school type reports 0.
     */
    public int schoolType;//学校类型
    public String schoolNature;//学校属性
    private String configId;//跳转的筛选条件id
    public String configTitle;//跳转的筛选条件标题
    public List<DoSearchSchoolAttribute> attributes;//学校key、value对象
    private String configIconUrl;//学校icon
    /**
     * Starts as true, so isAvailable() returns true unless setAvailable(false) was called. A
     * freshly built preset counts as available.
     */
    private boolean isAvailable = true;
    /**
     * Reads 0 until setSearchResultCount is called, so zero can mean either no results or not yet
     * counted.
     */
    private int searchResultCount;//搜索结果

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public int getSearchResultCount() {
        return searchResultCount;
    }

    public void setSearchResultCount(int searchResultCount) {
        this.searchResultCount = searchResultCount;
    }

    public String getConfigTitle() {
        return configTitle;
    }

    public void setConfigTitle(String configTitle) {
        this.configTitle = configTitle;
    }

    public String getConfigIconUrl() {
        return configIconUrl;
    }

    public void setConfigIconUrl(String configIconUrl) {
        this.configIconUrl = configIconUrl;
    }

    public int getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(int schoolType) {
        this.schoolType = schoolType;
    }

    public String getSchoolNature() {
        return schoolNature;
    }

    public void setSchoolNature(String schoolNature) {
        this.schoolNature = schoolNature;
    }

    public List<DoSearchSchoolAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<DoSearchSchoolAttribute> attributes) {
        this.attributes = attributes;
    }

    public String getSchoolLevel() {
        return schoolLevel;
    }

    public void setSchoolLevel(String schoolLevel) {
        this.schoolLevel = schoolLevel;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        // The parameter is named available, not isAvailable, so the field can be assigned without
        // "this." and is not shadowed.
        isAvailable = available;
    }
}
