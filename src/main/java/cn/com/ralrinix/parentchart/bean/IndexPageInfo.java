/*
 * Gathers the home page data in one object: banners, navigation, school-stage and school page
 * config lists, international school figures and links, article, question, activity and product
 * lists, unread flags and Tencent Cloud credentials. Each field has a plain getter and setter
 * pair, and no field depends on another. Setters store what they are given, so no call order is
 * needed. Most getters return the stored value unchanged, including null. Five getters replace
 * null with a default instead: the international school count and the two leaderboard links read
 * back as an empty string, and the scenario and school page config lists read back as a new empty
 * ArrayList.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页信息封装
 */
public class IndexPageInfo {

    /**
     * Returned as stored by getBanners, so a null here reaches the caller unchanged, unlike the
     * scenario and config lists below.
     */
    private List<BannersInfo> banners;//banner 数据源
    private String tempToken;//临时凭证
    private BannersInfo navigation;//头部导航连接
    private List<ScreenModel> scenarioList;//初中小学 导航栏集合
    private List<SchoolIndexPageConfig> schoolIndexPageConfigList;//学校首页数据源


    private String internationalSchoolCount;//国际学校 数量
    /**
     * Public, and also reachable through its getter, which adds no null handling, so a missing
     * customer service user reads as null either way.
     */
    public UserInfo internationalSchoolCustomerServiceUser;//国际学校 客服人员
    private String internationalSchoolLeaderBoardShareUrl;//国际学校分享链接
    /**
     * Public, so code that reads this field directly gets null when it is unset, while
     * getInternationalSchoolLeaderBoardUrl turns that null into an empty string.
     */
    public String internationalSchoolLeaderBoardUrl;//国际学校排行榜
    /**
     * Like hasNewMessage and hasNewProduct below, this is a primitive boolean that reads false
     * until a setter changes it.
     */
    private boolean hasNewMission;


    public UserInfo getInternationalSchoolCustomerServiceUser() {
        return internationalSchoolCustomerServiceUser;
    }

    public void setInternationalSchoolCustomerServiceUser(UserInfo internationalSchoolCustomerServiceUser) {
        this.internationalSchoolCustomerServiceUser = internationalSchoolCustomerServiceUser;
    }

    public String getInternationalSchoolLeaderBoardUrl() {
        // Null becomes an empty string so callers can test with isEmpty() or build on the value
        // without a null check. An unset link and one set to an empty string look the same here.
        return internationalSchoolLeaderBoardUrl == null ? "" : internationalSchoolLeaderBoardUrl;
    }

    public void setInternationalSchoolLeaderBoardUrl(String internationalSchoolLeaderBoardUrl) {
        this.internationalSchoolLeaderBoardUrl = internationalSchoolLeaderBoardUrl;
    }

    public String getInternationalSchoolLeaderBoardShareUrl() {
        return internationalSchoolLeaderBoardShareUrl == null ? "" : internationalSchoolLeaderBoardShareUrl;
    }

    public void setInternationalSchoolLeaderBoardShareUrl(String internationalSchoolLeaderBoardShareUrl) {
        this.internationalSchoolLeaderBoardShareUrl = internationalSchoolLeaderBoardShareUrl;
    }

    public boolean isHasNewMission() {
        return hasNewMission;
    }

    public void setHasNewMission(boolean hasNewMission) {
        this.hasNewMission = hasNewMission;
    }


    /**
     * Unlike the other international school strings, its getter passes null through, so callers
     * must check it themselves.
     */
    private String internationalSchoolPhrase;//国际学校详情页面 跳转的文字

    public String getInternationalSchoolPhrase() {
        return internationalSchoolPhrase;
    }

    public void setInternationalSchoolPhrase(String internationalSchoolPhrase) {
        this.internationalSchoolPhrase = internationalSchoolPhrase;
    }

    private boolean hasNewMessage;
    private boolean hasNewProduct;

    public boolean isHasNewMessage() {
        return hasNewMessage;
    }

    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

    public boolean isHasNewProduct() {
        return hasNewProduct;
    }

    public void setHasNewProduct(boolean hasNewProduct) {
        this.hasNewProduct = hasNewProduct;
    }


    /**
     * Both lists are returned exactly as stored, with no empty-list default, so iterating them
     * needs a null check.
     */
    private List<SchoolPhrase> phraseList;
    private List<String> newsList;

    public List<SchoolPhrase> getPhraseList() {
        return phraseList;
    }

    public void setPhraseList(List<SchoolPhrase> phraseList) {
        this.phraseList = phraseList;
    }

