/*
 * Serializable record of five strings: a product id, an extend id and an external title, code and
 * type. The fields are public as well as wrapped by getters and setters, so code can assign them
 * directly; nothing is validated, and unset values stay null.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and changing the
 * fields changes that value.
 */
public class ProductInfo implements Serializable{
    public String productId;
    public String externalTitle;
    public String externalCode;
    public String externalType;
    public String extendId;

    public String getExtendId() {
        return extendId;
    }

    public void setExtendId(String extendId) {
        this.extendId = extendId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getExternalTitle() {
        return externalTitle;
    }

    public void setExternalTitle(String externalTitle) {
        this.externalTitle = externalTitle;
    }

    public String getExternalCode() {
        return externalCode;
    }

    public void setExternalCode(String externalCode) {
        this.externalCode = externalCode;
    }

    public String getExternalType() {
        return externalType;
    }

    public void setExternalType(String externalType) {
        this.externalType = externalType;
    }
}
