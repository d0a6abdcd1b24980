package cn.com.ralrinix.parentchart.bean;

/**
 * Posted by the order list when a row's cancel (type 0) or pay (type 1) button is pressed: the
 * action, the row's position and the tab's order state.
 */
public class TypeEventBus {
    private int type;
    private int position;
    private int state;

    public TypeEventBus(int type, int position, int state) {
        this.type = type;
        this.position = position;
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public int getState() {
        return state;
    }
}
