/*
 * Pairs a title with a list of ErrollMentInfo entries. The list is stored by reference, and
 * because the class is Serializable its elements must be serializable too.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A year's enrollment settings of a school.
 */
public class SchoolErrollmentInfo implements Serializable {
    private String title;
    private List<ErrollMentInfo> settingList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ErrollMentInfo> getSettingList() {
        return settingList;
    }

    public void setSettingList(List<ErrollMentInfo> settingList) {
        this.settingList = settingList;
    }
}
