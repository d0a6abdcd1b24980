/*
 * Holds one chat message: its text, the server receipt timestamp, an offline flag, the sender
 * model and a send status. It is Serializable. isSelf compares the sender's user id with the user
 * stored in BTPreferences, and Message relies on that result to decide between the left and right
 * bubble.
 */
package cn.com.ralrinix.parentchart.live.model;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.util.BTPreferences;

import java.io.Serializable;

public class AgoraMessage implements Serializable {
    private String text;
    private long serverReceivedTs = 0;
    private boolean isOfflineMessage = false;
    private AgoraUserModel userModel ;
    /**
     * Every constructor leaves status at SendSucc, so a message counts as sent until setStatus
     * says otherwise.
     */
    private MessageStatus status = MessageStatus.SendSucc;

    public AgoraMessage() {
    }

    public AgoraMessage(String text) {
        this.text = text;
    }

    public AgoraMessage(String text, long serverReceivedTs, boolean isOfflineMessage) {
        this.text = text;
        this.serverReceivedTs = serverReceivedTs;
        this.isOfflineMessage = isOfflineMessage;
    }

    public String getText() {
        // A null text comes back as an empty string, so TextMessage can put it on a view without
        // checking for null.
        return text==null?"":text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getServerReceivedTs() {
        return serverReceivedTs;
    }

    public void setServerReceivedTs(long serverReceivedTs) {
        this.serverReceivedTs = serverReceivedTs;
    }

    public boolean isOfflineMessage() {
        return isOfflineMessage;
    }

    public void setOfflineMessage(boolean offlineMessage) {
        isOfflineMessage = offlineMessage;
    }

    public AgoraUserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(AgoraUserModel userModel) {
        this.userModel = userModel;
    }
    /**
     * 是否是自己发的消息
     */
    public boolean isSelf(){
        // With no sender model the message is treated as one's own; otherwise the stored user's id
        // must match the sender's id by equals.
        if(userModel!=null){
            return BTPreferences.getInstance(App.getContext()).getmUser().getUserId().equals(userModel.getUserId());
        }else{
            return true;
        }
    }

    public MessageStatus getStatus() {
        return status;
    }

    public void setStatus(MessageStatus status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "AgoraMessage{" +
                "text='" + text + '\'' +
                ", serverReceivedTs=" + serverReceivedTs +
                ", isOfflineMessage=" + isOfflineMessage +
                ", userModel=" + userModel +
                ", status=" + status +
                '}';
    }
}
