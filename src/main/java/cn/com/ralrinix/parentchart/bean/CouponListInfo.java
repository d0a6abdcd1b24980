/*
 * Holds one coupon of the user as plain fields with getters and setters, with no logic to apply
 * it. There is both a discount and an amount field, and couponType is a free string, so nothing
 * here decides which of the two applies; both stay 0.0 until set.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

/**
 * A coupon note of the user: amount or discount, validity and state.
 */
public class CouponListInfo implements Serializable {
    private String noteId;
    private String couponTitle;
    private String couponDescription;
    private String couponType;
    private double discount;
    private double amount;
    /**
     * Stored as a long with no unit fixed here; the invalid flag is separate and never derived
     * from it, so a past date does not by itself mark the coupon invalid.
     */
    private long validToDate;
    private boolean invalid;
    /**
     * Free text kept beside the invalid flag; setInvalid neither clears nor requires it.
     */
    private String invalidReason;
    private boolean bonusCoupon;

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getValidToDate() {
        return validToDate;
    }

    public void setValidToDate(long validToDate) {
        this.validToDate = validToDate;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public String getInvalidReason() {
        return invalidReason;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    public boolean isBonusCoupon() {
        return bonusCoupon;
    }

    public void setBonusCoupon(boolean bonusCoupon) {
        this.bonusCoupon = bonusCoupon;
    }
}
