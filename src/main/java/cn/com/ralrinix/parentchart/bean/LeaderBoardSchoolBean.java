/*
 * Holds one school's row of a leader board as plain fields with getters and setters; the numeric
 * rank and its text description are separate, and neither is derived from the other.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

/**
 * One school's row of a leader board.
 */
public class LeaderBoardSchoolBean {
    private String schoolId;
    private String schoolName;
    private String schoolType;
    private String schoolNature;
    /**
     * Any int is accepted, and nothing here checks uniqueness or order across rows.
     */
    private int rank;
    private String rankDes;
    /**
     * Null until set; the same list instance is stored and returned, so adding a tag through the
     * getter changes this row.
     */
    private List<String> tagList;

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public String getSchoolNature() {
        return schoolNature;
    }

    public void setSchoolNature(String schoolNature) {
        this.schoolNature = schoolNature;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getRankDes() {
        return rankDes;
    }

    public void setRankDes(String rankDes) {
        this.rankDes = rankDes;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }
}