    public List<String> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<String> newsList) {
        this.newsList = newsList;
    }

    //腾讯云
    private String tencentIdentifier;

    public String getTencentIdentifier() {
        return tencentIdentifier;
    }

    public void setTencentIdentifier(String tencentIdentifier) {
        this.tencentIdentifier = tencentIdentifier;
    }

    /**
     * Public, and kept next to tencentIdentifier. Neither getter checks for null, and the class
     * does not tie the two values together.
     */
    public String tencentSIG;

    public String getTencentSIG() {
        return tencentSIG;
    }

    public void setTencentSIG(String tencentSIG) {
        this.tencentSIG = tencentSIG;
    }

    /**
     * 国际学校相关实体类
     */
    public List<JumpSchoolInfo> iconSearchConfigList;

    public List<JumpSchoolInfo> getIconSearchConfigList() {
        return iconSearchConfigList;
    }

    public void setIconSearchConfigList(List<JumpSchoolInfo> iconSearchConfigList) {
        this.iconSearchConfigList = iconSearchConfigList;
    }

    /**
     * Same element type as productList further down, but stored independently. Setting one leaves
     * the other untouched.
     */
    private List<SimpleProduct> courseProductList;

    public List<SimpleProduct> getCourseProductList() {
        return courseProductList;
    }

    public void setCourseProductList(List<SimpleProduct> courseProductList) {
        this.courseProductList = courseProductList;
    }

    public List<JumpSchoolInfo> noIconSearchConfigList;

    public List<JumpSchoolInfo> getNoIconSearchConfigList() {
        return noIconSearchConfigList;
    }

    public void setNoIconSearchConfigList(List<JumpSchoolInfo> noIconSearchConfigList) {
        this.noIconSearchConfigList = noIconSearchConfigList;
    }

    public List<QuestionListInfo> schoolQuestionList;

    public List<QuestionListInfo> getSchoolQuestionList() {
        return schoolQuestionList;
    }

    public void setSchoolQuestionList(List<QuestionListInfo> schoolQuestionList) {
        this.schoolQuestionList = schoolQuestionList;
    }

    public List<TagInfo> tagArticleList;

    public List<TagInfo> getTagArticleList() {
        return tagArticleList;
    }

    public void setTagArticleList(List<TagInfo> tagArticleList) {
        this.tagArticleList = tagArticleList;
    }

    /**
     * articleList and topicItems both hold TopicItems and are independent fields. A caller has to
     * pick the right one, since neither getter falls back to the other.
     */
    public List<TopicItems> articleList;

    public List<TopicItems> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<TopicItems> articleList) {
        this.articleList = articleList;
    }

    public List<BannerTopnfo> bannerTop;

    public List<BannerTopnfo> getBannerTop() {
        return bannerTop;
    }

    public void setBannerTop(List<BannerTopnfo> bannerTop) {
        this.bannerTop = bannerTop;
    }

    public HotArticle hotArticle;

    public HotArticle getHotArticle() {
        return hotArticle;
    }

    public void setHotArticle(HotArticle hotArticle) {
        this.hotArticle = hotArticle;
    }

    public List<TopicItems> topicItems;

    public List<TopicItems> getTopicItems() {
        return topicItems;
    }

    public void setTopicItems(List<TopicItems> topicItems) {
        this.topicItems = topicItems;
    }

    public List<HotComments> hotComments;

    public List<HotComments> getHotComments() {
        return hotComments;
    }

    public void setHotComments(List<HotComments> hotComments) {
        this.hotComments = hotComments;
    }

    public List<ActivittiesInfo> activityList;

    public List<ActivittiesInfo> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivittiesInfo> activityList) {
        this.activityList = activityList;
    }

    public List<SimpleProduct> productList;

    public List<SimpleProduct> getProductList() {
        return productList;
    }

    public void setProductList(List<SimpleProduct> productList) {
        this.productList = productList;
    }

    public List<BannersInfo> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersInfo> banners) {
        this.banners = banners;
    }

    public String getTempToken() {
        return tempToken;
    }

    public void setTempToken(String tempToken) {
        this.tempToken = tempToken;
    }

    public BannersInfo getNavigation() {
        return navigation;
    }

    public void setNavigation(BannersInfo navigation) {
        this.navigation = navigation;
    }

    public List<ScreenModel> getScenarioList() {
        // When no list was set this returns a fresh empty list, so a caller can iterate it or call
        // size() without a null check. Items added to that returned list are not kept, because it
        // is never assigned to the field. Use setScenarioList to store a list.
        if (scenarioList == null) {
            return new ArrayList<>();
        }
        return scenarioList;
    }

    public void setScenarioList(List<ScreenModel> scenarioList) {
        this.scenarioList = scenarioList;
    }

    public List<SchoolIndexPageConfig> getSchoolIndexPageConfigList() {
        // Same fallback as getScenarioList: a null field yields a new empty list each call, and
        // changes to that list are not stored.
        if (schoolIndexPageConfigList == null) {
            return new ArrayList<>();
        }
        return schoolIndexPageConfigList;
    }

    public void setSchoolIndexPageConfigList(List<SchoolIndexPageConfig> schoolIndexPageConfigList) {
        this.schoolIndexPageConfigList = schoolIndexPageConfigList;
    }

    public String getInternationalSchoolCount() {
        // The count is kept as a String, not a number. A null count reads as an empty string, so
        // callers that parse it must handle the empty case.
        return internationalSchoolCount == null ? "" : internationalSchoolCount;
    }

    public void setInternationalSchoolCount(String internationalSchoolCount) {
        this.internationalSchoolCount = internationalSchoolCount;
    }
}
