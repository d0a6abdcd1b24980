/*
 * Carries the three text fields of an address through plain getters and setters with no checks, so
 * each field is null until set. It is Serializable, so it can travel in an Intent or Bundle, and
 * it implements IWebBeanParam without adding any method.
 */
package cn.com.ralrinix.parentchart.bean;

import cn.com.ralrinix.parentchart.web.network.IWebBeanParam;

import java.io.Serializable;

/**
 * A delivery address of an order: receiver's name, address line and phone.
 */
public class AddressInfo implements Serializable, IWebBeanParam {
    private String realName;
    private String address1;
    private String phoneNumber;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
