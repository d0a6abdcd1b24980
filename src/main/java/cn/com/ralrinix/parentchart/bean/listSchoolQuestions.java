/*
 * Serializable holder pairing a list of SimpleTag with a list of SchoolQuestion. The fields are
 * public, the lists are stored by reference, and nothing links tags to questions.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

public class listSchoolQuestions implements Serializable {

    public List<SimpleTag> listAllTags;

    public List<SchoolQuestion> listQuestions;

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
