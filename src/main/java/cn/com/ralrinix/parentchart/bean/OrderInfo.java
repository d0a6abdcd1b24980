/*
 * Holds four values of a freshly created order with no logic. totalAmount and acturalAmount are
 * independent doubles, so any difference between them is whatever the setters were given, and
 * validNoteCount is an int that reads 0 until set.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * An order just placed: id, total, amount to pay and usable coupons.
 */
public class OrderInfo {
    private String orderId;
    private double totalAmount;
    private double acturalAmount;
    private int validNoteCount;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getActuralAmount() {
        return acturalAmount;
    }

    public void setActuralAmount(double acturalAmount) {
        this.acturalAmount = acturalAmount;
    }

    public int getValidNoteCount() {
        return validNoteCount;
    }

    public void setValidNoteCount(int validNoteCount) {
        this.validNoteCount = validNoteCount;
    }
}
