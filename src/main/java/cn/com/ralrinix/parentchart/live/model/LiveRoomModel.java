/*
 * Serializable holder for the details of one live room, filled through setters and read through
 * getters. Every String getter returns "" in place of null, and getFileList returns a new empty
 * list when none is set. Unlike LiveRoomListModel, classId is a String here, and the start time
 * appears both as the String startDate and the long startTimeDate.
 */
package cn.com.ralrinix.parentchart.live.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveRoomModel implements Serializable {

    private String className;
    private String groupId;
    private String docName;
    /**
     * Defaults to 0 like the other int fields, so 0 also means never set.
     */
    private int liveStatus;
    private int liveType;
    private String docUrl;
    private String speechName;
    private String speechHeadUrl;
    private String pushrtmp;
    private String desc;
    private String sockGroupId;
    private String liveLanding;
    private String startDate;
    /**
     * Reads as 0 if never set; it is separate from startDate, and setting one does not update the
     * other.
     */
    private long startTimeDate;
    private String recordCover;
    private String channelId;
    /**
     * Stored as a String, while LiveRoomListModel keeps classId as an int, so moving a value
     * between the two needs a conversion.
     */
    private String classId;//班级编号
    private int memberNum;
    private String speechIntro;
    private List<String> fileList;

    public String getClassName() {
        return className==null?"":className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getGroupId() {
        return groupId==null?"":groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getDocName() {
        return docName==null?"":docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getDocUrl() {
        return docUrl==null?"":docUrl;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    /**
     * An unset value reads as 0.
     */
    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getSockGroupId() {
        return sockGroupId==null?"":sockGroupId;
    }

    public void setSockGroupId(String sockGroupId) {
        this.sockGroupId = sockGroupId;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    /**
     * Unlike the same getter in LiveRoomListModel, this one maps null to "", so the two models
     * differ for callers that test for null.
     */
    public String getLiveLanding() {
        return liveLanding==null?"":liveLanding;
    }

    public void setLiveLanding(String liveLanding) {
        this.liveLanding = liveLanding;
    }

    public long getStartTimeDate() {
        return startTimeDate;
    }

    public void setStartTimeDate(long startTimeDate) {
        this.startTimeDate = startTimeDate;
    }

    public String getRecordCover() {
        return recordCover==null?"":recordCover;
    }

    public void setRecordCover(String recordCover) {
        this.recordCover = recordCover;
    }

    /**
     * Returns "" for null, where LiveRoomListModel's getDesc returns null.
     */
    public String getDesc() {
        return desc==null?"":desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSpeechName() {
        return speechName==null?"":speechName;
    }

    public void setSpeechName(String speechName) {
        this.speechName = speechName;
    }

    public String getSpeechHeadUrl() {
        return speechHeadUrl==null?"":speechHeadUrl;
    }

    public void setSpeechHeadUrl(String speechHeadUrl) {
        this.speechHeadUrl = speechHeadUrl;
    }

    public String getSpeechIntro() {
        return speechIntro==null?"":speechIntro;
    }

    public void setSpeechIntro(String speechIntro) {
        this.speechIntro = speechIntro;
    }

    public List<String> getFileList() {
        // A fresh empty ArrayList is built on each call and not kept, so adding to it changes
        // nothing stored; use setFileList to attach a list.
        if (fileList==null){
            return new ArrayList<>();
        }
        return fileList;
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }

    /**
     * An empty string means no value was set or null was set.
     */
    public String getPushrtmp() {
        return pushrtmp==null?"":pushrtmp;
    }

    public void setPushrtmp(String pushrtmp) {
        this.pushrtmp = pushrtmp;
    }

    public String getClassId() {
        return classId==null?"":classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * A String here, read as "" when unset, next to the numeric startTimeDate.
     */
    public String getStartDate() {
        return startDate==null?"":startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getChannelId() {
        return channelId==null?"":channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
