/*
 * Holds one video entry as a set of text fields plus a list of ActionInfo items. Each field has a
 * getter and setter pair with no checks, so every field stays null until it is set.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

public class VedioArtList {
     private String mainPicUrl;

    private String articleID;
    private String preVedioPicUrl;  //视频第一帧

    private String origiAuthorName;  //作者名字

    private String subtitle;

    /**
     * The list is stored and returned by reference, so later changes a caller makes to it show up
     * in this object.
     */
    private List<ActionInfo> interactiveList;


    private String preVedioUrl;

    /**
     * Kept as text, so any arithmetic on the length needs parsing first; nothing here fixes its
     * format.
     */
    private String vedioLength;   //视频长度

    private String playUrl;   //播放地址

    private String title;  //视频标题

    /**
     * Stored as a string, so no date checking or parsing happens here.
     */
    private String publishDay;  //发布日期

    public String getMainPicUrl() {
        return mainPicUrl;
    }

    public void setMainPicUrl(String mainPicUrl) {
        this.mainPicUrl = mainPicUrl;
    }

    public String getArticleID() {
        return articleID;
    }

    public void setArticleID(String articleID) {
        this.articleID = articleID;
    }

    public String getPreVedioPicUrl() {
        return preVedioPicUrl;
    }

    public void setPreVedioPicUrl(String preVedioPicUrl) {
        this.preVedioPicUrl = preVedioPicUrl;
    }

    public String getOrigiAuthorName() {
        return origiAuthorName;
    }

    public void setOrigiAuthorName(String origiAuthorName) {
        this.origiAuthorName = origiAuthorName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public List<ActionInfo> getInteractiveList() {
        return interactiveList;
    }

    public void setInteractiveList(List<ActionInfo> interactiveList) {
        this.interactiveList = interactiveList;
    }

    public String getPreVedioUrl() {
        return preVedioUrl;
    }

    public void setPreVedioUrl(String preVedioUrl) {
        this.preVedioUrl = preVedioUrl;
    }

    public String getVedioLength() {
        return vedioLength;
    }

    public void setVedioLength(String vedioLength) {
        this.vedioLength = vedioLength;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    /**
     * The parameter name differs from the field, but the value is stored in playUrl unchanged.
     */
    public void setPlayUrl(String url) {
        this.playUrl = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishDay() {
        return publishDay;
    }

    public void setPublishDay(String publishDay) {
        this.publishDay = publishDay;
    }
}
