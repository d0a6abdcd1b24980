/*
 * Holds four strings about a company's bank account, with getters and setters and no checks; every
 * field is null until set.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

/**
 * A company's bank account for cash-outs.
 */
public class UserBankAccount implements Serializable {
    private String companyName;
    private String bankAccountName;
    /**
     * Kept as a String, so leading zeros and any separators survive as given.
     */
    private String bankAccountNumber;
    /**
     * Stored as given; nothing here formats or checks it.
     */
    private String customerService;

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

    public String getCustomerService() {
        return customerService;
    }

    public void setCustomerService(String customerService) {
        this.customerService = customerService;
    }
}
