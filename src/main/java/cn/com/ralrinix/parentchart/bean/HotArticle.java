/*
 * Carries one article as listed in a feed: title, outline and content, pictures and play address,
 * publish time, author and creator details, nationality, follow state, likes, comments and their
 * counts, level, age group, video length, read count and a sort index. It is a plain holder with a
 * private field and a getter and setter for each one, with no defaults and no checks. Every
 * reference starts as null and every number at zero. Counts such as likeNumber and commentNumber
 * are stored apart from likeList and commentList and are not derived from their sizes.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

/**
 * 达人堂热门精编对象
 * 类似 ArticleInfo
 */

public class HotArticle {
    private String articleID;
    private String title;
    /**
     * friendName and friendAction are independent strings, and nothing in this class fills one
     * from the other or from the author fields.
     */
    private String friendName;
    private String friendAction;
    private boolean isHot;//标记是否热门有料
    /**
     * topicContextPageUrl and contextPageUrl are kept side by side, and the class does not pick
     * one based on isTopic; that choice is left to whoever reads the object.
     */
    private boolean isTopic;//专题标签
    private String outLine;
    private String content;
    /**
     * tagList holds TagInfo items while tagName is a separate single string, and neither is
     * derived from the other.
     */
    private List<TagInfo> tagList;
    private String mainPicUrl;
    private String prePicUrl;
    private String playUrl;
    /**
     * The publish time is a long whose unit is not fixed here; a value of zero means it was never
     * set.
     */
    private long publishtime;
    private String landingPageUrl;
    private String contextPageUrl;
    private String topicContextPageUrl;//专题跳转地址
    private String authorID;
    private String authorName;
    private String authorAvatar;
    private String authorIntroduction;
    //文章创建者
    private String origiAuthorId;
    private String origiAuthorName;
    private String origiAuthorIntroduction;
    //国籍
    private String nationaIconUrl;
    private String nationality;

    /**
     * Example: 2 means mutual follow; any other int is stored unchanged because setStatus does no
     * range check.
     */
    private int status;//关注行为： 0 未关注，1已关注，2互相关注
    /**
     * This flag is not derived from status, and setting one leaves the other untouched.
     */
    private boolean authorFollowed;//作者是否关注该用户
    private boolean liked;//是否喜欢
    /**
     * setLiked does not change likeNumber, so a caller that toggles liked must adjust the count
     * itself to keep them in step.
     */
    private int likeNumber;//喜欢个数
    private List<LikeListInfo> likeList;//喜欢用户列表
    private int commentNumber;//评论个数
    /**
     * This count is kept apart from commentNumber, and nothing checks that it stays within it.
     */
    private int friendCommentNumber;//好友评论个数
    private List<CommentInfo> commentList;//评论列表
    /**
     * level is a String here, while FansInfo keeps level as an int.
     */
    private String level;//等级
    private String ageGroup;//适用年龄段
    private String vedioLength;//视频长度
    private String subtitle;//副标题
    private int readCount;//阅读量
    //排序字段
    private int sortIndex;//置顶排序index  数值越小，排序越靠前
    private String refSource;//该文章的出处
    private String tagName;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public String getTopicContextPageUrl() {
        return topicContextPageUrl;
    }

    public void setTopicContextPageUrl(String topicContextPageUrl) {
        this.topicContextPageUrl = topicContextPageUrl;
    }

    /**
     * The is-prefixed flags isHot and isTopic have setters without the prefix, setHot and
     * setTopic.
     */
    public boolean isTopic() {
        return isTopic;
    }

    public void setTopic(boolean topic) {
        isTopic = topic;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public String getFriendAction() {
        return friendAction;
    }

    public void setFriendAction(String friendAction) {
        this.friendAction = friendAction;
    }

    public String getMainPicUrl() {
        return mainPicUrl;
    }

    public void setMainPicUrl(String mainPicUrl) {
        this.mainPicUrl = mainPicUrl;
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

    public long getPublishtime() {
        return publishtime;
    }

    public void setPublishtime(long publishtime) {
        this.publishtime = publishtime;
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public void setLandingPageUrl(String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
    }

    public String getContextPageUrl() {
        return contextPageUrl;
    }

    public void setContextPageUrl(String contextPageUrl) {
        this.contextPageUrl = contextPageUrl;
    }

    public String getAuthorID() {
        return authorID;
    }

    public void setAuthorID(String authorID) {
        this.authorID = authorID;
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

    public String getAuthorIntroduction() {
        return authorIntroduction;
    }

    public void setAuthorIntroduction(String authorIntroduction) {
        this.authorIntroduction = authorIntroduction;
    }

    public String getOrigiAuthorId() {
        return origiAuthorId;
    }

    public void setOrigiAuthorId(String origiAuthorId) {
        this.origiAuthorId = origiAuthorId;
    }

    public String getOrigiAuthorName() {
        return origiAuthorName;
    }

    public void setOrigiAuthorName(String origiAuthorName) {
        this.origiAuthorName = origiAuthorName;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNationaIconUrl() {
        return nationaIconUrl;
    }

    public void setNationaIconUrl(String nationaIconUrl) {
        this.nationaIconUrl = nationaIconUrl;
    }

    public String getOrigiAuthorIntroduction() {
        return origiAuthorIntroduction;
    }

    public void setOrigiAuthorIntroduction(String origiAuthorIntroduction) {
        this.origiAuthorIntroduction = origiAuthorIntroduction;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isAuthorFollowed() {
        return authorFollowed;
    }

    public void setAuthorFollowed(boolean authorFollowed) {
        this.authorFollowed = authorFollowed;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    /**
     * The list getters hand back the stored list with no copy, so edits by the caller change this
     * object.
     */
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

    public List<CommentInfo> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentInfo> commentList) {
        this.commentList = commentList;
    }

    public int getFriendCommentNumber() {
        return friendCommentNumber;
    }

    public void setFriendCommentNumber(int friendCommentNumber) {
        this.friendCommentNumber = friendCommentNumber;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getAgeGroup() {
        return ageGroup;
    }

    public void setAgeGroup(String ageGroup) {
        this.ageGroup = ageGroup;
    }

    public String getVedioLength() {
        return vedioLength;
    }

    public void setVedioLength(String vedioLength) {
        this.vedioLength = vedioLength;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getRefSource() {
        return refSource;
    }

    public void setRefSource(String refSource) {
        this.refSource = refSource;
    }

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

    public String getOutLine() {
        return outLine;
    }

    public void setOutLine(String outLine) {
        this.outLine = outLine;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<TagInfo> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagInfo> tagList) {
        this.tagList = tagList;
    }
}
