/*
 * Stores one order line as flat fields behind getters and setters, with no checks and nothing
 * computed from them.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * One product line of an order.
 */
public class OrderItemProduct {
    /**
     * Like the matching fields of OrderDetaiInfo, these hold whatever was set, and no link back to
     * an order object is kept.
     */
    private String parentProductId;
    private String parentProductName;
    private String parentProductImageUrl;
    private String productName;
    private String productVariation;
    /**
     * A free string, not an enum, so any value is accepted and comparisons must use equals rather
     * than ==.
     */
    private String itemType;
    /**
     * itemCount and itemAmount are set separately, and nothing here multiplies them or checks one
     * against the other.
     */
    private int itemCount;
    private double itemAmount;
    /**
     * Optional free text that is null when never set, so display code must handle null as well as
     * empty.
     */
    private String itemRemark;

    public String getParentProductId() {
        return parentProductId;
    }

    public void setParentProductId(String parentProductId) {
        this.parentProductId = parentProductId;
    }

    public String getParentProductName() {
        return parentProductName;
    }

    public void setParentProductName(String parentProductName) {
        this.parentProductName = parentProductName;
    }

    public String getParentProductImageUrl() {
        return parentProductImageUrl;
    }

    public void setParentProductImageUrl(String parentProductImageUrl) {
        this.parentProductImageUrl = parentProductImageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductVariation() {
        return productVariation;
    }

    public void setProductVariation(String productVariation) {
        this.productVariation = productVariation;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public double getItemAmount() {
        return itemAmount;
    }

    public void setItemAmount(double itemAmount) {
        this.itemAmount = itemAmount;
    }

    public String getItemRemark() {
        return itemRemark;
    }

    public void setItemRemark(String itemRemark) {
        this.itemRemark = itemRemark;
    }
}
