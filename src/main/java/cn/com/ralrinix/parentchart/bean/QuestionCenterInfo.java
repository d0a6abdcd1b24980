/*
 * Bundles three SimpleTag lists and one list of SchoolQuestionListinfo items into a single
 * Serializable object. The fields are public and also have accessors; both routes hold the same
 * list references, and each list is null until assigned.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes each list element too, so SimpleTag must be serializable, as
 * SchoolQuestionListinfo is, or writing this object fails.
 */
public class QuestionCenterInfo implements Serializable{
    public List<SimpleTag> listEntryTags;// 置顶标签List
    public List<SimpleTag> listAllTags;// 全部标签List
    public List<SimpleTag> listChildrenTags;// 每日一题关联标签List
    public List<SchoolQuestionListinfo> listSimpleQuestions;// 推荐问题List

    public List<SimpleTag> getListEntryTags() {
        return listEntryTags;
    }

    public void setListEntryTags(List<SimpleTag> listEntryTags) {
        this.listEntryTags = listEntryTags;
    }

    public List<SimpleTag> getListAllTags() {
        return listAllTags;
    }

    public void setListAllTags(List<SimpleTag> listAllTags) {
        this.listAllTags = listAllTags;
    }

    public List<SimpleTag> getListChildrenTags() {
        return listChildrenTags;
    }

    public void setListChildrenTags(List<SimpleTag> listChildrenTags) {
        this.listChildrenTags = listChildrenTags;
    }

    public List<SchoolQuestionListinfo> getListSimpleQuestions() {
        return listSimpleQuestions;
    }

    public void setListSimpleQuestions(List<SchoolQuestionListinfo> listSimpleQuestions) {
        this.listSimpleQuestions = listSimpleQuestions;
    }
}
