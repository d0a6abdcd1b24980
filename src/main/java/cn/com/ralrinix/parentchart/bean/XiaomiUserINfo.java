/*
 * Holds a display name, icon URL, IM identifier and three flags for one user as plain fields with
 * getters and setters. Unlike User it does not implement Serializable, so Java serialization of it
 * would throw.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * The user shown in the points game.
 */
public class XiaomiUserINfo {
    private String nickName;
    private String userIconUrl;
    /**
     * Only held here; nothing in this class uses it to sign in to the IM.
     */
    private String tencentIdentifier;
    private boolean specialist;
    private boolean thinkTankMember;
    /**
     * Like the other two flags, false until set; its getter is isCurUserHaveOrder.
     */
    private boolean curUserHaveOrder;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public String getTencentIdentifier() {
        return tencentIdentifier;
    }

    public void setTencentIdentifier(String tencentIdentifier) {
        this.tencentIdentifier = tencentIdentifier;
    }

    public boolean isSpecialist() {
        return specialist;
    }

    public void setSpecialist(boolean specialist) {
        this.specialist = specialist;
    }

    public boolean isThinkTankMember() {
        return thinkTankMember;
    }

    public void setThinkTankMember(boolean thinkTankMember) {
        this.thinkTankMember = thinkTankMember;
    }

    public boolean isCurUserHaveOrder() {
        return curUserHaveOrder;
    }

    public void setCurUserHaveOrder(boolean curUserHaveOrder) {
        this.curUserHaveOrder = curUserHaveOrder;
    }
}
