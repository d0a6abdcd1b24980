/*
 * Models grades as a tree: each GradeInfo has a name, an optional promotion and a list of further
 * GradeInfo, so a stage can contain its grades.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

/**
 * A school stage with its grades, or one grade.
 */
public class GradeInfo {
    private String gradeName;
    /**
     * Null until set, so code walking the tree must treat null as no children.
     */
    private List<GradeInfo> gradeList;
    private GradePromotion promotion;

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public List<GradeInfo> getGradeList() {
        return gradeList;
    }

    public void setGradeList(List<GradeInfo> gradeList) {
        this.gradeList = gradeList;
    }

    public GradePromotion getPromotion() {
        return promotion;
    }

    public void setPromotion(GradePromotion promotion) {
        this.promotion = promotion;
    }
}
