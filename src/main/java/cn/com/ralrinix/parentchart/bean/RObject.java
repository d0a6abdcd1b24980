/*
 * Declares an empty class with no fields or methods.
 */
package cn.com.ralrinix.parentchart.bean;

public class RObject {
}
