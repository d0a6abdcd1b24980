package cn.com.ralrinix.parentchart.bean;

/**
 * A course reduced to its title.
 */
public class SimpleCourse {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
