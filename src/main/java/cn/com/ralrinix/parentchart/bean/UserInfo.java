/*
 * Carries a user's profile as the user endpoints return it: names and icons, personal and child
 * details, contact and location, IM credentials, follow counts and flags, several page URLs and
 * two tag lists. Every member is a plain field with a getter and setter; nothing is derived,
 * checked or kept in step with another field. A new object is empty, so strings and lists are
 * null, numbers 0 and flags false until set.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A user as the user endpoints return it.
 */
public class UserInfo implements Serializable {
    /**
     * userId, userName and nickName are separate fields; setting one never changes another.
     */
    private String userId;
    private String userName;
    private String nickName;
    private String userIconUrl;
    private String levelIconUrl;
    private String subject;
    private String introduction;
    /**
     * Gender and the two birthday fields are free strings; no format is checked or parsed here.
     */
    private String gender;
    private String birthday;
    private String phoneNumber;
    /**
     * Held only here; nothing in this class copies it into User's token.
     */
    private String token;
    private String address;
    /**
     * Both coordinates default to 0.0, so a user with no location set reads as 0,0.
     */
    private double gpsx;
    private double gpsy;
    /**
     * This IM identifier and its sig are kept apart from User's pair; ChatActivity.joinIm signs in
     * with the User pair, not with these.
     */
    private String tencentIdentifier;
    private String tencentSIG;
    private String weChartUNID;
    private String childGrade;
    /**
     * A String rather than a boolean, so callers compare its text and must handle null when it is
     * absent.
     */
    private String haveChild;
    private String childBirthday;
    private String subscribeSchoolName;
    /**
     * Counts default to 0 and the setters take any int, negatives included.
     */
    private int followerNum;
    private int followeeNum;
    /**
     * Two independent flags; setting one leaves the other as it was.
     */
    private boolean followedByMe;
    private boolean meFollowed;
    private boolean welfareMember;
    private boolean specialist;
    private boolean anchor;
    private boolean thinkTankMember;
    /**
     * Like the other flags, false until set, with an is-prefixed getter.
     */
    private boolean signedQtContract;
    private boolean favorSet;
    private String portalUrl;
    /**
     * Defaults to 0.0 and is stored without rounding.
     */
    private double selfPrice;
    /**
     * The URL fields are raw strings with no check that they parse.
     */
    private String businessCardUrl;
    private String missionCenterUrl;
    /**
     * Because the field name already starts with get, its getter is getGetCouponNoteChanceUrl
     * under the bean naming pattern.
     */
    private String getCouponNoteChanceUrl;
    private String signedQtContractUrl;
    /**
     * Both tag lists are null until set; the setter keeps the caller's list itself, so later
     * changes to that list show through the getter. Java serialization of this object succeeds
     * only if the stored lists and their TagInfo items are serializable too.
     */
    private List<TagInfo> tagListA;
    private List<TagInfo> tagListB;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public String getLevelIconUrl() {
        return levelIconUrl;
    }

