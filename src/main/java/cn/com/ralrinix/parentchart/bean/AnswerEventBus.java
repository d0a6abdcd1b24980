/*
 * Carries an AnswerDatail together with a position and an isExpert flag; after construction, only
 * the AnswerDatail can be replaced.
 */
package cn.com.ralrinix.parentchart.bean;

public class AnswerEventBus {


    private AnswerDatail discribe;

    private int position;

    private boolean isExpert;

    public boolean isExpert() {
        return isExpert;
    }

    /**
     * The arguments come in the order isExpert, position, discribe, which differs from the order
     * the fields are declared.
     */
    public AnswerEventBus(boolean isExpert, int position, AnswerDatail discribe) {
        this.discribe = discribe;
        this.position = position;
        this.isExpert = isExpert;
    }

    public int getPosition() {

        return position;
    }

    public void setDiscribe(AnswerDatail discribe) {
        this.discribe = discribe;
    }

    public AnswerDatail getDiscribe() {

        return discribe;
    }


}
