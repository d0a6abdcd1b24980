/*
 * Groups search results by kind into five separate lists of users, articles, schools, questions
 * and notes, each with its own getter and setter.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

/**
 * The results of a search for a link target.
 */
public class TargetSearchInfo {
    /**
     * Every list is null until set, and the class never combines them or checks that any is
     * non-empty; a caller that shows all kinds must handle each list on its own.
     */
    private List<UserInfo> users;
    private List<ArticleListInfo> articles;
    private List<SchoolInfo> schools;
    private List<QuestionListInfo> questions;
    private List<NotesInfo> notes;

    public List<UserInfo> getUsers() {
        return users;
    }

    public void setUsers(List<UserInfo> users) {
        this.users = users;
    }

    public List<ArticleListInfo> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticleListInfo> articles) {
        this.articles = articles;
    }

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

    public List<NotesInfo> getNotes() {
        return notes;
    }

    public void setNotes(List<NotesInfo> notes) {
        this.notes = notes;
    }
}
