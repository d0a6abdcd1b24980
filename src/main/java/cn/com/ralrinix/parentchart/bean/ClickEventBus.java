package cn.com.ralrinix.parentchart.bean;

/**
 * Posted when a child item of a two-level list is clicked: the group and child positions.
 */
public class ClickEventBus {
    private int position1;
    private int position2;

    public ClickEventBus(int position1, int position2) {
        this.position1 = position1;
        this.position2 = position2;
    }

    public int getPosition1() {
        return position1;
    }

    public int getPosition2() {
        return position2;
    }
}
