/*
 * Pairs a tag name with the SchoolQuestionListinfo entries filed under it, as a serializable bean
 * with plain accessors.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A tag of a school's questions with the questions under it.
 */
public class SchoolQuestion implements Serializable {
    private String tagName;
    /**
     * Null until set; the setter keeps the caller's list reference rather than copying it.
     */
    private List<SchoolQuestionListinfo> listSimpleQuestions;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public List<SchoolQuestionListinfo> getListSimpleQuestions() {
        return listSimpleQuestions;
    }

    public void setListSimpleQuestions(List<SchoolQuestionListinfo> listSimpleQuestions) {
        this.listSimpleQuestions = listSimpleQuestions;
    }
}
