/*
 * Holds a question's int id, its description text and its list of SurveyAnswerInfo answers, as
 * private fields only.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

public class SurveyInfo {
    private int id;
    private String questionDesc;
    private List<SurveyAnswerInfo>answerDetails;

}
