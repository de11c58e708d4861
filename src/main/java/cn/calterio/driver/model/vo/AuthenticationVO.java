/*
 * Collects the real-name authentication data to submit: the identity fields plus attachment IDs
 * for the front and back card photos. Its identity fields match those of IdCardOCRBean under other
 * names, with idNum becoming idCardNo and validDate becoming validity, so copying between the two
 * must map each name by hand.
 */
package cn.calterio.driver.model.vo;

import java.io.Serializable;

/**
 * 提交的实名认证信息
 */
public class AuthenticationVO implements Serializable {

    /** 姓名 */
    private String name;
    /** 身份证号 */
    private String idCardNo;
    /** 性别 */
    private String sex;
    /** 住址 */
    private String address;
    /** 有效期 */
    private String validity;
    /** 身份证正面附件 ID */
    private String idCardUrl1;
    /** 身份证反面附件 ID */
    private String idCardUrl2;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    /**
     * Holds the front photo's attachment ID as a String; an attachment ID taken from
     * UploadImageBean is a long and has to be turned into text before it is set.
     */
    public String getIdCardUrl1() {
        return idCardUrl1;
    }

    public void setIdCardUrl1(String idCardUrl1) {
        this.idCardUrl1 = idCardUrl1;
    }

    /**
     * Attachment ID of the back photo, the side of the card that carries the validity period.
     */
    public String getIdCardUrl2() {
        return idCardUrl2;
    }

    public void setIdCardUrl2(String idCardUrl2) {
        this.idCardUrl2 = idCardUrl2;
    }
}
