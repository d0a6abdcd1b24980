/*
 * Describes one coupon pop-up setting: a config id, an image link, a title and a numeric popType,
 * kept as plain fields with accessors.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

public class CouponConfig implements Serializable {
   private String configId;
   private String imageUrl;
   private String popTitle;
    //弹窗类型 1:领券中心弹窗
   private int popType;

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPopTitle() {
        return popTitle;
    }

    public void setPopTitle(String popTitle) {
        this.popTitle = popTitle;
    }

    /**
     * If popType was never set, it stays 0, which is not the one listed type 1.
     */
    public int getPopType() {
        return popType;
    }

    public void setPopType(int popType) {
        this.popType = popType;
    }
}
