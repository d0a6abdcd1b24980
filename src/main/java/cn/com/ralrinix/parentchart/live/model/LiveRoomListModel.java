/*
 * Serializable holder for one entry of a live-room list, filled through plain setters and read
 * through getters. Most String getters turn null into an empty string, but a few return the raw
 * field. The file list getter never returns null.
 */
package cn.com.ralrinix.parentchart.live.model;

import cn.com.ralrinix.parentchart.bean.ChatRecord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveRoomListModel implements Serializable {

    /**
     * Numeric fields read as 0 until set, so a classId, liveStatus, liveType or memberNum of 0
     * cannot be told apart from a missing value.
     */
    private int classId;
    private String className;
    private String groupId;
    private String groupName;
    private int liveStatus;
    private int liveType;
    private String rtmpLink;
    private String docUrl;
    private String speechName;
    private String speechHeadUrl;
    private String liveTime;
    private String sockGroupId;
    private String pushStartTime;
    private long actualStartDate;
    private String channelId;
    private int memberNum;
    private int recordStatus;
    private String recordLink;
    private String desc;
    private String liveLanding;
    private String speechIntro;
    private String recordCover;
    /**
     * May stay null; getFileList hides that from readers, while setFileList stores whatever list
     * is passed, null included.
     */
    private List<String>  fileList;
    /**
     * Not wrapped in a null check, so getChatRecord can return null.
     */
    private ChatRecord chatRecord;

    public int getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }

    /**
     * Unlike most String getters here, this one returns the field as is, so it can be null;
     * getLiveLanding, getSpeechIntro, getRecordLink and getRecordCover behave the same way.
     */
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLiveLanding() {
        return liveLanding;
    }

    public void setLiveLanding(String liveLanding) {
        this.liveLanding = liveLanding;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public String getSpeechIntro() {
        return speechIntro;
    }

    public void setSpeechIntro(String speechIntro) {
        this.speechIntro = speechIntro;
    }

    /**
     * Returns null if the value was never set, so callers must check before using it.
     */
    public String getRecordLink() {
        return recordLink;
    }

    public void setRecordLink(String recordLink) {
        this.recordLink = recordLink;
    }

    public String getRecordCover() {
        return recordCover;
    }

    public void setRecordCover(String recordCover) {
        this.recordCover = recordCover;
    }

    public List<String> getFileList() {
        // When no list was set, a new empty ArrayList is returned on every call and is not stored.
        // Items added to that returned list are lost, so setFileList must be used to attach a list
        // that lasts.
        if (fileList==null){
            return new ArrayList<>();
        }
        return fileList;
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }

    public ChatRecord getChatRecord() {
        return chatRecord;
    }

    public void setChatRecord(ChatRecord chatRecord) {
        this.chatRecord = chatRecord;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    /**
     * Null becomes "", so an unset class name shows as blank text rather than raising an exception
     * when concatenated or set on a view.
     */
    public String getClassName() {
        return className==null?"":className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getGroupName() {
        return groupName==null?"":groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId==null?"":groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    /**
     * Same null-to-empty rule as the other link and id getters; an empty result means the value
     * was not set or was set to null or "".
     */
    public String getRtmpLink() {
        return rtmpLink==null?"":rtmpLink;
    }

    public void setRtmpLink(String rtmpLink) {
        this.rtmpLink = rtmpLink;
    }

    public String getSockGroupId() {
        return sockGroupId==null?"":sockGroupId;
    }

    public void setSockGroupId(String sockGroupId) {
        this.sockGroupId = sockGroupId;
    }

    public String getDocUrl() {
        return docUrl==null?"":docUrl;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public String getSpeechHeadUrl() {
        return speechHeadUrl==null?"":speechHeadUrl;
    }

    public void setSpeechHeadUrl(String speechHeadUrl) {
        this.speechHeadUrl = speechHeadUrl;
    }

    public String getLiveTime() {
        return liveTime==null?"":liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public String getSpeechName() {
        return speechName==null?"":speechName;
    }

    public void setSpeechName(String speechName) {
        this.speechName = speechName;
    }

    public String getPushStartTime() {
        return pushStartTime==null?"":pushStartTime;
    }

    public void setPushStartTime(String pushStartTime) {
        this.pushStartTime = pushStartTime;
    }

    /**
     * Kept as a long, while pushStartTime and liveTime are Strings returned as "" when unset; an
     * unset actualStartDate reads as 0.
     */
    public long getActualStartDate() {
        return actualStartDate;
    }

    public void setActualStartDate(long actualStartDate) {
        this.actualStartDate = actualStartDate;
    }

    /**
     * Returns "" when unset, so a caller that joins a channel must treat an empty id as missing.
     */
    public String getChannelId() {
        return channelId==null?"":channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
