/*
 * Holds a tag list with an icon URL, an article URL and a flag for showing that icon. The flag and
 * the URLs are separate fields; nothing here ties the flag to a URL being present.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

public class QuestionTagInfo {

    private String famousUserQAIconUrl;// 头部图标

    private String famousUserQAArticleUrl;// 名师问答 活动url

    /**
     * Starts false; its accessors are isShowFamousUserQAIcon and setShowFamousUserQAIcon.
     */
    private boolean isShowFamousUserQAIcon;

    /**
     * Null until set, and returned as stored.
     */
    private List<TagInfo>tagList;

    public boolean isShowFamousUserQAIcon() {
        return isShowFamousUserQAIcon;
    }

    public void setShowFamousUserQAIcon(boolean showFamousUserQAIcon) {
        isShowFamousUserQAIcon = showFamousUserQAIcon;
    }

    public String getFamousUserQAIconUrl() {
        return famousUserQAIconUrl;
    }

    public void setFamousUserQAIconUrl(String famousUserQAIconUrl) {
        this.famousUserQAIconUrl = famousUserQAIconUrl;
    }

    public String getFamousUserQAArticleUrl() {
        return famousUserQAArticleUrl;
    }

    public void setFamousUserQAArticleUrl(String famousUserQAArticleUrl) {
        this.famousUserQAArticleUrl = famousUserQAArticleUrl;
    }

    public List<TagInfo> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagInfo> tagList) {
        this.tagList = tagList;
    }

}
