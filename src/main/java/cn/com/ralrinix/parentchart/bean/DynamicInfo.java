/*
 * Holds one trend item as plain fields with accessors: an id, a type, a title, a picture, an
 * author, a comment count, a publish time, a link, and 0/1 flags for anonymity, bold, top and
 * recommended.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

/**
 * 返回的动态信息
 */
public class DynamicInfo implements Serializable {

    private String trendId; //动态Id

    /**
     * 热点类型
     * 定义： 1:文章 2:讨论
     */
    private int trendType;

    /**
     * 是否匿名
     * 定义： 0：不匿名 1：匿名
     */
    private int isAnonymity;

    private String trendTitle;

    private String trendPic;

    private String trendAuthor;

    /**
     * 是否加黑热点
     * 定义：0 ：否 1：是
     */
    private int isBold;

    /**
     * 是否置顶热点
     * 定义：0 ：否 1：是
     */
    private int isTop;

    /**
     * 是否推荐热点
     * 定义：0 ：否 1：是
     */
    private int isGood;

    /**
     * commentNum is a stored count and is not derived from any list here.
     */
    private int commentNum;

    /**
     * publishTime is kept as a raw long; nothing here formats it or fixes its unit.
     */
    private long publishTime;

    private String trendUrl;

    public String getTrendId() {
        return trendId;
    }

    public void setTrendId(String trendId) {
        this.trendId = trendId;
    }

    public String getTrendPic() {
        return trendPic;
    }

    public void setTrendPic(String trendPic) {
        this.trendPic = trendPic;
    }

    public String getTrendTitle() {
        return trendTitle;
    }

    public void setTrendTitle(String trendTitle) {
        this.trendTitle = trendTitle;
    }

    public String getTrendAuthor() {
        return trendAuthor;
    }

    public void setTrendAuthor(String trendAuthor) {
        this.trendAuthor = trendAuthor;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * trendType is a plain int, so a value other than 1 or 2, including the default 0 when unset,
     * passes through unchanged.
     */
    public int getTrendType() {
        return trendType;
    }

    public void setTrendType(int trendType) {
        this.trendType = trendType;
    }

    /**
     * These flags are ints rather than booleans, which is why the accessors are getIsBold,
     * getIsTop, getIsGood and getIsAnonymity. An unset flag reads as 0, the value listed as no.
     */
    public int getIsBold() {
        return isBold;
    }

    public void setIsBold(int isBold) {
        this.isBold = isBold;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getIsGood() {
        return isGood;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }

    public int getIsAnonymity() {
        return isAnonymity;
    }

    public void setIsAnonymity(int isAnonymity) {
        this.isAnonymity = isAnonymity;
    }

    public String getTrendUrl() {
        return trendUrl;
    }

    public void setTrendUrl(String trendUrl) {
        this.trendUrl = trendUrl;
    }
}
