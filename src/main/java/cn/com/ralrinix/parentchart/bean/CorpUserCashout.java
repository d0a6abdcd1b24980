/*
 * Holds a company user's cash-out record as seven strings with getters and setters; a
 * BlanceItemInfo row can hold one of these, and being Serializable it travels inside a serialized
 * row.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

/**
 * A company user's cash-out: bank account, dates, proof and remark.
 */
public class CorpUserCashout implements Serializable {
    private String companyName;
    private String bankAccountName;
    /**
     * Kept as a String, so leading zeros and long digit runs survive, which a numeric type would
     * lose.
     */
    private String bankAccountNumber;
    /**
     * Both dates are strings that are never parsed, so their format is whatever was passed to the
     * setter and they cannot be compared as times here.
     */
    private String cashoutCreateDate;
    private String cashoutCommitDate;
    /**
     * A plain string; the class does not check that it is a valid address.
     */
    private String proofFileUrl;
    private String remark;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public String getCashoutCreateDate() {
        return cashoutCreateDate;
    }

    public void setCashoutCreateDate(String cashoutCreateDate) {
        this.cashoutCreateDate = cashoutCreateDate;
    }

    public String getCashoutCommitDate() {
        return cashoutCommitDate;
    }

    public void setCashoutCommitDate(String cashoutCommitDate) {
        this.cashoutCommitDate = cashoutCommitDate;
    }

    public String getProofFileUrl() {
        return proofFileUrl;
    }

    public void setProofFileUrl(String proofFileUrl) {
        this.proofFileUrl = proofFileUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
