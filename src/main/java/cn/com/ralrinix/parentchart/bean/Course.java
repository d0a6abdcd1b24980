/*
 * Holds one course with its id, its title and the files it references; the getters return the
 * stored values, so refFileList is shared with whoever set it.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A course of a course package with its files.
 */
public class Course implements Serializable {
    private String courseId;
    private String title;
    /**
     * Set on its own and not tied to refFileList, so it can differ from the list's size, for
     * example 10 while only 4 files are loaded.
     */
    private int totalFileCount;
    private List<CourseFile> refFileList;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalFileCount() {
        return totalFileCount;
    }

    public void setTotalFileCount(int totalFileCount) {
        this.totalFileCount = totalFileCount;
    }

    public List<CourseFile> getRefFileList() {
        return refFileList;
    }

    public void setRefFileList(List<CourseFile> refFileList) {
        this.refFileList = refFileList;
    }
}
