package cn.com.ralrinix.parentchart.bean;

/**
 * 问卷问句+选个答案
 */
class SurveyAnswerInfo {
}
