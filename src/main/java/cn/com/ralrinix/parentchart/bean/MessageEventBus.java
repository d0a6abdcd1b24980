/*
 * Pairs a CommentInfo with an int position. The constructor sets both; afterwards only the comment
 * can be replaced, through setDiscribe, while the position stays fixed.
 */
package cn.com.ralrinix.parentchart.bean;

public class MessageEventBus {

    private CommentInfo discribe;
    private int position;

    /**
     * Arguments come in the order position, then comment, which is the reverse of the field
     * declarations. The two values differ in type, so a wrong order fails to compile.
     */
    public MessageEventBus(int position, CommentInfo info){
        this.discribe = info;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setDiscribe(CommentInfo discribe) {
        this.discribe = discribe;
    }

    public CommentInfo getDiscribe() {
        return discribe;
    }
}
