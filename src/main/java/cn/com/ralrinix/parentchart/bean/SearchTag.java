package cn.com.ralrinix.parentchart.bean;

/**
 * A tag found by the search.
 */
public class SearchTag {
    private String tagId;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
