/*
 * Wraps a chat-history reply: an ActionStatus string and a list of RspMsgList entries, both stored
 * and returned as given.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

public class ChatRecord  implements Serializable{


    /**
     * ActionStatus : OK
     * RspMsgList : []
     */

    private String ActionStatus;
    /**
     * The field and its type share the name RspMsgList; Java keeps type names and variable names
     * apart, so both resolve.
     */
    private List<RspMsgList> RspMsgList;

    public String getActionStatus() {
        return ActionStatus;
    }

    public void setActionStatus(String ActionStatus) {
        this.ActionStatus = ActionStatus;
    }

    public List<RspMsgList> getRspMsgList() {
        return RspMsgList;
    }

    public void setRspMsgList(List<RspMsgList> RspMsgList) {
        this.RspMsgList = RspMsgList;
    }


}
