package cn.com.ralrinix.parentchart.live.model;

/**
 * Where a chat message of a live room is on its way out.
 */
public enum MessageStatus {
    Sending,
    SendSucc,
    SendFail
}
