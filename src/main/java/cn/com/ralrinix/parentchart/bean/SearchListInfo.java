/*
 * Holds a tag name, an array of search terms and three TagInfo lists behind plain accessors;
 * SearchTagList extends it without adding members, so any change here reaches both.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

/**
 * The search terms and tags offered on the search page.
 */
public class SearchListInfo {
    private String tagName;
    /**
     * A raw array: the getter returns the same array object, so writing to an element through it
     * changes this bean's contents.
     */
    private String[] searchTerms;
    /**
     * The A, B and child lists are stored independently and never merged.
     */
    private List<TagInfo> tagListA;
    private List<TagInfo> tagListB;
    private List<TagInfo> childrenTags;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String[] getSearchTerms() {
        return searchTerms;
    }

    public void setSearchTerms(String[] searchTerms) {
        this.searchTerms = searchTerms;
    }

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

    public List<TagInfo> getChildrenTags() {
        return childrenTags;
    }

    public void setChildrenTags(List<TagInfo> childrenTags) {
        this.childrenTags = childrenTags;
    }
}
