/*
 * A serializable pair of a tag's name and style string, where each accessor reads or writes its
 * field directly and both fields start as null.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

public class SchoolTag implements Serializable {

    //标签名
    private String tagName;

    //标签样式
    private String tagStyle;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagStyle() {
        return tagStyle;
    }

    public void setTagStyle(String tagStyle) {
        this.tagStyle = tagStyle;
    }
}
