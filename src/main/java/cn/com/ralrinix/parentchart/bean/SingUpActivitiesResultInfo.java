/*
 * Holds the join id from a sign-up and a flag telling whether a fee applies, which reads false
 * until set.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * The result of signing up for an activity.
 */
public class SingUpActivitiesResultInfo {
    private String joinId;
    private boolean applyFee;

    public String getJoinId() {
        return joinId;
    }

    public void setJoinId(String joinId) {
        this.joinId = joinId;
    }

    public boolean isApplyFee() {
        return applyFee;
    }

    public void setApplyFee(boolean applyFee) {
        this.applyFee = applyFee;
    }
}
