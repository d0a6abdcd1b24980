package cn.com.ralrinix.parentchart.bean;

/**
 * A phrase about a school.
 */
public class SchoolPhrase {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
