/*
 * Serializable driver profile holding identity, contact, type, status, licence validity and the
 * attachment IDs of uploaded documents, each with a plain getter and setter.
 */
package cn.calterio.driver.model.bean;

import java.io.Serializable;

/**
 * 司机信息
 */
public class DriverInfoBean implements Serializable {

    /** 司机 ID */
    private Long id;
    /** 姓名 */
    private String driverName;
    /** 身份证号 */
    private String idCardNo;
    /** 手机号 */
    private String phone;
    /** 司机类型，见 DriverTypeEnum */
    private int driverType;
    /** 驾驶证有效期（yyyy-MM-dd） */
    private String driverLicenseValidity;
    /** 状态，见 TruckStatusEnum */
    private int status;
    /** 是否默认（"0"-默认） */
    private String isDefault;
    /** 身份证正面附件 ID */
    private String idCardUrl1;
    /** 身份证反面附件 ID */
    private String idCardUrl2;
    /** 驾驶证附件 ID */
    private String driverLicense;
    /** 从业资格证附件 ID */
    private String qualificationCertificate;

    /**
     * Boxed Long, so a driver without an ID returns null; assigning it to a long unboxes and would
     * throw.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Primitive int, so a missing type reads as 0; its meaning comes from DriverTypeEnum.
     */
    public int getDriverType() {
        return driverType;
    }

    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }

    /**
     * Held as text, not a date; because the format is yyyy-MM-dd, string comparison orders these
     * values by date.
     */
    public String getDriverLicenseValidity() {
        return driverLicenseValidity;
    }

    public void setDriverLicenseValidity(String driverLicenseValidity) {
        this.driverLicenseValidity = driverLicenseValidity;
    }

    /**
     * Also an int, so it reads as 0 when absent.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Unlike BankInfoBean's int flag this is a String, so compare with "0".equals(isDefault) to
     * avoid both reference comparison and a NullPointerException on null.
     */
    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getIdCardUrl1() {
        return idCardUrl1;
    }

    public void setIdCardUrl1(String idCardUrl1) {
        this.idCardUrl1 = idCardUrl1;
    }

    public String getIdCardUrl2() {
        return idCardUrl2;
    }

    public void setIdCardUrl2(String idCardUrl2) {
        this.idCardUrl2 = idCardUrl2;
    }

    public String getDriverLicense() {
        return driverLicense;
    }

    public void setDriverLicense(String driverLicense) {
        this.driverLicense = driverLicense;
    }

    public String getQualificationCertificate() {
        return qualificationCertificate;
    }

    public void setQualificationCertificate(String qualificationCertificate) {
        this.qualificationCertificate = qualificationCertificate;
    }
}
