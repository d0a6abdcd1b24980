/*
 * Holds one merchant service as three strings with getters and setters: a product type, a
 * description and a price description.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * A service a merchant offers.
 */
public class MerchantServiceInfo {
    private String productType;
    private String productDescrip;
    /**
     * The price is text, not a number, so it is shown as given and cannot be summed or compared
     * here.
     */
    private String priceDescrip;

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductDescrip() {
        return productDescrip;
    }

    public void setProductDescrip(String productDescrip) {
        this.productDescrip = productDescrip;
    }

    public String getPriceDescrip() {
        return priceDescrip;
    }

    public void setPriceDescrip(String priceDescrip) {
        this.priceDescrip = priceDescrip;
    }
}
