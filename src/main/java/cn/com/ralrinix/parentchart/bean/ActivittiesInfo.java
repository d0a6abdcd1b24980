/*
 * Holds the data for one activity as plain fields, each with a getter and setter, and no logic of
 * its own. Implementing Serializable lets the object travel in an Intent or Bundle. Serializing it
 * also requires the objects held in joinedlist, topicList and ugcImageList to be serializable at
 * that time. Unset fields keep Java defaults: null, 0 or false. Three fields are public and can be
 * written without going through their setters.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

public class ActivittiesInfo implements Serializable {

    private String activityId;
    private String title;
    private String content;
    private String mainPicUrl;
    private String prePicUrl;
    private String playUrl;
    /**
     * startDateTime, endDateTime and publishtime are stored as long, while activityTime and
     * activityApplyEndDate are separate strings; nothing here converts between them or keeps them
     * consistent.
     */
    private long startDateTime;
    /**
     * A plain counter; nothing in this class ties it to the size of joinedlist.
     */
    private int joinedNum;
    private long endDateTime;
    private long publishtime;
    private String address;
    private String landingPageUrl;
    private String contextPageUrl;
    private String feeRule;
    private String activityTypeId;
    private String activityTypeDesc;
    private String activityTime;
    private String publisherID;
    private String publisherName;
    private String publisherAvatar;
    private String publisherIntroduction;
    private int commentNumber;
    private int friendCommentNumber;
    /**
     * Held as int, so fractional values cannot be stored.
     */
    private int distance;
    /**
     * 标签名称
     */
    private String tagName;
    /**
     * 是否过期
     */
    private boolean expired;
    /**
     * 关于报名的规定
     */
    private boolean isRequireAddress;//是否必填地址信息
    /**
     * Each of these flags has an accessor named isRequireX and a setter named setRequireX without
     * the "is"; all start as false.
     */
    private boolean isRequireChildBirth;//是否必填孩子出生年月
    private boolean isRequireParent;//是否必填需要父母信息
    private boolean isRequireGender;//是否必填性别
    private boolean isRequireRealName;//是否必填真实姓名
    /**
     * 报名费用
     */
    private double applyFee;
    /**
     * 有效笔记数量
     */
    private int validNoteCount;
    /**
     * The getter returns this same list rather than a copy, so edits made through it change this
     * object.
     */
    private List<UserInfo> joinedlist;
    private List<TopicListinfo> topicList;
    /**
     * A plain int whose values this class does not define or check.
     */
    private int joinState;
    /**
     * Kept apart from activityId; each has its own setter and neither is derived from the other.
     */
    private String joinId;//报名id

    /**
     * Public, so it can be set directly as well as through setNeedPay; both write the same field.
     */
    public boolean isNeedPay;//是否需要付款
    /**
     * Public like isNeedPay; nothing here links it to isHaveRefArticle, so callers keep the two in
     * step themselves.
     */
    public String refArticleId;
    public boolean isHaveRefArticle;
    /**
     * Returned and stored by reference through getUgcImageList and setUgcImageList.
     */
    private List<String> ugcImageList;//ugc图片集合

    /**
     * setApplyQualified writes this field; the setter name drops the "is" prefix.
     */
    private boolean isApplyQualified;//报名资格审核
    private String activityApplyEndDate;
    private boolean isApplyEnd;
    private String activityTip;

    public String getActivityTip() {
        return activityTip;
    }

    public void setActivityTip(String activityTip) {
        this.activityTip = activityTip;
    }

    /**
     * Boolean accessors keep the field name, while the setter drops "is": setApplyEnd writes
     * isApplyEnd.
     */
    public boolean isApplyEnd() {
        return isApplyEnd;
    }

    public void setApplyEnd(boolean applyEnd) {
        isApplyEnd = applyEnd;
    }

    public String getActivityApplyEndDate() {
        return activityApplyEndDate;
    }

    public void setActivityApplyEndDate(String activityApplyEndDate) {
        this.activityApplyEndDate = activityApplyEndDate;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isApplyQualified() {
        return isApplyQualified;
    }

    public void setApplyQualified(boolean applyQualified) {
        isApplyQualified = applyQualified;
    }

    public List<String> getUgcImageList() {
        return ugcImageList;
    }

    public void setUgcImageList(List<String> ugcImageList) {
        this.ugcImageList = ugcImageList;
    }

    public boolean isHaveRefArticle() {
        return isHaveRefArticle;
    }

    public void setHaveRefArticle(boolean haveRefArticle) {
        isHaveRefArticle = haveRefArticle;
    }

    public String getRefArticleId() {
        return refArticleId;
    }

    public void setRefArticleId(String refArticleId) {
        this.refArticleId = refArticleId;
    }

    public boolean isNeedPay() {
        return isNeedPay;
    }

    public void setNeedPay(boolean needPay) {
        isNeedPay = needPay;
    }

    public String getJoinId() {
        return joinId;
    }

    public void setJoinId(String joinId) {
        this.joinId = joinId;
    }

    public int getValidNoteCount() {
        return validNoteCount;
    }

    public void setValidNoteCount(int validNoteCount) {
        this.validNoteCount = validNoteCount;
    }

    /**
     * Stored as double; any rounding for display is left to the caller.
     */
    public double getApplyFee() {
        return applyFee;
    }

    public void setApplyFee(double applyFee) {
        this.applyFee = applyFee;
    }

    public boolean isRequireRealName() {
        return isRequireRealName;
    }

    public void setRequireRealName(boolean requireRealName) {
        isRequireRealName = requireRealName;
    }

    public boolean isRequireGender() {
        return isRequireGender;
    }

    public void setRequireGender(boolean requireGender) {
        isRequireGender = requireGender;
    }

    public boolean isRequireAddress() {
        return isRequireAddress;
    }

    public void setRequireAddress(boolean requireAddress) {
        isRequireAddress = requireAddress;
    }

    public boolean isRequireParent() {
        return isRequireParent;
    }

    public void setRequireParent(boolean requireParent) {
        isRequireParent = requireParent;
    }

    public boolean isRequireChildBirth() {
        return isRequireChildBirth;
    }

    public void setRequireChildBirth(boolean requireChildBirth) {
        isRequireChildBirth = requireChildBirth;
    }

    /**
     * Returns the stored list itself, which may be null if it was never set.
     */
    public List<UserInfo> getJoinedlist() {
        return joinedlist;
    }

    public void setJoinedlist(List<UserInfo> joinedlist) {
        this.joinedlist = joinedlist;
    }

    public List<TopicListinfo> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicListinfo> topicList) {
        this.topicList = topicList;
    }

    public int getJoinState() {
        return joinState;
    }

    public void setJoinState(int joinState) {
        this.joinState = joinState;
    }

    /**
     * status is declared below its accessors; like the other ints it starts at 0.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private int status;

    public int getJoinedNum() {
        return joinedNum;
    }

    public void setJoinedNum(int joinedNum) {
        this.joinedNum = joinedNum;
    }


    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public long getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(long startDateTime) {
        this.startDateTime = startDateTime;
    }

    public long getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(long endDateTime) {
        this.endDateTime = endDateTime;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFeeRule() {
        return feeRule;
    }

    public void setFeeRule(String feeRule) {
        this.feeRule = feeRule;
    }

    public String getActivityTypeId() {
        return activityTypeId;
    }

    public void setActivityTypeId(String activityTypeId) {
        this.activityTypeId = activityTypeId;
    }

    public String getActivityTypeDesc() {
        return activityTypeDesc;
    }

    public void setActivityTypeDesc(String activityTypeDesc) {
        this.activityTypeDesc = activityTypeDesc;
    }

    public String getPublisherID() {
        return publisherID;
    }

    public void setPublisherID(String publisherID) {
        this.publisherID = publisherID;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getPublisherAvatar() {
        return publisherAvatar;
    }

    public void setPublisherAvatar(String publisherAvatar) {
        this.publisherAvatar = publisherAvatar;
    }

    public String getPublisherIntroduction() {
        return publisherIntroduction;
    }

    public void setPublisherIntroduction(String publisherIntroduction) {
        this.publisherIntroduction = publisherIntroduction;
    }

    /**
     * Set from outside; this class does not compute it from endDateTime or any other field.
     */
    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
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

    /**
     * Returned as stored; this class holds no unit or conversion for it.
     */
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