    public void setLevelIconUrl(String levelIconUrl) {
        this.levelIconUrl = levelIconUrl;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getGpsx() {
        return gpsx;
    }

    public void setGpsx(double gpsx) {
        this.gpsx = gpsx;
    }

    public double getGpsy() {
        return gpsy;
    }

    public void setGpsy(double gpsy) {
        this.gpsy = gpsy;
    }

    public String getTencentIdentifier() {
        return tencentIdentifier;
    }

    public void setTencentIdentifier(String tencentIdentifier) {
        this.tencentIdentifier = tencentIdentifier;
    }

    public String getTencentSIG() {
        return tencentSIG;
    }

    public void setTencentSIG(String tencentSIG) {
        this.tencentSIG = tencentSIG;
    }

    public String getWeChartUNID() {
        return weChartUNID;
    }

    public void setWeChartUNID(String weChartUNID) {
        this.weChartUNID = weChartUNID;
    }

    public String getChildGrade() {
        return childGrade;
    }

    public void setChildGrade(String childGrade) {
        this.childGrade = childGrade;
    }

    public String getHaveChild() {
        return haveChild;
    }

    public void setHaveChild(String haveChild) {
        this.haveChild = haveChild;
    }

    public String getChildBirthday() {
        return childBirthday;
    }

    public void setChildBirthday(String childBirthday) {
        this.childBirthday = childBirthday;
    }

    public String getSubscribeSchoolName() {
        return subscribeSchoolName;
    }

    public void setSubscribeSchoolName(String subscribeSchoolName) {
        this.subscribeSchoolName = subscribeSchoolName;
    }

    public int getFollowerNum() {
        return followerNum;
    }

    public void setFollowerNum(int followerNum) {
        this.followerNum = followerNum;
    }

    public int getFolloweeNum() {
        return followeeNum;
    }

    public void setFolloweeNum(int followeeNum) {
        this.followeeNum = followeeNum;
    }

    public boolean isFollowedByMe() {
        return followedByMe;
    }

    public void setFollowedByMe(boolean followedByMe) {
        this.followedByMe = followedByMe;
    }

    public boolean isMeFollowed() {
        return meFollowed;
    }

    public void setMeFollowed(boolean meFollowed) {
        this.meFollowed = meFollowed;
    }

    public boolean isWelfareMember() {
        return welfareMember;
    }

    public void setWelfareMember(boolean welfareMember) {
        this.welfareMember = welfareMember;
    }

    public boolean isSpecialist() {
        return specialist;
    }

    public void setSpecialist(boolean specialist) {
        this.specialist = specialist;
    }

    public boolean isAnchor() {
        return anchor;
    }

    public void setAnchor(boolean anchor) {
        this.anchor = anchor;
    }

    public boolean isThinkTankMember() {
        return thinkTankMember;
    }

    public void setThinkTankMember(boolean thinkTankMember) {
        this.thinkTankMember = thinkTankMember;
    }

    public boolean isSignedQtContract() {
        return signedQtContract;
    }

    public void setSignedQtContract(boolean signedQtContract) {
        this.signedQtContract = signedQtContract;
    }

    public boolean isFavorSet() {
        return favorSet;
    }

    public void setFavorSet(boolean favorSet) {
        this.favorSet = favorSet;
    }

    public String getPortalUrl() {
        return portalUrl;
    }

    public void setPortalUrl(String portalUrl) {
        this.portalUrl = portalUrl;
    }

    public double getSelfPrice() {
        return selfPrice;
    }

    public void setSelfPrice(double selfPrice) {
        this.selfPrice = selfPrice;
    }

    public String getBusinessCardUrl() {
        return businessCardUrl;
    }

    public void setBusinessCardUrl(String businessCardUrl) {
        this.businessCardUrl = businessCardUrl;
    }

    public String getMissionCenterUrl() {
        return missionCenterUrl;
    }

    public void setMissionCenterUrl(String missionCenterUrl) {
        this.missionCenterUrl = missionCenterUrl;
    }

    public String getGetCouponNoteChanceUrl() {
        return getCouponNoteChanceUrl;
    }

    public void setGetCouponNoteChanceUrl(String getCouponNoteChanceUrl) {
        this.getCouponNoteChanceUrl = getCouponNoteChanceUrl;
    }

    public String getSignedQtContractUrl() {
        return signedQtContractUrl;
    }

    public void setSignedQtContractUrl(String signedQtContractUrl) {
        this.signedQtContractUrl = signedQtContractUrl;
    }

    public List<TagInfo> getTagListA() {
        return tagListA;
    }

    public void setTagListA(List<TagInfo> tagListA) {
        this.tagListA = tagListA;
    }

    public List<TagInfo> getTagListB() {
        return tagListB;
    }

    public void setTagListB(List<TagInfo> tagListB) {
        this.tagListB = tagListB;
    }
}
