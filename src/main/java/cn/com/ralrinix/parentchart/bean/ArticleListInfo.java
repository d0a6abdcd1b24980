/*
 * Holds an article's fields through plain getters and setters with no logic. Nothing is computed
 * or checked, so each value is what was set or deserialized, and unset lists are null. Because it
 * is Serializable, nested LikeListInfo, WindowArticle and URLResourceBean objects must be
 * Serializable too when the whole article is written out.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An article as the article endpoints return it: content, author, counts, likes and related
 * articles.
 */
public class ArticleListInfo implements Serializable {
    private String articleID;
    private String title;
    /**
     * author and authorName are two separate strings; this class does not derive one from the
     * other.
     */
    private String author;
    private String authorName;
    private String authorAvatar;
    private String content;
    private String outLine;
    private String tagName;
    /**
     * prePicUrl, playUrl, linkUrl, landingPageUrl and contextPageUrl_app are separate URL strings;
     * none is derived from another, and any of them may be null.
     */
    private String prePicUrl;
    private String playUrl;
    private String linkUrl;
    private String landingPageUrl;
    private String contextPageUrl_app;
    /**
     * The publish time is kept twice, as the publishDate text and as the publishtime number;
     * setting one leaves the other as it was.
     */
    private String publishDate;
    private long publishtime;
    private int readCount;
    /**
     * The like count, the liked flag and the like list are set independently, so likeNumber need
     * not equal likeList.size().
     */
    private int likeNumber;
    private boolean liked;
    private List<LikeListInfo> likeList;
    /**
     * commentNumber and friendCommentNumber are separate counts; this class does not check that
     * one stays within the other.
     */
    private int commentNumber;
    private int friendCommentNumber;
    /**
     * A plain flag set from outside; nothing in this class reads it.
     */
    private boolean topic;
    /**
     * Related articles are held as WindowArticle objects, not as ArticleListInfo.
     */
    private List<WindowArticle> refArticles;
    /**
     * Resource entries are held as URLResourceBean objects and stay null until set.
     */
    private List<URLResourceBean> resourceList;

    public String getArticleID() {
        return articleID;
    }

    public void setArticleID(String articleID) {
        this.articleID = articleID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOutLine() {
        return outLine;
    }

    public void setOutLine(String outLine) {
        this.outLine = outLine;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getPrePicUrl() {
        return prePicUrl;
    }

    public void setPrePicUrl(String prePicUrl) {
        this.prePicUrl = prePicUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public void setLandingPageUrl(String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
    }

    public String getContextPageUrl_app() {
        return contextPageUrl_app;
    }

    public void setContextPageUrl_app(String contextPageUrl_app) {
        this.contextPageUrl_app = contextPageUrl_app;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public long getPublishtime() {
        return publishtime;
    }

    public void setPublishtime(long publishtime) {
        this.publishtime = publishtime;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public List<LikeListInfo> getLikeList() {
        return likeList;
    }

    public void setLikeList(List<LikeListInfo> likeList) {
        this.likeList = likeList;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public int getFriendCommentNumber() {
        return friendCommentNumber;
    }

    public void setFriendCommentNumber(int friendCommentNumber) {
        this.friendCommentNumber = friendCommentNumber;
    }

    public boolean isTopic() {
        return topic;
    }

    public void setTopic(boolean topic) {
        this.topic = topic;
    }

    public List<WindowArticle> getRefArticles() {
        return refArticles;
    }

    public void setRefArticles(List<WindowArticle> refArticles) {
        this.refArticles = refArticles;
    }

    public List<URLResourceBean> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<URLResourceBean> resourceList) {
        this.resourceList = resourceList;
    }
}
