/*
 * Holds one user's wallet summary: balance, identity fields, income, outcome and cash-out figures,
 * each with its own list, plus a withdrawable balance, an explanation URL, a bank account and a
 * corporate-user flag. Every total is stored next to its list, and this class never computes one
 * from the other. Accessors read and write the fields directly with no null defaults.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

public class MyBlanceInfo implements Serializable {

    /**
     * Kept separately from cashCheckoutBalance below. Neither value is derived from the other
     * here.
     */
    private double balance;//钱包余额
    private String appOpenId;
    private String wxNickName;//微信昵称
    private String phoneNumber;//用户手机号码
    /**
     * Not summed from incomeList. A caller that changes the list must set the total too; for
     * example, adding an item worth 5.0 leaves incomeTotal unchanged. The outcome and cash-out
     * pairs work the same way.
     */
    private double incomeTotal;//收入合计
    /**
     * Returned exactly as stored, so a null list reaches callers unchanged, as with outcomeList
     * and cashoutList.
     */
    private List<BlanceItemInfo> incomeList;
    private double outcomeTotal;//支出合计
    private List<BlanceItemInfo> outcomeList;
    private double cashoutTotal;//提现累计
    private List<BlanceItemInfo> cashoutList;
    private double cashCheckoutBalance;//可提现余额
    private String checkoutSpecificationUrl;//提现说明
    /**
     * Null until setBankAccount is called, and the getter does not replace it.
     */
    private UserBankAccount bankAccount;//银行账号
    /**
     * The field is named isCorpUser while its accessors are isCorpUser() and setCorpUser. As a
     * primitive boolean it reads false until set.
     */
    private boolean isCorpUser;//是否是企业用户
    public boolean isCorpUser() {
        return isCorpUser;
    }

    public void setCorpUser(boolean corpUser) {
        // The parameter corpUser differs from the field name, so the field is assigned without
        // "this.".
        isCorpUser = corpUser;
    }




    public UserBankAccount getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(UserBankAccount bankAccount) {
        this.bankAccount = bankAccount;
    }


    public String getCheckoutSpecificationUrl() {
        return checkoutSpecificationUrl;
    }

    public void setCheckoutSpecificationUrl(String checkoutSpecificationUrl) {
        this.checkoutSpecificationUrl = checkoutSpecificationUrl;
    }

    public double getCashCheckoutBalance() {
        return cashCheckoutBalance;
    }

    public void setCashCheckoutBalance(double cashCheckoutBalance) {
        this.cashCheckoutBalance = cashCheckoutBalance;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getAppOpenId() {
        return appOpenId;
    }

    public void setAppOpenId(String appOpenId) {
        this.appOpenId = appOpenId;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public List<BlanceItemInfo> getIncomeList() {
        return incomeList;
    }

    public void setIncomeList(List<BlanceItemInfo> incomeList) {
        this.incomeList = incomeList;
    }

    public double getIncomeTotal() {
        return incomeTotal;
    }

    public void setIncomeTotal(double incomeTotal) {
        this.incomeTotal = incomeTotal;
    }


    public List<BlanceItemInfo> getOutcomeList() {
        return outcomeList;
    }

    public void setOutcomeList(List<BlanceItemInfo> outcomeList) {
        this.outcomeList = outcomeList;
    }

    public double getOutcomeTotal() {
        return outcomeTotal;
    }

    public void setOutcomeTotal(double outcomeTotal) {
        this.outcomeTotal = outcomeTotal;
    }


    public List<BlanceItemInfo> getCashoutList() {
        return cashoutList;
    }

    public void setCashoutList(List<BlanceItemInfo> cashoutList) {
        this.cashoutList = cashoutList;
    }

    public double getCashoutTotal() {
        return cashoutTotal;
    }

    public void setCashoutTotal(double cashoutTotal) {
        this.cashoutTotal = cashoutTotal;
    }
}
