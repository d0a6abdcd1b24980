package cn.com.ralrinix.parentchart.bean;

/**
 * The kindergarten search conditions; the app reads none of its members.
 */
public class KindergartenConditionInfo {
}
