/*
 * Wraps a single image URL string, null until set, with no checks.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

/**
 * An image of a product.
 */
public class ProductImage implements Serializable {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
