/*
 * Holds the fields read from an identity card image: name, ID number, sex and address from the
 * front, and the validity period from the back. Every field starts as null until set, and the
 * class is Serializable, so it can be placed in a Bundle or Intent extra.
 */
package cn.calterio.driver.model.bean;

import java.io.Serializable;

/**
 * 身份证识别结果
 */
public class IdCardOCRBean implements Serializable {

    /** 姓名 */
    private String name;
    /** 身份证号 */
    private String idNum;
    /** 性别 */
    private String sex;
    /** 住址 */
    private String address;
    /** 有效期（反面） */
    private String validDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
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

    public String getValidDate() {
        return validDate;
    }

    /**
     * Only reading the back of the card fills this value, so after reading just the front it stays
     * null.
     */
    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
