/*
 * Models one item in a scenario list: its name and ID, the page and position it was shown at,
 * recent update messages, an age tag, content objects for article, activity, course, live class
 * and ticket, and ignored messages. String getters turn null into an empty string and list getters
 * turn null into a new empty list, so callers never get null from them. The content-object getters
 * still return null when unset.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.ArrayList;
import java.util.List;

public class ScreenChildItemModel {

    /**
     * scenarioItemName : String
     * scenarioItemId : string
     * article : {}
     */
    //列表里有动态，第几个动态
    private int viewPosition;
    //第几页
    private int pageIndex;

    private String scenarioItemName;
    private String scenarioItemId;

    private List<ScreenCommentModel> latestUpdateMsg;
    //age tag name
    private String tagName;
    /**
     * 图文
     */
    private TopicArticle article;
    /**
     * 活动
     */
    private ActivittiesInfo activity;
    /**
     * 课程
     */
    private CourseProductinfo course;
    /**
     * 直播课
     */
    private LiveClassModel classShow;
    /**
     * 门票
     */
    private SimpleProduct ticket;

    /**
     * 只适合live chat
     */
    private String scenarioName;
    private String scenarioId;
    private List<IgnoreMessageModel> ignoreMsgList;

    /**
     * Returns "" instead of null, as the other four string getters do, so callers cannot tell an
     * unset ID from one set to "".
     */
    public String getScenarioItemId() {
        return scenarioItemId == null ? "" : scenarioItemId;
    }

    public void setScenarioItemId(String scenarioItemId) {
        this.scenarioItemId = scenarioItemId;
    }

    public String getScenarioItemName() {
        return scenarioItemName == null ? "" : scenarioItemName;
    }

    public void setScenarioItemName(String scenarioItemName) {
        this.scenarioItemName = scenarioItemName;
    }

    public String getScenarioId() {
        return scenarioId == null ? "" : scenarioId;
    }

    public void setScenarioId(String scenarioId) {
        this.scenarioId = scenarioId;
    }

    public String getScenarioName() {
        return scenarioName == null ? "" : scenarioName;
    }

    public void setScenarioName(String scenarioName) {
        this.scenarioName = scenarioName;
    }

    public String getTagName() {
        return tagName == null ? "" : tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public TopicArticle getArticle() {
        return article;
    }

    public void setArticle(TopicArticle article) {
        this.article = article;
    }

    public ActivittiesInfo getActivity() {
        return activity;
    }

    public void setActivity(ActivittiesInfo activity) {
        this.activity = activity;
    }

    public CourseProductinfo getCourse() {
        return course;
    }

    public void setCourse(CourseProductinfo course) {
        this.course = course;
    }

    public SimpleProduct getTicket() {
        return ticket;
    }

    public void setTicket(SimpleProduct ticket) {
        this.ticket = ticket;
    }

    /**
     * The empty list made for a null field is not stored. With no list set,
     * getIgnoreMsgList().add(m) followed by getIgnoreMsgList().size() gives 0, so additions must
     * go through setIgnoreMsgList.
     */
    public List<IgnoreMessageModel> getIgnoreMsgList() {
        if (ignoreMsgList == null) {
            return new ArrayList<>();
        }
        return ignoreMsgList;
    }

    public void setIgnoreMsgList(List<IgnoreMessageModel> ignoreMsgList) {
        this.ignoreMsgList = ignoreMsgList;
    }

    /**
     * An item never given a page or a position reads back 0 for both, the same as one explicitly
     * set to 0.
     */
    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getViewPosition() {
        return viewPosition;
    }

    public void setViewPosition(int viewPosition) {
        this.viewPosition = viewPosition;
    }

    /**
     * Follows the same null rule as getIgnoreMsgList: it returns a fresh, unstored list when
     * unset, and otherwise the stored list itself, which callers can change in place.
     */
    public List<ScreenCommentModel> getLatestUpdateMsg() {
        if (latestUpdateMsg == null) {
            return new ArrayList<>();
        }
        return latestUpdateMsg;
    }

    public void setLatestUpdateMsg(List<ScreenCommentModel> latestUpdateMsg) {
        this.latestUpdateMsg = latestUpdateMsg;
    }

    public LiveClassModel getClassShow() {
        return classShow;
    }

    public void setClassShow(LiveClassModel classShow) {
        this.classShow = classShow;
    }
}
