/*
 * Carries one flag telling whether a report contains a shareable score, and it stays false until
 * it is set to true.
 */
package cn.com.ralrinix.parentchart.bean;

public class Score {
    /**
     * 报告是否包含成绩
     * true 包含成绩，会展示成绩二级菜单
     * false 不包含成绩，不会展示成绩二级菜单
     */
    private boolean hasShareableScore;

    public boolean isHasShareableScore() {
        return hasShareableScore;
    }

    public void setHasShareableScore(boolean hasShareableScore) {
        this.hasShareableScore = hasShareableScore;
    }
}
