/*
 * Holds the signed-in user's account fields, IM credentials, location, flags, portal URL and price
 * as plain fields with getters and setters. ChatActivity.joinIm reads the identifier and sig to
 * sign the IM in, and ChatAdapter reads urlicon for the avatar on the user's own messages. Being
 * Serializable, the whole object can be written by Java serialization.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

/**
 * The signed-in user as kept in preferences.
 */
public class User implements Serializable {
    private String userId;
    /**
     * token and tempToken are separate strings; setting one leaves the other unchanged.
     */
    private String token;
    private String tempToken;
    private String nickName;
    /**
     * Read by ChatAdapter as the image of the right-hand avatar.
     */
    private String urlicon;
    private String phoneNumber;
    /**
     * joinIm compares this with the IM's current login user; any mismatch, null against a name
     * included, starts a new sign-in.
     */
    private String identifier;
    /**
     * Passed with the identifier to the IM login call in joinIm.
     */
    private String sig;
    private String address;
    /**
     * Both coordinates default to 0.0, so an unset location reads the same as 0,0.
     */
    private double GPSX;
    private double GPSY;
    /**
     * These flags stay false until set.
     */
    private boolean specialist;
    private boolean thinkTankMember;
    private boolean signedQtContract;
    private String portalUrl;
    /**
     * Defaults to 0.0 and is stored without rounding.
     */
    private double selfPrice;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTempToken() {
        return tempToken;
    }

    public void setTempToken(String tempToken) {
        this.tempToken = tempToken;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUrlicon() {
        return urlicon;
    }

    public void setUrlicon(String urlicon) {
        this.urlicon = urlicon;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getGPSX() {
        return GPSX;
    }

    public void setGPSX(double GPSX) {
        this.GPSX = GPSX;
    }

    public double getGPSY() {
        return GPSY;
    }

    public void setGPSY(double GPSY) {
        this.GPSY = GPSY;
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

    public boolean isSignedQtContract() {
        return signedQtContract;
    }

    public void setSignedQtContract(boolean signedQtContract) {
        this.signedQtContract = signedQtContract;
    }

    public String getPortalUrl() {
        return portalUrl;
    }

    public void setPortalUrl(String portalUrl) {
        this.portalUrl = portalUrl;
    }

    public double getSelfPrice() {
        return selfPrice;
    }

    public void setSelfPrice(double selfPrice) {
        this.selfPrice = selfPrice;
    }
}
