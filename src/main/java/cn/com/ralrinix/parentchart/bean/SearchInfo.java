/*
 * Collects search results in three separate lists: users, tags and articles.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

/**
 * Search results: users, tags and articles.
 */
public class SearchInfo {
    /**
     * Each list is null until its setter runs, so callers must check for null before iterating;
     * the getters return the stored list itself.
     */
    private List<UserInfo> users;
    private List<SearchTag> tags;
    private List<SearchArtilinfo> articles;

    public List<UserInfo> getUsers() {
        return users;
    }

    public void setUsers(List<UserInfo> users) {
        this.users = users;
    }

    public List<SearchTag> getTags() {
        return tags;
    }

    public void setTags(List<SearchTag> tags) {
        this.tags = tags;
    }

    public List<SearchArtilinfo> getArticles() {
        return articles;
    }

    public void setArticles(List<SearchArtilinfo> articles) {
        this.articles = articles;
    }
}
