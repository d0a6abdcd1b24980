package cn.com.ralrinix.parentchart.update;

import java.io.Serializable;

/**
 * A new version's notice: its version name, its message and its state ("0" for an optional update).
 */
public class UpdateMessage implements Serializable {
    private String ver;
    private String msg;
    private String state;

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
