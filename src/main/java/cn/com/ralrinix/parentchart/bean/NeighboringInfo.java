/*
 * Groups a list of users, a list of questions and a single activity so they can be handed around
 * together. Getters return each value as stored, null included.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

/**
 * 身边 活动 问答 包数据类
 */
public class NeighboringInfo {
    private List<UserInfo> users;
    private List<QuestionListInfo> questions;
    /**
     * A single ActivittiesInfo, not a list, so the group carries at most one activity.
     */
    private ActivittiesInfo actvity;

    public ActivittiesInfo getActvity() {
        return actvity;
    }

    public void setActvity(ActivittiesInfo actvity) {
        this.actvity = actvity;
    }

    public List<QuestionListInfo> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionListInfo> questions) {
        this.questions = questions;
    }

    public List<UserInfo> getUsers() {
        return users;
    }

    public void setUsers(List<UserInfo> users) {
        this.users = users;
    }
}
