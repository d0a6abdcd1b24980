/*
 * Wraps one description string; the only constructor requires it, and the setter can replace it
 * later.
 */
package cn.com.ralrinix.parentchart.bean;

public class XiaomiEventBus {
    private String discribe;

    public void setDiscribe (String discribe)
    {
        this.discribe=discribe;
    }

    public String getDiscribe(){
        return discribe;
    }

    public XiaomiEventBus(String discribe)
    {
        this.discribe=discribe;
    }
}
