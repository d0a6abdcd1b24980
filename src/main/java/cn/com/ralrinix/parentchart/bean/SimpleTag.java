/*
 * Models a tag tree as a serializable bean: each tag has an id, name and image URL and may hold a
 * list of child SimpleTag objects.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A tag with its child tags.
 */
public class SimpleTag implements Serializable {
    private String tagId;
    /**
     * Public, unlike the other fields, so callers may read or write it directly without going
     * through getTagName or setTagName.
     */
    public String tagName;
    private String mainImageUrl;
    /**
     * The nesting depth is whatever the data supplies; the class itself never walks the child
     * lists.
     */
    private List<SimpleTag> listChildrenTags;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public List<SimpleTag> getListChildrenTags() {
        return listChildrenTags;
    }

    public void setListChildrenTags(List<SimpleTag> listChildrenTags) {
        this.listChildrenTags = listChildrenTags;
    }
}
