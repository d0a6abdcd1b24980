/*
 * Holds one message as plain fields with getters and setters: the sender, the text, when it was
 * sent and what it points to. It has no logic; messageType is a plain int with no constants
 * defined here, and the target is described by several independent fields, none of which this
 * class requires.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * A message of the message center or a push, with the target it opens.
 */
public class MessageListInfo {
    private int messageType;
    private String senderNickName;
    private String senderIconUrl;
    private String targetTitle;
    private String content;
    /**
     * A long with no unit fixed in this class; it stays 0 until set.
     */
    private long sendDateTime;
    private String targetStatus;
    /**
     * Two separate target ids are kept; this class does not relate them or fall back from one to
     * the other.
     */
    private String refTargetId;
    private String finalTargetId;
    private String adCode;
    /**
     * Null until set; stored as a plain string with no format check.
     */
    private String h5Url;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getSenderNickName() {
        return senderNickName;
    }

    public void setSenderNickName(String senderNickName) {
        this.senderNickName = senderNickName;
    }

    public String getSenderIconUrl() {
        return senderIconUrl;
    }

    public void setSenderIconUrl(String senderIconUrl) {
        this.senderIconUrl = senderIconUrl;
    }

    public String getTargetTitle() {
        return targetTitle;
    }

    public void setTargetTitle(String targetTitle) {
        this.targetTitle = targetTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSendDateTime() {
        return sendDateTime;
    }

    public void setSendDateTime(long sendDateTime) {
        this.sendDateTime = sendDateTime;
    }

    public String getTargetStatus() {
        return targetStatus;
    }

    public void setTargetStatus(String targetStatus) {
        this.targetStatus = targetStatus;
    }

    public String getRefTargetId() {
        return refTargetId;
    }

    public void setRefTargetId(String refTargetId) {
        this.refTargetId = refTargetId;
    }

    public String getFinalTargetId() {
        return finalTargetId;
    }

    public void setFinalTargetId(String finalTargetId) {
        this.finalTargetId = finalTargetId;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }
}
