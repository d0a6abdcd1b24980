/*
 * Holds three boxed Double amounts (balance, income total and outcome total) stored as given.
 * Balance is never derived from the other two.
 */
package cn.com.ralrinix.parentchart.bean;

public class Sun {
    private Double balance;
    private Double incomeTotal;
    private Double outcomeTotal;

    /**
     * Returns a Double that is null when unset, so assigning the result to a double throws
     * NullPointerException; the other two getters behave the same way.
     */
    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public Double getIncomeTotal() {
        return incomeTotal;
    }

    public void setIncomeTotal(Double incomeTotal) {
        this.incomeTotal = incomeTotal;
    }

    public Double getOutcomeTotal() {
        return outcomeTotal;
    }

    public void setOutcomeTotal(Double outcomeTotal) {
        this.outcomeTotal = outcomeTotal;
    }
}
