/*
 * Holds a menu's name, type and image URL plus its tag list, all null until set. Because the class
 * is Serializable, listAllTags and every SimpleTag in it must be serializable too, or writing the
 * object throws NotSerializableException.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A menu of the shop tab with its tags.
 */
public class PreferredMenuModel implements Serializable {
    private String configName;
    /**
     * configType is a free string, so compare it with equals.
     */
    private String configType;
    private String presentBoxUrl;
    private List<SimpleTag> listAllTags;

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public String getConfigType() {
        return configType;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    public String getPresentBoxUrl() {
        return presentBoxUrl;
    }

    public void setPresentBoxUrl(String presentBoxUrl) {
        this.presentBoxUrl = presentBoxUrl;
    }

    public List<SimpleTag> getListAllTags() {
        return listAllTags;
    }

    public void setListAllTags(List<SimpleTag> listAllTags) {
        this.listAllTags = listAllTags;
    }
}
