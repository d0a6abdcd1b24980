/*
 * Serializable message body holding a type string and a MessageCotent payload.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

//消息内容
public class mesgBody implements Serializable {
    /**
     * The type is plain text, so no set of allowed values is checked here.
     */
    private String MsgType;

    private MessageCotent MsgContent;

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String msgType) {
        this.MsgType = msgType;
    }

    public MessageCotent getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(MessageCotent msgContent) {
        this.MsgContent = msgContent;
    }
}
