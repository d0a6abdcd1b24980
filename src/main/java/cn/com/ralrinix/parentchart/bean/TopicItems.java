/*
 * One entry of a mixed list: an int type code beside slots for a TagInfo list, a HotArticle and an
 * ActivittiesInfo, each with plain accessors. Nothing in this class ties the type code to which
 * slot is filled.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

public class TopicItems {
    /**
     * The field name starts with a capital letter, so the setter assigns it by name with no
     * "this." and no clash with the lower-case parameter.
     */
    private int TopicItemType;
    private List<TagInfo> tags;
    private HotArticle article;
    private ActivittiesInfo activity;

    public ActivittiesInfo getActivity() {
        return activity;
    }

    public void setActivity(ActivittiesInfo activity) {
        this.activity = activity;
    }

    public int getTopicItemType() {
        return TopicItemType;
    }

    public void setTopicItemType(int topicItemType) {
        TopicItemType = topicItemType;
    }

    public HotArticle getArticle() {
        return article;
    }

    public void setArticle(HotArticle article) {
        this.article = article;
    }

    public List<TagInfo> getTags() {
        return tags;
    }

    public void setTags(List<TagInfo> tags) {
        this.tags = tags;
    }
}
