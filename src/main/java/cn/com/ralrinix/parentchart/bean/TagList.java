/*
 * Pairs two TagInfo lists, named A and B, each with a plain getter and setter; a getter returns
 * null until its list is set.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

public class TagList {
    private List<TagInfo>tagListA;
    private List<TagInfo>tagListB;

    public List<TagInfo> getTagListA() {
        return tagListA;
    }

    public void setTagListA(List<TagInfo> tagListA) {
        this.tagListA = tagListA;
    }

    public List<TagInfo> getTagListB() {
        return tagListB;
    }

    public void setTagListB(List<TagInfo> tagListB) {
        this.tagListB = tagListB;
    }
}
