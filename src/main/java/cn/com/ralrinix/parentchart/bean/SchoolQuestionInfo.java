/*
 * Serializable pair of public lists, one of SimpleTag and one of SchoolQuestion, also exposed
 * through accessors. Both routes share the same list references, and each list is null until
 * assigned.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

public class SchoolQuestionInfo implements Serializable{
    public List<SimpleTag> listAllTags; // 推荐标签List
    public List<SchoolQuestion> listQuestions;// 学校提问List

    public List<SimpleTag> getListAllTags() {
        return listAllTags;
    }

    public void setListAllTags(List<SimpleTag> listAllTags) {
        this.listAllTags = listAllTags;
    }

    public List<SchoolQuestion> getListQuestions() {
        return listQuestions;
    }

    public void setListQuestions(List<SchoolQuestion> listQuestions) {
        this.listQuestions = listQuestions;
    }
}
