/*
 * Holds one search response split into five lists, each null until its setter runs. The getters
 * return the stored list itself, so a caller that adds to or clears it changes what every other
 * holder of this object sees.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

/**
 * The results of a search, by kind.
 */
public class NewSearchInfo {
    /**
     * Nothing ties the five lists together, so any of them may be null or empty while the others
     * are filled.
     */
    private List<SchoolInfo> schools;
    private List<QuestionListInfo> questions;
    private List<TagInfo> tags;
    private List<TopicArticle> articles;
    private List<UserInfo> users;

    public List<SchoolInfo> getSchools() {
        return schools;
    }

    public void setSchools(List<SchoolInfo> schools) {
        this.schools = schools;
    }

    public List<QuestionListInfo> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionListInfo> questions) {
        this.questions = questions;
    }

    public List<TagInfo> getTags() {
        return tags;
    }

    public void setTags(List<TagInfo> tags) {
        this.tags = tags;
    }

    public List<TopicArticle> getArticles() {
        return articles;
    }

    public void setArticles(List<TopicArticle> articles) {
        this.articles = articles;
    }

    public List<UserInfo> getUsers() {
        return users;
    }

    public void setUsers(List<UserInfo> users) {
        this.users = users;
    }
}
