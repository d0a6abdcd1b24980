/*
 * Describes one product of an order as plain fields with getters and setters and no logic.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * One product of an order being placed: id, count, price and whether it needs an address.
 */
public class CommitProductId {
    private String productId;
    /**
     * Any int is accepted, zero and negative included; nothing here multiplies it by money, so
     * this class does not fix whether money is a unit price or a line total.
     */
    private int itemCount;
    private double money;
    private boolean needAddress;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
