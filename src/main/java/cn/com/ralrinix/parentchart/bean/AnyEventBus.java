/*
 * Event object tagged by the discribe string that carries either an Object payload or a position
 * pair, depending on which constructor built it. Fields that the chosen constructor does not set
 * stay null or 0 until a setter changes them.
 */
package cn.com.ralrinix.parentchart.bean;

public class AnyEventBus {


    private String discribe;

    private int position;

    private int childposition;

    private Object content;

    public AnyEventBus(String discribe) {
        this.discribe = discribe;
    }

    public AnyEventBus(String discribe, Object content) {
        this.discribe = discribe;
        this.content = content;
    }

    public AnyEventBus(String discribe, int position, int childposition) {
        this.discribe = discribe;
        this.position = position;
        this.childposition = childposition;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getChildposition() {
        return childposition;
    }

    public void setChildposition(int childposition) {
        this.childposition = childposition;
    }

    public String getDiscribe() {

        return discribe;
    }

    public void setDiscribe(String discribe) {
        this.discribe = discribe;
    }

    /**
     * Untyped payload; the receiver casts it to whatever type the sender stored.
     */
    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
