/*
 * Serializable record of one truck: identity numbers, model and body-type codes, capacity figures,
 * review status, default flag, owner driver id, several document image URLs and display labels.
 * Every field is a plain property with a getter and setter that neither validate nor convert, so
 * coded values such as status, truckModel and isDefault are only meaningful against the codes
 * documented on the fields. Unset primitives read as 0, and unset object fields read as null.
 */
package cn.calterio.driver.model.bean;

import java.io.Serializable;

/**
 * 车辆信息
 */

public class TruckInfoBean implements Serializable {

    /**
     * 车辆 ID
     */
    private Long id;
    /**
     * 车牌号
     */
    private String truckLicense;
    /**
     * 车架号(VIN)
     */
    private String truckNo;
    /**
     * 车型 ID(0-无要求)
     */
    private int truckModel;
    /**
     * 车辆最大装载
     */
    private double loadCapacity;
    /**
     * 车辆容积
     */
    private double volume;
    /**
     * 状态（0-有效，1-审核中，2-已驳回）
     */
    private int status;
    /**
     * 是否是默认车型（1-是）
     */
    private String isDefault;
    /**
     * 司机ID
     */
    private Long driverId;
    /**
     * 行驶证图片URL
     */
    private String drivingLicense;
    /**
     * 运营证图片URL
     */
    private String operateLicense;
    /**
     * 保险单图片URL
     */
    private String insurance;
    /**
     * 车厢类型
     */
    private int truckType;
    /**
     * 道路运输证图片URL
     */
    private String transportationLicense;
    /**
     * 道路运输证号码
     */
    private String transportationLicenseNo;
    /**
     * 车型名称
     */
    private String truckModelName;
    /**
     * 登录手机号
     */
    private String driverName;
    /**
     * 车辆车型
     */
    private String truckModelLabel;


    /**
     * Boxed Long, so a truck not yet saved can carry a null id rather than 0.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTruckLicense() {
        return truckLicense;
    }

    public void setTruckLicense(String truckLicense) {
        this.truckLicense = truckLicense;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public int getTruckModel() {
        return truckModel;
    }

    /**
     * A value of 0 is the documented no-requirement model, and an unset bean also reads 0, so the
     * two cannot be told apart.
     */
    public void setTruckModel(int truckModel) {
        this.truckModel = truckModel;
    }

    public double getLoadCapacity() {
        return loadCapacity;
    }

    public void setLoadCapacity(double loadCapacity) {
        this.loadCapacity = loadCapacity;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted; a newly created bean reports 0, which the field note defines as valid,
     * before any review status is stored.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Kept as a String, so callers compare against the text "1" and must handle null when the flag
     * was never set.
     */
    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    /**
     * Holds the image URL exactly as set; this bean neither loads nor checks the address.
     */
    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getOperateLicense() {
        return operateLicense;
    }

    public void setOperateLicense(String operateLicense) {
        this.operateLicense = operateLicense;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    /**
     * Separate from truckModel; both are independent ints and setting one never changes the other.
     */
    public int getTruckType() {
        return truckType;
    }

    public void setTruckType(int truckType) {
        this.truckType = truckType;
    }

    public String getTransportationLicense() {
        return transportationLicense;
    }

    public void setTransportationLicense(String transportationLicense) {
        this.transportationLicense = transportationLicense;
    }

    public String getTransportationLicenseNo() {
        return transportationLicenseNo;
    }

    public void setTransportationLicenseNo(String transportationLicenseNo) {
        this.transportationLicenseNo = transportationLicenseNo;
    }

    /**
     * Stored independently of truckModel and truckModelLabel, so nothing here keeps the name, the
     * label and the numeric code consistent.
     */
    public String getTruckModelName() {
        return truckModelName;
    }

    public void setTruckModelName(String truckModelName) {
        this.truckModelName = truckModelName;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getTruckModelLabel() {
        return truckModelLabel;
    }

    public void setTruckModelLabel(String truckModelLabel) {
        this.truckModelLabel = truckModelLabel;
    }
}
