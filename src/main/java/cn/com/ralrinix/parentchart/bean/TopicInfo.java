/*
 * Gathers everything shown for a topic: its id, name, description, background image and landing
 * page URL, a follower count and list, the follow state, article and product lists with their
 * total counts, and tag lists for articles and products. Each value is stored as given and read
 * back unchanged; no method derives one field from another.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

/**
 * A topic with its followers, articles, products and tags.
 */
public class TopicInfo {
    private String topicID;
    private String topicName;
    private String topicDescription;
    private String backgroundImg;
    private String landingPageUrl;
    /**
     * Stored independently of followerList: setting one never updates the other, so a count of
     * 1200 can sit beside a list holding only 20 followers.
     */
    private int followerNumber;
    private List<UserInfo> followerList;
    /**
     * Primitive boolean, so a topic reads as not followed until setFollowed(true) is called;
     * setFollowed does not adjust followerNumber.
     */
    private boolean followed;
    /**
     * Likewise a separate total: with 57 articles overall and a list of 10, getTotalArticleCount
     * returns 57 while getListArticles().size() returns 10.
     */
    private int totalArticleCount;
    private List<TopicArticle> listArticles;
    /**
     * Same pattern for products: the total and listProducts are set separately and may disagree in
     * size.
     */
    private int totalProductCount;
    private List<PreferredModel> listProducts;
    /**
     * Article and product tags are kept in separate SimpleTag lists that are never merged; either
     * may be null when unset.
     */
    private List<SimpleTag> listArticleTags;
    private List<SimpleTag> listProductTags;

    public String getTopicID() {
        return topicID;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicDescription() {
        return topicDescription;
    }

    public void setTopicDescription(String topicDescription) {
        this.topicDescription = topicDescription;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public void setLandingPageUrl(String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
    }

    public int getFollowerNumber() {
        return followerNumber;
    }

    public void setFollowerNumber(int followerNumber) {
        this.followerNumber = followerNumber;
    }

    public List<UserInfo> getFollowerList() {
        return followerList;
    }

    public void setFollowerList(List<UserInfo> followerList) {
        this.followerList = followerList;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public int getTotalArticleCount() {
        return totalArticleCount;
    }

    public void setTotalArticleCount(int totalArticleCount) {
        this.totalArticleCount = totalArticleCount;
    }

    public List<TopicArticle> getListArticles() {
        return listArticles;
    }

    public void setListArticles(List<TopicArticle> listArticles) {
        this.listArticles = listArticles;
    }

    public int getTotalProductCount() {
        return totalProductCount;
    }

    public void setTotalProductCount(int totalProductCount) {
        this.totalProductCount = totalProductCount;
    }

    public List<PreferredModel> getListProducts() {
        return listProducts;
    }

    public void setListProducts(List<PreferredModel> listProducts) {
        this.listProducts = listProducts;
    }

    public List<SimpleTag> getListArticleTags() {
        return listArticleTags;
    }

    public void setListArticleTags(List<SimpleTag> listArticleTags) {
        this.listArticleTags = listArticleTags;
    }

    public List<SimpleTag> getListProductTags() {
        return listProductTags;
    }

    public void setListProductTags(List<SimpleTag> listProductTags) {
        this.listProductTags = listProductTags;
    }
}
