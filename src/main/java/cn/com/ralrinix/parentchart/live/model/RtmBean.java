/*
 * Pairs an RtmState with an untyped payload and two extra Object slots, all public fields.
 * toString prints "null" for any slot that is unset.
 */
package cn.com.ralrinix.parentchart.live.model;

public class RtmBean {
    public RtmState state;
    public Object message;
    public Object obj1, obj2;

    public RtmBean(RtmState state) {
        this.state = state;
    }

    public RtmBean(RtmState state, Object obj) {
        this.state = state;
        this.message = obj;
    }

    @Override
    public String toString() {
        return "RtmBean{" +
                "state=" + state +
                ", message=" + (message != null ? message.toString() : "null") +
                ", obj1=" + (obj1 != null ? obj1.toString() : "null") +
                ", obj2=" + (obj2 != null ? obj2.toString() : "null") +
                '}';
    }
}
