/*
 * Holds one video item: text fields for pictures, title, author, length and play address, a read
 * count, a topic flag and a list of TagInfo. All of them go through getter and setter pairs.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

public class VideoInfo {

     private String mainPicUrl;

    private String title;
    /**
     * The accessors are named isTopic and setTopic, so bean tools see a property called topic, not
     * isTopic.
     */
    private boolean isTopic;
    /**
     * An int that reads zero until set, so zero can mean either unset or no reads.
     */
    private int readCount;

    private String nationaIconUrl;

    private String articleID;

    private String prePicUrl;

    private String origiAuthorName;  //作者名字

    private String vedioLength;

    private String playUrl;

    /**
     * Stored and returned by reference; no copy is made in either direction.
     */
    private List<TagInfo> tagList;

    public boolean isTopic() {
        return isTopic;
    }

    /**
     * Assigns without this because the parameter name topic differs from the field name.
     */
    public void setTopic(boolean topic) {
        isTopic = topic;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getVedioLength() {
        return vedioLength;
    }

    public void setVedioLength(String vedioLength) {
        this.vedioLength = vedioLength;
    }

    public List<TagInfo> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagInfo> tagList) {
        this.tagList = tagList;
    }

    public String getPrePicUrl() {
        return prePicUrl;
    }

    public void setPrePicUrl(String prePicUrl) {
        this.prePicUrl = prePicUrl;
    }

    public String getMainPicUrl() {
        return mainPicUrl;
    }

    public void setMainPicUrl(String mainPicUrl) {
        this.mainPicUrl = mainPicUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNationaIconUrl() {
        return nationaIconUrl;
    }

    public void setNationaIconUrl(String nationaIconUrl) {
        this.nationaIconUrl = nationaIconUrl;
    }

    public String getOrigiAuthorName() {
        return origiAuthorName;
    }

    public void setOrigiAuthorName(String origiAuthorName) {
        this.origiAuthorName = origiAuthorName;
    }

    public String getArticleID() {
        return articleID;
    }

    public void setArticleID(String articleID) {
        this.articleID = articleID;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }
}
