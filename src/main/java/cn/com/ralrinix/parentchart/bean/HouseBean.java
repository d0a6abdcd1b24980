/*
 * Holds one housing community entry as strings: name, image, lowest price, sales volume and detail
 * address. Each getter returns an empty string in place of null, which covers the null checks the
 * field note asks for, while the setters store null as given.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

public class HouseBean implements Serializable {

    /**
     * "communityName": 楼盘名 需进行判空!
     * "communityImage": 楼盘图片 需进行判空!
     * "communityPrice": 楼盘最低价
     * "communitySalesVolume": 楼盘在售
     * "communityDetailUrl": 楼盘详情
     */
    private String communityName;
    private String communityImage;
    /**
     * Price and sales volume are kept as text, so no number parsing or formatting happens here,
     * and an unset value reads back as "".
     */
    private String communityPrice;
    private String communitySalesVolume;
    private String communityDetailUrl;

    public String getCommunityName() {
        return communityName == null ? "" : communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityImage() {
        return communityImage == null ? "" : communityImage;
    }

    public void setCommunityImage(String communityImage) {
        this.communityImage = communityImage;
    }

    public String getCommunityPrice() {
        return communityPrice == null ? "" : communityPrice;
    }

    public void setCommunityPrice(String communityPrice) {
        this.communityPrice = communityPrice;
    }

    public String getCommunitySalesVolume() {
        return communitySalesVolume == null ? "" : communitySalesVolume;
    }

    public void setCommunitySalesVolume(String communitySalesVolume) {
        this.communitySalesVolume = communitySalesVolume;
    }

    public String getCommunityDetailUrl() {
        return communityDetailUrl == null ? "" : communityDetailUrl;
    }

    public void setCommunityDetailUrl(String communityDetailUrl) {
        this.communityDetailUrl = communityDetailUrl;
    }
}
