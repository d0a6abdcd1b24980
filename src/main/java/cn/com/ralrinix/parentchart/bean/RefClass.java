/*
 * Describes a class by id, name, start time, speaker and two flags in a Serializable holder;
 * serializing it also writes speaker, so UserInfo must be serializable.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

/**
 * The live class a product refers to.
 */
public class RefClass implements Serializable {
    /**
     * classId is an int, while other ids in these types such as orderId and questionId are
     * strings, so it must be converted before comparing with them; it reads 0 when unset.
     */
    private int classId;
    private String className;
    private long actualStartDate;
    private UserInfo speaker;
    /**
     * free and curUserBuy are independent, and both are false until set.
     */
    private boolean free;
    private boolean curUserBuy;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public long getActualStartDate() {
        return actualStartDate;
    }

    public void setActualStartDate(long actualStartDate) {
        this.actualStartDate = actualStartDate;
    }

    public UserInfo getSpeaker() {
        return speaker;
    }

    public void setSpeaker(UserInfo speaker) {
        this.speaker = speaker;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean isCurUserBuy() {
        return curUserBuy;
    }

    public void setCurUserBuy(boolean curUserBuy) {
        this.curUserBuy = curUserBuy;
    }
}
