/*
 * Holds one school attribute as a key, a name and a value, all strings with plain getters and
 * setters; it matches DoSearchSchoolAttribute field for field but is not Serializable.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * A school attribute of the search conditions.
 */
public class GoodSchoolInfo {
    private String key;
    private String name;
    private String value;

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
}
