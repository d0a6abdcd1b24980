/*
 * Wraps the kindergarten and the primary search conditions in one object. Either one may be null
 * if it was never set, and the getters return exactly the reference that was stored, without
 * copying it.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * 查询条件
 */
public class SearchConditionInfo {
    private KindergartenConditionInfo kindergartenCondition;
    private PrimaryConditionInfo primaryCondition;

    public KindergartenConditionInfo getKindergartenCondition() {
        return kindergartenCondition;
    }

    public void setKindergartenCondition(KindergartenConditionInfo kindergartenCondition) {
        this.kindergartenCondition = kindergartenCondition;
    }

    public PrimaryConditionInfo getPrimaryCondition() {
        return primaryCondition;
    }

    public void setPrimaryCondition(PrimaryConditionInfo primaryCondition) {
        this.primaryCondition = primaryCondition;
    }
}
