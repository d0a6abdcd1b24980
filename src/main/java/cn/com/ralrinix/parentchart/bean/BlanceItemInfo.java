/*
 * Stores one wallet income or cash-out row as plain fields behind getters and setters, with no
 * checks or derived values. The corpUser flag and the corpUserCashout object are set
 * independently, so nothing here keeps them in step.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

/**
 * One entry of the wallet's income and cash-out list.
 */
public class BlanceItemInfo implements Serializable {
    private String title;
    private double amount;
    private long datetime;
    private boolean corpUser;
    /**
     * Null until set; because CorpUserCashout is itself Serializable, serializing this row also
     * serializes the nested cash-out record.
     */
    private CorpUserCashout corpUserCashout;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getDatetime() {
        return datetime;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public boolean isCorpUser() {
        return corpUser;
    }

    public void setCorpUser(boolean corpUser) {
        this.corpUser = corpUser;
    }

    public CorpUserCashout getCorpUserCashout() {
        return corpUserCashout;
    }

    public void setCorpUserCashout(CorpUserCashout corpUserCashout) {
        this.corpUserCashout = corpUserCashout;
    }
}
