/*
 * Serializable contact record linking a contact id and a school id to a telephone, a mobile number
 * and a contact name, with a toString that prints every field.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

public class phoneinfo implements Serializable {
    //联系人表_电话
    private String contactID;
    private String schoolID;
    private String telephone;// 联系电话
    private String mobile;// 手机号码
    private String contacter;// 联系人

    public String getContactID() {
        return contactID;
    }

    public void setContactID(String contactID) {
        this.contactID = contactID;
    }

    public String getSchoolID() {
        return schoolID;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getContacter() {
        return contacter;
    }

    public void setContacter(String contacter) {
        this.contacter = contacter;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes and a null prints as the text null. For example,
        // contactID "7" with all else unset gives phoneinfo{contactID='7', schoolID='null',
        // telephone='null', mobile='null', contacter='null'}.
        return "phoneinfo{" +
                "contactID='" + contactID + '\'' +
                ", schoolID='" + schoolID + '\'' +
                ", telephone='" + telephone + '\'' +
                ", mobile='" + mobile + '\'' +
                ", contacter='" + contacter + '\'' +
                '}';
    }
}
